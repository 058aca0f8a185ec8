package com.nortevex.customer.mine;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.nortevex.customer.R;

import hoststub.Host;

/** What the tests of the mine tab's screens do as a user: log in, open the tab, tap list rows. */
public final class Mine {

    private Mine() {
    }

    /** Logs in as demo, opens the mine tab and taps the entry with this id; returns the screen. */
    public static Activity open(int entryId) {
        Host.loginAs("demo", "123456");
        Host.tap(R.id.tab_four_btn);
        Host.run(500);
        Host.tap(entryId);
        return Host.next();
    }

    /** Taps the first row of the list (on the screen or its dialog) whose texts hold text. */
    public static void tapRow(int listId, String text) {
        ListView list = Host.latestDialog() != null && Host.latestDialog().findViewById(listId) != null
                ? (ListView) Host.latestDialog().findViewById(listId) : (ListView) Host.view(listId);
        Host.waitFor(() -> list.getAdapter() != null && list.getCount() > 0, 10000);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (textOf(row).contains(text)) {
                list.performItemClick(row, i, list.getItemIdAtPosition(i));
                Host.run(300);
                return;
            }
        }
        throw new AssertionError(text + " is not in the list");
    }

    /** Taps the view with this id in the row of the list that shows text. */
    public static void tapInRow(int listId, String text, int viewId) {
        ListView list = Host.view(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (textOf(row).contains(text)) {
                row.findViewById(viewId).performClick();
                Host.run(300);
                return;
            }
        }
        throw new AssertionError(text + " is not in the list");
    }

    /** Taps the view with this id on the dialog in front. */
    public static void tapDialog(int id) {
        if (!Host.latestDialog().findViewById(id).performClick()) {
            throw new IllegalStateException("nothing happens on tapping " + id);
        }
        Host.run(300);
    }

    /** Waits until the screen (or its dialog) shows the text; fails with what it shows instead. */
    public static void shows(String text) {
        if (!Host.waitFor(() -> Host.texts().contains(text), 10000)) {
            throw new AssertionError("\"" + text + "\" not shown on " + Host.front().getClass().getSimpleName()
                    + ": " + Host.texts());
        }
    }

    private static String textOf(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.append(textOf(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }
}

/*
 * Helpers for tests of the mine tab's screens. They act through Host and Robolectric and fail with
 * an AssertionError that names the thing they did not find. open logs in as demo, switches to the
 * fourth tab, taps an entry and returns the screen it started. tapOnTab searches only inside the
 * fragment tagged with MineFragment's simple name. tapRow and tapInRow locate a list row by the
 * text it shows, and dialogWith and tapDialog work on Robolectric's record of shown dialogs. Each
 * tap is followed by Host.idle so the next step sees its effects.
 */
package com.nortevex.customer.mine;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.nortevex.customer.R;
import com.nortevex.customer.mine.ui.MineFragment;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import hoststub.Host;

/** What the tests of the mine tab's screens do as a user: open the tab, tap rows and dialogs, read. */
public final class Mine {

    private Mine() {
    }

    /** Logs in as demo, opens the mine tab and taps the entry with this id; returns the screen. */
    public static Activity open(int entryId) {
        Host.loginAs("demo", "123456");
        Host.tap(R.id.tab_four_btn);
        // Must run after the tab switch, because tapOnTab polls until the entry is visible inside
        // the mine fragment.
        tapOnTab(entryId);
        return Host.next();
    }

    /**
     * Taps the view with this id on the mine tab once it shows (the other tabs have title bars with
     * the same ids).
     */
    public static void tapOnTab(int id) {
        // A one-element array carries the found view out of the lambda, which can only capture
        // effectively final locals.
        View[] entry = new View[1];
        if (!Host.waitFor(() -> {
            // Looking the fragment up by tag keeps the search inside the mine tab's own view. Ids
            // shared with other tabs' title bars are therefore never matched there.
            Fragment tab = ((FragmentActivity) Host.front()).getSupportFragmentManager()
                    .findFragmentByTag(MineFragment.class.getSimpleName());
            entry[0] = tab == null || tab.getView() == null ? null : tab.getView().findViewById(id);
            // isShown also requires every parent to be visible, so the wait covers a tab switch
            // that is still in progress.
            return entry[0] != null && entry[0].isShown();
        })) {
            throw new AssertionError("the mine tab does not show " + id);
        }
        // performClick returns false when the view has no click listener, so a tap with no effect
        // fails instead of passing silently.
        if (!entry[0].performClick()) {
            throw new IllegalStateException("nothing happens on tapping " + id);
        }
        Host.idle();
    }

    /** Taps the first row of the list (on the screen or its dialog) whose texts hold text. */
    public static void tapRow(int listId, String text) {
        // A showing dialog that holds this list id takes precedence over the screen. dialogWith
        // runs twice, first to test and then to fetch the dialog.
        ListView list = dialogWith(listId) != null ? (ListView) dialogWith(listId).findViewById(listId)
                : (ListView) Host.view(listId);
        // The adapter may still be null or empty while data loads, so the check is polled until
        // the text appears in some row.
        if (!Host.waitFor(() -> list.getAdapter() != null && row(list, text) >= 0)) {
            throw new AssertionError(text + " is not in the list");
        }
        int i = row(list, text);
        // Builds the row view fresh from the adapter and passes its position and item id, so the
        // list's item click listener runs with the same arguments as for a real tap. For rows
        // reading "A" and "B" with text "B", i is 1.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getItemIdAtPosition(i));
        Host.idle();
    }

    /** Taps the view with this id in the row of the list that shows text. */
    public static void tapInRow(int listId, String text, int viewId) {
        ListView list = Host.view(listId);
        if (!Host.waitFor(() -> list.getAdapter() != null && row(list, text) >= 0)) {
            throw new AssertionError(text + " is not in the list");
        }
        // Clicks a child of a freshly built row, not an on-screen one, so the click only has an
        // effect if the adapter attaches the listener inside getView.
        list.getAdapter().getView(row(list, text), null, list).findViewById(viewId).performClick();
        Host.idle();
    }

    /** The first row of the list whose texts hold text, or -1. */
    private static int row(ListView list, String text) {
        // Every row is rendered on each check, and contains allows a partial match, so "B" also
        // matches a row reading "AB". The first match wins.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (textOf(list.getAdapter().getView(i, null, list)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /** The latest dialog still showing that holds a view with this id, or null. */
    public static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog backwards so that the latest one wins. The isShowing check
        // skips dialogs that were dismissed but remain in the list.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Taps the view with this id on the dialog that shows it, once one does. */
    public static void tapDialog(int id) {
        if (!Host.waitFor(() -> dialogWith(id) != null)) {
            throw new AssertionError("no dialog shows " + id);
        }
        if (!dialogWith(id).findViewById(id).performClick()) {
            throw new IllegalStateException("nothing happens on tapping " + id);
        }
        Host.idle();
    }

    /** Waits until the screen (or its dialog) shows the text; fails with what it shows instead. */
    public static void shows(String text) {
        // Host.texts is polled until it holds the exact text. On failure the message lists
        // everything shown so the mismatch can be seen.
        if (!Host.waitFor(() -> Host.texts().contains(text))) {
            throw new AssertionError("\"" + text + "\" not shown on " + Host.front().getClass().getSimpleName()
                    + ": " + Host.texts());
        }
    }

    private static String textOf(View v) {
        // Each TextView contributes its text followed by a newline, so the texts of neighbouring
        // views cannot join into a false match. Buttons and edit fields are TextViews and count as
        // well.
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        // Leaves that are not TextViews, such as images, add nothing; only groups are descended
        // into.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.append(textOf(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }
}

package com.nortevex.customer.todo.ui.module;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.calterel.android.baseutils.views.InfoDialog;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;
import com.nortevex.customer.task.ui.module.bid.BidListActivity;
import com.nortevex.customer.task.ui.module.task.CreateTaskOneStepActivity;
import com.nortevex.customer.todo.data.bean.Operation;
import com.nortevex.customer.todo.data.bean.ToDo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import hoststub.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job "to-dos": the pending and done lists, a to-do's detail, ignoring one, and its follow-up screens. */
@RunWith(RobolectricTestRunner.class)
public class TodoActivityTest {

    /**
     * Looks up the server-side record of a to-do by its id, so assertions see the status the
     * server stored rather than what the screen shows.
     */
    private static JSONObject record(ToDo todo) {
        return Host.server().getStore().find("todos", "id", todo.id);
    }

    /** The demo customer's to-do ids, pending or handled, as the records hold them. */
    private static Set<String> recordIds(boolean pending) {
        Set<String> out = new HashSet<>();
        for (JSONObject t : Host.server().getStore().list("todos")) {
            // A record counts as pending only when its status string is exactly "100", and any
            // other or missing status counts as handled. Records whose cuid is not 1001 are
            // skipped.
            if (t.getIntValue("cuid") == 1001 && pending == "100".equals(t.getString("status"))) {
                out.add(t.getString("id"));
            }
        }
        return out;
    }

    private static ListView list(Activity todos, int page) {
        // Fragment order in the support fragment manager decides the page: index 0 is read as
        // pending and 1 as done, so a fragment added ahead of them would shift both.
        View root = ((FragmentActivity) todos).getSupportFragmentManager().getFragments().get(page).getView();
        return ((PullToRefreshListView) root.findViewById(R.id.ptr_list_view)).getRefreshableView();
    }

    private static ListAdapter adapter(Activity todos, int page) {
        // The cast expects the list's adapter to be wrapped in a HeaderViewListAdapter. Unwrapping
        // it gives positions counted from the first to-do, with no header offset.
        return ((HeaderViewListAdapter) list(todos, page).getAdapter()).getWrappedAdapter();
    }

    private static Set<String> shownIds(Activity todos, int page) {
        Set<String> out = new HashSet<>();
        for (int i = 0; i < adapter(todos, page).getCount(); i++) {
            out.add(((ToDo) adapter(todos, page).getItem(i)).id);
        }
        return out;
    }

    /** The position of the first pending to-do that offers the operation. */
    private static int offering(Activity todos, String operation) {
        for (int i = 0; i < adapter(todos, 0).getCount(); i++) {
            for (Operation op : ((ToDo) adapter(todos, 0).getItem(i)).operate) {
                if (op.type.equals(operation)) {
                    return i;
                }
            }
        }
        // Fails the test instead of returning -1, so seed data lacking the operation is reported
        // by name rather than as a wrong row.
        throw new AssertionError("no to-do offers " + operation);
    }

    private static View row(Activity todos, int position) {
        // Builds a fresh row view from the adapter instead of finding an on-screen child, so the
        // buttons of rows scrolled out of view can still be clicked.
        return adapter(todos, 0).getView(position, null, list(todos, 0));
    }

    private static Activity openTodos() {
        Host.loginAs("demo", "123456");
        // Waits for the workbench's to-do total to be filled, so the tap below lands after the
        // workbench has loaded its counts.
        assertTrue(Host.waitFor(() -> ((TextView) Host.view(R.id.tv_workbench_todo_total)).getText().length() > 0));
        Host.tap(R.id.layout_workbench_todo);
        Activity todos = Host.next();
        assertTrue(todos instanceof TodoActivity);
        assertTrue(Host.waitFor(() -> adapter(todos, 0).getCount() > 0 && adapter(todos, 1).getCount() > 0));
        return todos;
    }

    @Test
    public void aTodoIsSeenInItsDetailAndIgnoredThere() {
        Activity todos = openTodos();
        Host.expect(recordIds(true), () -> shownIds(todos, 0));
        Host.expect(recordIds(false), () -> shownIds(todos, 1));
        // Kept for the last check: after one to-do is ignored, the workbench total must read one
        // less, e.g. 5 pending gives 待办事项（4）.
        int pending = recordIds(true).size();

        ToDo todo = (ToDo) adapter(todos, 0).getItem(0);
        row(todos, 0).performClick();
        Activity detail = Host.next();
        assertTrue(detail instanceof TodoDetailActivity);
        String driver = Host.server().getStore().find("drivers", "did", record(todo).get("driver_id")).getString("name");
        assertTrue(Host.waitFor(() -> Host.texts().contains(driver) && Host.texts().contains(todo.warehouse.name)));

        Host.tap(R.id.tv_operate_ignore);
        InfoDialog confirm = (InfoDialog) Host.latestDialog();
        assertEquals("确定忽略该待办事项吗？", confirm.getContentTextView().getText().toString());
        confirm.getRightButton().performClick();
        // Confirming the ignore must close the detail. The record then holds status 400, and the
        // to-do moves from the pending page to the done page.
        assertTrue(Host.waitFor(detail::isFinishing));
        assertEquals("400", record(todo).getString("status"));
        assertTrue(Host.waitFor(() -> !shownIds(todos, 0).contains(todo.id) && shownIds(todos, 1).contains(todo.id)));
        assertEquals(todos, Host.front());
        ListAdapter done = adapter(todos, 1);
        for (int i = 0; i < done.getCount(); i++) {
            if (((ToDo) done.getItem(i)).id.equals(todo.id)) {
                assertEquals(View.VISIBLE, done.getView(i, null, list(todos, 1)).findViewById(R.id.iv_stamp).getVisibility());
            }
        }

        todos.finish();
        String left = "待办事项（" + (pending - 1) + "）";
        assertTrue(Host.waitFor(() -> left.equals(((TextView) Host.view(R.id.tv_workbench_todo_total)).getText().toString())));
    }

    @Test
    public void ignoringFromTheListAsksFirstAndCancelKeepsTheTodo() {
        Activity todos = openTodos();
        ToDo todo = (ToDo) adapter(todos, 0).getItem(0);
        View row = row(todos, 0);
        row.findViewById(R.id.tv_operate_ignore).performClick();
        InfoDialog confirm = (InfoDialog) Host.latestDialog();
        assertEquals("确定忽略该待办事项吗？", confirm.getContentTextView().getText().toString());
        confirm.getLeftButton().performClick();
        Host.idle();
        assertFalse(confirm.isShowing());
        assertEquals("100", record(todo).getString("status"));
        assertTrue(shownIds(todos, 0).contains(todo.id));

        row.findViewById(R.id.tv_operate_ignore).performClick();
        ((InfoDialog) Host.latestDialog()).getRightButton().performClick();
        assertTrue(Host.waitFor(() -> !shownIds(todos, 0).contains(todo.id)));
        assertEquals("400", record(todo).getString("status"));
        assertFalse(recordIds(true).contains(todo.id));
    }

    @Test
    public void newTaskAndReselectLeadToCreateTaskAndTheBidList() {
        Activity todos = openTodos();
        int reselect = offering(todos, "reselect");
        ToDo todo = (ToDo) adapter(todos, 0).getItem(reselect);
        row(todos, reselect).findViewById(R.id.tv_operate_reselect).performClick();
        Activity bids = Host.next();
        assertTrue(bids instanceof BidListActivity);
        // The bid list receives the to-do's task id, parsed from its string form, as an int extra.
        // The default of 0 makes a missing extra fail the comparison.
        assertEquals(Integer.parseInt(todo.task_id), bids.getIntent().getIntExtra("EXT_DATA_ID", 0));
        bids.finish();
        Host.front();

        row(todos, offering(todos, "new_temp")).findViewById(R.id.tv_operate_new_temp).performClick();
        Activity create = Host.next();
        assertTrue(create instanceof CreateTaskOneStepActivity);
        // The temporary-driver path passes driver type 100 and only some positive to-do id. The
        // main-driver path from the detail below passes 200 and exact ids.
        assertEquals(100, create.getIntent().getIntExtra("EXT_DRIVER_TYPE", 0));
        assertTrue(create.getIntent().getIntExtra("EXT_TRANS_TODO_ID", 0) > 0);
        create.finish();
        Host.front();

        row(todos, offering(todos, "new_main")).performClick();
        Activity detail = Host.next();
        // The to-do the detail was opened with is read back from its intent, so the ids checked
        // below are the ones the detail actually holds.
        ToDo shown = (ToDo) detail.getIntent().getSerializableExtra("EXT_TODO_OBJ");
        Host.tap(R.id.tv_operate_new_main);
        create = Host.next();
        assertTrue(create instanceof CreateTaskOneStepActivity);
        assertEquals(200, create.getIntent().getIntExtra("EXT_DRIVER_TYPE", 0));
        assertEquals(Integer.parseInt(shown.task_id), create.getIntent().getIntExtra("EXT_DATA_ID", 0));
        assertEquals(Integer.parseInt(shown.id), create.getIntent().getIntExtra("EXT_TRANS_TODO_ID", 0));
    }
}

package com.nortevex.customer.workbench.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.view.AnimatedTabView;
import com.nortevex.customer.base.ui.view.WarehouseChooseDialogTest;
import com.nortevex.customer.main.StartAndLoginTest;
import com.nortevex.customer.task.data.bean.task.TaskItemBean;
import com.nortevex.customer.task.ui.module.TaskFragment;
import com.nortevex.customer.task.ui.module.task.CreateTaskOneStepActivity;
import com.nortevex.customer.trans.data.bean.TransEvent;
import com.nortevex.customer.trans.ui.module.TransFragment;
import com.nortevex.customer.workbench.data.bean.WorkbenchFastEntryBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import hoststub.Host;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs "today's workbench" and "a tile or fast entry opens the task or trans tab with its filter". */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchFragmentTest {

    /**
     * STATUS_VIEWS and STATUSES pair up by index: the first tile shows status 100, the fourth 900,
     * the fifth 600. Reordering one array without the other compares the wrong counts.
     */
    private static final int[] STATUS_VIEWS = {R.id.view_workbench_trans_not_arrived, R.id.view_workbench_trans_has_arrived,
            R.id.view_workbench_trans_in_delivery, R.id.view_workbench_trans_complete_delivery,
            R.id.view_workbench_trans_ask_for_leave, R.id.view_workbench_trans_set_no_send};
    private static final int[] STATUSES = {100, 400, 800, 900, 600, 700};

    /**
     * Host.serverUrl replaces the server each time it runs, so the Store is fetched from Host on
     * every call and not kept in a field.
     */
    private static Store store() {
        return Host.server().getStore();
    }

    /** The demo customer's main transport events of a day in one status, as the records hold them. */
    private static List<JSONObject> events(int dayOffset, int status) {
        // An event counts only if its task has cuid 1001, it is neither an addition nor a rescue,
        // its date equals today plus dayOffset in yyyy-MM-dd form, and its status matches. For
        // example, dayOffset 1 with status 100 gives tomorrow's not-arrived events.
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : store().list("events")) {
            JSONObject task = store().find("tasks", "trans_task_id", e.get("trans_task_id"));
            if (task.getIntValue("cuid") == 1001 && e.getIntValue("is_addition") == 0 && !e.getBooleanValue("is_rescue")
                    && e.getString("date").equals(LocalDate.now().plusDays(dayOffset).toString()) && e.getIntValue("status") == status) {
                out.add(e);
            }
        }
        return out;
    }

    /**
     * Reads each tile's number text in STATUS_VIEWS order. An empty or non-numeric text makes
     * Integer.valueOf throw, and Host.expect treats that as not yet shown and tries again.
     */
    private static List<Integer> shownCounts() {
        List<Integer> out = new ArrayList<>();
        for (int id : STATUS_VIEWS) {
            out.add(Integer.valueOf(((TextView) Host.view(id).findViewById(R.id.tv_workbench_trans_data)).getText().toString()));
        }
        return out;
    }

    /**
     * Built in the same status order as shownCounts, so the two lists compare element by element.
     */
    private static List<Integer> recordCounts(int dayOffset) {
        List<Integer> out = new ArrayList<>();
        for (int status : STATUSES) {
            out.add(events(dayOffset, status).size());
        }
        return out;
    }

    /**
     * The day tabs are the children of the AnimatedTabView's first child. Waiting until index
     * exists covers tabs that appear only after data loads. The tests pair tapDay(0) with offset
     * -1 and tapDay(2) with offset 1.
     */
    private static void tapDay(int index) {
        AnimatedTabView days = Host.view(R.id.atv_workbench_trans);
        assertTrue(Host.waitFor(() -> ((ViewGroup) days.getChildAt(0)).getChildCount() > index));
        ((ViewGroup) days.getChildAt(0)).getChildAt(index).performClick();
    }

    /** Taps the fast entry of this name once the workbench shows it. */
    public static void tapEntry(String name) {
        GridView grid = Host.view(R.id.gv_workbench_fast_entry);
        // A one-element array, because the lambda cannot assign a local. It stays -1 until a match
        // appears, and with repeated names the last match wins.
        int[] at = {-1};
        assertTrue(Host.waitFor(() -> {
            for (int i = 0; i < grid.getCount(); i++) {
                if (((WorkbenchFastEntryBean) grid.getItemAtPosition(i)).getName().equals(name)) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        }));
        // With a null view, performItemClick still calls the grid's item-click listener, giving
        // at[0] as both position and id.
        grid.performItemClick(null, at[0], at[0]);
    }

    /** The demo customer's tasks looking for a driver: with bids, without bids, dispatching. */
    private static int[] taskCounts() {
        // Tasks of customer 1001 in status 2000 or 3000 go to slot 0 if any bid names them and to
        // slot 1 otherwise; status 1200 goes to slot 2. For example, a 2000 task with one bid and
        // a 3000 task with none give {1, 1, 0}.
        int[] counts = new int[3];
        for (JSONObject task : store().list("tasks")) {
            int status = task.getIntValue("status");
            // The bid lookup runs for every task in the store, before the customer and status
            // checks decide whether it counts.
            boolean bids = store().find("bids", "trans_task_id", task.get("trans_task_id")) != null;
            if (task.getIntValue("cuid") == 1001 && (status == 2000 || status == 3000)) {
                counts[bids ? 0 : 1]++;
            }
            counts[2] += task.getIntValue("cuid") == 1001 && status == 1200 ? 1 : 0;
        }
        return counts;
    }

    /** Logs in as demo; returns once the workbench shows its to-dos. */
    public static void openWorkbench() {
        Host.loginAs("demo", "123456");
        // A non-empty to-do total is taken as the sign that the workbench has loaded its data.
        assertTrue(Host.waitFor(() -> ((TextView) Host.view(R.id.tv_workbench_todo_total)).getText().length() > 0));
    }

    @Test
    public void theDaysCountsComeFromTheTransportEventsAndAPullShowsAChange() {
        openWorkbench();
        // Before any day is tapped, the tiles must show today's counts, offset 0.
        Host.expect(recordCounts(0), WorkbenchFragmentTest::shownCounts);
        int tomorrowTotal = 0;
        // Tomorrow's tab total sums eight statuses, including 500 and 950, which have no tile, so
        // it can exceed the sum of the tomorrow tiles.
        for (int status : Arrays.asList(100, 400, 500, 600, 700, 800, 900, 950)) {
            tomorrowTotal += events(1, status).size();
        }
        // The third day tab is read as a RadioButton, and its label must be 明日运输 followed by that
        // total in full-width brackets.
        Host.expect("明日运输（" + tomorrowTotal + "）", () -> ((RadioButton) ((ViewGroup) ((ViewGroup) Host.view(R.id.atv_workbench_trans))
                .getChildAt(0)).getChildAt(2)).getText().toString());

        tapDay(2);
        // The status change that follows takes get(0), so the records must hold at least one
        // not-arrived main event for tomorrow, or that call throws.
        Host.expect(recordCounts(1), WorkbenchFragmentTest::shownCounts);

        // a driver of tomorrow asks for leave; a pull shows it on the day still chosen
        events(1, 100).get(0).put("status", 600);
        ((PullToRefreshScrollView) Host.view(R.id.ptrsv_workbench)).setRefreshing();
        // One tomorrow event moved from 100 to 600, so after the pull the first tile drops by one
        // and the fifth rises by one. The day chosen before the pull stays chosen.
        assertTrue(Host.waitFor(() -> recordCounts(1).equals(shownCounts())));
        // Yesterday is checked last, after the refresh, against offset -1.
        tapDay(0);
        Host.expect(recordCounts(-1), WorkbenchFragmentTest::shownCounts);
    }

    @Test
    public void theTodoBlockAndFastEntriesShowTheRecordsAndNoTodoSaysSo() {
        openWorkbench();
        // A to-do is pending when its status is the string "100". Here status is compared as text,
        // while events and tasks are compared by getIntValue.
        List<JSONObject> pending = new ArrayList<>();
        for (JSONObject t : store().list("todos")) {
            if (t.getIntValue("cuid") == 1001 && "100".equals(t.getString("status"))) {
                pending.add(t);
            }
        }
        assertEquals("待办事项（" + pending.size() + "）", ((TextView) Host.view(R.id.tv_workbench_todo_total)).getText().toString());
        // While to-dos are pending, the detail lines show and the empty-state image is gone.
        assertEquals(View.VISIBLE, Host.view(R.id.tv_workbench_todo_detail_2).getVisibility());
        assertEquals(View.GONE, Host.view(R.id.iv_workbench_todo_no_data).getVisibility());

        int[] counts = taskCounts();
        // Order and text must match exactly: the first and last entries carry 0, and the middle
        // three carry the taskCounts slots in order, e.g. {2, 1, 0} gives 已绑车待承运 2, 未绑车待售卖 1,
        // 司机抢单中 0.
        Host.expect(Arrays.asList("下单 0", "已绑车待承运 " + counts[0], "未绑车待售卖 " + counts[1], "司机抢单中 " + counts[2], "全部任务 0"), () -> {
            GridView grid = Host.view(R.id.gv_workbench_fast_entry);
            List<String> entries = new ArrayList<>();
            for (int i = 0; i < grid.getCount(); i++) {
                WorkbenchFastEntryBean entry = (WorkbenchFastEntryBean) grid.getItemAtPosition(i);
                entries.add(entry.getName() + " " + entry.getCount());
            }
            return entries;
        });

        for (JSONObject t : pending) {
            // Moving every pending to-do to "400" leaves none at "100", so after the pull the
            // total must read 0, the empty-state image must show and the detail lines must hide.
            t.put("status", "400");
        }
        ((PullToRefreshScrollView) Host.view(R.id.ptrsv_workbench)).setRefreshing();
        assertTrue(Host.waitFor(() -> "待办事项（0）".equals(((TextView) Host.view(R.id.tv_workbench_todo_total)).getText().toString())));
        assertEquals(View.VISIBLE, Host.view(R.id.iv_workbench_todo_no_data).getVisibility());
        assertEquals(View.GONE, Host.view(R.id.tv_workbench_todo_detail_1).getVisibility());
        // Even with nothing to do, tapping the block starts a screen, which must show 暂无待办事项.
        Host.tap(R.id.layout_workbench_todo);
        Host.next();
        assertTrue(Host.waitFor(() -> Host.texts().contains("暂无待办事项")));
    }

    @Test
    public void aTileOpensTheTransTabOnItsDayAndStatus() {
        openWorkbench();
        tapDay(2);
        // With tomorrow chosen, the not-arrived tile must open the trans tab filtered by tomorrow
        // and status 100. Its list must hold exactly events(1, 100).size() rows, each with status
        // 100 and a begin time starting with tomorrow's date.
        Host.tap(R.id.view_workbench_trans_not_arrived);
        String tomorrow = LocalDate.now().plusDays(1).toString();
        assertTrue(Host.waitFor(() -> StartAndLoginTest.shownTab() instanceof TransFragment && Host.texts().contains(tomorrow)
                && WarehouseChooseDialogTest.rows(R.id.ptrlv_trans_list).size() == events(1, 100).size()));
        for (Object row : WarehouseChooseDialogTest.rows(R.id.ptrlv_trans_list)) {
            assertEquals(100, ((TransEvent) row).getEventStatus());
            assertTrue(((TransEvent) row).getBeginTime().startsWith(tomorrow));
        }
    }

    @Test
    public void fastEntriesOpenTheTaskTabOnTheirFilterAndCreateTask() {
        openWorkbench();
        // This entry's count is taskCounts slot 1, tasks without bids. The task tab must open on
        // its hiring radio button and sub-tab index 2, and list that many rows, each with a total
        // bid count of 0.
        tapEntry("未绑车待售卖");
        assertTrue(Host.waitFor(() -> StartAndLoginTest.shownTab() instanceof TaskFragment && ((RadioButton) Host.view(R.id.rb_task_fragment_tab_hiring))
                .isChecked() && WarehouseChooseDialogTest.rows(R.id.lv_task_fragment).size() == taskCounts()[1]));
        assertEquals(2, ((AnimatedTabView) Host.view(R.id.tab_task_fragment_hiring_driver)).getCurrentIndex());
        for (Object task : WarehouseChooseDialogTest.rows(R.id.lv_task_fragment)) {
            assertEquals(0, ((TaskItemBean) task).getTotalBidCount());
        }

        // tab_zero_btn is tapped before each further entry, since the previous entry left the task
        // tab in front.
        Host.tap(R.id.tab_zero_btn);
        tapEntry("全部任务");
        assertTrue(Host.waitFor(() -> StartAndLoginTest.shownTab() instanceof TaskFragment
                && ((RadioButton) Host.view(R.id.rb_task_fragment_tab_all)).isChecked()));

        Host.tap(R.id.tab_zero_btn);
        tapEntry("下单");
        // Unlike the other two entries checked, this one starts an activity instead of switching
        // tabs.
        assertTrue(Host.next() instanceof CreateTaskOneStepActivity);
    }
}

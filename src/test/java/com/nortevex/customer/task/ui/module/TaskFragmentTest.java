/*
 * Tests the task tab's list as filtered by the status radios, the hiring bar's sub-tabs and the
 * chosen warehouse, and its paging by pull gestures. openTaskTab logs in, opens the tab and waits
 * for the first ten rows. The other helpers read line names straight from the list's items, find
 * views by text prefix, pick out the showing warehouse dialog and build drag gestures from raw
 * touch events.
 */
package com.nortevex.customer.task.ui.module;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.view.WarehouseChooseDialog;
import com.nortevex.customer.mine.data.bean.warehouse.Warehouse;
import com.nortevex.customer.task.data.bean.task.TaskItemBean;
import com.nortevex.customer.workbench.ui.WorkbenchFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import hoststub.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The task tab's list by status radio, "hiring" sub-tab and warehouse; pull to refresh and load more. */
@RunWith(RobolectricTestRunner.class)
public class TaskFragmentTest {

    /** Logs in as demo and opens the task tab; returns the tab's view. */
    public static View openTaskTab() {
        Activity main = Host.loginAs("demo", "123456");
        Host.tap(R.id.tab_one_btn);
        // The tab is found by type among the main screen's fragments. The result of countOnce is
        // ignored here, so the tab is returned even if ten rows never arrive.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof TaskFragment) {
                countOnce(f.getView(), 10);
                return f.getView();
            }
        }
        throw new AssertionError("no task tab");
    }

    /** The line names of the rows the list holds, in order. */
    public static List<String> lines(View tab) {
        ListView list = ((PullToRefreshListView) tab.findViewById(R.id.lv_task_fragment)).getRefreshableView();
        List<String> out = new ArrayList<>();
        // Starts after the list's header views so that positions map to data items; each item is
        // read as a TaskItemBean.
        for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
            out.add(((TaskItemBean) list.getItemAtPosition(i)).getLineName());
        }
        return out;
    }

    /** The list holds these lines, once its request has come back. */
    public static void assertLines(View tab, String... expected) {
        // The expected list comes first and the supplier second. Lists compare element by element,
        // so row order matters too.
        Host.expect(Arrays.asList(expected), () -> lines(tab));
    }

    private static int countOnce(View tab, int expected) {
        // Waits for the count without asserting it. Callers compare the returned size, so a
        // timeout shows as a wrong count rather than a failed wait.
        Host.waitFor(() -> lines(tab).size() == expected);
        return lines(tab).size();
    }

    public static void click(View v) {
        v.performClick();
        Host.idle();
    }

    /** Scrolls the list to its last row, as the user does before pulling up. */
    private static void toEnd(ListView list) {
        list.setSelection(list.getCount() - 1);
        // setSelection takes effect only on the next layout, hence the wait until the last row is
        // the last visible one.
        assertTrue(Host.waitFor(() -> list.getLastVisiblePosition() == list.getCount() - 1));
    }

    /** The view showing the text (a sub-tab of the hiring bar). */
    static View withText(View v, String prefix) {
        // Matches by prefix because sub-tab labels end in a bracketed count, as in 有报价（2）. Unlike
        // OrderTest's find, it also searches hidden views.
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(prefix)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), prefix);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Dialog warehouseDialog() {
        Dialog dialog = null;
        // Keeps the last dialog in the shown list that is a WarehouseChooseDialog and still
        // showing, so an earlier dismissed one is passed over; it returns null when none is
        // showing.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            dialog = shown instanceof WarehouseChooseDialog && shown.isShowing() ? shown : dialog;
        }
        return dialog;
    }

    /** A finger drag over the list: down (pull to refresh) or up (load more). */
    static void pull(View tab, boolean down) {
        View view = tab.findViewById(R.id.lv_task_fragment);
        long t = SystemClock.uptimeMillis();
        // A drag down starts at y 20 and moves 20 pixels per step for 20 moves, ending at 420. A
        // drag up starts at 280 and ends at -120. Moves are 1 ms apart, and the release comes at
        // 30 ms.
        float from = down ? 20 : 280;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        for (int i = 1; i <= 20; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 100, from + (down ? 20 : -20) * i, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, from + (down ? 400 : -400), 0));
    }

    @Test
    public void statusRadiosAndHiringSubTabsListTheMatchingTasks() {
        View tab = openTaskTab();
        // The first page holds ten rows, and the first row shown is the 通州社区线 line.
        assertEquals(10, countOnce(tab, 10));
        Host.expect("线路：通州社区线", () -> ((TextView) tab.findViewById(R.id.tv_task_list_item_line_name)).getText().toString());

        click(tab.findViewById(R.id.rb_task_fragment_tab_hiring));
        // The hiring radio lists four tasks, and the counts on the sub-tab labels must add up to
        // the same split: two with bids, one without and one 抢单中.
        assertLines(tab, "通州社区线", "港口加急线", "丰台商超线", "河西便利店线");
        assertTrue(Host.waitFor(() -> withText(tab, "有报价（2）") != null && withText(tab, "全部（4）") != null
                && withText(tab, "无报价（1）") != null && withText(tab, "抢单中（1）") != null));
        click(withText(tab, "有报价（2）"));
        assertLines(tab, "丰台商超线", "河西便利店线");
        // The row text gives the number of bids and the lowest price: three bids, lowest 349.80.
        assertTrue(Host.waitFor(() -> Host.texts().contains("已有3人报价，最低349.80")));

        click(tab.findViewById(R.id.rb_task_fragment_tab_hired));
        assertLines(tab, "海淀临时线", "滨海冷链线", "朝阳门店线");
        click(tab.findViewById(R.id.rb_task_fragment_tab_not_hire));
        assertLines(tab, "塘沽夜配线", "大兴门店线");
        click(tab.findViewById(R.id.rb_task_fragment_tab_invalid));
        assertLines(tab, "昌平试点线");
    }

    @Test
    public void theChosenWarehouseLimitsTheList() {
        View tab = openTaskTab();
        click(tab.findViewById(R.id.tv_left));
        assertTrue(Host.waitFor(() -> warehouseDialog() != null
                && warehouseDialog().<ListView>findViewById(R.id.lv_warehouse_choose_dialog).getCount() > 1));
        Dialog dialog = warehouseDialog();
        ListView warehouses = dialog.findViewById(R.id.lv_warehouse_choose_dialog);
        int at = -1;
        // The warehouse's position is found by name rather than assumed from the list's order.
        for (int i = 0; i < warehouses.getCount(); i++) {
            if ("天津二号仓".equals(((Warehouse) warehouses.getItemAtPosition(i)).getName())) {
                at = i;
            }
        }
        warehouses.performItemClick(null, at, at);
        // The chosen warehouse limits the list to its four tasks and becomes the left title.
        assertLines(tab, "港口加急线", "河西便利店线", "塘沽夜配线", "滨海冷链线");
        Host.expect("天津二号仓", () -> ((TextView) tab.findViewById(R.id.tv_left)).getText().toString());
    }

    @Test
    public void pullDownReloadsAndPullUpLoadsPagesUntilAllAreHeld() {
        View tab = openTaskTab();
        List<JSONObject> tasks = Host.server().getStore().list("tasks");
        // Adds 25 copies of task 2004, each with a new id, line name and a creation time from
        // 10:01 to 10:25, later than the seeded tasks, so 新线25 heads the list. putAll gives each
        // copy the original's other fields.
        for (int i = 1; i <= 25; i++) {
            JSONObject task = new JSONObject();
            task.putAll(Host.server().getStore().find("tasks", "trans_task_id", 2004));
            task.put("trans_task_id", 3000 + i);
            task.put("line_name", "新线" + i);
            task.put("created_at", String.format("2099-01-01 10:%02d", i));
            tasks.add(task);
        }
        // Ten seeded tasks plus 25 added make 35. Pulling down reloads a first page of 20, and
        // pulling up at the end loads the remaining 15, bringing the list to 35.
        pull(tab, true);
        assertEquals(20, countOnce(tab, 20));
        assertEquals("新线25", lines(tab).get(0));

        PullToRefreshListView ptr = tab.findViewById(R.id.lv_task_fragment);
        ListView list = ptr.getRefreshableView();
        toEnd(list);
        pull(tab, false);
        assertEquals(35, countOnce(tab, 35));
        // The last row is the oldest seeded task.
        assertEquals("朝阳门店线", lines(tab).get(34));
        assertTrue(Host.waitFor(() -> !ptr.isRefreshing()));

        // all 35 are held: a further pull up starts no load
        toEnd(list);
        pull(tab, false);
        // The idle lets any load the pull might have started run, before checking that none did.
        Host.idle();
        assertFalse(ptr.isRefreshing());
        assertEquals(35, lines(tab).size());

        // a workbench fast entry opens the first page of its status, whatever page was held
        Host.tap(R.id.tab_zero_btn);
        // The fast entry's status holds two tasks, even though 35 rows were held just before.
        WorkbenchFragmentTest.tapEntry("已绑车待承运");
        assertLines(tab, "丰台商超线", "河西便利店线");

        // a pull that cannot reach the server ends its spinner
        Host.server().stop();
        ptr.setRefreshing();
        Host.toast("网络请求失败，请稍后重试");
        assertTrue(Host.waitFor(() -> !ptr.isRefreshing()));
    }
}

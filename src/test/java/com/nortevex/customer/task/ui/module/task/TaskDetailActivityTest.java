/*
 * Robolectric tests that open a task's detail from the task tab's list, check what it shows and
 * which bottom actions it offers, then exercise change, abandon, delete and copy against the stub
 * server's store. The list comes from TaskFragmentTest's helpers. loaded waits until the task id
 * label is filled before a test reads the screen, and task reads the store record that a test
 * checks after each action. The tests that open the first row of the default tab all act on task
 * 2006.
 */
package com.nortevex.customer.task.ui.module.task;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import hoststub.Host;

import static com.nortevex.customer.task.ui.module.TaskFragmentTest.assertLines;
import static com.nortevex.customer.task.ui.module.TaskFragmentTest.click;
import static com.nortevex.customer.task.ui.module.TaskFragmentTest.lines;
import static com.nortevex.customer.task.ui.module.TaskFragmentTest.openTaskTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A task's detail from its row in the task tab, and what it offers: change, abandon, delete, copy. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailActivityTest {

    /** Taps the first row the tab shows and returns the detail screen, loaded. */
    private static Activity openFirstRow(View tab) {
        // Host.tap hits the first layout_task_list_item, which is the top row of the list.
        Host.tap(R.id.layout_task_list_item);
        return loaded();
    }

    /** The detail screen the tapped row opens, loaded. */
    private static Activity loaded() {
        Activity detail = Host.next();
        assertTrue(detail instanceof TaskDetailActivity);
        // A non-empty task id label is the sign that the detail has loaded.
        assertTrue(Host.waitFor(() -> ((TextView) Host.view(R.id.tv_task_detail_task_id)).length() > 0));
        return detail;
    }

    private static JSONObject task(int id) {
        return Host.server().getStore().find("tasks", "trans_task_id", id);
    }

    private static boolean shown(int id) {
        return Host.view(id).getVisibility() == View.VISIBLE;
    }

    private static void confirmDialog() {
        // Waits for a dialog that has the confirm button, so an earlier dialog without one is
        // never clicked.
        assertTrue(Host.waitFor(() -> Host.latestDialog() != null && Host.latestDialog().findViewById(R.id.btn_dialog_confirm) != null));
        Host.latestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
    }

    @Test
    public void detailShowsTheTaskItsTempCtrlAndPointsCopiesItsIdAndCopiesTheTaskIntoTheForm() {
        View tab = openTaskTab();
        ListView list = ((PullToRefreshListView) tab.findViewById(R.id.lv_task_fragment)).getRefreshableView();
        // ListView positions count header views, so their number is added to the row's index among
        // the lines to scroll that row into view.
        list.setSelection(list.getHeaderViewsCount() + lines(tab).indexOf("丰台商超线"));
        assertTrue(Host.waitFor(() -> Host.texts().contains("线路：丰台商超线")));
        Host.tapText("线路：丰台商超线");
        loaded();
        assertTrue(Host.waitFor(() -> Host.texts().containsAll(Arrays.asList("线路：丰台商超线", "任务编号：2004", "接标中", "北京一号仓", "4.2米厢货", "300-450元"))));
        // In this state the change and abandon actions show, and delete does not.
        assertTrue(Host.waitFor(() -> shown(R.id.layout_task_bottom_change) && shown(R.id.layout_task_bottom_abandon) && !shown(R.id.layout_task_bottom_delete)));

        Host.tap(R.id.tv_task_detail_temp_ctrl);
        assertTrue(Host.next() instanceof TaskDetailTempCtrlActivity);
        assertTrue(Host.waitFor(() -> Host.texts().contains("冷藏正常区间：2℃ ~ 8℃")));
        Host.front().finish();

        Host.tap(R.id.tv_task_detail_distribution_point_detail);
        assertTrue(Host.next() instanceof DistributionPointListActivity);
        assertTrue(Host.waitFor(() -> Host.texts().containsAll(Arrays.asList("配送点2", "北京市丰台区南四环西路8号", "孙店长"))));
        Host.front().finish();

        Host.tap(R.id.tv_task_detail_copy_task_id);
        Host.toast("复制成功");
        ClipboardManager clipboard = (ClipboardManager) Host.front().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied id is read back from the clipboard and must equal the task number 2004.
        assertEquals("2004", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Host.tap(R.id.layout_task_bottom_copy);
        assertTrue(Host.next() instanceof CreateTaskOneStepActivity);
        Host.expect("丰台商超线", () -> ((TextView) Host.view(R.id.edit_line_name)).getText().toString());
    }

    @Test
    public void aChangedTaskIsSavedAndShowsSoInTheDetailAndTheList() {
        View tab = openTaskTab();
        openFirstRow(tab);
        Host.tap(R.id.layout_task_bottom_change);
        assertTrue(Host.next() instanceof TaskChangeActivity);
        // the form fills with the task's own before it is changed
        assertTrue(Host.waitFor(() -> ((TextView) Host.view(R.id.edit_line_name)).length() > 0));
        Host.type(R.id.edit_line_name, "通州社区新线");
        Host.tap(R.id.tv_right);
        // Saving asks for confirmation first; the detail then shows the new line name, and the
        // store holds it.
        confirmDialog();
        assertTrue(Host.waitFor(() -> Host.front() instanceof TaskDetailActivity && Host.texts().contains("线路：通州社区新线")));
        assertEquals("通州社区新线", task(2006).getString("line_name"));
        Host.front().finish();
        // After the detail closes, the tab's first line must show the new name.
        Host.expect("通州社区新线", () -> lines(tab).get(0));
    }

    @Test
    public void abandonNeedsAReasonThenTheTaskIsInvalidAndDeleteRemovesIt() {
        View tab = openTaskTab();
        openFirstRow(tab);
        Host.tap(R.id.layout_task_bottom_abandon);
        Activity abandon = Host.next();
        Host.tap(R.id.btn_submit);
        // An empty reason and then a three-character one are both refused, and the stored status
        // stays 2000.
        Host.toast(abandon.getString(R.string.please_offer_abandon_reason));
        Host.type(R.id.et_other_reason, "太贵了");
        Host.tap(R.id.btn_submit);
        Host.toast(abandon.getString(R.string.abandon_at_least_five_char));
        assertEquals(2000, task(2006).getIntValue("status"));

        // Ticking a reason box lets the submit go through; the stored comment joins the box's
        // reason and the typed text with a comma.
        Host.view(R.id.cb_ad_type_100).performClick();
        Host.tap(R.id.btn_submit);
        confirmDialog();
        assertTrue(Host.waitFor(() -> Host.front() instanceof TaskDetailActivity && Host.texts().contains("已放弃")));
        assertEquals(4200, task(2006).getIntValue("status"));
        assertEquals("用车需求取消,太贵了", task(2006).getString("comment"));
        // Once the task is abandoned, delete is the only one of the three actions still offered,
        // and the tab's row shows the new status.
        assertTrue(Host.waitFor(() -> shown(R.id.layout_task_bottom_delete) && !shown(R.id.layout_task_bottom_abandon)
                && !shown(R.id.layout_task_bottom_change)));
        assertTrue(Host.waitFor(() -> "已放弃".equals(((TextView) tab.findViewById(R.id.tv_task_list_item_status)).getText().toString())));

        Host.tap(R.id.layout_task_bottom_delete);
        confirmDialog();
        assertTrue(Host.waitFor(() -> !(Host.front() instanceof TaskDetailActivity)));
        // Delete removes the store record; the tab then lists no 通州社区线 but still has other rows.
        assertNull(task(2006));
        assertTrue(Host.waitFor(() -> !lines(tab).isEmpty() && !lines(tab).contains("通州社区线")));
    }

    @Test
    public void aTaskWithItsDriverShowsTheDriverAndOffersOnlyCopy() {
        View tab = openTaskTab();
        // The hired tab's lines are checked in order before its first row is opened.
        click(tab.findViewById(R.id.rb_task_fragment_tab_hired));
        assertLines(tab, "海淀临时线", "滨海冷链线", "朝阳门店线");
        openFirstRow(tab);
        assertTrue(Host.waitFor(() -> Host.texts().containsAll(Arrays.asList("线路：海淀临时线", "已派单", "京C30303", "王海涛"))));
        assertTrue(Host.waitFor(() -> shown(R.id.layout_task_detail_driver_info) && shown(R.id.layout_task_bottom_copy)));
        // Only copy remains; change, abandon and delete are all hidden.
        assertFalse(shown(R.id.layout_task_bottom_change) || shown(R.id.layout_task_bottom_abandon) || shown(R.id.layout_task_bottom_delete));
    }
}

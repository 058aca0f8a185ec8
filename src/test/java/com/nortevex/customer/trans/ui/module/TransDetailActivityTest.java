/*
 * Robolectric tests that drive a transport event's detail screen the way a user would, through
 * Host, which starts each activity the app asks for, runs the main looper and reads the shown
 * texts. Each test first reaches the detail from the trans tab through openDetail or openFromList.
 * It then uses one bottom-bar action, whose form is picked up with Host.next, and checks the
 * resulting toast, the screens and the stub server's stored rows through event or the store
 * directly. Host.next must follow each tap that makes the app start an activity, or the tests
 * cannot see or use that activity.
 */
package com.nortevex.customer.trans.ui.module;

import android.app.Activity;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;
import com.nortevex.customer.driver.ui.module.DriverTerminationActivity;
import com.nortevex.customer.driver.ui.module.FireDriverActivity;
import com.nortevex.customer.mine.ui.module.welfare.CreateWelfareActivity;
import com.nortevex.customer.task.ui.module.task.CreateTaskOneStepActivity;
import com.nortevex.customer.task.ui.module.task.TaskDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import hoststub.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A transport event's detail and the actions of its bottom bar, each reaching the server. */
@RunWith(RobolectricTestRunner.class)
public class TransDetailActivityTest {

    /** From the trans tab, the detail of the day's event of the line (days from today). */
    static Activity openDetail(int day, String line) {
        // The tab must be open before any day is chosen; showDay is skipped for 0, so the list
        // shown right after opening the tab is taken as today's.
        TransFragmentTest.openTransTab();
        if (day != 0) {
            TransFragmentTest.showDay(day);
        }
        return openFromList(line);
    }

    /** Scrolls the list to the line's row and taps it. */
    static Activity openFromList(String line) {
        ListView list = ((PullToRefreshListView) Host.view(R.id.ptrlv_trans_list)).getRefreshableView();
        // The row's list position is the header count plus the line's index in
        // TransFragmentTest.lines(); for example, one header and index 2 select position 3.
        list.setSelection(list.getHeaderViewsCount() + TransFragmentTest.lines().indexOf(line));
        // The row exists in the view tree only once the list has laid it out there, and tapText
        // throws for text that is not shown.
        assertTrue(Host.waitFor(() -> Host.texts().contains("线路：" + line)));
        // toasts of the screens before do not tell how this one's map settles
        ShadowToast.reset();
        Host.tapText("线路：" + line);
        // Host.next runs the app until it asks for an activity, then starts that activity in front
        // and returns it.
        Activity detail = Host.next();
        // Either bottom-bar label showing means the event's data have been drawn; different events
        // show different labels.
        assertTrue(Host.waitFor(() -> Host.texts().contains(Host.front().getString(R.string.trans_detail_bottom_copy))
                || Host.texts().contains(Host.front().getString(R.string.more))));
        // the map settles: the run's markers, or the toast that its driver has no position yet
        AMap map = ((MapView) detail.findViewById(R.id.map_trans_detail)).getMap();
        String noPosition = detail.getString(R.string.toast_driver_no_position);
        // With the toasts reset above, a no-position toast from an earlier screen cannot end this
        // wait early.
        assertTrue(Host.waitFor(() -> !map.getMapScreenMarkers().isEmpty() || ShadowToast.showedToast(noPosition)));
        return detail;
    }

    static JSONObject event(int id) {
        // The stub server's stored row for the event, read after the app's requests to check what
        // the server received.
        return Host.server().getStore().find("events", "trans_event_id", id);
    }

    static void waitForToast(int res) {
        // Host.toast waits up to PATIENCE and throws an AssertionError naming the latest toast if
        // this one never shows.
        Host.toast(Host.front().getString(res));
    }

    @Test
    public void notDeliveringIsSetAndUndoneAndShowsInTheDetailAndTheList() {
        openDetail(1, "朝阳门店线");
        // a run still to come has no position to share
        assertFalse(Host.texts().contains(Host.front().getString(R.string.share_location)));
        Host.tapText("不发车");
        assertTrue(Host.next() instanceof ArrangementNotSetting);
        // Submitting with no reason must be refused with a toast, and the form stays open for the
        // retry below.
        Host.tap(R.id.tv_right);
        waitForToast(R.string.write_reason_not_send);
        Host.type(R.id.et_content_notset, "门店盘点暂停一天");
        Host.tap(R.id.tv_right);
        waitForToast(R.string.submit_succ);
        assertTrue(Host.waitFor(() -> Host.texts().contains("恢复发车")));
        assertTrue(Host.front() instanceof TransDetailActivity);
        assertTrue(Host.texts().contains("不发车"));
        // The server's stored status after the not-delivering request; after the undo it must read
        // 100 again.
        assertEquals(700, event(5008).getIntValue("status"));

        // Closing the detail brings back the list, which must now count the event under
        // not-delivering.
        Host.front().finish();
        assertTrue(Host.waitFor(() -> Host.texts().contains("设置不发车(1)")));

        Host.tapText("线路：朝阳门店线");
        Host.next();
        assertTrue(Host.waitFor(() -> Host.texts().contains("恢复发车")));
        Host.tapText("恢复发车");
        // Undoing uses the same reason form, reached from the detail's undo label.
        Host.next();
        Host.type(R.id.et_content_notset, "盘点提前结束照常发车");
        Host.tap(R.id.tv_right);
        assertTrue(Host.waitFor(() -> Host.texts().contains(Host.front().getString(R.string.trans_detail_bottom_cancel))
                && Host.front() instanceof TransDetailActivity));
        assertEquals(100, event(5008).getIntValue("status"));
    }

    @Test
    public void anAdditionAndAComplaintShowInTheDetailAndTheList() {
        openDetail(0, "朝阳门店线");
        Host.tapText("补录");
        assertTrue(Host.next() instanceof AdditionActivity);
        // A reason this short is refused with show_less_five, so only the longer reason below may
        // reach the server.
        Host.type(R.id.et_reason, "加货");
        Host.tap(R.id.btn_submit);
        waitForToast(R.string.show_less_five);
        Host.type(R.id.et_reason, "门店临时加货一趟");
        Host.tap(R.id.btn_submit);
        waitForToast(R.string.submit_succ);
        // Exactly one stored event points back to 5007, so the refused first attempt stored
        // nothing.
        assertEquals(1, Host.server().getStore().list("events").stream()
                .filter(e -> e.getIntValue("source_event_id") == 5007).count());

        // The detail must return to the front after the addition form closes before the complaint
        // label can be tapped.
        assertTrue(Host.waitFor(() -> Host.front() instanceof TransDetailActivity && Host.texts().contains("投诉")));
        Host.tapText("投诉");
        assertTrue(Host.next() instanceof DriverComplaintActivity);
        Host.tap(R.id.bt_submit);
        waitForToast(R.string.driver_drivercomplaint_reason);
        Host.type(R.id.et_reason, "司机未按时送达门店");
        Host.tap(R.id.bt_submit);
        waitForToast(R.string.driver_drivercomplaint_op);
        assertTrue(Host.waitFor(() -> Host.texts().contains("已投诉")));
        assertTrue(event(5007).getBooleanValue("complained"));

        Host.front().finish();
        // The list row now counts the one addition, and opening it shows a detail titled with that
        // count.
        assertTrue(Host.waitFor(() -> Host.texts().contains("补录 1")));
        Host.tapText("补录 1");
        Host.next();
        assertTrue(Host.waitFor(() -> Host.texts().contains(Host.front().getString(R.string.format_trans_detail_title, 1))));
    }

    @Test
    public void aBrokenDownRunAndItsRescueLinkToEachOther() {
        TransFragmentTest.openTransTab();
        // The previous day's list shows the broken-down run and its rescue together, so the test
        // taps the rescue text directly instead of using openDetail.
        TransFragmentTest.showDay(-1);
        assertTrue(Host.texts().containsAll(Arrays.asList("救援车辆：京A10301 刘建国", "京F60306", "周国华")));
        Host.tapText("救援车辆：京A10301 刘建国");
        Host.next();
        assertTrue(Host.waitFor(() -> Host.texts().contains("刘建国")));
        // Tapping the base info block expands it, which shows the run's status text.
        Host.tap(R.id.layout_trans_detail_base_info);
        assertTrue(Host.waitFor(() -> Host.texts().contains("救援车辆已完成配送")));

        Host.tap(R.id.layout_trans_detail_rescue_trans);
        Host.next();
        assertTrue(Host.waitFor(() -> Host.texts().contains("周国华")));
        Host.tap(R.id.layout_trans_detail_base_info);
        assertTrue(Host.waitFor(() -> Host.texts().containsAll(Arrays.asList("车辆故障，已安排救援", "朝阳区示例路口"))));

        // opened by its id alone, the detail hands the track no run: the track says so and closes
        Host.tap(R.id.iv_trans_detail_stay_point);
        Host.next();
        // After the toast the track screen closes and the detail is in front again.
        Host.toast(Host.front().getString(R.string.toast_data_error));
        assertTrue(Host.front() instanceof TransDetailActivity);
    }

    @Test
    public void anAdditionPastTheLimitShowsTheServersMessage() {
        openDetail(0, "朝阳门店线");
        // Three addition rows are put straight into the store with ids 7000, 7001 and 7002, so the
        // app's submit below is the fourth addition for event 5007.
        for (int i = 0; i < 3; i++) {
            JSONObject extra = new JSONObject();
            extra.put("trans_event_id", 7000 + i);
            extra.put("trans_task_id", 2001);
            // Each extra row copies event 5007's date and points to it through source_event_id.
            extra.put("date", event(5007).getString("date"));
            extra.put("status", 100);
            extra.put("is_addition", 1);
            extra.put("source_event_id", 5007);
            Host.server().getStore().list("events").add(extra);
        }
        Host.tapText("补录");
        Host.next();
        Host.type(R.id.et_reason, "门店临时加货一趟");
        Host.tap(R.id.btn_submit);
        Host.toast("补录次数超出上限，最多3次");
        // The server's refusal is shown as a toast and the form stays open.
        assertTrue(Host.front() instanceof AdditionActivity);
    }

    @Test
    public void firingAndTerminatingTheDriverReachTheServerAndLeaveTheDetail() {
        openDetail(0, "朝阳门店线");
        Host.tapText("开除");
        assertTrue(Host.next() instanceof FireDriverActivity);
        Host.type(R.id.et_reason, "多次迟到未送达门店");
        Host.tap(R.id.tv_right);
        waitForToast(R.string.fire_success);
        // The stored status of bid 4001 after the fire request; the detail then drops the fire
        // action but keeps addition.
        assertEquals(4250, Host.server().getStore().find("bids", "id", 4001).getIntValue("status"));
        assertTrue(Host.waitFor(() -> Host.front() instanceof TransDetailActivity && !Host.texts().contains("开除")
                && Host.texts().contains("补录")));

        Host.front().finish();
        // front settles the stack, so the list is in front again before openFromList looks for the
        // next line.
        Host.front();
        openFromList("滨海冷链线");
        // The termination action is only reachable through the more menu.
        Host.tapText(Host.front().getString(R.string.more));
        Host.tapText("解约");
        assertTrue(Host.next() instanceof DriverTerminationActivity);
        Host.type(R.id.et_reason, "合同到期双方协商解约");
        Host.tap(R.id.tv_right);
        waitForToast(R.string.fire_no_fault_success);
        assertEquals(4220, Host.server().getStore().find("bids", "id", 4003).getIntValue("status"));
    }

    @Test
    public void welfareIsPaidToTheDriverOfACompletedEvent() {
        openDetail(-1, "滨海冷链线");
        Host.tapText(Host.front().getString(R.string.more));
        Host.tapText("发福利");
        assertTrue(Host.next() instanceof CreateWelfareActivity);
        // The remaining-allowance text shows once the driver's data have loaded, so the fields
        // below are typed into a filled form.
        assertTrue(Host.waitFor(() -> Host.texts().stream().anyMatch(t -> t.startsWith("该司机本月最多还可发放"))));
        assertTrue(Host.texts().contains("陈志强 13900000302"));
        Host.type(R.id.et_create_welfare_price, "50");
        Host.type(R.id.et_create_welfare_reason, "冷链夜班辛苦补贴");
        Host.tap(R.id.btn_create_welfare_submit);
        assertTrue(Host.waitFor(() -> Host.latestDialog() != null));
        // The confirm button is clicked directly, and waitForToast then runs the looper that
        // carries the request.
        Host.latestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        waitForToast(R.string.create_driver_welfare_success);
        assertEquals(1, Host.server().getStore().list("welfares").stream()
                .filter(w -> w.getIntValue("did") == 302 && w.getDoubleValue("money") == 50).count());
    }

    @Test
    public void copyOpensTaskCreationAndTheLineIdOpensTheTask() {
        openDetail(0, "朝阳门店线");
        Host.tapText(Host.front().getString(R.string.more));
        Host.tapText("复制");
        Activity create = Host.next();
        assertTrue(create instanceof CreateTaskOneStepActivity);
        // Copy hands task 2001 to task creation under EXT_DATA_ID; the default 0 makes a missing
        // extra fail the check.
        assertEquals(2001, create.getIntent().getIntExtra("EXT_DATA_ID", 0));
        create.finish();
        // front settles the stack after the finish, so the detail resumes before its base info is
        // tapped.
        Host.front();

        Host.tap(R.id.layout_trans_detail_base_info);
        // The line id row only shows once the base info block is expanded.
        assertTrue(Host.waitFor(() -> Host.view(R.id.layout_trans_detail_line_id).isShown()));
        Host.tap(R.id.layout_trans_detail_line_id);
        Activity task = Host.next();
        assertTrue(task instanceof TaskDetailActivity);
        assertEquals(2001, task.getIntent().getIntExtra("EXT_DATA_ID", 0));
    }

    @Test
    public void sharingTheLocationNeedsWeChat() {
        openDetail(0, "朝阳门店线");
        Host.tapText(Host.front().getString(R.string.share_location));
        // No WeChat is installed in the test environment, so sharing ends with this toast.
        Host.toast("没有安装微信");
    }
}

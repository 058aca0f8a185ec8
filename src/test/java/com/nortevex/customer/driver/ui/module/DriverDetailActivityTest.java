/*
 * Drives the driver profile screen end to end through the Host stub and its server store. Each
 * test reaches the profile either from a bid row, using BidListActivityTest's bidsOf and tapRow,
 * or through profileOfHiredDriverOf. It then acts on the screen and checks both the visible text
 * and the record the server holds afterwards. The phone number shows masked with asterisks or in
 * full depending on the state of the driver's bid. One test edits a stored bid through record and
 * reopens the profile, so the second screen loads from the changed store.
 */
package com.nortevex.customer.driver.ui.module;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;
import com.nortevex.customer.main.StartAndLoginTest;
import com.nortevex.customer.task.ui.module.TaskFragment;
import com.nortevex.customer.task.ui.module.bid.BidListActivity;
import com.nortevex.customer.task.ui.module.task.TaskDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import hoststub.Host;

import static com.nortevex.customer.task.ui.module.bid.BidListActivityTest.bidsOf;
import static com.nortevex.customer.task.ui.module.bid.BidListActivityTest.dialogWith;
import static com.nortevex.customer.task.ui.module.bid.BidListActivityTest.inRow;
import static com.nortevex.customer.task.ui.module.bid.BidListActivityTest.press;
import static com.nortevex.customer.task.ui.module.bid.BidListActivityTest.screen;
import static com.nortevex.customer.task.ui.module.bid.BidListActivityTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A driver's profile (from a bid row, or from a task's detail once hired), what is said
 * of him, his vehicle photos and resumes; picking him, firing him for his fault or ending without
 * fault.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverDetailActivityTest {

    /**
     * Returns the stored record of a kind whose field equals the value. Tests read an action's
     * outcome from it, and aHiredDriverWhoAppliesToResignHasHisContactsMasked changes it with put
     * and expects the next profile request to reflect the change.
     */
    private static JSONObject record(String kind, String field, Object value) {
        return Host.server().getStore().find(kind, field, value);
    }

    /** Logs in, opens the task tab's hired tasks, the task's detail and its driver's profile. */
    private static Activity profileOfHiredDriverOf(String line) {
        // Each step is waited on or asserted before the next tap, because the hired radio, the
        // task row and the driver block are only usable once their requests have come back; the
        // driver block is polled until shown before it is tapped.
        Host.loginAs("demo", "123456");
        Host.tap(R.id.tab_one_btn);
        assertTrue(Host.waitFor(() -> StartAndLoginTest.shownTab() instanceof TaskFragment));
        press(Host.view(R.id.rb_task_fragment_tab_hired));
        press(inRow(line, R.id.layout_task_list_item));
        assertTrue(Host.next() instanceof TaskDetailActivity);
        assertTrue(Host.waitFor(() -> Host.view(R.id.layout_task_detail_driver_info).isShown()));
        Host.tap(R.id.layout_task_detail_driver_info);
        return Host.next();
    }

    @Test
    public void aBiddersProfileMasksHisContactsAndPicksHim() {
        // The bid list of this line is opened and a bidder's row tapped, so the profile belongs to
        // a driver who has only bid and is not hired.
        bidsOf("丰台商超线");
        tapRow(R.id.ptlv_driver_info, "孙明亮");
        assertTrue(Host.next() instanceof DriverDetailActivity);
        // While only bidding, the phone shows with its middle digits masked and the full number
        // must appear nowhere on screen; the phone row and the fire button stay hidden.
        assertTrue(Host.waitFor(() -> screen().containsAll(Arrays.asList("139****0305", "丰台本地司机", "评价（1）", "暂无表扬", "暂无履历"))));
        assertFalse(screen().contains("13900000305"));
        assertFalse(Host.view(R.id.ll_phone).isShown());
        assertFalse(Host.view(R.id.btn_fire).isShown());

        Host.tap(R.id.ll_praise_zone);
        // With no praise the test expects Host.next(0) to give null after tapping the praise zone,
        // while the evaluation zone, holding one evaluation, opens DriverEvaluationActivity.
        assertEquals(null, Host.next(0));
        Host.tap(R.id.ll_evaluation_zone);
        assertTrue(Host.next() instanceof DriverEvaluationActivity);
        assertTrue(Host.waitFor(() -> screen().containsAll(Arrays.asList("态度好", "客户：示例便利店"))));
        Host.front().finish();
        Host.tap(R.id.ll_car_image);
        assertTrue(Host.next() instanceof CarImageActivity);
        Host.front().finish();

        // Picking goes through a confirm dialog whose approve box is ticked before confirm. The
        // test expects a success toast, a return to the bid list, bid 4004 stored with status
        // 2000, and the list then showing the full number and the selected label.
        Host.tap(R.id.btn_select);
        Dialog confirm = dialogWith(R.id.cb_approve);
        ((CheckBox) confirm.findViewById(R.id.cb_approve)).setChecked(true);
        press(confirm.findViewById(R.id.btn_dialog_confirm));
        Host.toast("提交成功");
        assertTrue(Host.waitFor(() -> Host.front() instanceof BidListActivity));
        assertEquals(2000, record("bids", "id", 4004).getIntValue("status"));
        assertTrue(Host.waitFor(() -> screen().containsAll(Arrays.asList("13900000305", "被选中"))));
    }

    @Test
    public void aHiredDriversProfileShowsHisContactsAndFiringHimNeedsAReason() {
        // The hired driver's zone titles carry counts (two praises, two evaluations, one resume),
        // and his full phone number is shown.
        profileOfHiredDriverOf("朝阳门店线");
        assertTrue(Host.waitFor(() -> screen().containsAll(Arrays.asList("表扬（2）", "13900000301", "评价（2）", "履历（1）", "商超配送"))));

        Host.tap(R.id.ll_praise_zone);
        assertTrue(Host.next() instanceof DriverEvaluationActivity);
        assertTrue(Host.waitFor(() -> screen().containsAll(Arrays.asList("雨天也准时送达", "表扬"))));
        Host.front().finish();
        Host.tap(R.id.rl_show_more_driver_resume);
        assertTrue(Host.next() instanceof DriverResumeListActivity);
        assertTrue(Host.waitFor(() -> screen().contains("负责门店配送，无投诉")));
        Host.front().finish();

        // For this task the fire screen opens without its warning. Confirming with nothing ticked
        // is refused with a toast asking for a reason, and ticking one preset reason is enough to
        // go through.
        Host.tap(R.id.btn_fire);
        assertTrue(Host.next() instanceof FireDriverActivity);
        assertFalse(Host.view(R.id.tv_warning).isShown());
        Host.tap(R.id.tv_right);
        Host.toast("请选择或填写解约原因");
        press(inRow("多次迟到或缺勤", R.id.cb_check));
        Host.tap(R.id.tv_right);
        Host.toast("开除成功");
        assertTrue(Host.waitFor(() -> Host.front() instanceof DriverDetailActivity));
        // After firing, bid 4001 carries status 4250 with the ticked reason as its comment, and
        // task 2001 carries 4310. Back on the profile the fire button is gone and the fl_show_ex
        // frame holds exactly one child.
        JSONObject bid = record("bids", "id", 4001);
        assertEquals(4250, bid.getIntValue("status"));
        assertEquals("多次迟到或缺勤", bid.getString("comment"));
        assertEquals(4310, record("tasks", "trans_task_id", 2001).getIntValue("status"));
        assertTrue(Host.waitFor(() -> screen().contains("开除") && !Host.view(R.id.btn_fire).isShown()));
        assertEquals(1, ((ViewGroup) Host.view(R.id.fl_show_ex)).getChildCount());
    }

    @Test
    public void aHiredDriverWhoAppliesToResignHasHisContactsMasked() {
        profileOfHiredDriverOf("朝阳门店线");
        assertTrue(Host.waitFor(() -> screen().contains("13900000301")));
        // The first profile is closed so that the one opened after the store change loads anew.
        Host.front().finish();
        // Setting the stored bid's status to 3000 between two openings shows that the masking
        // follows the bid state the server returns, not what the earlier screen displayed.
        record("bids", "id", 4001).put("status", 3000);
        Host.tap(R.id.layout_task_detail_driver_info);
        assertTrue(Host.next() instanceof DriverDetailActivity);
        assertTrue(Host.waitFor(() -> screen().contains("139****0301")));
        assertFalse(screen().contains("13900000301"));
        assertFalse(Host.view(R.id.ll_phone).isShown());
    }

    @Test
    public void endingWithoutFaultIsRefusedAfterProbationAndNeedsALongerReason() {
        profileOfHiredDriverOf("滨海冷链线");
        // The probation end date is read from the stored task rather than written into the test,
        // so the check holds whatever date the data carries. On this task the fire button shows
        // and the no-fault button does not.
        assertTrue(Host.waitFor(() -> Host.view(R.id.btn_fire).isShown()
                && screen().contains("试岗期至" + record("tasks", "trans_task_id", 2002).getString("probation_end"))));
        assertFalse(Host.view(R.id.btn_dismiss_without_duty).isShown());
        Host.tap(R.id.btn_fire);
        Host.next();
        // Here the fire screen does show its warning. The three finishes close the fire screen,
        // the profile and the task detail, so the hired list is in front for the next press.
        assertTrue(Host.waitFor(() -> Host.view(R.id.tv_warning).isShown()));
        Host.front().finish();
        Host.front().finish();
        Host.front().finish();

        press(inRow("朝阳门店线", R.id.layout_task_list_item));
        Host.next();
        assertTrue(Host.waitFor(() -> Host.view(R.id.layout_task_detail_driver_info).isShown()));
        Host.tap(R.id.layout_task_detail_driver_info);
        Host.next();
        // On the other hired task the profile offers the no-fault ending.
        assertTrue(Host.waitFor(() -> Host.view(R.id.btn_dismiss_without_duty).isShown()));
        Host.tap(R.id.btn_dismiss_without_duty);
        assertTrue(Host.next() instanceof DriverTerminationActivity);
        // The reason must be at least six characters long: the four-character reason is refused
        // with that toast, and the nine-character one typed next is accepted.
        Host.type(R.id.et_reason, "线路调整");
        Host.tap(R.id.tv_right);
        Host.toast("原因至少填写6个字");
        Host.type(R.id.et_reason, "门店搬迁，线路取消");
        Host.tap(R.id.tv_right);
        Host.toast("解约成功");
        assertTrue(Host.waitFor(() -> Host.front() instanceof DriverDetailActivity));
        // The bid then holds status 4220 with the typed reason as its comment, and the profile
        // shows the no-fault ending label.
        JSONObject bid = record("bids", "id", 4001);
        assertEquals(4220, bid.getIntValue("status"));
        assertEquals("门店搬迁，线路取消", bid.getString("comment"));
        assertTrue(Host.waitFor(() -> screen().contains("无责任解约")));
    }

    @Test
    public void aPullOfTheEvaluationsThatCannotReachTheServerEndsItsSpinner() {
        profileOfHiredDriverOf("朝阳门店线");
        Host.tap(R.id.ll_evaluation_zone);
        assertTrue(Host.next() instanceof DriverEvaluationActivity);
        assertTrue(Host.waitFor(() -> screen().contains("评价")));
        // The server is stopped before a manual refresh so the request fails. The test expects the
        // network-failure toast and the spinner to stop, so the failure path must also end the
        // refresh.
        Host.server().stop();
        PullToRefreshListView ptr = Host.view(R.id.ptrl_evaluation);
        ptr.setRefreshing();
        Host.toast("网络请求失败，请稍后重试");
        assertTrue(Host.waitFor(() -> !ptr.isRefreshing()));
    }
}

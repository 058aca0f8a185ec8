/*
 * Drives a task's bid list through a drawn screen and checks both the screens and the server's
 * store. screen lays out and draws the front window so that list rows and drawers exist. inRow and
 * tapRow find a list row by its text, scrolling when needed; press clicks and idles; bidsOf logs
 * in and opens a task's bids from the task tab. The tests then pick a driver, meet the recharge
 * prompt, sort and filter through the drawer, and reject every bid. Throughout, record reads bid
 * and task statuses from the store.
 */
package com.nortevex.customer.task.ui.module.bid;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;
import com.nortevex.customer.mine.ui.module.finance.FinanceCenterActivity;
import com.nortevex.customer.task.ui.module.task.TaskDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import hoststub.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bids of a task, reached from the task tab's "pick driver" on a row; picking a
 * driver (or being sent to recharge), sorting and the drawer's filters, rejecting all.
 */
@RunWith(RobolectricTestRunner.class)
public class BidListActivityTest {

    /**
     * One shared 1080 by 1920 bitmap canvas is drawn into; only the drawing matters, not the
     * pixels.
     */
    private static final Canvas SCREEN = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));

    /**
     * Lays the screen in front out and draws it, as the device does, so that list rows exist and
     * sliding drawers move; returns what it shows.
     */
    public static List<String> screen() {
        View root = Host.front().getWindow().getDecorView();
        // Eight rounds, each letting 100 ms of main-looper time pass, give 800 ms for animations
        // and posted work between layouts.
        for (int frame = 0; frame < 8; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Exact specs make the root the size of the canvas, so every call lays out the same
            // 1080 by 1920 screen.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            root.draw(SCREEN);
        }
        // The texts are read after the last draw, so they include rows the layout has just
        // created.
        return Host.texts();
    }

    private static View find(View v, String text) {
        // The text need only be contained, not equal, and only a shown text view counts, though
        // hidden groups are still searched below.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static ListView listIn(View v) {
        // The walk stops at a ListView instead of entering it, so rows are never searched for
        // another list.
        for (int i = 0; v instanceof ViewGroup && !(v instanceof ListView) && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) v).getChildAt(i));
            // A hidden list is passed over and the search goes on to the next child.
            if (found != null && found.isShown()) {
                return found;
            }
        }
        // At the top level, a ListView is returned without a visibility check.
        return v instanceof ListView ? (ListView) v : null;
    }

    /**
     * The view with this id in the row that shows the text, on the screen in front; the user
     * scrolls its list down to the row when it is out of sight.
     */
    public static View inRow(String text, int id) {
        // A one-element array holds the result, because the lambda can write to it only through a
        // final reference.
        View[] found = new View[1];
        assertTrue(text + " is not shown", Host.waitFor(() -> {
            screen();
            View root = Host.front().getWindow().getDecorView();
            found[0] = find(root, text);
            ListView list = listIn(root);
            // When the text is not on screen, the list is selected at each position in turn and
            // redrawn, until the row comes into view or the list ends.
            for (int i = 0; found[0] == null && list != null && i < list.getCount(); i++) {
                list.setSelection(i);
                screen();
                found[0] = find(root, text);
            }
            return found[0] != null;
        }));
        View v = found[0];
        // Walks up from the text view to the first ancestor that holds the id, which is the row
        // containing both.
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    /** The user taps the row of the list with this id that shows the text. */
    public static void tapRow(int listId, String text) {
        View view = Host.view(listId);
        ListView list = view instanceof PullToRefreshListView
                ? ((PullToRefreshListView) view).getRefreshableView() : (ListView) view;
        assertTrue(Host.waitFor(() -> {
            screen();
            return find(list, text) != null;
        }));
        View row = find(list, text);
        // The row is the list's direct child that contains the text, which is what
        // getPositionForView needs.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        int position = list.getPositionForView(row);
        // The click goes through the list with the position and item id, as a tap on that row
        // would, so the item click listener runs.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** Taps a check box or any view whose tap the app watches otherwise. */
    public static void press(View v) {
        v.performClick();
        Host.idle();
    }

    /** Logs in as demo, opens the task tab and taps "pick driver" on the task's row. */
    public static Activity bidsOf(String line) {
        Host.loginAs("demo", "123456");
        Host.tap(R.id.tab_one_btn);
        // The pick-driver button is found inside the task's row, and the list is scrolled if
        // needed.
        press(inRow(line, R.id.tv_task_list_item_pick_driver));
        return Host.next();
    }

    /** The dialog in front once it shows the view with this id. */
    public static Dialog dialogWith(int id) {
        // The latest dialog may still be an earlier one, so the wait holds until it contains the
        // id.
        assertTrue(Host.waitFor(() -> Host.latestDialog() != null && Host.latestDialog().findViewById(id) != null));
        return Host.latestDialog();
    }

    private static JSONObject record(String kind, String field, Object value) {
        return Host.server().getStore().find(kind, field, value);
    }

    /** Which of the drivers the screen shows. */
    private static List<String> driverRowsOf(List<String> texts, String... names) {
        List<String> found = new ArrayList<>();
        for (String name : names) {
            if (texts.contains(name)) {
                found.add(name);
            }
        }
        return found;
    }

    @Test
    public void pickingADriverFromATaskRowSelectsHisBidAndTheTaskShowsHim() {
        assertTrue(bidsOf("丰台商超线") instanceof BidListActivity);
        // Phone numbers are masked in the list, as in 139****0306.
        assertTrue(Host.waitFor(() -> screen().containsAll(Arrays.asList("丰台商超线", "139****0306", "349.80"))));

        press(inRow("周国华", R.id.btn_driver_select));
        Dialog confirm = dialogWith(R.id.cb_approve);
        press(confirm.findViewById(R.id.btn_dialog_confirm));
        Host.toast("请先阅读并同意运输服务协议");
        // Confirming without ticking the agreement box leaves bid 4005 at status 1000.
        assertEquals(1000, record("bids", "id", 4005).getIntValue("status"));

        ((CheckBox) confirm.findViewById(R.id.cb_approve)).setChecked(true);
        press(confirm.findViewById(R.id.btn_dialog_confirm));
        Host.toast("提交成功");
        // Once confirmed, the chosen bid goes to 2000, the other bid 4004 to 4100, and task 2004
        // to 6000.
        assertEquals(2000, record("bids", "id", 4005).getIntValue("status"));
        assertEquals(4100, record("bids", "id", 4004).getIntValue("status"));
        assertEquals(6000, record("tasks", "trans_task_id", 2004).getIntValue("status"));
        assertTrue(Host.waitFor(() -> {
            List<String> texts = screen();
            // After picking, the list shows the driver's full number and no select button remains.
            return texts.containsAll(Arrays.asList("被选中", "已找到司机", "13900000306")) && !texts.contains("选择");
        }));

        Host.tap(R.id.tv_right);
        assertTrue(Host.next() instanceof TaskDetailActivity);
        assertTrue(Host.waitFor(() -> screen().containsAll(Arrays.asList("周国华", "已找到司机"))));

        // Two finishes close the task detail and the bid list, going back to the task tab, whose
        // row must now show the driver.
        Host.front().finish();
        Host.front().finish();
        Host.expect("已找到司机", () -> ((TextView) inRow("丰台商超线", R.id.tv_task_list_item_status)).getText().toString());
        Host.expect("周国华", () -> ((TextView) inRow("丰台商超线", R.id.tv_task_list_item_driver_name)).getText().toString());
    }

    @Test
    public void aBalanceShortOfThreeDaysOfFreightSendsTheUserToRecharge() {
        bidsOf("河西便利店线");
        // The balance is cut to 100.0 in the store before the pick, so the select check sees the
        // new value.
        record("accounts", "cuid", 1001).put("balance", 100.0);
        press(inRow("郑大伟", R.id.btn_driver_select));
        Dialog recharge = dialogWith(R.id.btn_dialog_confirm);
        // The prompt names 650.00, and the finance screen opens with the amount field already set
        // to 650.0.
        assertTrue(Host.waitFor(() -> screen().contains("需充值650.00元后司机才能承运，是否前往充值？")));
        press(recharge.findViewById(R.id.btn_dialog_confirm));
        assertTrue(Host.next() instanceof FinanceCenterActivity);
        Host.expect("650.0", () -> ((TextView) Host.view(R.id.et_enter_payment_amount)).getText().toString());
        // Bid 4008 stays at 1000, because no pick was made.
        assertEquals(1000, record("bids", "id", 4008).getIntValue("status"));
    }

    @Test
    public void sortingAndTheDrawersFiltersNarrowTheBids() {
        bidsOf("丰台商超线");
        assertTrue(Host.waitFor(() -> screen().contains("周国华")));
        // Tapping cb_price reorders the rows to 周国华, 孙明亮, 吴永胜, checked by the order of their texts
        // on screen.
        press(Host.view(R.id.cb_price));
        assertTrue(Host.waitFor(() -> {
            List<String> texts = screen();
            return texts.indexOf("周国华") >= 0 && texts.indexOf("周国华") < texts.indexOf("孙明亮")
                    && texts.indexOf("孙明亮") < texts.indexOf("吴永胜");
        }));

        Host.tap(R.id.tv_filter);
        // Drawing lets the drawer slide open before its fields are used.
        screen();
        Host.type(R.id.et_price_min, "400");
        // A minimum above the maximum, 400 to 300, is refused with a toast.
        Host.type(R.id.et_price_max, "300");
        Host.tap(R.id.tv_confirm);
        Host.toast("请输入有效的数字");

        Host.type(R.id.et_price_min, "300");
        Host.type(R.id.et_price_max, "400");
        Host.tap(R.id.tv_confirm);
        // Between 300 and 400, two bidders remain; driverRowsOf keeps the names in the order
        // given, not in screen order.
        Host.expect(Arrays.asList("周国华", "孙明亮"), () -> driverRowsOf(screen(), "周国华", "孙明亮", "吴永胜"));

        Host.tap(R.id.tv_filter);
        screen();
        Host.tap(R.id.rl_bid_car_type);
        tapRow(R.id.lv_pick, "4.2米厢货");
        // The first tv_confirm puts the picked type into the drawer's field, and the second
        // applies the drawer.
        Host.tap(R.id.tv_confirm);
        Host.expect("4.2米厢货", () -> ((TextView) Host.view(R.id.tv_bid_car_type)).getText().toString());
        Host.tap(R.id.tv_confirm);
        Host.expect(Arrays.asList("孙明亮"), () -> driverRowsOf(screen(), "周国华", "孙明亮", "吴永胜"));
        // The filter button is selected while a filter holds.
        assertTrue(Host.view(R.id.tv_filter).isSelected());

        Host.tap(R.id.tv_filter);
        screen();
        // Clearing first drops the price and vehicle type limits, so only the experience 商超配送
        // applies.
        Host.tap(R.id.tv_clear_params);
        Host.tap(R.id.rl_bid_exp);
        tapRow(R.id.lv_pick, "商超配送");
        Host.tap(R.id.tv_confirm);
        Host.tap(R.id.tv_confirm);
        Host.expect(Arrays.asList("吴永胜"), () -> driverRowsOf(screen(), "周国华", "孙明亮", "吴永胜"));
    }

    @Test
    public void theTasksExperiencesFilterOnlyWhileAskedForAndAnyFilterLightsTheFilterButton() {
        bidsOf("丰台商超线");
        Host.expect(Arrays.asList("周国华", "孙明亮", "吴永胜"), () -> driverRowsOf(screen(), "周国华", "孙明亮", "吴永胜"));
        // 满足任务要求 on: only the bidder with the task's experiences; off again: all of them
        for (List<String> shown : Arrays.asList(Arrays.asList("吴永胜"), Arrays.asList("周国华", "孙明亮", "吴永胜"))) {
            Host.tap(R.id.tv_filter);
            screen();
            press(Host.view(R.id.tb_meet_req));
            Host.tap(R.id.tv_confirm);
            Host.expect(shown, () -> driverRowsOf(screen(), "周国华", "孙明亮", "吴永胜"));
        }
        // the button shows whether a filter holds once the drawer has closed
        assertTrue(Host.waitFor(() -> screen() != null && !Host.view(R.id.tv_filter).isSelected()));

        // 经验司机 alone is a filter too
        Host.tap(R.id.tv_filter);
        screen();
        press(Host.view(R.id.tb_yn_exp_driver));
        Host.tap(R.id.tv_confirm);
        Host.expect(Arrays.asList("吴永胜"), () -> driverRowsOf(screen(), "周国华", "孙明亮", "吴永胜"));
        // With only tb_yn_exp_driver on, the button is selected again.
        assertTrue(Host.waitFor(() -> screen() != null && Host.view(R.id.tv_filter).isSelected()));
    }

    @Test
    public void rejectingAllBidsNeedsAReasonAndEndsTheTaskWithIt() {
        bidsOf("河西便利店线");
        Host.tap(R.id.tv_select_none);
        assertTrue(Host.next() instanceof AllDisapproveActivity);
        Host.tap(R.id.btn_submit);
        Host.toast("请选择或填写不合适的原因");
        // Without a reason, no confirm dialog opens.
        assertEquals(null, Host.latestDialog());

        // Both the checked reason and the typed text are sent, and they come back joined as the
        // task comment with a full-width comma.
        press(Host.view(R.id.cb_reason_300));
        Host.type(R.id.et_other_reason, "配送点太远了");
        Host.tap(R.id.btn_submit);
        press(dialogWith(R.id.btn_dialog_confirm).findViewById(R.id.btn_dialog_confirm));
        assertTrue(Host.waitFor(() -> Host.front() instanceof BidListActivity && screen().contains("未选择司机")));
        JSONObject task = record("tasks", "trans_task_id", 2005);
        // The task ends at status 4320 with that comment, and bid 4007 goes to 4100.
        assertEquals(4320, task.getIntValue("status"));
        assertEquals("司机报价太高，配送点太远了", task.getString("comment"));
        assertEquals(4100, record("bids", "id", 4007).getIntValue("status"));

        Host.tap(R.id.tv_detail);
        assertTrue(Host.waitFor(() -> screen().contains("司机报价太高，配送点太远了")));
        // Once every bid has been rejected, the list no longer offers that choice.
        assertFalse(screen().contains("全部不合适"));
    }
}

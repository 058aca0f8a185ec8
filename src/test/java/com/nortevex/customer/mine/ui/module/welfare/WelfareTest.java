package com.nortevex.customer.mine.ui.module.welfare;

import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hoststub.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Driver welfare from the mine tab: paying a driver within the quota, and the history with its filter. */
@RunWith(RobolectricTestRunner.class)
public class WelfareTest {

    static void openCreate() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        if (Host.loginAs("demo", "123456") == null) {
            Host.next(30000);
        }
        Host.tap(R.id.tab_four_btn);
        Host.run(1000);
        Host.tap(R.id.tv_mine_driver_welfare);
        assertTrue(Host.next() instanceof CreateWelfareActivity);
    }

    static void pickDriver(String keyword, String row) {
        Host.tap(R.id.et_create_welfare_driver);
        assertTrue(Host.next() instanceof DriverSelectActivity);
        Host.type(R.id.edit_keyword, keyword);
        Host.waitFor(() -> Host.texts().contains(row), 10000);
        Host.tapText(row);
        Host.waitFor(() -> Host.texts().stream().anyMatch(t -> t.startsWith("该司机本月最多还可发放")), 10000);
    }

    static void waitForToast(String text) {
        Host.waitFor(() -> text.equals(Host.latestToast()), 10000);
        assertEquals(text, Host.latestToast());
    }

    static int rows() {
        ListView list = ((PullToRefreshListView) Host.view(R.id.lv_welfare_list)).getRefreshableView();
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void aWelfarePaidFromTheMineTabShowsInTheHistory() {
        openCreate();
        pickDriver("刘", "刘建国 13900000301");
        Host.type(R.id.et_create_welfare_price, "80");
        Host.type(R.id.et_create_welfare_reason, "春节慰问");
        assertTrue(Host.texts().contains("实际扣款84.8元（福利80元，税费4.8元）"));
        Host.tap(R.id.btn_create_welfare_submit);
        Host.latestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        waitForToast(Host.front().getString(R.string.create_driver_welfare_success));

        Host.tap(R.id.tv_right);
        assertTrue(Host.next() instanceof WelfareListActivity);
        Host.waitFor(() -> Host.texts().contains("春节慰问"), 10000);
        assertTrue(Host.texts().contains("刘建国 13900000301 京A10301"));
    }

    @Test
    public void theFormAsksForTheDriverAndTheAmountAndKeepsItWithinTheQuota() {
        openCreate();
        Host.tap(R.id.btn_create_welfare_submit);
        assertEquals(Host.front().getString(R.string.choose_driver), Host.latestToast());

        pickDriver("王", "王海涛 13900000303");
        Host.tap(R.id.btn_create_welfare_submit);
        assertEquals(Host.front().getString(R.string.input_hand_out_price), Host.latestToast());

        Host.type(R.id.et_create_welfare_price, "9999");
        Host.type(R.id.et_create_welfare_reason, "加班补贴");
        Host.tap(R.id.btn_create_welfare_submit);
        assertTrue(Host.latestToast(), Host.latestToast().startsWith("该司机本月最多还可发放"));
        assertNull(Host.latestDialog());
    }

    @Test
    public void theHistoryFilterShowsOneDriversWelfare() {
        openCreate();
        Host.tap(R.id.tv_right);
        Host.next();
        Host.waitFor(() -> rows() == 3, 10000);
        Host.tap(R.id.tv_right);
        Host.frames(600);
        Host.type(R.id.et_welfare_filter_driver, "陈");
        Host.waitFor(() -> Host.texts().contains("陈志强 13900000302"), 10000);
        Host.tapText("陈志强 13900000302");
        Host.tapText(Host.front().getString(R.string.confirm));
        Host.waitFor(() -> rows() == 1, 10000);
        Host.frames(600);
        assertTrue(Host.texts().contains("陈志强 13900000302 津B20302"));
    }
}

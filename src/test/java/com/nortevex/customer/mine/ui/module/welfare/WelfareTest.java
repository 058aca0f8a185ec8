/*
 * Drives the driver-welfare screens reached from the fourth main tab through Host. openCreate logs
 * in and lands on the create form. pickDriver fills in the driver through the selection screen and
 * hands back the quota hint, and rows counts the data rows of the history list. Every test starts
 * from openCreate, so each one needs the demo login and the drivers and welfare records the server
 * holds. The quota text that pickDriver returns is later the exact toast expected when an amount
 * goes over it.
 */
package com.nortevex.customer.mine.ui.module.welfare;

import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;
import com.nortevex.customer.mine.Mine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import hoststub.Host;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Driver welfare from the mine tab: paying a driver within the quota, and the history with its filter. */
@RunWith(RobolectricTestRunner.class)
public class WelfareTest {

    static void openCreate() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // When loginAs gives back null, Host.next() is taken once more before the tab is tapped,
        // so the main screen is in front either way.
        if (Host.loginAs("demo", "123456") == null) {
            Host.next();
        }
        Host.tap(R.id.tab_four_btn);
        Mine.tapOnTab(R.id.tv_mine_driver_welfare);
        assertTrue(Host.next() instanceof CreateWelfareActivity);
    }

    /** Picks the driver of the row; returns the quota the form then shows for them. */
    static String pickDriver(String keyword, String row) {
        Host.tap(R.id.et_create_welfare_driver);
        assertTrue(Host.next() instanceof DriverSelectActivity);
        Host.type(R.id.edit_keyword, keyword);
        // Waits for the search result to appear, because tapping before the row exists would find
        // nothing to tap.
        assertTrue(Host.waitFor(() -> Host.texts().contains(row)));
        Host.tapText(row);
        assertTrue(Host.waitFor(() -> Host.texts().stream().anyMatch(t -> t.startsWith("该司机本月最多还可发放"))));
        // The whole hint line is returned, not just its prefix, so a caller can compare it with a
        // toast word for word.
        return Host.texts().stream().filter(t -> t.startsWith("该司机本月最多还可发放")).findFirst().get();
    }

    static int rows() {
        ListView list = ((PullToRefreshListView) Host.view(R.id.lv_welfare_list)).getRefreshableView();
        // getCount includes header and footer views: with one of each and three records it is 5,
        // and 5 - 1 - 1 gives 3.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void aWelfarePaidFromTheMineTabShowsInTheHistory() {
        openCreate();
        pickDriver("刘", "刘建国 13900000301");
        Host.type(R.id.et_create_welfare_price, "80");
        Host.type(R.id.et_create_welfare_reason, "春节慰问");
        // The hint shows the deduction as the amount plus its tax, 80 + 4.8 = 84.8, and it appears
        // only once both fields are typed.
        assertTrue(Host.waitFor(() -> Host.texts().contains("实际扣款84.8元（福利80元，税费4.8元）")));
        Host.tap(R.id.btn_create_welfare_submit);
        Mine.tapDialog(R.id.btn_dialog_confirm);
        Host.toast(Host.front().getString(R.string.create_driver_welfare_success));

        // tv_right on the create form opens the history, where the new record must show with the
        // driver's plate.
        Host.tap(R.id.tv_right);
        assertTrue(Host.next() instanceof WelfareListActivity);
        assertTrue(Host.waitFor(() -> Host.texts().containsAll(Arrays.asList("春节慰问", "刘建国 13900000301 京A10301"))));
    }

    @Test
    public void theFormAsksForTheDriverAndTheAmountAndKeepsItWithinTheQuota() {
        openCreate();
        // The checks run in a fixed order: no driver, then no amount, then an amount that is not a
        // number, then one over the quota; each step fixes only the complaint before it.
        Host.tap(R.id.btn_create_welfare_submit);
        Host.toast(Host.front().getString(R.string.choose_driver));

        String quota = pickDriver("王", "王海涛 13900000303");
        Host.tap(R.id.btn_create_welfare_submit);
        Host.toast(Host.front().getString(R.string.input_hand_out_price));

        Host.type(R.id.et_create_welfare_price, ".");
        Host.type(R.id.et_create_welfare_reason, "加班补贴");
        Host.tap(R.id.btn_create_welfare_submit);
        Host.toast(Host.front().getString(R.string.input_valid_hand_out_price));

        Host.type(R.id.et_create_welfare_price, "9999");
        Host.type(R.id.et_create_welfare_reason, "加班补贴");
        Host.tap(R.id.btn_create_welfare_submit);
        // An amount over the quota is refused with the quota hint itself as the toast, and no
        // confirm dialog opens.
        Host.toast(quota);
        assertNull(Host.latestDialog());
    }

    @Test
    public void theHistoryFilterShowsOneDriversWelfare() {
        openCreate();
        Host.tap(R.id.tv_right);
        Host.next();
        // The history holds three records before any filter is applied.
        Host.expect(3, WelfareTest::rows);
        Host.tap(R.id.tv_right);
        // Time is let pass after the filter is opened, before its field is used.
        Host.frames(600);
        Host.type(R.id.et_welfare_filter_driver, "陈");
        assertTrue(Host.waitFor(() -> Host.texts().contains("陈志强 13900000302")));
        Host.tapText("陈志强 13900000302");
        Host.tapText(Host.front().getString(R.string.confirm));
        // Picking 陈志强 and confirming leaves only his one record.
        Host.expect(1, WelfareTest::rows);
        Host.frames(600);
        assertTrue(Host.waitFor(() -> Host.texts().contains("陈志强 13900000302 津B20302")));

        // another name typed, and no driver picked for it: the list is no longer of the one before
        Host.tap(R.id.tv_right);
        Host.frames(600);
        Host.type(R.id.et_welfare_filter_driver, "刘");
        Host.tapText(Host.front().getString(R.string.confirm));
        Host.expect(3, WelfareTest::rows);
    }
}

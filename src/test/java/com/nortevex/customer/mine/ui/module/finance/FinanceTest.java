/*
 * Exercises the finance center with PayTask and WXAPIFactory replies set through their
 * answerForTests hooks, then checks the server store's pay_orders and accounts records directly.
 * The @After method sets both replies back after every test, so a test that changes a reply does
 * not carry it into the next. The helpers chain: openFinance logs in and opens the center,
 * openHistoryFilter goes on to the history's filter screen, and chooseRange fills the range and
 * confirms it. Every recharge order in these tests stays unpaid in the store, and the balance
 * stays 8600.
 */
package com.nortevex.customer.mine.ui.module.finance;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.nortevex.customer.R;
import com.nortevex.customer.mine.Mine;
import com.nortevex.customer.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import hoststub.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The finance center: account, recharge (never paid here), history with its date filter, forecast. */
@RunWith(RobolectricTestRunner.class)
public class FinanceTest {

    /**
     * Computed once at class load as ISO date text for Host.pickDate.
     */
    private static final String TODAY = LocalDate.now().toString();
    private static final String YESTERDAY = LocalDate.now().minusDays(1).toString();

    @After
    public void paymentsUnpaidAgain() {
        // Restores the default replies, so the next test starts with the Alipay reply the first
        // test expects and with WeChat reported absent.
        PayTask.answerForTests("6001");
        WXAPIFactory.answerForTests(false, -2);
    }

    static String text(int id) {
        return ((TextView) Host.view(id)).getText().toString();
    }

    /** Mine tab, then the finance center entry; returns once the account is shown. */
    static void openFinance() {
        Host.loginAs("demo", "123456");
        Host.tap(R.id.tab_four_btn);
        Mine.tapOnTab(R.id.tv_mine_finance_center);
        assertTrue(Host.next() instanceof FinanceCenterActivity);
        assertTrue(Host.waitFor(() -> text(R.id.rntv_balance_value).length() > 0));
    }

    static JSONObject lastOrder() {
        List<JSONObject> orders = Host.server().getStore().list("pay_orders");
        // Returns the newest order. It throws on an empty list, so it is only called after a pay
        // tap has created an order.
        return orders.get(orders.size() - 1);
    }

    static double balance() {
        // Reads the stored balance of the account with cuid 1001, which these tests check as
        // demo's.
        return Host.server().getStore().find("accounts", "cuid", 1001).getDoubleValue("balance");
    }

    static void waitForPage(int page) {
        // Polls the history's ViewPager until the given page index is current.
        assertTrue(Host.waitFor(() -> ((ViewPager) Host.view(R.id.vp_list_page)).getCurrentItem() == page));
    }

    @Test
    public void accountForecastAndAnAlipayRechargeThatStaysUnpaid() {
        openFinance();
        Host.expect("8600.00", () -> text(R.id.rntv_balance_value));
        Host.tap(R.id.rl_predict);
        assertTrue(Host.next() instanceof FreightExpectedActivity);
        assertTrue(Host.waitFor(() -> text(R.id.tv_freight_expected_value).matches("￥.+")));
        // The forecast is shown with a leading currency sign. substring(1) drops the sign, so the
        // value can be compared with the center's figure after returning.
        String forecast = text(R.id.tv_freight_expected_value).substring(1);
        Host.front().finish();
        Host.expect(forecast, () -> text(R.id.rntv_predict_value));

        Host.tap(R.id.rb_money_1);
        Host.tap(R.id.rb_alipay);
        Host.tap(R.id.tv_pay);
        assertTrue(Host.next() instanceof PayResultActivity);
        assertTrue(Host.waitFor(() -> Host.texts().contains(Host.front().getString(R.string.sorry_pay_fail))));
        assertEquals("unpaid", lastOrder().getString("status"));
        // The first fixed amount makes a 1000 order, and the Alipay choice is stored as pay_way
        // 10.
        assertEquals(1000.0, lastOrder().getDoubleValue("money"), 0);
        assertEquals(10, lastOrder().getIntValue("pay_way"));
        // With the default reply the order stays unpaid, and the stored balance is unchanged at
        // 8600.
        assertEquals(8600.0, balance(), 0);

        // The result screen's first button opens the history on page index 2.
        Host.tap(R.id.tv_button_1);
        assertTrue(Host.next() instanceof HistoricalAccountsActivity);
        waitForPage(2);
        Host.front().finish();
        assertTrue(Host.waitFor(() -> Host.front() instanceof FinanceCenterActivity));
        Host.expect("8600.00", () -> text(R.id.rntv_balance_value));
    }

    @Test
    public void aWeChatRechargeOfATypedAmountComesBackUnpaidAndLeadsToTheRecharges() {
        WXAPIFactory.answerForTests(true, -2);   // WeChat is there; the user leaves it without paying
        openFinance();
        Host.type(R.id.et_enter_payment_amount, "12.345");
        // Input is cut to two decimals rather than rounded: 12.345 becomes 12.34, not 12.35.
        assertEquals("12.34", text(R.id.et_enter_payment_amount));
        Host.tap(R.id.rb_wxpay);
        Host.tap(R.id.tv_pay);
        assertTrue(Host.next() instanceof WXPayEntryActivity);
        assertTrue(Host.waitFor(() -> Host.texts().contains(Host.front().getString(R.string.sorry_pay_fail))));
        assertEquals(12.34, lastOrder().getDoubleValue("money"), 0);
        // The WeChat choice is stored as pay_way 30, and the typed amount is kept as 12.34.
        assertEquals(30, lastOrder().getIntValue("pay_way"));
        assertEquals("unpaid", lastOrder().getString("status"));
        Host.tap(R.id.tv_button_1);
        assertTrue(Host.next() instanceof HistoricalAccountsActivity);
        waitForPage(2);
    }

    @Test
    public void withoutWeChatTheAppSaysSo() {
        openFinance();
        Host.tap(R.id.rb_money_3);
        Host.tap(R.id.rb_wxpay);
        Host.tap(R.id.tv_pay);
        // With the default reply WeChat counts as absent, so a toast appears and no screen starts.
        Host.toast("没有安装微信");
        assertNull(Host.next(0));
    }

    @Test
    public void aPendingAlipayAnswerOnlySaysSoAndAPaidOneShowsTheFeeButCreditsNothing() {
        openFinance();
        // This reply only produces the pending toast; no result screen starts.
        PayTask.answerForTests("8000");
        Host.tap(R.id.rb_money_2);
        Host.tap(R.id.rb_alipay);
        Host.tap(R.id.tv_pay);
        Host.toast("支付结果确认中");
        assertNull(Host.next(0));

        PayTask.answerForTests("9000");
        // The amount and pay way stay selected, so tapping pay again sends the same 3000 order
        // with the new reply.
        Host.tap(R.id.tv_pay);
        assertTrue(Host.next() instanceof PayResultActivity);
        assertTrue(Host.waitFor(() -> Host.texts().containsAll(Arrays.asList(Host.front().getString(R.string.congratulations_pay_succ),
                Host.front().getString(R.string.pay_amout_is, "3000")))));
        // Although the result screen reports success and the amount, the stored order stays unpaid
        // and the balance is unchanged.
        assertEquals("unpaid", lastOrder().getString("status"));
        assertEquals(8600.0, balance(), 0);
    }

    @Test
    public void payingWithoutAnAmountOrAWaySaysWhatIsMissing() {
        openFinance();
        // Each missing choice has its own toast, checked in order: amount first, then pay way.
        // Neither tap creates an order.
        Host.tap(R.id.tv_pay);
        Host.toast(Host.front().getString(R.string.balance_cannot_empty));
        Host.tap(R.id.rb_money_1);
        Host.tap(R.id.tv_pay);
        Host.toast(Host.front().getString(R.string.please_choose_pay_way));
        assertTrue(Host.server().getStore().list("pay_orders").isEmpty());
    }

    @Test
    public void aCreditCustomerSeesWhatHeOwesOnTheMineTabAndInTheAccount() {
        // Both changes are made before logging in, so the app sees finance_pay_type 100 and a
        // negative balance.
        Host.server().getStore().find("customers", "login_name", "demo").put("finance_pay_type", 100);
        Host.server().getStore().find("accounts", "cuid", 1001).put("balance", -350.5);
        Host.loginAs("demo", "123456");
        Host.tap(R.id.tab_four_btn);
        // The debt is shown without its sign and with two decimals: -350.5 becomes 350.50.
        Host.expect("350.50", () -> text(R.id.rtv_mine_account_balance));
        Host.expect(Host.front().getString(R.string.mine_account_balance_need_pay), () -> text(R.id.tv_mine_account_balance_name));
        Mine.tapOnTab(R.id.tv_mine_finance_center);
        Host.next();
        Host.expect("350.50", () -> text(R.id.rntv_balance_value));
        Host.expect(Host.front().getString(R.string.finace_credit_balance_label), () -> text(R.id.tv_balance_label));
        // For this customer the refund instruction is hidden in the finance center.
        Host.expect(View.GONE, () -> Host.view(R.id.tv_finance_center_refund_instruction).getVisibility());
    }

    /** From the finance center to the history's date filter screen. */
    static void openHistoryFilter() {
        openFinance();
        // The balance row opens the history, and its title's right icon opens the date filter.
        Host.tap(R.id.rl_balance);
        assertTrue(Host.next() instanceof HistoricalAccountsActivity);
        Host.tap(R.id.iv_right);
        assertTrue(Host.next() instanceof HistoricalAccountsSelectActivity);
    }

    static void chooseRange(String from, String to) {
        Host.tap(R.id.tv_history_account_starttime);
        Host.pickDate(from);
        Host.tap(R.id.tv_history_account_endtime);
        Host.pickDate(to);
        // tv_right on the filter screen confirms the range.
        Host.tap(R.id.tv_right);
    }

    @Test
    public void theHistoryShowsTheChosenDaysOnlyAndARecordsDetail() {
        openHistoryFilter();
        chooseRange(YESTERDAY, TODAY);
        Activity history = Host.front();
        assertTrue(history instanceof HistoricalAccountsActivity);
        // A range of yesterday and today must drop the older records and keep the two recent ones.
        assertTrue(Host.waitFor(() -> !Host.texts().contains("-380.00") && Host.texts().containsAll(Arrays.asList("+5000.00", "-260.00"))));
        assertFalse(Host.texts().contains("+3000.00"));
        // Tapping the amount opens that record's detail, which shows its order number and the same
        // amount.
        Host.tapText("+5000.00");
        assertTrue(Host.next() instanceof HistoricalAccountsDetailActivity);
        assertTrue(Host.waitFor(() -> Host.texts().containsAll(Arrays.asList("充值单号 C0003", "+5000.00"))));
    }

    @Test
    public void theHistoryFilterRefusesAReversedRangeAndOneOfMoreThan31Days() {
        openHistoryFilter();
        chooseRange(TODAY, YESTERDAY);
        // A reversed range is answered with a dialog, not a toast. It is dismissed so the next
        // range can be tried.
        assertTrue(Host.waitFor(() -> Host.texts().contains(Host.front().getString(R.string.historical_account_date_select_notice))));
        Host.latestDialog().dismiss();
        // A 40-day range is over the 31-day limit and gets its own notice.
        chooseRange(LocalDate.now().minusDays(40).toString(), TODAY);
        assertTrue(Host.waitFor(() -> Host.texts().contains(Host.front().getString(R.string.historical_account_select_notice))));
        Host.latestDialog().dismiss();
        // After both refusals the filter screen is still in front.
        assertTrue(Host.front() instanceof HistoricalAccountsSelectActivity);
    }
}

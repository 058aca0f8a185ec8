/*
 * Opens the bill and invoice lists straight after logging in and walks from them to the detail
 * screens. rows waits for a pull-to-refresh list to hold n data rows. row renders a data row by
 * index, skipping the header views. shownTab and summary read the bill detail's visible tab
 * fragment. The counts, bill codes and invoice number come from the server stub's data for demo
 * and for the packaging-warehouse customer.
 */
package com.nortevex.customer.mine.ui.module.bill;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;
import com.nortevex.customer.mine.ui.module.invoice.InvoiceDetailActivity;
import com.nortevex.customer.mine.ui.module.invoice.InvoiceListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hoststub.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Bills and invoices. Nothing in the app starts BillListActivity or InvoiceListActivity, so after
 * the login the test starts them as the system would; from there on the user taps.
 */
@RunWith(RobolectricTestRunner.class)
public class BillAndInvoiceTest {

    private static Activity openAfterLogin(String name, Class<? extends Activity> screen) {
        // loginAs returns the main screen, which serves as the Context of the intent; Host.start
        // returns the screen it starts.
        Activity main = Host.loginAs(name, "123456");
        return Host.start(new Intent(main, screen));
    }

    /** The list inside a pull-to-refresh view under root, once it holds n rows (its header and footer aside). */
    private static ListView rows(View root, int id, int n) {
        // The pull-to-refresh widget wraps a ListView whose adapter counts headers and footers
        // too. For example, an adapter count of 5 with one header and one footer makes 3 data
        // rows.
        ListView list = ((PullToRefreshListView) root.findViewById(id)).getRefreshableView();
        assertTrue(Host.waitFor(() -> list.getAdapter() != null
                && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == n));
        return list;
    }

    private static View row(ListView list, int i) {
        // Offsetting by the header count makes index 0 the first data row.
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }

    private static View shownTab() {
        // Like the start test's helper, but it returns the fragment's view. It returns null until
        // a tab fragment is visible.
        for (Fragment f : ((FragmentActivity) Host.front()).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f.getView();
            }
        }
        return null;
    }

    private static String summary() {
        // Throws if no tab is visible yet, so callers wait for shownTab to be non-null first.
        return ((TextView) shownTab().findViewById(R.id.tv_bill_detail_fragment_summary)).getText().toString();
    }

    @Test
    public void theBillListOpensABillWithItsItemsByKind() {
        openAfterLogin("demo", BillListActivity.class);
        ListView bills = rows(Host.front().getWindow().getDecorView(), R.id.lv_bill_list, 3);
        // The header is filled separately from the rows, so it has its own wait.
        assertTrue(Host.waitFor(() -> ((TextView) Host.view(R.id.tv_bill_head)).getText().toString().startsWith("账单总额")));
        // a bill paid in full shows nothing left to repay; an open one does
        assertEquals(View.GONE, row(bills, 1).findViewById(R.id.tv_bill_list_repay_money).getVisibility());
        assertEquals(View.VISIBLE, row(bills, 0).findViewById(R.id.tv_bill_list_repay_money).getVisibility());

        row(bills, 0).performClick();
        assertTrue(Host.next() instanceof BillDetailActivity);
        // Waits for both the visible tab and the bill code text, because the detail loads after
        // the screen starts.
        assertTrue(Host.waitFor(() -> shownTab() != null && Host.texts().contains("账单编号：202401")));
        rows(shownTab(), R.id.lv_bill_detail_fragment_list, 13);
        // The current summary is passed as the assertion message, so a failure shows the actual
        // text.
        assertTrue(summary(), Host.waitFor(() -> summary().matches("共13笔，合计[0-9.]+元")));

        ((ViewGroup) Host.view(R.id.tab_bill_detail)).getChildAt(2).performClick();
        // The tap on the third child of the tab strip above must change the summary to a single
        // negative item. The list then follows with one row.
        assertTrue(summary(), Host.waitFor(() -> summary().matches("共1笔，合计-[0-9.]+元")));
        rows(shownTab(), R.id.lv_bill_detail_fragment_list, 1);
    }

    @Test
    public void anInvoiceOpensTheBillItWasMadeOutFor() {
        openAfterLogin("demo", InvoiceListActivity.class);
        // demo has three invoices, and the first opens its own detail screen.
        ListView invoices = rows(Host.front().getWindow().getDecorView(), R.id.lv_invoice_list, 3);
        row(invoices, 0).performClick();
        assertTrue(Host.next() instanceof InvoiceDetailActivity);
        assertTrue(Host.waitFor(() -> Host.texts().contains("发票号码：FP0000123")));

        TextView code = Host.view(R.id.tv_invoice_detail_bill_code);
        ((Spanned) code.getText()).getSpans(0, code.length(), ClickableSpan.class)[0].onClick(code);
        // The invoice's bill code is a clickable span, and invoking its onClick above opens that
        // bill's detail.
        assertTrue(Host.next() instanceof BillDetailActivity);
        assertTrue(Host.waitFor(() -> Host.texts().contains("账单编号：202312")));
    }

    @Test
    public void aPackagingCustomersBillShowsIncomeAndExpenseTabs() {
        openAfterLogin("fengzhuang", BillListActivity.class);
        // This customer has a single bill, and its first row is opened directly.
        row(rows(Host.front().getWindow().getDecorView(), R.id.lv_bill_list, 1), 0).performClick();
        Host.next();
        // This bill detail shows separate income and expense tabs, and the test waits until both
        // labels are shown.
        assertTrue(Host.waitFor(() -> shownTab() != null && Host.texts().containsAll(java.util.Arrays.asList("收入明细", "支出明细"))));
        ListView incomes = rows(shownTab(), R.id.lv_bill_detail_fragment_list, 1);
        assertTrue(Host.waitFor(() -> Host.texts().toString().contains("配送服务费")));
        // Counted again once the fee text shows, so the single data row is the one that holds the
        // fee.
        assertEquals(1, incomes.getAdapter().getCount() - incomes.getHeaderViewsCount() - incomes.getFooterViewsCount());
    }
}

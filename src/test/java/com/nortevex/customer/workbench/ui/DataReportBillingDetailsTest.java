/*
 * Walks from the data report to billing details under Robolectric. A report parsed from
 * server-style JSON fills a DataReportAdapter dated yesterday. The additional-income row must stay
 * inert. A tap on the business row must start BillingDetailsActivity, titled with the line's name
 * and description and listing that line's two trips of the day. A tap on the first trip must then
 * start TransDetailActivity.
 */
package com.nortevex.customer.workbench.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;
import com.nortevex.customer.trans.ui.module.TransDetailActivity;
import com.nortevex.customer.workbench.data.bean.DataReportInfo;
import com.nortevex.customer.workbench.data.bean.ReportIncomesBean;
import com.nortevex.customer.workbench.ui.report.BillingDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import hoststub.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Billing details. Only DataReportAdapter starts BillingDetailsActivity and nothing in the app
 * creates that adapter or asks for a data report, so the test fills it with a report as the server
 * would send one; from its rows on the user taps.
 */
@RunWith(RobolectricTestRunner.class)
public class DataReportBillingDetailsTest {

    @Test
    public void aBusinessRowOpensTheCompletedTripsOfItsLineOnTheReportDay() {
        Activity main = Host.loginAs("demo", "123456");
        DataReportInfo report = JSON.parseObject("{\"business_incomes\": [{\"detail_id\": 2001, \"detail_name\": \"朝阳门店线\", "
                + "\"detail_desc\": \"主力\", \"count\": 2, \"charge_price_display\": \"380.00\", \"actual_amount_display\": \"760.00\"}], "
                + "\"additional_incomes\": [{\"detail_id\": 9, \"detail_name\": \"补录\", \"count\": 1}]}", DataReportInfo.class);
        // Business incomes go first, so position 0 is the one business row and position 1 the
        // additional row; both getView calls below rely on this order.
        List<ReportIncomesBean> rows = new ArrayList<>(report.getBusinessIncomes());
        rows.addAll(report.getAdditionalIncomes());
        DataReportAdapter adapter = new DataReportAdapter(main);
        // LocalDate.toString gives yyyy-MM-dd, so the adapter carries yesterday's ISO date; the
        // count of two trips asserted further down holds for this day only.
        adapter.setDate(LocalDate.now().minusDays(1).toString());
        adapter.refreshData(rows);
        ListView parent = new ListView(main);

        View additional = adapter.getView(1, null, parent);
        // A row taken from additional_incomes must get no click listener and must hide its arrow,
        // so nothing can open billing details from it.
        assertFalse(additional.hasOnClickListeners());
        assertEquals(View.GONE, additional.findViewById(R.id.iv_data_report_item_more).getVisibility());

        adapter.getView(0, null, parent).performClick();
        assertTrue(Host.next() instanceof BillingDetailsActivity);
        // The title must join detail_name and detail_desc with a hyphen, as in 朝阳门店线-主力.
        assertTrue(Host.waitFor(() -> Host.texts().contains("朝阳门店线-主力")));
        // getRefreshableView gives the inner ListView, whose adapter also counts header and footer
        // views; the wait subtracts both, so only trip rows make up the 2.
        ListView trips = ((PullToRefreshListView) Host.view(R.id.lv_billing_detail)).getRefreshableView();
        // yesterday the line ran its own trip and a rescue trip; the other lines' trips are not listed
        assertTrue(Host.waitFor(() -> trips.getAdapter().getCount() - trips.getHeaderViewsCount() - trips.getFooterViewsCount() == 2));

        // Position getHeaderViewsCount is the first trip row past any header views.
        trips.getAdapter().getView(trips.getHeaderViewsCount(), null, trips).performClick();
        assertTrue(Host.next() instanceof TransDetailActivity);
    }
}

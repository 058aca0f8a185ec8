/*
 * Walks the operation-data screens as a logged-in customer and checks what they show against sums
 * taken straight from the stub server's opdata records. openOpData reaches the summary screen,
 * orders() derives the expected counts, value() reads a summary view's first line, and tapAt()
 * sends raw touches to a chart. Each history test opens a screen from the summary and waits for
 * its chart data before it compares any text, because the figures arrive asynchronously.
 */
package com.nortevex.customer.mine.ui.module.opdata;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.nortevex.customer.R;
import com.nortevex.customer.mine.Mine;
import com.nortevex.customer.mine.ui.module.warehouse.WarehouseListActivity;
import com.nortevex.customer.mine.ui.widget.OpDataInfoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import hoststub.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Operation data: today's figures, the seven history screens, the warehouse and date choices, a tap on a chart. */
@RunWith(RobolectricTestRunner.class)
public class OpDataTest {

    /** From the launcher: log in, the mine tab, "运营数据". */
    private static Activity openOpData(String name) {
        Host.loginAs(name, "123456");
        Host.tap(R.id.tab_four_btn);
        Mine.tapOnTab(R.id.tv_mine_operation_data);
        return Host.next();
    }

    /** Orders the server's records hold for the demo customer's warehouses (or one) from `from` to `to` days ago. */
    private static int orders(int wid, int from, int to) {
        // Dates are ISO yyyy-MM-dd strings, so string comparison orders them by day, and the
        // window is inclusive at both ends. From=7, to=1 covers the seven days ending yesterday,
        // and from=0, to=0 is today alone. A from smaller than to matches nothing and returns 0. A
        // wid of 0 counts every record whose warehouse_id is at most 2.
        int sum = 0;
        for (JSONObject r : Host.server().getStore().list("opdata")) {
            String date = r.getString("date");
            boolean mine = wid == 0 ? r.getIntValue("warehouse_id") <= 2 : r.getIntValue("warehouse_id") == wid;
            if (mine && date.compareTo(LocalDate.now().minusDays(from).toString()) >= 0
                    && date.compareTo(LocalDate.now().minusDays(to).toString()) <= 0) {
                sum += r.getIntValue("orders");
            }
        }
        return sum;
    }

    /** The value line of a summary view. */
    private static String value(int id) {
        return ((TextView) ((OpDataInfoView) Host.view(id)).getChildAt(0)).getText().toString();
    }

    /**
     * Dispatches a down and an up 50 ms apart at the view's vertical middle, which the chart
     * receives as a single tap at x.
     */
    private static void tapAt(View v, float x) {
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void mineTabOpensTodaysFiguresAndTheSevenHistoryCharts() {
        assertTrue(openOpData("demo") instanceof OpDataActivity);
        // Today's total across all of the customer's warehouses must appear somewhere on the
        // summary screen.
        String today = String.valueOf(orders(0, 0, 0));
        assertTrue(Host.waitFor(() -> Host.texts().contains(today)));

        int[] entries = {R.id.tv_opdata_history_delivery_rate, R.id.tv_opdata_history_delivery_fail_reason,
                R.id.tv_opdata_history_delivery_time, R.id.tv_opdata_history_delivery_cost,
                R.id.tv_opdata_history_car_compared, R.id.tv_opdata_history_car_delivery,
                R.id.tv_opdata_history_warehouse_analysis};
        Class<?>[] screens = {OpDataOrderTrendActivity.class, OpDataOrderRejectActivity.class,
                OpDataOrderTimeTrendActivity.class, OpDataDeliveryCostActivity.class,
                OpDataCarCostComparedActivity.class, OpDataCarDeliveryActivity.class,
                OpDataTransInWarehouseActivity.class};
        int[] charts = {R.id.chart_order, R.id.chart_unsign, R.id.chart_avg_sign_time, R.id.chart_opdata_customer_price,
                R.id.chart_opdata_car_cost_order, R.id.chart_opdata_working_cnt, R.id.chart_avg_time};
        // The three arrays run in parallel: entry i must open screens[i], whose chart has the id
        // charts[i]. Each screen is finished, and Host.front() returns to the summary before the
        // next tap.
        for (int i = 0; i < entries.length; i++) {
            Host.tap(entries[i]);
            Activity screen = Host.next();
            assertEquals(screens[i], screen.getClass());
            BarLineChartBase<?> chart = Host.view(charts[i]);
            assertTrue(screen.getClass().getSimpleName(), Host.waitFor(() -> chart.getData() != null));
            screen.finish();
            Host.front();
        }
    }

    @Test
    public void tappingAChartShowsTheValueOfTheDayTapped() {
        openOpData("demo");
        Host.tap(R.id.tv_opdata_history_delivery_rate);
        Host.next();
        BarLineChartBase<?> chart = Host.view(R.id.chart_order);
        assertTrue(Host.waitFor(() -> chart.getData() != null && chart.getWidth() > 0));
        // When the trend screen opens, its summary shows the total for the seven days ending
        // yesterday.
        Host.expect(String.valueOf(orders(0, 7, 1)), () -> value(R.id.v_order_count));

        // Width-1 is the rightmost pixel, so the tap lands on the last plotted day, yesterday. The
        // day label is built as month number, 月, then day number; for example, the 9th of March
        // gives 3月9. The count is shown followed by 单.
        tapAt(chart, chart.getWidth() - 1);
        LocalDate yesterday = LocalDate.now().minusDays(1);
        String day = yesterday.getMonthValue() + "月" + yesterday.getDayOfMonth();
        assertTrue(Host.texts().toString(), Host.texts().contains(day));
        assertTrue(Host.texts().contains(orders(0, 1, 1) + "单"));

        // A second tap on the same spot clears the highlight, so the day label is no longer shown.
        tapAt(chart, chart.getWidth() - 1);
        assertTrue(!Host.texts().contains(day));
    }

    @Test
    public void choosingAWarehouseReloadsTheFiguresForIt() {
        openOpData("demo");
        Host.tap(R.id.tv_opdata_history_delivery_rate);
        Host.next();
        Host.expect(String.valueOf(orders(0, 7, 1)), () -> value(R.id.v_order_count));

        Host.tap(R.id.iv_right);
        Activity choose = Host.next();
        assertTrue(choose instanceof WarehouseListActivity);
        ListView list = Host.view(R.id.list_view);
        assertTrue(Host.waitFor(() -> list.getAdapter().getCount() == 3 && Host.texts().contains(choose.getString(R.string.all))));
        // The list has three rows, one of them the all-warehouses entry. Clicking position 2 is
        // expected to reload the trend screen with the seven-day total for warehouse_id 2.
        int tianjin = 2;
        list.performItemClick(null, tianjin, 0);

        assertTrue(Host.front() instanceof OpDataOrderTrendActivity);
        String expected = String.valueOf(orders(2, 7, 1));
        assertTrue(Host.waitFor(() -> expected.equals(value(R.id.v_order_count))));
    }

    @Test
    public void anEndDateBeforeTheStartShowsTheMessageAndKeepsTheRange() {
        openOpData("demo");
        Host.tap(R.id.tv_opdata_history_warehouse_analysis);
        Activity screen = Host.next();
        BarLineChartBase<?> chart = Host.view(R.id.chart_avg_time);
        assertTrue(Host.waitFor(() -> chart.getData() != null));
        // Choosing the custom range makes the date fields usable. The end date picked is ten days
        // back, before the start, so the screen must refuse it and keep its previous end text.
        Host.view(R.id.rb_custom).performClick();
        String end = ((TextView) Host.view(R.id.tv_end_date)).getText().toString();
        Host.tap(R.id.tv_end_date);
        DatePickerDialog picker = (DatePickerDialog) Host.latestDialog();
        assertNotNull(picker);
        LocalDate before = LocalDate.now().minusDays(10);
        picker.updateDate(before.getYear(), before.getMonthValue() - 1, before.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Host.toast(screen.getString(R.string.msg_end_before_start));
        assertEquals(end, ((TextView) Host.view(R.id.tv_end_date)).getText().toString());
    }

    @Test
    public void aPackagingCustomerSeesNoCostEntries() {
        openOpData("fengzhuang");
        // This account's summary hides the whole cost block, while the delivery-rate entry stays
        // visible.
        Host.expect(View.GONE, () -> Host.view(R.id.layout_opdata_delivery_cost).getVisibility());
        assertEquals(View.VISIBLE, Host.view(R.id.tv_opdata_history_delivery_rate).getVisibility());
    }
}

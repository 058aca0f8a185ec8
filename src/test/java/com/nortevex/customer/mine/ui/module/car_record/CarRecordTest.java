/*
 * Covers car records reached from the mine tab: the list and its count, the detail of a row, and
 * the filter screen. The filter screen has a type popup, a warehouse or driver auto-complete
 * field, a completed option and a date range. openRecords logs in, opens the list and waits for
 * its count line. offers checks which names the auto-complete adapter holds. The expected counts
 * come from the server stub's records for demo relative to yesterday's date.
 */
package com.nortevex.customer.mine.ui.module.car_record;

import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;
import com.nortevex.customer.base.data.interfaces.IIntKeyValue;
import com.nortevex.customer.mine.Mine;
import com.nortevex.customer.mine.data.bean.car_record.CarRecordInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.Arrays;

import hoststub.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Car records from the Mine tab: list, filter (with its type popup), summary and detail. */
@RunWith(RobolectricTestRunner.class)
public class CarRecordTest {

    /**
     * Computed once when the class loads as ISO text, for example 2024-03-09, which is the form
     * passed to Host.pickDate.
     */
    private static final String YESTERDAY = LocalDate.now().minusDays(1).toString();

    static String text(int id) {
        return ((TextView) Host.view(id)).getText().toString();
    }

    /** Mine tab, then its car record entry; returns once the list counts its records. */
    static void openRecords() {
        Host.loginAs("demo", "123456");
        Host.tap(R.id.tab_four_btn);
        Mine.tapOnTab(R.id.tv_mine_car_record);
        assertTrue(Host.next() instanceof CarRecordListActivity);
        // Waits until the count line has text, so later reads see the loaded list rather than its
        // empty first state.
        assertTrue(Host.waitFor(() -> text(R.id.tv_show_record_count_info).length() > 0));
    }

    private static boolean offers(String name) {
        AutoCompleteTextView field = Host.view(R.id.auto_tv_carrecord_select);
        // A null adapter ends the loop with false. Only IIntKeyValue items are compared, using
        // their value.
        for (int i = 0; field.getAdapter() != null && i < field.getAdapter().getCount(); i++) {
            if (field.getAdapter().getItem(i) instanceof IIntKeyValue
                    && name.equals(((IIntKeyValue) field.getAdapter().getItem(i)).getValue())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theRecordsListCountsAsTheMineTabAndARowOpensItsDetail() {
        openRecords();
        String counted = text(R.id.tv_show_record_count_info);
        ListView list = ((PullToRefreshListView) Host.view(R.id.lv_show_records)).getRefreshableView();
        // The test reads the first record at position 1 and skips position 0, so at least two
        // positions are needed.
        assertTrue(Host.waitFor(() -> list.getCount() > 1));
        CarRecordInfo first = (CarRecordInfo) list.getItemAtPosition(1);
        // Tapping by the driver's name opens that record, and the detail must show the same
        // driver, car number and warehouse.
        Host.tapText(first.driver.name);
        assertTrue(Host.next() instanceof CarRecordDetailActivity);
        assertTrue(Host.waitFor(() -> Host.texts().containsAll(Arrays.asList(first.driver.name, first.driver.car_num, first.warehouse.name))));
        // Two finishes leave the detail and then the list, returning to the main screen with the
        // mine tab. If the mine tab shows 16, the built line must equal the count line the list
        // showed.
        Host.front().finish();
        Host.front().finish();
        Host.expect(counted, () -> "共" + text(R.id.rtv_mine_car_record) + "条出车记录");
    }

    @Test
    public void filteringByWarehouseCompletedAndDateShowsWhatIsLeftAndItsSummary() {
        openRecords();
        Host.tap(R.id.iv_right);
        assertTrue(Host.next() instanceof CarRecordFilterActivity);
        Host.tap(R.id.tv_carrecord_select_type);
        // The type choice opens a PopupWindow, read from Robolectric's record of the latest popup;
        // row 0 of its list is the warehouse type.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView types = popup.getContentView().findViewById(R.id.lv);
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        Host.expect("仓库", () -> text(R.id.tv_carrecord_select_type));
        // the field offers the warehouses once the server has named them
        assertTrue(Host.waitFor(() -> offers("北京一号仓")));
        // Typed only after the field offers this name, so the app's lookup of the typed value can
        // succeed.
        Host.type(R.id.auto_tv_carrecord_select, "北京一号仓");
        Host.tap(R.id.rb_type_complete);
        Host.tap(R.id.tv_start_time);
        Host.pickDate(YESTERDAY);
        Host.tap(R.id.tv_end_time);
        Host.pickDate(YESTERDAY);
        Host.tap(R.id.btn_confirm);
        // Confirming returns to the list, where the filtered total must count the completed
        // records of that warehouse for yesterday.
        assertTrue(Host.waitFor(() -> Host.front() instanceof CarRecordListActivity
                && text(R.id.tv_list_total).equals("筛选结果共3条出车记录")));
        Host.tap(R.id.tv_list_summary_detail);
        assertTrue(Host.next() instanceof CarRecordSummaryActivity);
        // The summary's completed count matches the three filtered records.
        Host.expect("3", () -> text(R.id.tv_summary_complete_count));

        // reopened on the warehouse, reset returns to the drivers and the pick filters by one
        Host.front().finish();
        // Reopening the filter must restore the warehouse chosen before, so it keeps its state
        // across visits.
        Host.tap(R.id.iv_right);
        assertTrue(Host.next() instanceof CarRecordFilterActivity);
        Host.expect("北京一号仓", () -> text(R.id.auto_tv_carrecord_select));
        Host.tap(R.id.btn_reset);
        // After reset the field offers drivers again, and picking one driver filters to that
        // driver's seven records.
        assertTrue(Host.waitFor(() -> offers("刘建国(13900000301)")));
        Host.type(R.id.auto_tv_carrecord_select, "刘建国(13900000301)");
        Host.tap(R.id.btn_confirm);
        Host.expect("共7条出车记录", () -> text(R.id.tv_show_record_count_info));
    }

    @Test
    public void anEndDateBeforeTheStartDateIsRefused() {
        openRecords();
        Host.tap(R.id.iv_right);
        Host.next();
        Host.tap(R.id.tv_start_time);
        Host.pickDate(LocalDate.now().toString());
        Host.tap(R.id.tv_end_time);
        // An end date of yesterday with a start date of today is refused with a toast, and the
        // filter screen stays in front.
        Host.pickDate(YESTERDAY);
        Host.tap(R.id.btn_confirm);
        Host.toast(Host.front().getString(R.string.record_date_toast));
        assertTrue(Host.front() instanceof CarRecordFilterActivity);
    }
}

/*
 * Helpers and tests for the trans tab list, which TransDetailActivityTest and
 * DriverTrackActivityTest reuse to log in and reach a line. login, openTransTab, showDay and
 * tapDay drive the screen, while events, lines and rows read every event the adapter holds between
 * the header and footer views. The tests check the status-tag counts, a later day, an empty day
 * and the drawer's task-type filter.
 */
package com.nortevex.customer.trans.ui.module;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;
import com.nortevex.customer.trans.data.bean.TransEvent;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import hoststub.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The trans tab: the day's events by calendar day, status tags and the drawer filter. */
@RunWith(RobolectricTestRunner.class)
public class TransFragmentTest {

    /** Logs in on a touch screen (lists keep no selected row, as on a phone). */
    static void login() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        if (Host.loginAs("demo", "123456") == null) {
            Host.next();
        }
    }

    /** Logs in and opens the trans tab with today's list loaded. */
    static void openTransTab() {
        login();
        Host.tap(R.id.tab_two_btn);
        assertTrue(Host.waitFor(() -> rows() > 0));
    }

    static int rows() {
        return lines().size();
    }

    /** The line of each row the list holds (the screen shows the first ones). */
    static List<String> lines() {
        List<String> lines = new ArrayList<>();
        for (TransEvent event : events()) {
            lines.add(event.line_name);
        }
        return lines;
    }

    static List<TransEvent> events() {
        ListView list = ((PullToRefreshListView) Host.view(R.id.ptrlv_trans_list)).getRefreshableView();
        List<TransEvent> events = new ArrayList<>();
        // Positions before the header count and from count minus footers on are skipped, so only
        // event rows are cast, e.g. 1 header, 3 events and 1 footer reads positions 1 to 3.
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            events.add((TransEvent) list.getItemAtPosition(i));
        }
        return events;
    }

    /** Taps the day in the calendar and waits for its events. */
    static void showDay(int fromToday) {
        String date = LocalDate.now().plusDays(fromToday).toString();
        tapDay(fromToday);
        // LocalDate.toString gives the yyyy-MM-dd form, so the first event's begin time must start
        // with that day. An empty list keeps the wait going.
        assertTrue(Host.waitFor(() -> !events().isEmpty() && events().get(0).work_begin_time.startsWith(date)));
    }

    /** Taps the day in the calendar strip, days from today. */
    static void tapDay(int fromToday) {
        // Cells are matched on the day of month alone, compared as text, e.g. "5" for the fifth.
        String day = String.valueOf(LocalDate.now().plusDays(fromToday).getDayOfMonth());
        RecyclerView strip = Host.view(R.id.rv_trans_calendar);
        // the strip holds the week before and after the day shown: the user swipes to the day, and
        // again should the strip still be moving to the day shown when the day counts come
        View[] found = new View[1];
        Host.waitFor(() -> {
            for (int i = 0; i < strip.getChildCount(); i++) {
                TextView dayOfMonth = strip.getChildAt(i).findViewById(R.id.ctv_trans_calendar_date_day_of_month);
                if (dayOfMonth.getText().toString().equals(day)) {
                    found[0] = strip.getChildAt(i);
                    return true;
                }
            }
            // Today sits at position 7 of the strip, so the target day is at 7 plus the offset,
            // e.g. 7 + 5 = 12 for five days ahead.
            strip.scrollToPosition(7 + fromToday);
            return false;
        });
        if (found[0] != null) {
            found[0].findViewById(R.id.layout_trans_calendar_date).performClick();
            return;
        }
        // Reached only when waitFor gives up without finding the cell.
        throw new IllegalStateException("day " + day + " not in the strip");
    }

    @Test
    public void theListShowsTheDaysEventsByCalendarDayAndStatusTag() {
        openTransTab();
        assertTrue(Host.waitFor(() -> Host.texts().containsAll(Arrays.asList("全部(3)", "已签到(1)", "线路：朝阳门店线", "京A10301", "刘建国"))));
        // All three of today's seeded events show, in this order.
        Host.expect(Arrays.asList("朝阳门店线", "滨海冷链线", "海淀临时线"), TransFragmentTest::lines);

        Host.tapText("已签到(1)");
        Host.expect(Arrays.asList("朝阳门店线"), TransFragmentTest::lines);

        showDay(1);
        assertTrue(Host.waitFor(() -> Host.texts().contains("未签到(3)")));
        // Tomorrow has three events, all counted under not signed in.
        Host.expect(3, TransFragmentTest::rows);
        assertTrue(Host.texts().contains("到仓时间：" + LocalDate.now().plusDays(1) + " 08:00"));
    }

    @Test
    public void aDayWithoutEventsShowsTheEmptyListText() {
        openTransTab();
        tapDay(5);
        assertTrue(Host.waitFor(() -> rows() == 0 && Host.texts().contains(Host.front().getString(R.string.arragement_list_nodata))));
        assertTrue(Host.waitFor(() -> Host.texts().contains("全部(0)")));
    }

    @Test
    public void theDrawerFilterNarrowsTheListByTaskTypeAndClearsAgain() {
        openTransTab();
        Host.tap(R.id.iv_right);
        // Lets 600 frames pass so the drawer has opened before its options are looked for.
        Host.frames(600);
        assertTrue(Host.waitFor(() -> Host.texts().contains(Host.front().getString(R.string.task_type))));
        Host.tapText(Host.front().getString(R.string.task_type));
        assertTrue(Host.waitFor(() -> Host.texts().contains(Host.front().getString(R.string.task_temp_driver))));
        Host.tapText(Host.front().getString(R.string.task_temp_driver));
        Host.tapText("确定");
        // The first 确定 closes the type picker. The drawer must then show the chosen type before
        // the second 确定 applies the filter.
        assertTrue(Host.texts().toString(), Host.waitFor(() -> Host.texts().contains(Host.front().getString(R.string.task_temp_driver))));
        Host.tapText("确定");
        Host.expect(Arrays.asList("海淀临时线"), TransFragmentTest::lines);

        Host.frames(600);
        Host.tap(R.id.iv_right);
        Host.frames(600);
        Host.tapText("清除");
        Host.tapText("确定");
        // Clearing and confirming brings back all three events.
        Host.expect(3, TransFragmentTest::rows);
    }
}

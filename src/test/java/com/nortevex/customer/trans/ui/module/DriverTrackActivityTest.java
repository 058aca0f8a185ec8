/*
 * Checks the driver-track map screen opened from a transport event's detail, reaching that detail
 * through TransDetailActivityTest first. openTrack taps the stay-point icon and waits for the "共 "
 * summary text, which the tests take as the sign that the track has loaded. map reads the AMap
 * behind the map view for marker and camera checks. The last test changes the server's data and
 * advances the main looper a minute to see the position fetched again.
 */
package com.nortevex.customer.trans.ui.module;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.nortevex.customer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import hoststub.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The driver's track, stay points and GPS device on the map, from a transport event's detail. */
@RunWith(RobolectricTestRunner.class)
public class DriverTrackActivityTest {

    static Activity openTrack() {
        Host.tap(R.id.iv_trans_detail_stay_point);
        Activity track = Host.next();
        // Any text starting with the summary prefix counts, since the number in it changes with
        // the chosen stay-point length.
        assertTrue(Host.waitFor(() -> Host.texts().stream().anyMatch(t -> t.startsWith("共 "))));
        return track;
    }

    static AMap map() {
        return ((MapView) Host.view(R.id.mapview)).getMap();
    }

    @Test
    public void aCompletedRunShowsItsTrackAndTheStayPointsOfTheChosenLength() {
        TransDetailActivityTest.openDetail(-1, "滨海冷链线");
        assertTrue(openTrack() instanceof DriverTrackActivity);
        assertTrue(Host.waitFor(() -> Host.texts().containsAll(java.util.Arrays.asList("陈志强", "津B20302 | 冷藏车", "滨海冷链线"))));
        assertTrue(Host.waitFor(() -> map().getMapScreenMarkers().size() > 3));
        // With the default filter no stay points are counted, and choosing the five-minute length
        // below raises the count to six for this seeded run.
        assertTrue(Host.waitFor(() -> Host.texts().contains("共 0 个停留点，查看更多")));

        Host.tap(R.id.cb_stay_point_filter);
        Host.tapText("5分钟");
        assertTrue(Host.waitFor(() -> Host.texts().contains("共 6 个停留点，查看更多")));
        assertTrue(Host.texts().contains(Host.front().getString(R.string.stay_point_5_minutes)));
        assertTrue(Host.waitFor(() -> map().getMapScreenMarkers().stream().anyMatch(m -> "停留点0".equals(m.getTitle()))));

        Host.tap(R.id.tv_track_stay_point_total);
        assertTrue(Host.next() instanceof StayPointInfoActivity);
        assertTrue(Host.waitFor(() -> Host.texts().contains("共 6 条")));
        assertTrue(Host.texts().toString(), Host.waitFor(() -> Host.texts().contains("第1个配送点附近")));
    }

    @Test
    public void theGpsWarningTellsAMissingAndAnOfflineDevice() {
        TransDetailActivityTest.openDetail(-1, "海淀临时线");
        openTrack();
        assertTrue(Host.waitFor(() -> Host.view(R.id.iv_stay_point_warning).isShown()));
        Host.tap(R.id.iv_stay_point_warning);
        Host.toast(Host.front().getString(R.string.toast_driver_gps_device_not));

        // The two finishes close the track and the detail, leaving the trans list in front for the
        // next line.
        Host.front().finish();
        Host.front().finish();
        Host.front();
        TransDetailActivityTest.openFromList("滨海冷链线");
        openTrack();
        assertTrue(Host.waitFor(() -> Host.view(R.id.iv_stay_point_warning).isShown()));
        Host.tap(R.id.iv_stay_point_warning);
        Host.toast(Host.front().getString(R.string.toast_driver_gps_device_offline));
    }

    @Test
    public void aRunningTrackIsFetchedAgainEachMinute() {
        TransFragmentTest.login();
        // the run began two hours ago (at midnight at the earliest), so it has a track at any hour
        LocalTime begin = LocalTime.now().minusHours(2);
        // Subtracting two hours wraps past midnight before 02:00, e.g. 01:30 gives 23:30, which is
        // after now. Midnight is used then, so the begin time stays on today.
        begin = begin.isAfter(LocalTime.now()) ? LocalTime.MIDNIGHT : begin;
        Host.server().getStore().find("tasks", "trans_task_id", 2001).put("work_begin_time",
                begin.format(DateTimeFormatter.ofPattern("HH:mm")));
        Host.tap(R.id.tab_two_btn);
        assertTrue(Host.waitFor(() -> TransFragmentTest.lines().size() > 0));
        TransDetailActivityTest.openFromList("朝阳门店线");
        openTrack();
        // A one-element array lets the lambda keep the camera target it read, since a local used
        // in a lambda must be effectively final.
        LatLng[] shown = new LatLng[1];
        assertTrue(Host.waitFor(() -> {
            Host.tap(R.id.btn_car_loc);
            shown[0] = map().getCameraPosition().target;
            // A null target or a zero latitude means the car position is not known yet, so the tap
            // is retried.
            return shown[0] != null && shown[0].latitude != 0;
        }));
        LatLng first = shown[0];

        JSONObject warehouse = Host.server().getStore().find("warehouses", "wid", 1);
        // Warehouse 1 is moved north by half a degree, and the looper then idles 60 seconds so the
        // next periodic fetch can move the car. The check accepts half that shift, 0.25, for the
        // camera target.
        warehouse.put("latitude", warehouse.getDoubleValue("latitude") + 0.5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(Host.waitFor(() -> {
            Host.tap(R.id.btn_car_loc);
            return map().getCameraPosition().target.latitude > first.latitude + 0.25;
        }));
    }
}

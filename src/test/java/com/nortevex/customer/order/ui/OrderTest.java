/*
 * Tests the packaging-warehouse customer's workbench and the order screens it leads to. Expected
 * dates are built from today's date, so order times read as today or yesterday. The workbench's
 * day tabs and status tiles set which day and status tab the order list opens on. A list row, or
 * an intent with EXT_DATA_ID, opens the order detail, whose driver block, map markers and photo
 * section depend on the order's state. Helpers find views by exact text in the shown tree, force
 * the list to lay out every row, and read the map behind the detail's MapView.
 */
package com.nortevex.customer.order.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.driver.ui.module.DriverDetailActivity;
import com.nortevex.customer.main.StartAndLoginTest;
import com.nortevex.customer.trans.ui.module.TransFragment;
import com.nortevex.customer.workbench.ui.FWorkbenchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import hoststub.Host;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The packaging-warehouse workbench, its order lists, an order's detail, sign photos, driver and sharing. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * The expected dates come from the local clock in LocalDate.toString form, year-month-day, and
     * the assertions expect the screens to show them in that form.
     */
    private static final String TODAY = LocalDate.now().toString();
    private static final String YESTERDAY = LocalDate.now().minusDays(1).toString();

    /** From the launcher: log in as the packaging-warehouse customer; the workbench tab opens. */
    private static Activity openWorkbench() {
        Activity main = Host.loginAs("fengzhuang", "123456");
        assertTrue(Host.waitFor(() -> Host.texts().contains("共1趟运输")));
        return main;
    }

    /** The user taps the shown view with this text. */
    private static void tapText(String text) {
        // Searches the front window's view tree depth first, clicks the first shown TextView whose
        // whole text equals the given one, then idles so the click's work runs. A missing text
        // fails with the text as the message.
        View v = find(Host.front().getWindow().getDecorView(), text);
        assertNotNull(text, v);
        v.performClick();
        Host.idle();
    }

    private static View find(View v, String text) {
        // A hidden view cuts off its whole subtree, so text inside a hidden tab or collapsed block
        // is never matched.
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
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

    /** The rows of the order list (laid out as a long screen would show them all), by the order number they show. */
    private static List<View> rows() {
        // A ListView only creates child views for rows that fit its height. The list is measured
        // and laid out at 1080 by 20000 pixels so every row of these short lists becomes a child.
        // Children without the order number view are left out.
        ListView list = ((PullToRefreshListView) Host.view(R.id.list_order_list)).getRefreshableView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_order_list_id) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Activity openDetail(String id) {
        // Opens the detail directly, with the order id as a string extra, and waits until the
        // title and more than two texts are shown, taken as the order having loaded.
        Host.start(new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("EXT_DATA_ID", id));
        assertTrue(Host.waitFor(() -> Host.texts().contains("订单详情") && Host.texts().size() > 2));
        return Host.front();
    }

    private static AMap map() {
        return ((MapView) Host.view(R.id.map_order_detail)).getMap();
    }

    @Test
    public void workbenchTileOpensTheDaysOrdersAndAnOrderItsDetailWithTheTrack() {
        openWorkbench();
        assertTrue(StartAndLoginTest.shownTab() instanceof FWorkbenchFragment);
        assertTrue(Host.waitFor(() -> Host.texts().containsAll(Arrays.asList("总订单", "3", "配送中", "2", "配送成功", "1"))));
        Host.tap(R.id.layout_workbench_total_order);
        assertTrue(Host.next() instanceof OrderListActivity);
        assertTrue(Host.waitFor(() -> Host.texts().containsAll(Arrays.asList("全部(3)", TODAY + "订单", "配送中(2)", "已签收(1)", "未签收(0)"))));
        // Rows are checked by position: the first must be the signed order, with its sign time and
        // driver.
        assertTrue(Host.waitFor(() -> rows().size() == 3));
        List<View> rows = rows();
        View signed = rows.get(0);
        assertEquals("订单号：DD20005", text(signed, R.id.tv_order_list_id));
        assertEquals("配送成功", text(signed, R.id.tv_order_list_status));
        assertEquals("签收时间：" + TODAY + " 10:15", text(signed, R.id.tv_order_list_complete_time));
        assertEquals("司机：赵立新", text(signed, R.id.tv_order_list_driver_name));

        signed.performClick();
        assertTrue(Host.next() instanceof OrderDetailActivity);
        assertTrue(Host.waitFor(() -> Host.texts().containsAll(Arrays.asList("赵立新", "沪D40304", "订单号：DD20005", "分享位置"))));
        Host.tap(R.id.layout_order_detail_base_info);
        assertTrue(Host.waitFor(() -> Host.texts().containsAll(Arrays.asList("示例便利店浦东一店", "林小姐", "13700000001",
                "上海市浦东新区示例路10号", "配送成功  " + TODAY + " 10:15", "签收照片（2张）"))));
        // a delivered order: the warehouse and the shop on the map, the camera over the driver's track in Shanghai
        Host.expect(2, () -> map().getMapScreenMarkers().size());
        // The camera position is polled before both coordinates are checked within 1.5 degrees,
        // because it only moves once the track has loaded.
        assertTrue(Host.waitFor(() -> Math.abs(map().getCameraPosition().target.latitude - 31.2) < 1.5));
        assertEquals(31.2, map().getCameraPosition().target.latitude, 1.5);
        assertEquals(121.5, map().getCameraPosition().target.longitude, 1.5);
    }

    @Test
    public void dayTabAndStatusTileChooseTheListsDayAndTab() {
        openWorkbench();
        // Yesterday's tab changes the figures: four orders, three delivered and one failed.
        tapText("昨日运输");
        assertTrue(Host.waitFor(() -> Host.texts().containsAll(Arrays.asList("共1趟运输", "总订单", "4", "配送成功", "3", "配送失败", "1"))));
        // The failed tile opens the list on yesterday's not-signed tab, holding the one failed
        // order with its reason and failure time.
        Host.tap(R.id.layout_workbench_deliver_fail);
        Host.next();
        assertTrue(Host.waitFor(() -> Host.texts().containsAll(Arrays.asList("未签收(1)", YESTERDAY + "订单"))));
        assertTrue(Host.waitFor(() -> rows().size() == 1));
        List<View> rows = rows();
        assertEquals("配送失败", text(rows.get(0), R.id.tv_order_list_status));
        assertEquals("失败原因：门店拒收：包装破损", text(rows.get(0), R.id.tv_order_list_reason));
        assertEquals("失败时间：" + YESTERDAY + " 12:40", text(rows.get(0), R.id.tv_order_list_complete_time));

        // Tab labels carry their counts, so the full label is needed to tap them.
        tapText("全部(4)");
        assertTrue(Host.waitFor(() -> rows().size() == 4));
        tapText("已签收(3)");
        assertTrue(Host.waitFor(() -> rows().size() == 3));
        // Signed rows hide the reason line.
        for (View row : rows()) {
            assertEquals("配送成功", text(row, R.id.tv_order_list_status));
            assertEquals(View.GONE, row.findViewById(R.id.tv_order_list_reason).getVisibility());
        }

        // a pull that cannot reach the server ends its spinner
        Host.server().stop();
        PullToRefreshListView ptr = Host.view(R.id.list_order_list);
        ptr.setRefreshing();
        Host.toast("网络请求失败，请稍后重试");
        assertTrue(Host.waitFor(() -> !ptr.isRefreshing()));
    }

    @Test
    public void transTileSwitchesToTheTransTab() {
        openWorkbench();
        Host.tap(R.id.view_workbench_trans_in_delivery);
        assertTrue(Host.waitFor(() -> StartAndLoginTest.shownTab() instanceof TransFragment));
    }

    @Test
    public void detailShowsWhatEachOrderStateHas() {
        openWorkbench();
        // not yet on its way: the order's own block only, no driver, map or sharing
        openDetail("9008");
        assertTrue(Host.waitFor(() -> Host.texts().containsAll(Arrays.asList("DD20008", "待配送", "黄先生"))));
        Host.expect(View.GONE, () -> Host.view(R.id.layout_order_detail_driver).getVisibility());
        Host.expect(View.GONE, () -> Host.view(R.id.layout_order_detail_map).getVisibility());
        assertFalse(Host.texts().contains("分享位置"));
        Host.front().finish();

        // delivery failed: the reason, the time, and no sign photos
        openDetail("9003");
        Host.tap(R.id.layout_order_detail_base_info);
        assertTrue(Host.waitFor(() -> Host.texts().containsAll(Arrays.asList("配送失败  " + YESTERDAY + " 12:40", "门店拒收：包装破损"))));
        Host.expect(View.GONE, () -> Host.view(R.id.layout_order_detail_photo).getVisibility());
        Host.front().finish();

        // still on its way (the day's whole track): the car at the last point, titled with its time
        Host.server().getStore().find("orders", "id", 9004).fluentPut("order_status", 300).fluentPut("sign_status", 0).remove("complete_time");
        // After the store edit above (status 300, sign status 0, no complete time), the detail
        // must read as in delivery.
        openDetail("9004");
        Host.tap(R.id.layout_order_detail_base_info);
        assertTrue(Host.waitFor(() -> Host.texts().contains("配送中")));
        // The third marker in the returned list is the one checked, and its title must be
        // yesterday's date at 17:00.
        Host.expect(3, () -> map().getMapScreenMarkers().size());
        List<Marker> markers = map().getMapScreenMarkers();
        assertEquals(YESTERDAY + " 17:00", markers.get(2).getTitle());
    }

    @Test
    public void signPhotosPageAndTheShownOneIsSavedFromTheServer() throws Exception {
        openWorkbench();
        openDetail("9005");
        Host.tap(R.id.layout_order_detail_base_info);
        assertTrue(Host.waitFor(() -> Host.texts().contains("签收照片（2张）")));
        Host.tap(R.id.tv_order_detail_photo);
        Activity pager = Host.next();
        assertTrue(pager instanceof PhotoPagerActivity);
        // The pager receives the photo URLs as a string array extra named data. Its counter reads
        // position over total, going from 1/2 to 2/2 after paging.
        String[] urls = pager.getIntent().getStringArrayExtra("data");
        assertEquals(2, urls.length);
        assertTrue(Host.waitFor(() -> Host.texts().contains("1/2")));
        ViewPager vp = Host.view(R.id.vp_photo_pager);
        // The first page's image must have a drawable before the pager moves on.
        assertTrue(Host.waitFor(() -> vp.getChildCount() > 0 && ((ImageView) vp.getChildAt(0)).getDrawable() != null));
        vp.setCurrentItem(1);
        assertTrue(Host.waitFor(() -> Host.texts().contains("2/2")));

        Host.tap(R.id.iv_photo_pager_download);
        Host.toast("保存成功");
        // The file is looked up in the app's external file directory under the part of the second
        // URL from its last hyphen on, hyphen included; a URL ending in abc-2.jpg, for example,
        // gives -2.jpg. Its bytes must equal what the URL serves.
        File saved = new File(AppUtil.getExternalFileDir(), urls[1].substring(urls[1].lastIndexOf("-")));
        try (InputStream in = new URL(urls[1]).openStream()) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
    }

    @Test
    public void avatarOpensTheDriverCallAsksAndSharingWithoutWeChatSaysSo() {
        openWorkbench();
        openDetail("9005");
        assertTrue(Host.waitFor(() -> Host.texts().contains("赵立新")));
        // The avatar opens the driver profile, which shows the full phone number.
        Host.tap(R.id.riv_order_detail_avatar);
        assertTrue(Host.next() instanceof DriverDetailActivity);
        assertTrue(Host.waitFor(() -> Host.texts().contains("13900000304")));
        Host.front().finish();

        // Calling first asks for confirmation in a dialog, which is dismissed here. The right-hand
        // share button then toasts that WeChat is not installed.
        Host.tap(R.id.iv_order_detail_call_driver);
        assertTrue(Host.waitFor(() -> Host.texts().contains("确定拨打13900000304吗？")));
        Host.latestDialog().dismiss();
        Host.tap(R.id.tv_right);
        Host.toast("没有安装微信");
    }
}

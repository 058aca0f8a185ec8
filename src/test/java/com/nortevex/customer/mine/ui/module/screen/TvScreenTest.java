/*
 * Tests the TV-screen flow through Host.scan: scan a code, toggle which warehouses play by tapping
 * each row's status view, then log the screen out. After each step the demo customer's record in
 * the stub store is checked.
 */
package com.nortevex.customer.mine.ui.module.screen;

import android.Manifest;
import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.nortevex.customer.R;
import com.nortevex.customer.main.ui.MainActivity;
import com.nortevex.customer.mine.Mine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import hoststub.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mine tab → TV screen: scan the screen's code, choose the warehouses it plays, log it out. */
@RunWith(RobolectricTestRunner.class)
public class TvScreenTest {

    /** The user has let the app use the camera, so the scanner opens it without asking. */
    private static Activity openScanner() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return Mine.open(R.id.tv_mine_tv_screen);
    }

    private static JSONObject demo() {
        return Host.server().getStore().find("customers", "login_name", "demo");
    }

    @Test
    public void aScannedScreenPlaysTheChosenWarehousesUntilLoggedOut() {
        assertTrue(openScanner() instanceof QRCodeScannerActivity);
        // The test expects the stored screen_token to be the scanned text after its bigScreen
        // prefix.
        Host.scan("bigScreenT0K3N");
        assertTrue(Host.next() instanceof TvScreenActivity);
        Mine.shows("未播放的仓库");
        Mine.tapInRow(R.id.list_view, "北京一号仓", R.id.tv_screen_warehouse_status);
        Mine.shows("播放中的仓库");
        assertEquals("T0K3N", demo().getString("screen_token"));
        Mine.tapInRow(R.id.list_view, "天津二号仓", R.id.tv_screen_warehouse_status);
        // Each tap toggles a warehouse in or out, so after two taps the ids 1 and 2 are stored in
        // that order.
        Host.expect(Arrays.asList(1, 2), () -> demo().getJSONArray("screen_warehouses"));

        Host.front().finish();
        Host.tap(R.id.tv_mine_tv_screen);
        assertTrue(Host.next() instanceof TvScreenActivity);
        String remove = Host.front().getString(R.string.remove);
        // On reopening, both playing warehouses carry the remove label, two in all. Waiting on
        // that count keeps the test from tapping before the list has loaded.
        assertTrue(Host.waitFor(() -> Collections.frequency(Host.texts(), remove) == 2));
        Mine.tapInRow(R.id.list_view, "北京一号仓", R.id.tv_screen_warehouse_status);
        Host.expect(Arrays.asList(2), () -> demo().getJSONArray("screen_warehouses"));
        // the list shows one warehouse playing before the user taps the last one
        assertTrue(Host.waitFor(() -> Collections.frequency(Host.texts(), remove) == 1));
        Mine.tapInRow(R.id.list_view, "天津二号仓", R.id.tv_screen_warehouse_status);
        // The screen refuses to remove the last playing warehouse and shows its message instead.
        Host.toast(Host.front().getString(R.string.keep_least_one_warehouse_on_screen));

        // Logging out through the confirm dialog returns to the main screen and empties the stored
        // warehouse list.
        Host.tap(R.id.tv_right);
        Mine.tapDialog(R.id.btn_dialog_confirm);
        assertTrue(Host.waitFor(() -> Host.front() instanceof MainActivity));
        assertTrue(demo().getJSONArray("screen_warehouses").isEmpty());
    }

    @Test
    public void aCodeThatIsNotAScreensIsRefusedAndTheNextScanCounts() {
        openScanner();
        Host.scan("https://example.com/other");
        Host.toast(Host.front().getString(R.string.cannot_recognize_qr_code));
        // A refused scan leaves the scanner in front, so the next valid code still opens the
        // screen.
        assertTrue(Host.front() instanceof QRCodeScannerActivity);
        Host.scan("bigScreenT0K3N");
        assertTrue(Host.next() instanceof TvScreenActivity);
    }
}

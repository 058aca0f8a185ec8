/*
 * Publishes a release in the store, logs in and drives the update dialog that follows. publish
 * inserts the release so it is served; type 2 gives a cancel button and type 3 an exit-app button.
 * updateDialog waits for the dialog titled 发现新版本 among all shown dialogs, since other dialogs may
 * be showing. The tests follow the download service through to the install intent. They also check
 * that a declined optional update is not asked again, and that declining a forced update finishes
 * the main screen.
 */
package com.nortevex.customer.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.calterel.android.baseutils.views.InfoDialog;
import com.nortevex.customer.R;
import com.nortevex.customer.main.service.UpgradeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import hoststub.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Upgrade: a newer release makes the answers carry android_client_update; the dialog, the download and the install. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    /** The server publishes version 4.4.0 of the app: type 2 optional, 3 forced. */
    private static void publish(int type) {
        JSONObject release = new JSONObject();
        release.put("version", "4.4.0");
        release.put("version_code", 400040000);
        release.put("type", type);
        release.put("file", "customer-4.4.0.apk");
        release.put("release_note", "1. 运单日历支持按状态筛选");
        // Index 0 places the new release ahead of any already in the list.
        Host.server().getStore().list("client_updates").add(0, release);
    }

    /** The update dialog showing over the screen (the day's activity dialog may be shown too), or null. */
    private static InfoDialog shownUpdateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The dialog is matched by its title text, so other InfoDialogs showing at the same
            // time are skipped.
            if (d instanceof InfoDialog && d.isShowing()
                    && "发现新版本".contentEquals(((InfoDialog) d).getTitleTextView().getText())) {
                return (InfoDialog) d;
            }
        }
        return null;
    }

    /** The update dialog, once it shows. */
    private static InfoDialog updateDialog() {
        assertTrue(Host.waitFor(() -> shownUpdateDialog() != null));
        return shownUpdateDialog();
    }

    @Test
    public void anOptionalUpdateIsDownloadedFromTheServerAndInstalled() throws Exception {
        publish(2);
        Host.loginAs("demo", "123456");
        InfoDialog dialog = updateDialog();
        assertEquals("1. 运单日历支持按状态筛选", dialog.getContentTextView().getText().toString());
        assertEquals("取消", dialog.getLeftButton().getText().toString());
        // The right button accepts the update and starts the download.
        dialog.getRightButton().performClick();

        // The download runs in UpgradeService, started as a service rather than an activity.
        assertTrue(Host.nextService() instanceof UpgradeService);
        final Intent[] install = new Intent[1];
        // The assignment inside the lambda keeps the intent that ended the wait;
        // getNextStartedActivity consumes each intent, so calling it again would return a later
        // one.
        assertTrue(Host.waitFor(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The install intent points at the downloaded file, whose bytes must be what the server
        // served for that file name.
        File apk = new File(install[0].getData().getPath());
        assertEquals("stand-in download customer-4.4.0.apk\n", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        // The service must clear its downloading flag once the install has been started.
        assertTrue(Host.waitFor(() -> !UpgradeService.isDownloading()));
    }

    @Test
    public void declinedOptionalUpdateIsNotAskedAgainWhileMainIsOpen() {
        publish(2);
        Activity main = Host.loginAs("demo", "123456");
        updateDialog().getLeftButton().performClick();
        Host.tap(R.id.tab_two_btn);
        // the trans tab's answers have come, each with the update header
        Host.quiet();
        // Every answer carried the update header, yet the declined dialog is not shown again.
        assertNull(shownUpdateDialog());
        // Declining an optional update leaves the main screen open.
        assertFalse(main.isFinishing());
    }

    @Test
    public void aForcedUpdateDeclinedClosesTheApp() {
        publish(3);
        Activity main = Host.loginAs("demo", "123456");
        InfoDialog dialog = updateDialog();
        assertEquals("退出应用", dialog.getLeftButton().getText().toString());
        dialog.getLeftButton().performClick();
        // The check polls because the main screen may finish after the click returns.
        assertTrue(Host.waitFor(main::isFinishing));
    }
}

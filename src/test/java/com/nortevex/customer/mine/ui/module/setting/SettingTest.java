/*
 * Covers the settings screen opened with the Mine tab's iv_right: password change and its checks,
 * the about page, cache clearing and logout. The checks reach past the screen to the stub server's
 * login, the WebView's loaded URL, files in the cache directory, and the session and customer kept
 * by NetUtil and PreferenceUtil.
 */
package com.nortevex.customer.mine.ui.module.setting;

import android.webkit.WebView;
import android.widget.TextView;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.WebViewActivity;
import com.nortevex.customer.base.utils.NetUtil;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.main.ui.LoginActivity;
import com.nortevex.customer.main.ui.MainActivity;
import com.nortevex.customer.mine.Mine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import hoststub.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mine tab → settings: change the password, about and its pages, clear the cache, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private static void openSettings() {
        assertTrue(Mine.open(R.id.iv_right) instanceof SettingActivity);
    }

    /**
     * Fills the old, new and confirm fields in that order and submits. Callers check the outcome
     * through a toast or the screen that follows.
     */
    private static void changePassword(String old, String next, String confirm) {
        Host.type(R.id.cedt_origin_password, old);
        Host.type(R.id.cedt_new_password, next);
        Host.type(R.id.cedt_confirm_password, confirm);
        Host.tap(R.id.btn_confirm);
    }

    @Test
    public void aChangedPasswordLogsOutAndOnlyTheNewOneLogsIn() {
        openSettings();
        Host.tap(R.id.tv_reset_password);
        assertTrue(Host.next() instanceof ResetPasswordActivity);
        changePassword("123456", "abc12345", "abc12345");
        // A successful change leads to the login screen. After that, the old password gets the
        // server's error and only the new one reaches the main screen.
        assertTrue(Host.next() instanceof LoginActivity);
        Host.toast(Host.front().getString(R.string.reset_password_ok));
        Host.type(R.id.login_name, "demo");
        Host.type(R.id.et_login_password, "123456");
        Host.tap(R.id.btn_login);
        Host.toast("用户名或密码错误");
        Host.type(R.id.et_login_password, "abc12345");
        Host.tap(R.id.btn_login);
        assertTrue(Host.next() instanceof MainActivity);
    }

    @Test
    public void aNewPasswordOfOnlyDigitsOrAWrongOldOneIsRefused() {
        openSettings();
        Host.tap(R.id.tv_reset_password);
        Host.next();
        // Three refusals in a row on the same screen. An all-digit new password fails the format
        // rule, and a differing confirm fails the match. A wrong old password passes both local
        // checks and is refused by the server's message.
        changePassword("123456", "12345678", "12345678");
        Host.toast(Host.front().getString(R.string.password_form_not_correct));
        changePassword("123456", "abc12345", "abc1234");
        Host.toast(Host.front().getString(R.string.password_not_same));
        changePassword("654321", "abc12345", "abc12345");
        Host.toast("原密码错误");
        assertTrue(Host.front() instanceof ResetPasswordActivity);
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheServiceProtocolPage() {
        openSettings();
        Host.tap(R.id.ll_about_yn);
        assertTrue(Host.next() instanceof AboutYNActivity);
        Mine.shows("4.3.0");
        Host.tap(R.id.ll_yn_protocol);
        assertTrue(Host.next() instanceof WebViewActivity);
        WebView web = Host.front().findViewById(R.id.wb_detail);
        // The loaded URL must start with the stub server's base URL plus the protocol path;
        // anything after that prefix is allowed.
        assertTrue(shadowOf(web).getLastLoadedUrl(), Host.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null
                && shadowOf(web).getLastLoadedUrl().startsWith(Host.url() + "/api/v1/protocol/yn_services")));
    }

    @Test
    public void clearingTheCacheEmptiesItOnceUntilTheScreenIsLeft() throws IOException {
        // The 300 KB file is written before the screen opens, so the size it computes is at least
        // that. The pattern accepts a K reading from 300 to 999 or any M reading.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[300 * 1024]);
        }
        openSettings();
        // the screen counts the cache in the background: 300 KB and more
        assertTrue(Host.waitFor(() -> ((TextView) Host.view(R.id.tv_cache)).getText().toString().matches("[3-9]\\d\\d.*K.*|.*M.*")));
        String before = ((TextView) Host.view(R.id.tv_cache)).getText().toString();
        Host.tap(R.id.ll_cache);
        Mine.tapDialog(R.id.btn_dialog_confirm);
        // The label changes only once clearing is done, so the test waits for it before checking
        // the file. A second tap only reports that the cache is already clean.
        assertTrue(Host.waitFor(() -> !before.equals(((TextView) Host.view(R.id.tv_cache)).getText().toString())));
        assertFalse(junk.exists());
        Host.tap(R.id.ll_cache);
        Host.toast(Host.front().getString(R.string.already_cleaned_cache));
    }

    @Test
    public void loggingOutClearsTheSessionAndTheLauncherThenAsksToLogIn() {
        openSettings();
        // the mine tab's answers have come (a customer answer stores the session it carries)
        Host.quiet();
        Host.tap(R.id.ll_exit);
        Mine.tapDialog(R.id.btn_dialog_confirm);
        assertTrue(Host.next() instanceof LoginActivity);
        // Logout empties the session id and removes the saved customer, so a fresh launch goes to
        // the login screen rather than the main one.
        assertEquals("", NetUtil.getSessionId());
        assertNull(PreferenceUtil.getObject("customer"));
        Host.launch();
        assertTrue(Host.next() instanceof LoginActivity);
    }
}

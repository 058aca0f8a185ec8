/*
 * Checks the app's start path from the launcher. Without a session it lands on login; with a saved
 * session it goes straight to the main screen, whose tab buttons each bring up their own fragment.
 * Login is checked for success, a server rejection and an empty password. The forgotten-password
 * screen is checked through a full reset followed by a login with the new password. shownTab is
 * public so other test classes can tell which tab fragment is in front.
 */
package com.nortevex.customer.main;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.nortevex.customer.R;
import com.nortevex.customer.base.utils.NetUtil;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.main.ui.FindPassWordActivity;
import com.nortevex.customer.main.ui.LoginActivity;
import com.nortevex.customer.main.ui.MainActivity;
import com.nortevex.customer.mine.ui.MineFragment;
import com.nortevex.customer.task.ui.module.TaskFragment;
import com.nortevex.customer.trans.ui.module.TransFragment;
import com.nortevex.customer.workbench.ui.WorkbenchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hoststub.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The start chain (launcher, login, main screen with its four tabs) and the forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    /** The tab fragment the main screen in front shows. */
    public static Fragment shownTab() {
        // Takes the first visible fragment of the front activity's support fragment manager. It
        // casts the front activity, so it only works while a FragmentActivity such as the main
        // screen is in front. It returns null while no tab is visible yet, which is why callers
        // poll it inside waitFor.
        for (Fragment f : ((FragmentActivity) Host.front()).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void withoutSessionTheLauncherLeadsToLoginAndLoginOpensMain() {
        Host.launch();
        assertTrue(Host.next() instanceof LoginActivity);
        Host.type(R.id.login_name, "demo");
        Host.type(R.id.et_login_password, "123456");
        Host.tap(R.id.btn_login);
        Activity main = Host.next();
        assertTrue(main instanceof MainActivity);
        // A successful login must leave a non-empty session id behind.
        assertFalse(NetUtil.getSessionId().isEmpty());
        // the password itself is not kept on the device
        assertEquals("", PreferenceUtil.getString("password", ""));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Host.launch();
        Host.next();
        Host.type(R.id.login_name, "demo");
        Host.type(R.id.et_login_password, "000000");
        Host.tap(R.id.btn_login);
        // The toast carries the server's message for wrong credentials, and the login screen stays
        // in front.
        Host.toast("用户名或密码错误");
        assertTrue(Host.front() instanceof LoginActivity);
    }

    @Test
    public void emptyPasswordKeepsLoginOffAndTellsWhy() {
        Host.launch();
        Host.next();
        Host.type(R.id.login_name, "demo");
        // With the password empty the login button is disabled; the test still taps it and expects
        // the login_text_null string as a toast.
        assertFalse(Host.view(R.id.btn_login).isEnabled());
        Host.tap(R.id.btn_login);
        Host.toast(Host.front().getString(R.string.login_text_null));
    }

    @Test
    public void withSavedSessionTheLauncherOpensMainAndEachTabShowsItsFragment() {
        Host.loginAs("demo", "123456");
        // The first main screen is closed so that the launcher starts a fresh one, which must find
        // the saved session itself.
        Host.front().finish();
        Host.front();

        Host.launch();
        Activity main = Host.next();
        assertTrue(main instanceof MainActivity);
        // The workbench fragment is the one shown before any tab is tapped.
        assertTrue(Host.waitFor(() -> shownTab() instanceof WorkbenchFragment));
        Host.tap(R.id.tab_one_btn);
        assertTrue(Host.waitFor(() -> shownTab() instanceof TaskFragment));
        Host.tap(R.id.tab_two_btn);
        assertTrue(Host.waitFor(() -> shownTab() instanceof TransFragment));
        Host.tap(R.id.tab_four_btn);
        assertTrue(Host.waitFor(() -> shownTab() instanceof MineFragment));
    }

    @Test
    public void forgottenPasswordIsResetWithTheCaptchaAndTheNewOneLogsIn() {
        Host.launch();
        Host.next();
        Host.tap(R.id.tv_forget_password);
        assertTrue(Host.next() instanceof FindPassWordActivity);
        // a login name with '&' reaches the server whole in the captcha's query
        Host.server().getStore().find("customers", "login_name", "demo").put("login_name", "demo&co");
        Host.type(R.id.edt_forget_name, "demo&co");
        Host.type(R.id.edt_forget_mobile, "13800000001");
        Host.tap(R.id.tv_forget_send_captcha);
        // The captcha is not read from the screen but from the store's captchas list, once the
        // send request has added an entry; the first entry is typed back.
        assertTrue(Host.waitFor(() -> !Host.server().getStore().list("captchas").isEmpty()));
        String captcha = Host.server().getStore().list("captchas").get(0).getString("captcha");
        Host.type(R.id.edt_forget_captcha, captcha);
        Host.type(R.id.edt_forget_new_password, "abc12345");
        Host.type(R.id.edt_forget_twice_confirm, "abc12345");
        Host.tap(R.id.btn_find_password);
        Host.toast(Host.front().getString(R.string.reset_password_success));
        // A successful reset returns to login, where the renamed login with the new password must
        // open the main screen.
        assertTrue(Host.waitFor(() -> Host.front() instanceof LoginActivity));

        Host.type(R.id.login_name, "demo&co");
        Host.type(R.id.et_login_password, "abc12345");
        Host.tap(R.id.btn_login);
        assertTrue(Host.next() instanceof MainActivity);
    }
}

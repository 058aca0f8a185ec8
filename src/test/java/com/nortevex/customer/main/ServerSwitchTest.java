/*
 * Runs a second StubServer from the same seed on a free port and switches the app to it through
 * the hidden switch. switchWith taps 19 times while no dialog shows, then taps the 20th time. It
 * finds the address field by walking the dialog's view tree, enters the second server's URL,
 * confirms and checks that Globals holds it. The login-screen test checks that the new session
 * lands only on the second server. The about-screen test shows that requests carrying the old
 * session log out there before the user logs in again.
 */
package com.nortevex.customer.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.nortevex.customer.R;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.main.ui.LoginActivity;
import com.nortevex.customer.main.ui.MainActivity;
import com.nortevex.customer.mine.Mine;
import com.nortevex.customer.mine.ui.module.setting.AboutYNActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

import hoststub.Host;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The hidden server switch: 20 taps within 5 s on the login screen or on "about" open the server
 * list; the address confirmed there (a second stand-in backend on this machine) is the one the
 * app then talks to.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerSwitchTest {

    private final StubServer other;

    public ServerSwitchTest() throws IOException {
        // Port 0 asks the system for a free port, read back through getPort; JUnit builds a new
        // instance for each test, so each test gets its own server.
        other = new StubServer(0, new File("stubs/server/seed.json")).start();
    }

    @After
    public void stopOther() {
        // Stops the second server after each test so its port is released.
        other.stop();
    }

    private String otherUrl() {
        return "http://127.0.0.1:" + other.getPort();
    }

    /** Taps 19 times (nothing yet), then the 20th; types the other server's address and confirms. */
    private void switchWith(Runnable tap) {
        for (int i = 0; i < 19; i++) {
            tap.run();
        }
        // The message lists the visible texts, so a failure shows what appeared in place of no
        // dialog.
        assertNull(String.valueOf(Host.texts()), Host.latestDialog());
        tap.run();
        EditText address = find(Host.latestDialog().getWindow().getDecorView());
        address.setText(otherUrl());
        Mine.tapDialog(R.id.btn_dialog_confirm);
        assertEquals(otherUrl(), Globals.getServerURL());
    }

    /**
     * Depth-first search that returns the first EditText in the view tree, or null when there is
     * none.
     */
    private static EditText find(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        // The loop condition tests for ViewGroup first, so a leaf view ends the search at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = find(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void twentyTapsOnTheLoginScreenSwitchTheServerThatLogsIn() {
        Host.launch();
        assertTrue(Host.next() instanceof LoginActivity);
        switchWith(() -> Host.tap(R.id.layout_content));
        Host.type(R.id.login_name, "demo");
        Host.type(R.id.et_login_password, "123456");
        Host.tap(R.id.btn_login);
        assertTrue(Host.next() instanceof MainActivity);
        // The login created its session on the second server only; the host's own server has none.
        assertEquals(1, other.getStore().list("sessions").size());
        assertTrue(Host.server().getStore().list("sessions").isEmpty());
    }

    @Test
    public void twentyTapsOnAboutSwitchTheServerTheAppThenAsks() {
        Host.loginAs("demo", "123456");
        Host.tap(R.id.tab_four_btn);
        Mine.tapOnTab(R.id.iv_right);
        Host.next();
        Host.tap(R.id.ll_about_yn);
        assertTrue(Host.next() instanceof AboutYNActivity);
        switchWith(() -> Host.tap(R.id.ll_developer_zone));
        // Two finishes close the about screen and the screen opened before it, returning to main,
        // whose requests now go to the second server.
        Host.front().finish();
        Host.front().finish();
        // the other server knows no such session: each request that gets there logs out
        assertTrue(Host.next() instanceof LoginActivity);
        // each later logout finishes the login screen before and opens another
        Host.quiet();
        while (Host.next(0) != null) {
            Host.quiet();
        }
        // After the last logout, exactly this login screen is in front.
        assertTrue(Host.front() instanceof LoginActivity);
        Host.type(R.id.login_name, "demo");
        Host.type(R.id.et_login_password, "123456");
        Host.tap(R.id.btn_login);
        assertTrue(Host.next() instanceof MainActivity);
        // Logging in again creates one session, on the second server.
        assertEquals(1, other.getStore().list("sessions").size());
    }
}

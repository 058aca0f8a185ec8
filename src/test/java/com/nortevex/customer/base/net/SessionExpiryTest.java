/*
 * Checks that a session the server no longer knows logs the user out to the login screen. Each
 * test logs in, then clears the server's "sessions" list so the next request carries an unknown
 * id. It then sends a request, either by tapping a tab or by starting the app again. The shared
 * assertOneLoginScreen helper takes every pending activity start, so several failing answers, each
 * of which logs out, must still leave one login screen with nothing beneath it.
 */
package com.nortevex.customer.base.net;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.nortevex.customer.R;
import com.nortevex.customer.base.utils.NetUtil;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.main.ui.LoginActivity;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import hoststub.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Session expiry: an answer with code 100 logs the user out and opens the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {

    @Test
    public void aSessionTheServerNoLongerKnowsLogsOutToTheLoginScreen() {
        Activity main = Host.loginAs("demo", "123456");
        // the main screen's first answers come while the session still holds
        Host.quiet();
        // Clearing only after quiet() means the tab tap's requests are the only ones that meet the
        // unknown session.
        Host.server().getStore().list("sessions").clear();

        Host.tap(R.id.tab_two_btn);
        assertTrue(Host.next() instanceof LoginActivity);
        assertTrue(main.isFinishing());
        // Logout resets the session id to the empty string, not to null.
        assertEquals("", NetUtil.getSessionId());
        assertNull(PreferenceUtil.getObject("customer"));
        assertTrue(MiPushClient.getAllAlias(RuntimeEnvironment.getApplication()).isEmpty());
        // Logout also rewrites the alias kept in this preferences file to "a".
        assertEquals("a", RuntimeEnvironment.getApplication().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE)
                .getString("alias", null));
        assertOneLoginScreen();
    }

    @Test
    public void aStartWhoseSavedSessionTheServerNoLongerKnowsOpensOneLoginScreen() {
        Host.loginAs("demo", "123456");
        // Finishing the main screen and calling front() leaves no activity, so launch() is a cold
        // start that uses the saved session.
        Host.front().finish();
        Host.front();
        Host.server().getStore().list("sessions").clear();

        Host.launch();
        assertTrue(Host.next() instanceof LoginActivity);
        // the splash, which enters the app once its 2 s have passed, has had them
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertOneLoginScreen();
    }

    /** Once every answer that logs out has come, one login screen shows, with no other behind it. */
    private static void assertOneLoginScreen() {
        Host.quiet();
        // next(0) returns a pending start without waiting, so the loop ends once no further logout
        // opens another screen.
        while (Host.next(0) != null) {
            Host.quiet();
        }
        assertTrue(Host.front() instanceof LoginActivity);
        // Going back from the only login screen must leave nothing in front; a second login screen
        // underneath would show up here.
        Host.front().onBackPressed();
        assertNull(Host.front());
    }
}

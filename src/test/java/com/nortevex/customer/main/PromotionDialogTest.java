/*
 * Checks the main screen's promotion dialog. It shows after login, its picture opens a web page
 * under the server's tender detail path, and it stays away on a restart the same day. restart
 * finishes the front activity, clears it, launches again and takes the main screen that the saved
 * session opens. The last step moves the stored show time back one day so that the next start
 * shows the promotion again.
 */
package com.nortevex.customer.main;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.WebViewActivity;
import com.nortevex.customer.main.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hoststub.Host;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The promotion dialog on the main screen: once a calendar day, its picture opens the page. */
@RunWith(RobolectricTestRunner.class)
public class PromotionDialogTest {

    /** The promotion showing over the main screen, or null. */
    private static Dialog promotion() {
        Dialog d = Host.latestDialog();
        // The promotion is recognised by its picture view, since the latest dialog may be a
        // different one.
        return d != null && d.findViewById(R.id.iv_dispatch_guide) != null ? d : null;
    }

    private static void restart() {
        Host.front().finish();
        Host.front();
        Host.launch();
        Host.next();
    }

    @Test
    public void thePromotionShowsOnceADayAndItsPictureOpensThePage() {
        Host.loginAs("demo", "123456");
        assertTrue(Host.waitFor(() -> promotion() != null));
        Dialog dialog = promotion();
        dialog.findViewById(R.id.iv_dispatch_guide).performClick();
        assertTrue(Host.next() instanceof WebViewActivity);
        WebView web = Host.front().findViewById(R.id.wb_detail);
        // The check polls because the page URL is loaded after the activity starts, and it matches
        // a prefix so query parameters may follow.
        assertTrue(Host.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null
                && shadowOf(web).getLastLoadedUrl().startsWith(Host.url() + "/api/v1/tender/detail")));
        Host.front().finish();
        assertTrue(Host.front() instanceof MainActivity);
        // The close button dismisses the promotion before the first restart.
        dialog.findViewById(R.id.iv_dispatch_guide_close).performClick();

        restart();
        assertTrue(Host.front() instanceof MainActivity);
        // the main screen has had the server's answers: the promotion it was shown today stays away
        Host.quiet();
        assertNull(promotion());

        // Subtracting 24 * 3600 * 1000 ms, one day, always puts the last show on an earlier
        // calendar day than today.
        RuntimeEnvironment.getApplication().getSharedPreferences("YN_PREF", Context.MODE_PRIVATE).edit()
                .putLong("show_main_dialog_time", System.currentTimeMillis() - 24 * 3600 * 1000L).commit();
        restart();
        assertTrue(Host.waitFor(() -> promotion() != null));
    }
}

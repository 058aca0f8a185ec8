/*
 * Feeds pushed messages to the app through MiPushClient.deliver and checks where each one leads,
 * after logging in as demo. push builds a pass-through message from a JSON string and idles so the
 * app handles it. app gives the Robolectric application, and jpush reads the preferences where the
 * alias and tags end up. The two constant messages carry a title, a text and an extra that names
 * an action and its parameter, and these decide the screen a tap opens.
 */
package com.nortevex.customer.push;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.calterel.android.baseutils.views.InfoDialog;
import com.nortevex.customer.base.manager.ActivityManagerY;
import com.nortevex.customer.main.ui.DialogActivity;
import com.nortevex.customer.main.ui.MainActivity;
import com.nortevex.customer.mine.ui.module.message.MessageDetailActivity;
import com.nortevex.customer.task.ui.module.bid.BidListActivity;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import hoststub.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Push: the alias bound after login, pushed messages shown in the app or as a notification, and where a tap leads. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * The action_param tid 2004 is what the bid list later receives as its EXT_DATA_ID.
     */
    private static final String BID_MSG = "{\"title\":\"新的报价\",\"msg_content\":\"丰台商超线收到新的报价\","
            + "\"extra\":{\"action\":\"ch_driver\",\"action_param\":{\"tid\":2004}}}";
    private static final String REMINDER_MSG = "{\"title\":\"账单已生成\",\"msg_content\":\"本期账单已生成，请在还款日前结清\","
            + "\"extra\":{\"action\":\"reminder_detail\",\"action_param\":{\"rid\":8003}}}";

    /** The push service hands a pass-through message to the app. */
    private static void push(String content) {
        MiPushMessage message = new MiPushMessage();
        // The pass-through flag set to 1 makes the message go to the app, not be shown by the push
        // service.
        message.setPassThrough(1);
        message.setContent(content);
        MiPushClient.deliver(app(), message);
        // Idling runs the app's handling before the test looks for a screen or a notification.
        Host.idle();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** What the JPush stand-in keeps of the alias and tags the app set. */
    private static SharedPreferences jpush() {
        return app().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
    }

    @Test
    public void afterLoginTheAliasIsBoundAndABidMessageOpensTheTasksBidList() {
        Host.loginAs("demo", "123456");
        // The alias is b_ followed by the customer's cuid, 1001, and it must reach the server
        // record, the MiPush alias list and the stored preference.
        Host.expect("b_1001", () -> Host.server().getStore().find("customers", "cuid", 1001).getString("push_alias"));
        Host.expect(Collections.singletonList("b_1001"), () -> MiPushClient.getAllAlias(app()));
        Host.expect("b_1001", () -> jpush().getString("alias", null));
        // Tags are compared as a set, so their order does not matter.
        assertEquals(new HashSet<>(Arrays.asList("北京", "customer")), jpush().getStringSet("tags", null));

        push(BID_MSG);
        assertTrue(Host.next() instanceof DialogActivity);
        assertTrue(Host.waitFor(() -> Host.texts().contains("丰台商超线收到新的报价")));
        InfoDialog dialog = (InfoDialog) Host.latestDialog();
        // The right button follows the message's action.
        dialog.getRightButton().performClick();
        Activity bids = Host.next();
        assertTrue(bids instanceof BidListActivity);
        assertEquals(2004, bids.getIntent().getIntExtra("EXT_DATA_ID", -1));
    }

    @Test
    public void inTheBackgroundAMessageIsANotificationWhoseTapOpensTheMessage() {
        Host.loginAs("demo", "123456");
        // With the app in the background, the messages become notifications instead of an in-app
        // dialog.
        Host.home();
        push(REMINDER_MSG);
        // a later notification does not change where the earlier one leads
        push(BID_MSG);
        Host.tapNotification("账单已生成");
        assertTrue(Host.next() instanceof MessageDetailActivity);
        // The detail shows msg_content broken onto two lines where the message has its full-width
        // comma.
        assertTrue(Host.waitFor(() -> Host.texts().contains("本期账单已生成\n请在还款日前结清")));
    }

    @Test
    public void aNotificationTappedAfterTheAppClosedStartsItAndOpensTheMessage() {
        Host.loginAs("demo", "123456");
        // Every activity is finished, so the notification must start the app again.
        ActivityManagerY.getInstance().finishAllActivity();
        Host.front();
        push(REMINDER_MSG);
        Host.tapNotification("账单已生成");
        // The first screen started is passed over; the app then opens MainActivity, and only after
        // it the message.
        Host.next();
        assertTrue(Host.next() instanceof MainActivity);
        assertTrue(Host.next() instanceof MessageDetailActivity);
    }

    @Test
    public void aReminderShownInTheAppCanBeDismissedAndOneWithoutActionOnlyTells() {
        Host.loginAs("demo", "123456");
        push(REMINDER_MSG);
        Activity host = Host.next();
        assertTrue(Host.waitFor(() -> Host.texts().containsAll(Arrays.asList("账单已生成", "知道了", "查看详情"))));
        ((InfoDialog) Host.latestDialog()).getLeftButton().performClick();
        assertTrue(host.isFinishing());
        Host.front();

        // A message with an empty extra is still shown, under the heading 通知.
        push("{\"title\":\"公告\",\"msg_content\":\"系统将于今晚维护\",\"extra\":{}}");
        Host.next();
        assertTrue(Host.waitFor(() -> Host.texts().containsAll(Arrays.asList("通知", "系统将于今晚维护"))));
        Host.front().finish();

        // A message with no extra at all is still shown.
        push("{\"title\":\"公告\",\"msg_content\":\"明日暂停配送\"}");
        Host.next();
        assertTrue(Host.waitFor(() -> Host.texts().contains("明日暂停配送")));
    }
}

/*
 * Sends feedback from the mine tab and checks what the server stores. open reaches the feedback
 * screen, a type is picked from a list on its own screen, then the text and phone are typed, and
 * confirming in a dialog sends it. The second test checks both refusals and that the store's
 * feedbacks list stays empty after them.
 */
package com.nortevex.customer.mine.ui.module.feedback;

import com.alibaba.fastjson.JSONObject;
import com.nortevex.customer.R;
import com.nortevex.customer.main.ui.MainActivity;
import com.nortevex.customer.mine.Mine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hoststub.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Mine tab → feedback: pick a type, write, confirm; the server keeps it. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * The text is used both when typing and when checking the live counter, so the two always
     * agree.
     */
    private static final String TEXT = "司机到仓时间经常比约定晚半小时以上";

    @Test
    public void aTypedFeedbackIsSentAfterConfirming() {
        assertTrue(Mine.open(R.id.tv_mine_feedback) instanceof FeedbackActivity);
        Host.tap(R.id.layout_type);
        assertTrue(Host.next() instanceof FeedbackTypeActivity);
        Mine.tapRow(R.id.list_view, "司机服务");
        Mine.shows("司机服务");
        Host.type(R.id.edit_text, TEXT);
        // The counter line is the screen's format string filled with the text's length.
        Mine.shows(Host.front().getString(R.string.format_feedback_count, TEXT.length()));
        Host.type(R.id.edit_mobile, "13800000001");
        Host.tap(R.id.tv_right);
        Mine.tapDialog(R.id.btn_dialog_confirm);
        // After confirming, the app returns to the main screen. The stored entry is read only
        // after that, when the send is complete.
        assertTrue(Host.waitFor(() -> Host.front() instanceof MainActivity));
        JSONObject sent = Host.server().getStore().list("feedbacks").get(0);
        // The row picked above arrives as feedback_type "2", sent as text.
        assertEquals("2", sent.getString("feedback_type"));
        assertEquals(TEXT, sent.getString("content"));
        assertEquals("13800000001", sent.getString("mobile"));
    }

    @Test
    public void aMissingTypeOrAShortTextIsRefusedWithTheScreensMessage() {
        Mine.open(R.id.tv_mine_feedback);
        Host.type(R.id.edit_text, TEXT);
        Host.tap(R.id.tv_right);
        // Without a type the send is refused, even though the text is long enough.
        Host.toast(Host.front().getString(R.string.toast_feedback_type_empty));
        Host.tap(R.id.layout_type);
        Host.next();
        Mine.tapRow(R.id.list_view, "其他");
        // The short text, even when padded with spaces, is refused as too short.
        Host.type(R.id.edit_text, "   太晚了   ");
        Host.tap(R.id.tv_right);
        Host.toast(Host.front().getString(R.string.toast_feedback_content_short));
        // Neither refused attempt reached the server.
        assertTrue(Host.server().getStore().list("feedbacks").isEmpty());
    }
}

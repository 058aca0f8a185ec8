/*
 * Both customer-service entries open a confirmation dialog, and only its confirm button starts a
 * dial intent. dialed reads the next activity that Robolectric recorded as started from the
 * application. It returns null when nothing was started, and each call consumes one recorded
 * intent.
 */
package com.nortevex.customer.mine.ui;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.nortevex.customer.R;
import com.nortevex.customer.mine.Mine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hoststub.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Calling customer service: the mine tab's title and the login screen's number ask, then dial. */
@RunWith(RobolectricTestRunner.class)
public class ServiceCallTest {

    private static Intent dialed() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theMineTabsServicePhoneDialsAfterConfirmingOnly() {
        Host.loginAs("demo", "123456");
        Host.tap(R.id.tab_four_btn);
        // tv_left is the title-bar id shared by all tabs, so tapOnTab is used to reach the mine
        // tab's own copy.
        Mine.tapOnTab(R.id.tv_left);
        assertTrue(Host.waitFor(() -> Mine.dialogWith(R.id.btn_dialog_confirm) != null));
        TextView ask = Mine.dialogWith(R.id.btn_dialog_confirm).findViewById(R.id.tv_content);
        // The dialog's question text holds the same number that the intent dials later.
        assertEquals("确定拨打400-000-0000吗？", ask.getText().toString());
        Mine.tapDialog(R.id.btn_dialog_cancel);
        // Cancelling must leave no started activity behind.
        assertNull(dialed());
        Mine.tapOnTab(R.id.tv_left);
        Mine.tapDialog(R.id.btn_dialog_confirm);
        Intent dial = dialed();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void theLoginScreensServiceNumberDials() {
        Host.launch();
        Host.next();
        TextView register = Host.view(R.id.tv_register);
        Spanned text = (Spanned) register.getText();
        // Calls onClick of the first clickable span in the register text, passing the TextView, as
        // a tap on that span would.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(register);
        Mine.tapDialog(R.id.btn_dialog_confirm);
        // Only the confirm tap in the dialog produces the dial intent.
        assertEquals("tel:400-000-0000", dialed().getDataString());
    }
}

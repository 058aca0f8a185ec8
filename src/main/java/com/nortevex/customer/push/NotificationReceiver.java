/*
 * Handles taps on the notifications `PushMsgHandler` posts. With no tracked activities it starts
 * the app's launch screen carrying the push extra; otherwise it routes the extra straight to
 * `PushMsgHandler.goToActivity`.
 */
package com.nortevex.customer.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nortevex.customer.base.manager.ActivityManagerY;
import com.nortevex.customer.base.utils.AppUtil;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String extra = intent.getStringExtra("extra");
        if (ActivityManagerY.getInstance().getActivityCount() == 0) {
            Intent launchIntent = AppUtil.getLaunchIntent();
            launchIntent.putExtra("extra", extra);
            context.startActivity(launchIntent);
        } else {
            PushMsgHandler.goToActivity(extra);
        }
    }

}

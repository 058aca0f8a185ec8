/*
 * Receives Xiaomi push SDK callbacks for this app. Pass-through messages are moved to the main
 * thread and parsed as JSON into a title, a content string and an extra object. They are then
 * shown as a system notification when no activity is in the foreground, or handed to
 * PushMsgHandler for in-app handling. Command results are logged, and a successful registration
 * calls MiPushUtil.setAlias with the customer id from AppUtil. The arrival, click and
 * register-result callbacks only log, and only in debuggable builds.
 */
package com.nortevex.customer.push.mi;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.manager.ActivityManagerY;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.base.utils.LogUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.push.PushMsgHandler;

import java.util.List;

import org.json.JSONObject;

public class MiPushReceiver extends PushMessageReceiver {

    @Override
    public void onReceivePassThroughMessage(Context context, final MiPushMessage miPushMessage) {
        super.onReceivePassThroughMessage(context, miPushMessage);
        if (Globals.Debuggable) {
            LogUtil.d("onReceivePassThroughMessage");
        }
        // The posted task ignores the callback's context and reads the application context, so the
        // foreground check and the handling both run on the main thread.
        AppUtil.getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                handleReceiveMsg(AppUtil.getContext(), miPushMessage);
            }
        });
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        super.onNotificationMessageArrived(context, miPushMessage);
        if (Globals.Debuggable) {
            LogUtil.d("onNotificationMessageArrived: " + miPushMessage.getContent());
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        super.onNotificationMessageClicked(context, miPushMessage);
        if (Globals.Debuggable) {
            LogUtil.d("onNotificationMessageClicked: " + miPushMessage.getContent());
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onCommandResult(context, miPushCommandMessage);
        if (Globals.Debuggable) {
            LogUtil.d("onCommandResult");
        }
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        // These are the first and second command arguments, or null when the SDK supplies fewer;
        // only accept-time prints both.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        long resultCode = miPushCommandMessage.getResultCode();
        // Any nonzero result code skips the switch entirely, so failed commands produce no log
        // here.
        if (resultCode == 0) {
            switch (command) {
                case "register":
                    LogUtil.d("COMMAND_REGISTER: " + cmdArg1);
                    // Only a positive customer id gets an alias: for id 42, MiPushUtil.setAlias
                    // registers "b_42". A zero or negative id leaves the registration without an
                    // alias.
                    int id = AppUtil.getCustomerId();
                    if (id > 0) {
                        MiPushUtil.setAlias(UIUtil.getContext().getApplicationContext(), String.valueOf(id));
                    }
                    break;
                case "set-alias":
                    LogUtil.d("COMMAND_SET_ALIAS: " + cmdArg1);
                    break;
                case "unset-alias":
                    LogUtil.d("COMMAND_UNSET_ALIAS: " + cmdArg1);
                    break;
                case "subscribe-topic":
                    LogUtil.d("COMMAND_SUBSCRIBE_TOPIC: " + cmdArg1);
                    break;
                case "unsubscibe-topic":
                    LogUtil.d("COMMAND_UNSUBSCRIBE_TOPIC: " + cmdArg1);
                    break;
                case "accept-time":
                    LogUtil.d("COMMAND_SET_ACCEPT_TIME: " + cmdArg1 + "-" + cmdArg2);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onReceiveRegisterResult(context, miPushCommandMessage);
        if (Globals.Debuggable) {
            LogUtil.d("onReceiveRegisterResult");
        }
    }

    /**
     * handle msg receive
     */
    private void handleReceiveMsg(Context context, MiPushMessage miPushMessage) {
        // An empty or null content is skipped before parsing.
        String json = miPushMessage.getContent();
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject data = new JSONObject(json);
                // optString turns a missing title or msg_content into an empty string, and extra
                // is turned back into a JSON string, or null when it is absent or not an object.
                String title = data.optString("title");
                String msgContent = data.optString("msg_content");
                JSONObject extraObj = data.optJSONObject("extra");
                String extra = extraObj != null ? extraObj.toString() : null;

                // With no foreground activity the message becomes a system notification; otherwise
                // it is processed in-app with -1 as the first argument.
                if (ActivityManagerY.getInstance().getForegroundActivity() == null) {
                    PushMsgHandler.sendNotification(context, title, msgContent, extra);
                } else {
                    PushMsgHandler.processPushContent(-1,
                            title, msgContent, extra);
                }
            } catch (Exception e) {
                // Content that does not parse is printed as a stack trace and the message is
                // dropped.
                e.printStackTrace();
            }
        }
    }
}

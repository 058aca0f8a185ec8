// Stand-in for the Xiaomi push SDK's MiPushClient (com.xiaomi.mipush.sdk). The push servers can't
// be had here, so the device registers locally: registerPush gives it a registration id (kept
// across starts) and aliases are kept on the device; each command's result reaches the app's
// PushMessageReceiver as the real SDK delivers it, by a broadcast to the app's package with action
// ACTION_RECEIVE_MESSAGE. A message handed in through deliver (for tests, or a start that feeds
// one in) reaches the receiver the same way: a pass-through message as is, a notification message
// is shown and announced with ACTION_MESSAGE_ARRIVED, and tapping it reports the click.
package com.xiaomi.mipush.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public abstract class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_SET_ALIAS = "set-alias";
    public static final String COMMAND_UNSET_ALIAS = "unset-alias";
    /** The actions the app's receiver is declared for. */
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";

    static final String EXTRA_PAYLOAD = "mipush_payload";
    static final String EXTRA_KIND = "mipush_kind";
    static final String KIND_ARRIVED = "arrived";
    static final String KIND_CLICKED = "clicked";
    private static final String PREFS = "mipush_stand_in";
    private static final String CHANNEL = "mipush";

    /**
     * appKey is ignored and no server is asked. The Xiaomi SDK sends appId and appKey to its
     * servers and gets the regId back from them. Here a new random id is made only when none is
     * kept or the appId has changed.
     */
    public static void registerPush(Context context, String appId, String appKey) {
        SharedPreferences prefs = prefs(context);
        String regId = prefs.getString("reg_id", null);
        if (regId == null || !TextUtils.equals(appId, prefs.getString("app_id", null))) {
            regId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("reg_id", regId).putString("app_id", appId).apply();
        }
        Logger.log("register " + appId + ": " + regId);
        command(context, COMMAND_REGISTER, regId);
    }

    public static List<String> getAllAlias(Context context) {
        return new ArrayList<String>(aliases(context));
    }

    public static void setAlias(Context context, String alias, String category) {
        Set<String> aliases = aliases(context);
        aliases.add(alias);
        prefs(context).edit().putStringSet("aliases", aliases).apply();
        Logger.log("set alias " + alias);
        command(context, COMMAND_SET_ALIAS, alias);
    }

    public static void unsetAlias(Context context, String alias, String category) {
        Set<String> aliases = aliases(context);
        aliases.remove(alias);
        prefs(context).edit().putStringSet("aliases", aliases).apply();
        Logger.log("unset alias " + alias);
        command(context, COMMAND_UNSET_ALIAS, alias);
    }

    /** Hands a pushed message to the app: passThrough 1 as is, else as a notification. */
    public static void deliver(Context context, MiPushMessage message) {
        Logger.log("message " + message.getMessageId());
        if (message.getPassThrough() == 1) {
            send(context, ACTION_RECEIVE_MESSAGE, null, message);
            return;
        }
        Intent clicked = intent(context, ACTION_RECEIVE_MESSAGE, KIND_CLICKED, message);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "MiPush", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(message.getTitle())
                .setContentText(message.getDescription())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, message.getNotifyId(), clicked, flags));
        manager.notify(message.getNotifyId(), builder.build());
        send(context, ACTION_MESSAGE_ARRIVED, KIND_ARRIVED, message);
    }

    /**
     * Every command result has code 0 and a null reason, so a command here always succeeds, while
     * commands in the Xiaomi SDK can fail.
     */
    private static void command(Context context, String command, String argument) {
        send(context, ACTION_RECEIVE_MESSAGE, null,
                new MiPushCommandMessage(command, Collections.singletonList(argument), 0, null));
    }

    private static void send(Context context, String action, String kind, Serializable payload) {
        context.sendBroadcast(intent(context, action, kind, payload));
    }

    private static Intent intent(Context context, String action, String kind, Serializable payload) {
        return new Intent(action).setPackage(context.getPackageName()).putExtra(EXTRA_KIND, kind)
                .putExtra(EXTRA_PAYLOAD, payload);
    }

    private static Set<String> aliases(Context context) {
        return new LinkedHashSet<String>(prefs(context).getStringSet("aliases", Collections.<String>emptySet()));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}

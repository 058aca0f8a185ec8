// Stand-in for JPush's JPushInterface (cn.jpush.android.api). The push servers can't be had here,
// so the device registers locally: init gives it a registration id (kept across starts) and
// announces it and the connection to the app's receivers, as JPush does, by broadcasts to the
// app's package with the actions and extras below; aliases and tags are kept and confirmed to the
// callback on the main looper. A message or notification handed in through deliverMessage or
// deliverNotification (for tests, or a start that feeds one in) reaches the receivers the same way;
// a notification is also shown, and tapping it broadcasts ACTION_NOTIFICATION_OPENED.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static final String PREFS = "jpush_stand_in";
    private static final String CHANNEL = "jpush";
    private static boolean debugMode;
    private static int lastNotificationId;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString("registration_id", id).apply();
        }
        if (debugMode) {
            Log.d("JPush", "registration id " + id);
        }
        Bundle registration = new Bundle();
        registration.putString(EXTRA_REGISTRATION_ID, id);
        broadcast(context, ACTION_REGISTRATION_ID, registration);
        Bundle connection = new Bundle();
        connection.putBoolean(EXTRA_CONNECTION_CHANGE, true);
        // This always reports a connection. No disconnect broadcast is ever sent, unlike JPush,
        // which reports when its connection drops.
        broadcast(context, ACTION_CONNECTION_CHANGE, connection);
    }

    /** A null alias or null tags keep what is set; an empty one clears it. */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (alias != null) {
            editor.putString("alias", alias);
        }
        if (tags != null) {
            editor.putStringSet("tags", new LinkedHashSet<String>(tags));
        }
        editor.apply();
        if (debugMode) {
            Log.d("JPush", "alias " + alias + ", tags " + tags);
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // This is always 0, so the app never sees the failure codes that JPush's real
                    // call can return.
                    callback.gotResult(0, alias, tags);
                }
            });
        }
    }

    /** Hands a custom message (not shown) to the app's receivers. */
    public static void deliverMessage(Context context, String message, String extras) {
        // This is not part of JPush's API. The real SDK only delivers messages that arrive from
        // its servers.
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_MESSAGE, message);
        bundle.putString(EXTRA_EXTRA, extras);
        broadcast(context, ACTION_MESSAGE_RECEIVED, bundle);
    }

    /** Shows a notification and tells the app's receivers of it; returns its notification id. */
    public static int deliverNotification(Context context, String title, String alert, String extras) {
        int id;
        synchronized (JPushInterface.class) {
            id = ++lastNotificationId;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_NOTIFICATION_ID, id);
        bundle.putString(EXTRA_NOTIFICATION_TITLE, title);
        bundle.putString(EXTRA_ALERT, alert);
        bundle.putString(EXTRA_EXTRA, extras);
        Intent opened = new Intent(ACTION_NOTIFICATION_OPENED).setPackage(context.getPackageName()).putExtras(bundle);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "JPush", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(alert)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, id, opened, flags));
        manager.notify(id, builder.build());
        broadcast(context, ACTION_NOTIFICATION_RECEIVED, bundle);
        return id;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void broadcast(Context context, String action, Bundle extras) {
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()).putExtras(extras));
    }
}

/*
 * Turns incoming push messages into what the user sees and where a tap leads. `sendNotification`
 * posts a system notification whose tap broadcasts the raw JSON extra to `NotificationReceiver`.
 * `processPushContent` instead, when an activity is in the foreground, cancels that notification
 * and opens `DialogActivity` with the title, message and extra. `showDialog` picks a dialog by the
 * extra's action field and, when hosted in `DialogActivity`, finishes that host once the user
 * leaves the dialog. `goToActivity` parses the same extra and opens the bid list, a message detail
 * or the launch screen, closing a foreground `DialogActivity` first.
 */
package com.nortevex.customer.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.calterel.android.baseutils.DialogStyleBuilder;
import com.calterel.android.baseutils.views.InfoDialog;
import com.nortevex.customer.R;
import com.nortevex.customer.base.BaseApplication;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.data.bean.push.PushExtra;
import com.nortevex.customer.base.manager.ActivityManagerY;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.base.utils.LogUtil;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.main.ui.DialogActivity;
import com.nortevex.customer.mine.ui.module.message.MessageDetailActivity;
import com.nortevex.customer.task.ui.module.bid.BidListActivity;

/**
 * 推送 通知消息 消息点击事件 及 打开对应的 Activity
 */
public class PushMsgHandler {

    /**
     * Next notification id, shared by every call; `getNotificationId` keeps it within 255 to 264.
     */
    private static int sNotificationId = 255;

    public static void processPushContent(final int notificationId, final String title, String message, String extra) {
        // 全局弹窗
        Activity activity = ActivityManagerY.getInstance().getForegroundActivity();
        if (Globals.Debuggable) {
            LogUtil.i(notificationId + "," + extra);
        }

        // With no foreground activity nothing happens here: no cancel and no dialog.
        if (activity != null) {
            // A non-negative id is treated as a posted notification and removed from the tray
            // before the dialog opens; a negative id skips the cancel.
            if (notificationId >= 0) {
                NotificationManager notificationManager = (NotificationManager) AppUtil.getContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);

                notificationManager.cancel(notificationId);
            }

            // Started from the foreground activity itself, so no new-task flag is added here.
            Intent intent = new Intent();
            intent.setClass(activity, DialogActivity.class);
            intent.putExtra("EXT_JSON", extra);
            intent.putExtra("EXT_NOTIFICATION_TITLE", title);
            intent.putExtra("EXT_MESSAGE", message);
            activity.startActivity(intent);

        }

    }

    /**
     * Malformed JSON is swallowed and logged only in debug builds. It ends in the same branch as a
     * push without an action: the launch screen.
     */
    public static void goToActivity(String notificationExtra) {
        Activity activity = ActivityManagerY.getInstance().getForegroundActivity();
        Context context = AppUtil.getContext();

        PushExtra extra = null;
        try {
            extra = JSON.parseObject(notificationExtra, PushExtra.class);
        } catch (Exception e) {
            if (Globals.Debuggable) {
                LogUtil.e(e);
            }
        }

        if (extra != null && !StringUtil.isEmpty(extra.action)) {
            if (Globals.Debuggable) {
                LogUtil.d(JSON.toJSONString(extra));
            }

            Intent intent = new Intent();
            // Each known action reads its own id from `action_param`: `tid` for the bid list and
            // `rid` for a message. An unknown action still opens the launch screen, but through
            // the flagged `startActivity` below.
            if ("ch_driver".equals(extra.action)) {
                intent.setClass(context, BidListActivity.class);
                intent.putExtra("EXT_DATA_ID", extra.action_param.tid);
            } else if ("reminder_detail".equals(extra.action)) {
                intent.setClass(context, MessageDetailActivity.class);
                intent.putExtra("EXT_DATA_ID", extra.action_param.rid);
            } else {
                intent = AppUtil.getLaunchIntent();
            }

            // A foreground `DialogActivity` is finished before the new screen starts, so it is not
            // left behind in the back stack.
            if (activity != null && activity instanceof DialogActivity) {
                activity.finish();
            }

            startActivity(intent);
        } else {
            // 没有action的推送事件，打开首页
            context.startActivity(AppUtil.getLaunchIntent());
        }
    }

    /**
     * Builds one of three dialogs on the given activity according to the extra's action. A null or
     * action-less extra shows just the message with a single confirm button.
     */
    public static void showDialog(final Activity activity, String notificationTitle, String message, final String json) {
        // When the host is a `DialogActivity`, every way out of the dialog that does not navigate
        // finishes the host; over any other activity only the dialog closes.
        final boolean isInDialog = (activity instanceof DialogActivity);

        try {
            PushExtra extra = JSON.parseObject(json, PushExtra.class);
            if (extra == null || StringUtil.isEmpty(extra.action)) {
                // 没有action的推送事件，直接显示message
                InfoDialog infoDialog = new DialogStyleBuilder(activity)
                    .title(R.string.notification)
                    .content(message)
                    .singleButton(R.string.confirm)
                    .callback(new InfoDialog.DialogCallback() {

                        @Override
                        public void confirmCallback(InfoDialog dialog) {
                            if (isInDialog) {
                                activity.finish();
                            }

                        }

                        @Override
                        public void cancelCallback(InfoDialog dialog) {
                            if (isInDialog) {
                                activity.finish();
                            }

                        }
                    }).buildAndShow();

                // Outside taps are disabled, so the dialog closes only through its buttons or, in
                // a `DialogActivity`, the back key, and each of these finishes the host.
                infoDialog.setCanceledOnTouchOutside(false);
                if (isInDialog) {
                    infoDialog.setOnKeyListener(new MyKeyListener(activity));
                }

            } else if ("ch_driver".equals(extra.action)) {

                InfoDialog infoDialog = new DialogStyleBuilder(activity)
                    .title(R.string.notification)
                    .content(message)
                    .buttons(R.string.ignore, R.string.checkIt)
                    .callback(new InfoDialog.DialogCallback() {

                        @Override
                        public void confirmCallback(InfoDialog dialog) {
                            // Confirming navigates, and `goToActivity` itself finishes a
                            // foreground `DialogActivity`, so no finish is needed here.
                            goToActivity(json);
                        }

                        @Override
                        public void cancelCallback(InfoDialog dialog) {
                            if (isInDialog) {
                                activity.finish();
                            }
                        }

                    }).buildAndShow();

                infoDialog.setCanceledOnTouchOutside(false);
                if (isInDialog) {
                    infoDialog.setOnKeyListener(new MyKeyListener(activity));
                }

            } else if ("reminder_detail".equals(extra.action)) {

                // Reminders use a custom layout that shows the notification title as well as the
                // message, unlike the other two dialogs, which use a fixed title.
                View messageBox = View.inflate(activity, R.layout.v_message_reminder, null);
                TextView title = (TextView) messageBox.findViewById(R.id.tv_title);
                TextView content = (TextView) messageBox.findViewById(R.id.tv_content);
                title.setText(notificationTitle);
                content.setText(message);

                InfoDialog infoDialog = new DialogStyleBuilder(activity, messageBox)
                    .buttons(R.string.dialog_knowed, R.string.dialog_check_detail)
                    .callback(new InfoDialog.DialogCallback() {

                    @Override
                    public void confirmCallback(final InfoDialog dialog) {
                        goToActivity(json);
                    }

                    @Override
                    public void cancelCallback(final InfoDialog dialog) {
                        if (isInDialog) {
                            activity.finish();
                        }
                    }

                }).buildAndShow();

                infoDialog.setCanceledOnTouchOutside(false);
                if (isInDialog) {
                    infoDialog.setOnKeyListener(new MyKeyListener(activity));
                }

            } else {
                // Unknown actions show nothing and just close a `DialogActivity` host.
                if (isInDialog) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            // Parse failures and dialog errors show nothing and are logged only in debug builds.
            if (Globals.Debuggable) {
                LogUtil.e(e);
            }
        }
    }

    /**
     * The extra travels inside the broadcast, so `NotificationReceiver` can route the tap later.
     */
    public static void sendNotification(Context context, String title, String message, String extra) {
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.putExtra("extra", extra);
        sendNotification(context, title, message, intent);
    }

    private static void sendNotification(Context context, String title, String message, Intent intent) {
        NotificationManager notificationManager = (NotificationManager)context
            .getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentText(message)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));

        // Each notification's id is its request code, so each keeps its own extra.
        int id = getNotificationId();
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);

        Notification notification = builder.build();

        // Auto-cancel removes the notification from the tray once it is tapped.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(id, notification);
    }

    /**
     * Hands out ids 255 to 264 in turn and then wraps: after returning 264 the counter is 265, so
     * the next call resets it and returns 255. An eleventh notification therefore reuses the first
     * one's id, replacing it if still shown, and through `FLAG_UPDATE_CURRENT` on the same request
     * code it overwrites that entry's extra.
     */
    private static int getNotificationId() {
        if (sNotificationId >= 265) {
            sNotificationId = 255;
        }

        return sNotificationId++;
    }

    /**
     * The back key on a dialog hosted in `DialogActivity` dismisses the dialog and finishes the
     * host together.
     */
    static class MyKeyListener implements DialogInterface.OnKeyListener {

        private Activity activity;

        public MyKeyListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss();
                activity.finish();
            }
            // Returning false leaves the key event unconsumed, so the dialog's default key
            // handling still runs.
            return false;
        }

    }

    private static void startActivity(Intent intent) {
        // The application context is not an activity, so `NEW_TASK` is required to start from it.
        // `CLEAR_TOP` closes activities above an existing instance of the target in its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        BaseApplication.getAppContext().startActivity(intent);
    }
}

/*
 * Handles JPush broadcasts. Registration, rich-push and connection events are only logged, and
 * custom messages go to an empty handler. A received notification becomes an in-app dialog when an
 * activity is current. An opened notification launches a screen chosen by the action in the extras
 * JSON. processNotificationShowed stores message, extras and title in fields that showDialog then
 * reads, and the dialog listeners receive this receiver. Activities are launched through
 * startActivity, which uses the application context with new-task and clear-top flags.
 */
package com.nortevex.customer.receiver;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.calterel.android.baseutils.DialogBuilder;
import com.nortevex.customer.BaseApplication;
import com.nortevex.customer.R;
import com.nortevex.customer.bean.JPushAction;
import com.nortevex.customer.ui.activity.DialogActivity;
import com.nortevex.customer.ui.activity.MainActivity;
import com.nortevex.customer.ui.activity.MessageDetailActivity;
import com.nortevex.customer.ui.activity.titled.BidListActivity;

import o.AppManager;
import u.StringUtils;
import u.Logger;

/**
 * 消息推送作相关操作接收器
 */
public class JPushReceiver extends BroadcastReceiver {

    private String message;
    private String extras;
    private String title;

    /**
     * Replaced by the extras of every incoming intent.
     */
    Bundle bundle;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Every branch except the connection-change and unhandled ones reads this bundle.
        bundle = intent.getExtras();

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Logger.info("[MyReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Logger.info("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            processCustomMessage(context, bundle);

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Logger.info("[MyReceiver] 接收到推送下来的通知");
            // The same ID is read again in processNotificationShowed to cancel that notification.
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Logger.info("[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            processNotificationShowed(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Logger.info("[MyReceiver] 用户点击打开了通知");
            goToActivity(context, bundle);

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Logger.info("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Defaults to false when the extra is absent.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Logger.e("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Logger.info("[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    private void processNotificationShowed(Context context, Bundle bundle) {
        NotificationManager notifactionManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        message = bundle.getString(JPushInterface.EXTRA_MESSAGE);

        if (message == null) {
            //没有自定义消息时取通知内容
            message = bundle.getString(JPushInterface.EXTRA_ALERT);
        }

        // Kept in fields because showDialog reads them instead of taking parameters.
        extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        int notificationID = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);

        // With no current activity, the system notification stays as it is. Otherwise it is
        // removed and replaced by an in-app dialog. The dialog is shown directly when
        // DialogActivity is current; otherwise DialogActivity is started with the whole bundle
        // under EXT_BUNDLE_DATA and the text under data.
        Activity activity = AppManager.getInstance().currentActivity();
        if (activity != null) {
            notifactionManager.cancel(notificationID);
            if (activity instanceof DialogActivity) {
                showDialog(activity);
            } else {
                Intent intent = new Intent();
                intent.setClass(activity, DialogActivity.class);
                intent.putExtra("EXT_BUNDLE_DATA", bundle);
                intent.putExtra("data", message);
                startActivity(context, intent);
            }
        }
    }

    private void showDialog(final Activity activity) {
        try {
            // 解析Json
            JPushAction jpushAction = JSON.parseObject(extras, JPushAction.class);
            if (jpushAction != null && !StringUtils.isEmpty(jpushAction.action)) {

                // ch_driver offers a look-at-bids button, and reminder_detail shows the title and
                // body in a custom view; any other non-empty action shows no dialog.
                if ("ch_driver".equals(jpushAction.action)) {

                    new DialogBuilder(activity)
                        .setTitle(R.string.title_notice)
                        .setMessage(message)
                        .setButtons(R.string.btn_lookbid, R.string.cancel).setListener(new DriverDialogListener(this, activity))
                        .show()
                        .setCanceledOnTouchOutside(false);

                } else if ("reminder_detail".equals(jpushAction.action)) {

                    View view = View.inflate(activity, R.layout.view_notifi_custom, null);
                    TextView titleView = (TextView) view.findViewById(R.id.title);
                    TextView bodyView = (TextView) view.findViewById(R.id.body);
                    titleView.setText(title);
                    bodyView.setText(message);

                    new DialogBuilder(activity, view)
                        .setButtons(R.string.title_reminder_info, R.string.title_reminder_info_positive)
                        .setListener(new ReminderDialogListener(this, activity))
                        .show()
                        .setCanceledOnTouchOutside(false);
                }

            } else {
                // Without an action, only a single-button notice with the message is shown.
                new DialogBuilder(activity)
                        .setTitle(R.string.title_notice)
                        .setMessage(message)
                        .setSingleButton(R.string.btn_ok)
                        .setListener(new NotificationDialogListener(this))
                        .show()
                        .setCanceledOnTouchOutside(false);
            }
        } catch (Exception e) {
            // 弹框失败时忽略
        }
    }

    private void processCustomMessage(Context context, Bundle bundle) {
    }

    final void goToActivity(Context context, Bundle bundle) {
        JPushAction jpushAction = null;

        try {
            // 解析Json
            String json = bundle.getString(JPushInterface.EXTRA_EXTRA);
            jpushAction = JSON.parseObject(json, JPushAction.class);
        } catch (Exception e) {
            Logger.logException(e);
        }
        // A parse failure is logged and leaves jpushAction null, which, like a missing action,
        // leads to MainActivity.
        if (null != jpushAction && !StringUtils.isEmpty(jpushAction.action)) {
            Logger.info(JSON.toJSONString(jpushAction));
            // 跳转到不同的页面
            Intent intent = new Intent();
            if ("ch_driver".equals(jpushAction.action)) {
                intent.setClass(context, BidListActivity.class);
                // Passes the task id from action_param under EXT_DATA_ID; the reminder branch
                // passes rid under the same key.
                intent.putExtra("EXT_DATA_ID", jpushAction.action_param.tid);
            } else if ("reminder_detail".equals(jpushAction.action)) {
                intent.setClass(context, MessageDetailActivity.class);
                intent.putExtra("EXT_DATA_ID", jpushAction.action_param.rid);
            } else {
                // Unknown actions fall back to the main screen.
                intent.setClass(context, MainActivity.class);
            }
            startActivity(context, intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(context, MainActivity.class);
            startActivity(context, intent);
        }
    }

    public void startActivity(Context context, Intent intent) {
        // The context argument is not used. Starting from the application context requires
        // FLAG_ACTIVITY_NEW_TASK, and CLEAR_TOP removes activities above an existing instance of
        // the target.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getAppContext().startActivity(intent);
    }
}

/*
 * Tracks the app's activities for back-stack style lookup and bulk shutdown, and handles logout.
 * It keeps a stack of weak references in the order activities were added, plus a separate weak
 * reference to the foreground activity. The weak references stop the manager from holding
 * destroyed activities in memory. logOut finishes every tracked activity, wipes the stored
 * customer and session, unsets the push alias, and then opens LoginActivity in a new task.
 */
package com.nortevex.customer.base.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.nortevex.customer.base.BaseApplication;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.utils.LogUtil;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.main.ui.LoginActivity;
import com.nortevex.customer.push.PushManager;

import java.lang.ref.WeakReference;
import java.util.Stack;

public class ActivityManagerY {

    /**
     * Holds weak references, so an entry can outlive its activity. An entry whose referent was
     * collected stays here, returning null from get(), until it is removed or the stack is
     * cleared.
     */
    private Stack<WeakReference<Activity>> activityStack = new Stack<WeakReference<Activity>>();

    private WeakReference<Activity> mForegroundActivity;

    private static ActivityManagerY instance;

    private ActivityManagerY() {

    }

    public static ActivityManagerY getInstance() {
        // Creates the instance lazily. The second null check inside the lock stops two threads
        // that both saw null from each building an instance.
        if (instance == null) {
            synchronized (ActivityManagerY.class) {
                if (instance == null) {
                    instance = new ActivityManagerY();
                }
            }
        }
        return instance;
    }

    public int getActivityCount() {
        // The count includes entries whose activity has already been garbage-collected.
        return activityStack == null ? 0 : activityStack.size();
    }

    /**
     * 加入Activity到管理类中
     *
     * @param activity 需要加入的Activity
     */
    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<WeakReference<Activity>>();
        }
        if (activity != null) {
            activityStack.add(new WeakReference<Activity>(activity));
            printlnActivityLogs(activity, "addActivity");
        }
    }

    /**
     * 获取当前栈顶的Activity
     *
     * @return 当前栈顶的Activity
     */
    public Activity getCurrentActivity() {
        // lastElement throws NoSuchElementException when the stack is empty. It returns null when
        // the top reference has been cleared.
        WeakReference<Activity> activityReference = activityStack.lastElement();
        return activityReference != null ? activityReference.get() : null;
    }

    /**
     * 移除栈顶的Activity引用
     */
    public void removeActivity() {
        // Drops only the reference without finishing the activity. Does nothing on an empty stack.
        if (!activityStack.isEmpty()) {
            activityStack.removeElementAt(activityStack.size() - 1);
        }
    }

    /**
     * 移除一个Activity引用
     *
     * @param activity 需要移除的Activity
     */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            int length = activityStack.size();
            for (int i = 0; i < length; i++) {
                WeakReference<Activity> ref = activityStack.get(i);
                // Matches by identity and removes only the first matching entry. The early return
                // matters because the loop bound was taken before the removal, so continuing would
                // index past the shrunk stack.
                if (ref != null && ref.get() == activity) {
                    activityStack.remove(ref);
                    printlnActivityLogs(activity, "removeActivity");
                    return;
                }
            }
        }
    }

    /**
     * 完成所有的Activity
     */
    public void finishAllActivity() {
        int length = activityStack.size();
        // Finishes activities from the bottom of the stack to the top and skips cleared
        // references.
        for (int i = 0; i < length; i++) {
            WeakReference<Activity> ref = activityStack.get(i);
            if (ref != null) {
                Activity activity = ref.get();
                if (activity != null) {
                    activity.finish();
                    printlnActivityLogs(activity, "finishActivity");
                }
            }
        }
        // Clearing afterwards drops every entry, including those whose activity was already
        // collected.
        activityStack.clear();
    }

    public void logOut() {
        // Finishing comes before clearing data and starting login, so the only activity left is
        // the new LoginActivity.
        finishAllActivity();
        Context context = BaseApplication.getAppContext();
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK is required because the launch goes through the application context rather than
        // an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        clearUserData();
        context.startActivity(intent);
    }

    private void clearUserData() {
        // PermissionManager reads this same "customer" key. Its cached map keeps the old values
        // until notifyCustomerInfoUpdated reloads it.
        PreferenceUtil.putObject("customer", null);
        PreferenceUtil.putString("session_id", null);
        PushManager.unsetAlias(BaseApplication.getAppContext());
    }

    public Activity getForegroundActivity() {
        return mForegroundActivity != null ? mForegroundActivity.get() : null;
    }

    public void setForegroundActivity(Activity activity) {
        if (mForegroundActivity != null) {
            // If the new activity is null, the old reference is still cleared, so
            // getForegroundActivity then returns null.
            mForegroundActivity.clear();
        }
        if (activity != null) {
            mForegroundActivity = new WeakReference<Activity>(activity);
            printlnActivityLogs(activity, "atForeground");
        }
    }

    private void printlnActivityLogs(Activity activity, String action) {
        // Logs only in debuggable builds, as the action, a full-width colon and the activity
        // class, for example "addActivity：class ...LoginActivity".
        if (Globals.Debuggable) {
            StringBuilder sb = new StringBuilder(action);
            sb.append('：').append(activity.getClass());
            LogUtil.i(sb.toString());
        }
    }
}

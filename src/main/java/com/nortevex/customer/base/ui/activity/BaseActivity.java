/*
 * Base for the app's activities. Each one is registered with ActivityManagerY from creation to
 * destruction and marked foreground between onResume and onPause. Its pauses and resumes are
 * reported to Umeng analytics. It answers push events with empty defaults that subclasses can
 * override.
 */
package com.nortevex.customer.base.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;
import com.calterel.android.baseutils.push.ISubscriber;
import com.calterel.android.baseutils.push.PushMsg;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.manager.ActivityManagerY;
import com.nortevex.customer.base.utils.UpgradeUtil;

public abstract class BaseActivity extends FragmentActivity implements ISubscriber {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManagerY.getInstance().addActivity(this);
        MobclickAgent.setDebugMode(Globals.Debuggable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the upgrade dialog only when it was built on this activity, so a dialog owned
        // by another activity survives.
        if (UpgradeUtil.getDialogContext() == this) {
            UpgradeUtil.releaseUpdateDialog();
        }
        ActivityManagerY.getInstance().removeActivity(this);
    }

    /**
     * Two instances of the same class share this tag.
     */
    @Override
    public String getSubsriberTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    public boolean onEvent(PushMsg notify) {
        return false;
    }

    @Override
    public void onEventMainThread(PushMsg notify) {

    }

    @Override
    public Object onDataFetched(PushMsg notify) {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        ActivityManagerY.getInstance().setForegroundActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Android pauses the old activity before resuming the next one, so this null is
        // overwritten by the next onResume.
        ActivityManagerY.getInstance().setForegroundActivity(null);
    }

}

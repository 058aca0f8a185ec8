/*
 * Runs the settings screen, offering reset password, about, a cache size with a clear option, and
 * logout. The cache paths are gathered once in onCreate. Each onStart launches a size task that
 * writes a formatted size into mCacheText and posts message 0, and MyHandler then copies that text
 * into the cache label. Confirming the clear dialog starts a ClearCacheTask, which deletes those
 * paths, sets mCleanedCache on success and then reuses the size task's run to recompute and
 * redisplay the size. Both tasks hold the activity weakly, and onDestroy cancels both and drops
 * pending handler messages.
 */
package com.nortevex.customer.mine.ui.module.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calterel.android.baseutils.DialogStyleBuilder;
import com.calterel.android.baseutils.views.InfoDialog;
import com.nortevex.customer.R;
import com.nortevex.customer.base.WeakRefHandler;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.manager.ActivityManagerY;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.CacheCleanUtil;
import com.nortevex.customer.base.utils.FThread;
import com.nortevex.customer.base.utils.StatisticsUtil;
import com.nortevex.customer.base.utils.UIUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseTitleActivity {

    @Bind(R.id.tv_reset_password)
    TextView mTvResetPassword;

    @Bind(R.id.ll_about_yn)
    LinearLayout mLlAboutYn;

    @Bind(R.id.tv_cache)
    TextView mTvCache;

    @Bind(R.id.ll_exit)
    LinearLayout mLlExit;

    /**
     * Set by a successful clear and reset in onStop, so a second tap while the screen stays
     * visible only shows the already-cleaned toast.
     */
    private boolean mCleanedCache = false;

    private ClearCacheTask clearLocalCacheTask = null;
    private GetCacheSizeTask getCacheSizeTask = null;

    private String mCacheText;
    /**
     * Absolute paths of the app cache and files directories, filled in onCreate before any task
     * reads them from onStart.
     */
    private String[] mCachePaths;
    private MyHandler myHandler = new MyHandler(this);

    private static class MyHandler extends WeakRefHandler<SettingActivity> {
        public MyHandler(SettingActivity activity) {
            super(activity);
        }

        /**
         * The message contents are ignored: any message copies the latest mCacheText into the
         * cache label.
         */
        @Override
        protected void handleMessage(SettingActivity activity, Message msg) {
            activity.mTvCache.setText(activity.mCacheText);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitle(R.string.setting);
        initFirDirPath();
    }

    @Override
    protected void onStart() {
        super.onStart();
        startCacheSizeTask();
    }

    /**
     * Collects the absolute paths of getCacheDir and getFilesDir and skips a null directory, so
     * the array holds zero to two entries; with both present it is {cacheDir, filesDir}.
     */
    private void initFirDirPath() {
        List<String> cacheList = new ArrayList<>();
        File file1 = getCacheDir();
        File file2 = getFilesDir();
        File[] cacheRoots = {file1, file2};
        int len = cacheRoots.length;
        for (int i = 0; i < len; i++) {
            if (cacheRoots[i] != null) {
                cacheList.add(cacheRoots[i].getAbsolutePath());
            }
        }
        mCachePaths = cacheList.toArray(new String[cacheList.size()]);
    }

    @OnClick(R.id.tv_reset_password)
    public void reSetPassword() {
        startActivity(new Intent(this, ResetPasswordActivity.class));
        CollectBILogUtil.collectMenuLog("Me_Seting_MenuClick", getString(R.string.reset_password));
    }

    @OnClick(R.id.ll_about_yn)
    public void aboutYnClick() {
        startActivity(new Intent(this, AboutYNActivity.class));
        CollectBILogUtil.collectMenuLog("Me_Seting_MenuClick", getString(R.string.about_yn));
    }

    @OnClick(R.id.ll_cache)
    public void cacheClick() {
        if (!mCleanedCache) {
            // While a size scan is still running the label is stale, so the click only toasts and
            // returns, which also skips the menu log at the end.
            if (getCacheSizeTask != null && !getCacheSizeTask.isDone()) {
                UIUtil.showToast(R.string.settings_stat_cache);
                return;
            }
            // A new confirm dialog is offered only when no clear task exists or the last one is
            // done or timed out; otherwise the tap does nothing but log.
            if(clearLocalCacheTask == null || clearLocalCacheTask.isDone() || clearLocalCacheTask.isTimeOut()) {
                new DialogStyleBuilder(this).content(R.string.sure_to_clean).callback(new InfoDialog.DialogCallback() {

                    @Override
                    public void confirmCallback(InfoDialog dialog) {
                        clearLocalCacheTask = new ClearCacheTask(SettingActivity.this);
                        clearLocalCacheTask.start();
                    }

                    @Override
                    public void cancelCallback(InfoDialog dialog) {

                    }
                }).buildAndShow();
            }
        } else {
            UIUtil.showToast(R.string.already_cleaned_cache);
        }
        CollectBILogUtil.collectMenuLog("Me_Seting_MenuClick", getString(R.string.wipe_cache));
    }


    private void startCacheSizeTask() {
        // Same guard as for clearing: a scan that is neither done nor timed out is left alone, so
        // repeated onStart calls don't stack scans.
        if (getCacheSizeTask == null || getCacheSizeTask.isDone() || getCacheSizeTask.isTimeOut()) {
            getCacheSizeTask = new SettingActivity.GetCacheSizeTask(this);
            getCacheSizeTask.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Besides cancelling both tasks, clearing the handler queue drops any size update still
        // waiting to reach the label of this destroyed screen.
        if(getCacheSizeTask != null) {
            getCacheSizeTask.onCancelled();
        }
        if(clearLocalCacheTask != null) {
            clearLocalCacheTask.onCancelled();
        }
        if(myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen re-enables clearing; on return, onStart rescans and the cache can be
        // cleared again.
        mCleanedCache = false;
    }

    private static class GetCacheSizeTask extends FThread {
        WeakReference<SettingActivity> weakReference = null;

        GetCacheSizeTask(SettingActivity settingActivity) {
            weakReference = new WeakReference<>(settingActivity);
        }

        @Override
        public void run() {
            SettingActivity activity = weakReference.get();
            if (activity != null) {
                activity.mCacheText = CacheCleanUtil.getFilesSize(activity.mCachePaths);
                // Only one pending update is queued at a time; because the handler reads
                // mCacheText when it runs, a message already queued will show the newest value
                // anyway.
                if(!activity.myHandler.hasMessages(0)) {
                    activity.myHandler.sendEmptyMessage(0);
                }
            }
            // done() is called whether or not the activity was still reachable.
            done();
        }
    }

    private static class ClearCacheTask extends SettingActivity.GetCacheSizeTask {
        ClearCacheTask(SettingActivity settingActivity) {
            super(settingActivity);
        }

        @SuppressWarnings("synthetic-access")
        @Override
        public void run() {
            SettingActivity activity = weakReference.get();
            if (activity != null) {
                // The deletion result picks the branch: success sets mCleanedCache, failure shows
                // the wipe-fail toast, and in both cases super.run then rescans and posts the new
                // size.
                if (CacheCleanUtil.deleteFiles(activity.mCachePaths)) {
                    activity.mCleanedCache = true;
                } else {
                    UIUtil.showToast(R.string.cache_wipe_fail);
                }
            }
            super.run();
        }
    }

    @OnClick(R.id.ll_exit)
    public void exitClick() {
        // Logout runs only on confirm, through the activity manager, and is followed by a
        // statistics event and a BI action log; the menu-click log below is sent as soon as the
        // dialog opens, even if the user then cancels.
        DialogStyleBuilder dialog = new DialogStyleBuilder(this);
        dialog.title(R.string.inform).content(R.string.sure_to_exit)
                .callback(new InfoDialog.DialogCallback() {

                    @Override
                    public void confirmCallback(InfoDialog dialog) {
                        ActivityManagerY.getInstance().logOut();
                        StatisticsUtil.onEvent(SettingActivity.this, "statistics_login_out");
                        CollectBILogUtil.collectActionLog("User_Logout");
                    }

                    @Override
                    public void cancelCallback(InfoDialog dialog) { }
                }).buildAndShow();
        CollectBILogUtil.collectMenuLog("Me_Seting_MenuClick", getString(R.string.unlogin));
    }
}

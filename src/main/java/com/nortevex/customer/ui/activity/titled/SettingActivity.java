/*
 * Settings screen with entries for about, cache clearing, feedback and exit. onCreate records the
 * absolute paths of the app's internal cache and files directories. onStart recomputes their size
 * text through CacheSizeUtils, so the text refreshes each time the screen becomes visible.
 * Clearing asks for confirmation through a CacheCleanCallback given this activity; while
 * mCleanedCache is true, a tap only shows a toast, and onStop resets the flag. Exit also asks for
 * confirmation, through ExitConfirmCallback.
 */
package com.nortevex.customer.ui.activity.titled;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortevex.customer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.CacheSizeUtils;
import util.DialogUtils;
import util.ViewUtils;

/**
 * 设置
 *
 */
public class SettingActivity extends BaseTitledActivity {

    // 关于云鸟
    @Bind(R.id.ll_aboutYn)
    LinearLayout mLlAboutYn;

    // 缓存显示
    @Bind(R.id.tv_cache)
    TextView mTvCache;

    // 意见反馈
    @Bind(R.id.ll_feedback)
    LinearLayout mLlFeedback;

    // 退出
    @Bind(R.id.ll_exit)
    LinearLayout mLlExit;

    // 缓存文字
    private String mCacheText;

    /**
     * Filled once in onCreate and reused by every updateCacheText call.
     */
    String[] mCachePaths;

    // 当前是否已经清除了缓存
    boolean mCleanedCache = false;

    @Override
    public WarehouseTitleSetting getTitleSetting() {

        return new WarehouseTitleSetting(getString(R.string.title_setting), false, true, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initFirDirPath();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // 更新缓存的显示
        updateCacheText();
    }

    private void initFirDirPath() {
        // internal cache
        File dir1 = context.getCacheDir();
        // internal files
        File dir2 = context.getFilesDir();
        File[] dirs = {dir1, dir2};

        List<String> pathList = new ArrayList<String>();
        for (File dir : dirs) {
            // Null directories are skipped, so the array can hold fewer than two paths; for
            // example, if getFilesDir returned null, only the cache path is kept.
            if (dir != null) {
                String dirPath = dir.getAbsolutePath();
                pathList.add(dirPath);
            }
        }

        mCachePaths = pathList.toArray(new String[pathList.size()]);
    }


    @OnClick(R.id.ll_aboutYn)
    public void aboutYnClick() {
        startActWithArgs(AboutYNActivity.class, null);
    }

    @OnClick(R.id.ll_clearCache)
    public void cacheClick() {

        if (!mCleanedCache) {
            // 确认删除缓存
            DialogUtils.showConfirmDialog(getString(R.string.confirm_delete_cache), context, new CacheCleanCallback(this));
        } else {
            // 已清除过
            ViewUtils.showToast(R.string.use_clear_cache);
        }
    }

    /**
     * 更新缓存cache文字
     */
    final void updateCacheText() {
        mCacheText = CacheSizeUtils.getCacheSizeText(mCachePaths);
        mTvCache.setText(mCacheText);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Resetting here lets the next visit offer clearing again, after onStart has refreshed the
        // size text.
        mCleanedCache = false;
    }

    @OnClick(R.id.ll_feedback)
    public void feedbackClick() {
        startActWithArgs(FeedbackActivity.class, null);
    }


    @OnClick(R.id.ll_exit)
    public void exitClick() {

        // 确认退出
        DialogUtils.showTitledConfirmDialog(getString(R.string.titles_general_3), getString(R.string.confirm_exit), this, new ExitConfirmCallback(this));

    }

}

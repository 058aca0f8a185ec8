/*
 * Shows the app's version name in two text views and reacts to three rows. One row opens a message
 * dialog, another opens a protocol web page, and a burst of taps on the third opens a developer
 * options dialog. The version text is written in onCreate after super.onCreate returns.
 */
package com.nortevex.customer.ui.activity.titled;

import android.os.Bundle;
import android.os.SystemClock;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortevex.customer.R;
import com.nortevex.customer.bean.WebViewData;
import util.AppMetaUtil;
import util.DialogUtils;

public class AboutYNActivity extends BaseTitledActivity {

    @Bind(R.id.tv_version_code)
    TextView mTvVersionCode;

    @Bind(R.id.ll_service_tel)
    LinearLayout mLlServiceTel;

    @Bind(R.id.ll_yn_protocol)
    LinearLayout mLlYnProtocol;

    @Bind(R.id.tv_current_version_code)
    TextView mTvCurrentVersionCode;

    private String mVersionText;

    @Override
    public WarehouseTitleSetting getTitleSetting() {
        return new WarehouseTitleSetting(getString(2131099674), false, true, null, null);
    }

    @Override
    public int getLayoutId() {
        return 2130968599;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateCacheText();
    }

    @OnClick(R.id.ll_service_tel)
    public void serviceTelClick() {
        DialogUtils.showMessageDialog(getString(2131100053), context);
    }

    @OnClick(R.id.ll_yn_protocol)
    public void protocolClick() {
        Bundle bundle = new Bundle();
        // The WebViewData holds a relative API path and a title string, and is passed to
        // WebViewActivity under the EXT_URL_DATA_OBJ key.
        bundle.putSerializable("EXT_URL_DATA_OBJ", new WebViewData("/api/v1/protocol/yn_services", getString(2131100259)));
        startActWithArgs(WebViewActivity.class, bundle);
    }

    @OnClick(R.id.ll_developer)
    public void developerClick() {
        click();
    }

    /**
     * 更新版本号显示的值
     */
    private void updateCacheText() {
        mVersionText = AppMetaUtil.getVersionName();
        // The first view shows a prefix string followed by the version name; the second shows the
        // bare version name.
        mTvVersionCode.setText(getResources().getString(2131100265) + mVersionText);
        mTvCurrentVersionCode.setText(mVersionText);
    }

    /**
     * Sliding window of the last 20 tap times in uptime milliseconds; an entry of 0 means no tap
     * has filled that slot yet.
     */
    private long[] mHits = new long[20];

    // 5秒内连续点击20次时弹出开发者对话框
    public void click() {
        // Shifts every entry one slot left, dropping the oldest, and stores the new tap last.
        // mHits[0] is then the tap 19 taps before this one. If that tap is within 5000 ms of now,
        // 20 taps fell inside 5 seconds; for example, taps every 200 ms span 3800 ms, so the 20th
        // tap fires. An unfilled slot of 0 fails the test once uptime exceeds 5000 ms.
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        if (mHits[0] >= (SystemClock.uptimeMillis() - 5000)) {
            onManyClick();
            // A fresh array restarts the count, so the dialog needs another full burst of 20 taps.
            mHits = new long[20];
        }

    }

    private void onManyClick() {
        showDevDialog();
    }

    private void showDevDialog() {
        DialogUtils.showDevOptionsDialog(this, new DevOptionsCallback(this));
    }
}

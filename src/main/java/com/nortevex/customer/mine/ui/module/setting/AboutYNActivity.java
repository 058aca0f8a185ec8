/*
 * Shows the about page: the app version, a service phone row that opens a dial dialog, a protocol
 * row that opens a web page, and a hidden developer area for choosing the server address. Debug
 * builds open the server dialog on a single tap. Other builds need 20 taps within five seconds,
 * tracked by a rolling array of tap times in click.
 */
package com.nortevex.customer.mine.ui.module.setting;

import android.os.Bundle;
import android.os.SystemClock;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calterel.android.baseutils.DialogStyleBuilder;
import com.calterel.android.baseutils.views.InfoDialog;
import com.nortevex.customer.R;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.data.bean.WebViewData;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.ui.activity.WebViewActivity;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.base.utils.DialogUtil;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.base.utils.StringUtil;

public class AboutYNActivity extends BaseTitleActivity {

    @Bind(R.id.ll_service_tel)
    LinearLayout mLlServiceTel;
    @Bind(R.id.ll_yn_protocol)
    LinearLayout mLlYnProtocol;
    @Bind(R.id.tv_version_code)
    TextView mTvVersionCode;
    @Bind(R.id.tv_current_version_code)
    TextView mTvCurrentVersionCode;

    private String mVersionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_yn);
        setTitle(R.string.about_yn);

        // The version texts are filled once here, after the layout is set.
        updateCacheText();
    }

    @OnClick(R.id.ll_service_tel)
    public void serviceTelClick() {
        new DialogStyleBuilder(this).buildShowDialPhone(getString(R.string.service_tel_num));
    }

    @OnClick(R.id.ll_yn_protocol)
    public void protocolClick() {
        // The relative API path and page title are passed to WebViewActivity to load the service
        // protocol.
        WebViewData data = new WebViewData("/api/v1/protocol/yn_services", getString(R.string.yn_service_protocol));
        WebViewActivity.launch(this, data);
    }

    @OnClick(R.id.ll_developer_zone)
    public void developerClick() {
        // Debug builds skip the tap counter; other builds count taps in click.
        if (Globals.Debuggable) {
            showDevDialog();
        } else {
            click();
        }
    }

    /**
     * 显示版本信息
     */
    private void updateCacheText() {
        mVersionText = AppUtil.getVersionName();
        // The long label joins the calterel_customer string with the version name; the second view
        // shows the version name alone.
        mTvVersionCode.setText(getResources().getString(R.string.calterel_customer) + mVersionText);
        mTvCurrentVersionCode.setText(mVersionText);
    }

    //region For on app configuration URL at Release.

    /**
     * 用于记录点击记录
     */
    private long[] mHits = new long[20];

    /**
     * 持续点击事件
     */
    public void click() {
        //将mHits数组内的数据朝左copy一位，末尾空出
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        //获取当前时间（系统开机到当前的时间毫秒数）
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        //判断mHits数组的第一位数值（最初的点击）是否在当前时间5秒之内
        if (mHits[0] >= (SystemClock.uptimeMillis() - 5000)) {
            //5秒内连续点击满20次，弹出开发者对话框
            onManyClick();
            // The array is reset so the dialog needs another 20 fresh taps. Without the reset,
            // every later tap within the five seconds would open the dialog again.
            mHits = new long[20];
        }
    }

    private void onManyClick() {
        showDevDialog();
    }

    private void showDevDialog() {
        DialogUtil.showIpListDialog(this, new InfoDialog.DialogCallback() {
            @Override
            public void confirmCallback(InfoDialog dialog) {
                // The value saved under "server_ip" is read, falling back to the current server
                // URL. An empty value is ignored, so the current URL stays in place.
                String ip = PreferenceUtil.getString("server_ip", Globals.getServerURL());
                if (!StringUtil.isEmpty(ip)) {
                    Globals.setServerURL(ip);
                }
            }

            @Override
            public void cancelCallback(InfoDialog dialog) {
            }
        });
    }

    //endregion
}

/*
 * Hosts a web page that WebViewDataPresenter builds from the IWebViewData passed through launch.
 * It acts as the presenter's TitleHandler, so page titles end up in the title bar. Back presses
 * walk the web history before leaving the screen.
 */
package com.nortevex.customer.base.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nortevex.customer.base.data.interfaces.IWebViewData;
import com.nortevex.customer.base.ui.presenter.WebViewDataPresenter;

/**
 * webView框架Activity
 */
public class WebViewActivity extends BaseTitleActivity implements WebViewDataPresenter.TitleHandler {
    private WebViewDataPresenter mPresenter;

    private String mUrlTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        IWebViewData data = (IWebViewData) intent.getSerializableExtra("EXT_URL_DATA_OBJ");
        mPresenter = new WebViewDataPresenter(this);
        // The handler is set before fillData, so title callbacks made while loading reach this
        // activity.
        mPresenter.setTitleHandler(this);
        View contentView = mPresenter.getContentView();
        setContentView(contentView);
        mPresenter.fillData(data);
        // Runs after setContentView, so mTitleTv is bound. It shows what setUrlTitle or
        // updateUrlTitle stored during fillData, or null if neither ran.
        setTitle(mUrlTitle);
    }

    @Override
    protected void onDestroy() {
        // super runs first and unbinds the title views; only then is the presenter released.
        super.onDestroy();
        if (null != mPresenter) {
            mPresenter.releaseData();
            mPresenter = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (mPresenter.getWbDetail().canGoBack()) {
            mPresenter.getWbDetail().goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public String getUrlTitle() {
        return mUrlTitle;
    }

    @Override
    public void setUrlTitle(String title) {
        this.mUrlTitle = title;
    }

    @Override
    public void updateUrlTitle(String title) {
        this.mUrlTitle = title;
        setTitle(mUrlTitle);
    }

    /**
     * 统一启动
     */
    public static void launch(Activity activity, IWebViewData data) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The key matches the one read in onCreate, and the extra goes through the Serializable
        // overload that getSerializableExtra reads back.
        intent.putExtra("EXT_URL_DATA_OBJ", data);
        activity.startActivity(intent);
    }
}

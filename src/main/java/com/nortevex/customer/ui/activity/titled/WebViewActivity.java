/*
 * Hosts a web page whose view, loading and title come from a WebViewDataPacker. This activity acts
 * as the packer's TitleHolder, so the packer can read and change the screen title. The page data
 * arrives as an IWebViewData in the arguments. A bus event with code RELOAD reloads the page, and
 * Back steps through the page history before leaving the screen.
 */
package com.nortevex.customer.ui.activity.titled;

import android.os.Bundle;
import android.view.View;

import com.nortevex.customer.bean.interfaces.IWebViewData;
import com.nortevex.customer.ui.base.datapacker.TitleHolder;
import com.nortevex.customer.ui.base.datapacker.WebViewDataPacker;

import event.BusEvent;
import event.EventBus;

public class WebViewActivity extends BaseTitledActivity implements
        TitleHolder {

    public static final int RELOAD = 12;
    private IWebViewData mUrlData;
    private WebViewDataPacker mPacker;
    private String mUrlTitle;

    @Override
    public WarehouseTitleSetting getTitleSetting() {
        // Uses whatever title setUrlTitle or updateUrlTitle stored before this is requested.
        return new WarehouseTitleSetting(mUrlTitle, false, true, null, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mUrlData = (IWebViewData)
                getArguments().getSerializable("EXT_URL_DATA_OBJ");
        // mPacker is assigned only in createLayoutView, so that method must have run before this
        // line.
        mPacker.loadPage(mUrlData);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate, so bus events are no longer handed to this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return -1;
    }

    @Override
    public View createLayoutView() {
        // The content view comes from the packer, which is also told to report title changes back
        // to this activity.
        mPacker = new WebViewDataPacker(this);
        mPacker.setTitleHolder(this);
        return mPacker.createView();
    }

    @Override
    public void onEventMainThread(BusEvent event) {
        switch (event.code) {
        case RELOAD:
            mPacker.getWebView().reload();
            break;
        default:
            break;
        }
    }
    @Override
    public void onBackPressed() {
        // Back first steps back in the web view's history, and leaves the screen only when there
        // is no earlier page.
        if (!mPacker.getWebView().canGoBack()) {
            super.onBackPressed();
        } else {
            mPacker.getWebView().goBack();
        }
    }

    @Override
    public String getUrlTitle() {
        return mUrlTitle;
    }

    @Override
    public void setUrlTitle(String title) {
        mUrlTitle = title;
    }

    @Override
    public void updateUrlTitle(String title) {
        // Unlike setUrlTitle, this also writes the new title into the visible title view.
        mUrlTitle = title;
        mTvTitle.setText(mUrlTitle);
    }
}

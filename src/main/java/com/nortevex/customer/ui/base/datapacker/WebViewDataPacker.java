/*
 * Shows a server page in the wb_detail WebView. createView configures the WebView, then loads the
 * data's url, or a fixed tender-detail path when the data has none; loadPage loads later pages.
 * Each load prefixes AppConfig.baseUrl, adds session_id and the data's extra params, signs the
 * url, then combines it with its encrypted form through appendSign. Titles go to an optional
 * TitleHolder, which must be set before createView for the initial title to be applied.
 */
package com.nortevex.customer.ui.base.datapacker;

import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.calterel.android.netframework.RequestData;
import com.calterel.android.netframework.RequestEncrypter;
import com.nortevex.customer.AppConfig;
import com.nortevex.customer.R;
import com.nortevex.customer.bean.PageData;
import com.nortevex.customer.bean.interfaces.IWebViewData;
import com.nortevex.customer.ui.activity.titled.BaseTitledActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

import util.UrlUtils;

/**
 * WebView
 */
public class WebViewDataPacker extends BaseDataPacker<IWebViewData, BaseTitledActivity> {

    @Bind(R.id.wb_detail)
    WebView mWbDetail;

    /**
     * Optional; every title call checks for null, so without a holder titles are skipped.
     */
    private TitleHolder titleHolder;

    String defaultTitle;

    /** 页面url 不包含base_url */
    String pageUrl;
    /** 页面标题 */
    String pageTitle;

    String lastUrl;

    public WebViewDataPacker(BaseTitledActivity context) {
        super(context, R.layout.activity_web);
    }

    @Override
    public View createView() {
        configureWebView();
        // Without a url the fixed path is used and setUrlTitle is not called, so the holder keeps
        // whatever title it had.
        if (data.getUrl() == null) {
            pageUrl = "/api/v1/tender/detail";
            loadUrl("/api/v1/tender/detail");
        } else {
            setUrlTitle(data.getTitle());
            pageUrl = data.getUrl();
            loadUrl(data.getUrl());
        }
        // Reads the title back from the holder; pageTitle stays null when no holder is set.
        pageTitle = fetchUrlTitle();

        return view;
    }

    /** 获取标题 */
    private String fetchUrlTitle() {
        return titleHolder != null ? titleHolder.getUrlTitle() : null;
    }

    private void configureWebView() {
        WebSettings settings = mWbDetail.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        // setTextZoom exists from API 14, so older devices skip it; 90 renders text at 90 percent.
        if (Build.VERSION.SDK_INT >= 14) {
            settings.setTextZoom(90);
        }

        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int densityDpi = dm.densityDpi;
        // Below 120 dpi the zoom is CLOSE, 120 to 159 is MEDIUM, and 160 and above is FAR; a 240
        // dpi screen gets FAR.
        if (densityDpi < 120) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (densityDpi < 160) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }

        PackerWebViewClient client = new PackerWebViewClient(this);

        // Page scripts reach PackerJsInterface under the name AndroidJsInterface; JavaScript is
        // enabled last, after all clients are attached.
        mWbDetail.addJavascriptInterface(new PackerJsInterface(this), "AndroidJsInterface");
        mWbDetail.setWebViewClient(client);
        mWbDetail.setWebChromeClient(new PackerChromeClient(this));
        mWbDetail.setClickable(false);
        mWbDetail.setOnLongClickListener(new PackerLongClickListener(this));
        mWbDetail.getSettings().setJavaScriptEnabled(true);

    }

    private void loadUrl(String path) {
        String url = buildUrl(path);
        // buildUrl has already passed the url through signUrl; here the encrypted form of that
        // signed url is added on top.
        String encryptedUrl = RequestEncrypter.encrypt(RequestData.k().a(url).a(false));
        String signedUrl = UrlUtils.appendSign(url, encryptedUrl);
        mWbDetail.loadUrl(signedUrl);

    }

    /** 拼接 base url，附加 session_id 及页面参数 */
    private String buildUrl(String path) {
        String url = AppConfig.baseUrl + path;
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

        // 添加session id
        params.add(new BasicNameValuePair("session_id", UrlUtils.getSessionId()));
        // Null or empty params leave session_id as the only added parameter.
        if (data.getParams() != null && data.getParams().size() > 0) {
            Map<String, String> paramsMap = data.getParams();
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                params.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
            }
        }

        String newUrl = UrlUtils.appendParams(url, params);
        newUrl = UrlUtils.signUrl(newUrl);
        return newUrl;
    }

    /**
     * Unlike createView, this uses updateTitle rather than setUrlTitle and takes url and title
     * from the given PageData instead of data.
     */
    public void loadPage(PageData what) {
        loadUrl(what.url);
        updateTitle(what.title);
    }

    public WebView getWebView() {
        return mWbDetail;
    }

    final void updateTitle(String title) {
        if (titleHolder != null) {
            titleHolder.updateUrlTitle(title);
        }
    }

    public void setUrlTitle(String title) {

        if (titleHolder != null) {
            titleHolder.setUrlTitle(title);
        }
    }

    public void setTitleHolder(TitleHolder titleHolder) {
        this.titleHolder = titleHolder;
    }

}

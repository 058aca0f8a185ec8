/*
 * Shows a page in a WebView inside a BaseTitleActivity, loading either the URL from the
 * IWebViewData or a fixed tender-detail path. The session id, the data's extra params and a
 * signature are attached to the URL before loading. fillData configures the WebView, loads the
 * page and remembers the original URL and title. Title changes go to a TitleHandler set through
 * setTitleHandler. Link clicks never navigate the WebView; a trans_task_id query opens a task
 * detail screen instead, and JavaScript can call clickCallback to load another page on the same
 * host.
 */
package com.nortevex.customer.base.ui.presenter;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.calterel.android.baseutils.DialogStyleBuilder;
import com.calterel.android.netframework.RequestData;
import com.calterel.android.netframework.RequestEncrypter;
import com.nortevex.customer.R;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.data.bean.PageData;
import com.nortevex.customer.base.data.interfaces.IWebViewData;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.LogUtil;
import com.nortevex.customer.base.utils.NetUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.task.ui.module.task.TaskDetailActivity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class WebViewDataPresenter extends BaseDataPresenter<IWebViewData, BaseTitleActivity> {
    /**
     * Unresolved URL of the first page; onPageFinished matches finished URLs against it and
     * isAppPage accepts its host.
     */
    private String mOriginalUrl;
    /**
     * Title taken from the TitleHandler right after the first load starts, restored whenever the
     * original page finishes loading again.
     */
    private String mOriginalTitle;
    /**
     * setUrlTitle sets the first page's title, updateUrlTitle applies title changes on page loads
     * and getUrlTitle reads the current title.
     */
    public interface TitleHandler {
        void updateUrlTitle(String title);
        void setUrlTitle(String title);
        String getUrlTitle();
    }
    @Bind(R.id.wb_detail)
    WebView mWbDetail;

    /**
     * Null until setTitleHandler is called; every use checks for null.
     */
    private TitleHandler mTitleHandler;

    public WebViewDataPresenter(BaseTitleActivity context) {
        super(context, R.layout.v_webview);
    }

    public WebView getWbDetail() {
        return mWbDetail;
    }

    @Override
    public View fillData() {
        initWebView();
        // With no URL the title is left as it is and the relative tender detail path is used;
        // buildUrl prefixes it with the server URL.
        if (data.getUrl() == null) {
            mOriginalUrl = "/api/v1/tender/detail";
        } else {
            setTitle(data.getTitle());
            mOriginalUrl = data.getUrl();
        }
        loadUrl(mOriginalUrl);
        // Captured only here, so a TitleHandler set after fillData leaves mOriginalTitle null.
        mOriginalTitle = getTitle();
        return mContentView;
    }

    private String getTitle() {
        return mTitleHandler != null ? mTitleHandler.getUrlTitle() : null;
    }

    public void setTitle(String title) {
        if (mTitleHandler != null) {
            mTitleHandler.setUrlTitle(title);
        }
    }

    private void initWebView() {
        WebSettings webSettings = mWbDetail.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            webSettings.setTextZoom(90);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        // densityDpi below 120 gets CLOSE, 120 to 159 gets MEDIUM and 160 or more gets FAR; a 240
        // dpi screen gets FAR.
        if (mDensity < 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity < 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
        WebViewClient wvc = new WebViewClient() {
            // Shown in onPageStarted and dismissed in onPageFinished.
            public ProgressDialog mProgressDialog;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                int taskId = 0;
                try {
                    // Strips "trans_task_id=" from the query and parses the rest, so
                    // "?trans_task_id=42" gives 42, while a missing query, extra parameters or a
                    // non-numeric value throw and leave taskId at 0.
                    taskId = Integer.parseInt(new URL(url).getQuery().replace("trans_task_id=", ""));
                } catch (Exception e) {
                    if (Globals.Debuggable) {
                        LogUtil.e(e);
                    }
                }
                if (taskId != 0) {
                    TaskDetailActivity.launchActivity(context, taskId, true);
                }
                // Returning true keeps the WebView from following any link, including links
                // without a task id.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The field is cleared after dismissing so a later finish does not dismiss the
                // same dialog again.
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                    mProgressDialog = null;
                }
                if (Globals.Debuggable) {
                    LogUtil.i("onPageFinished:::" + url);
                }
                // contains is used because the loaded URL carries the server prefix and appended
                // query parameters; the original page gets its title back, and a tender detail
                // page reached another way gets an empty title.
                if (url.contains(mOriginalUrl)) {
                    updateTitle(mOriginalTitle);
                } else if (url.contains("/api/v1/tender/detail")) {
                    updateTitle("");
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mProgressDialog =
                    new DialogStyleBuilder(context).buildShowProgressDialog(true);
                if (Globals.Debuggable) {
                    LogUtil.i("onPageStarted:::" + url);
                }
            }

        };
        JsInterface jsInterface = new JsInterface();
        // Page scripts reach JsInterface.clickCallback through the global name AndroidJsInterface.
        mWbDetail.addJavascriptInterface(jsInterface, "AndroidJsInterface");
        mWbDetail.setWebViewClient(wvc);
        mWbDetail.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url,
                String message, JsResult result) {
                // confirm() ends the JavaScript alert so the page continues; the message is shown
                // as a toast, and returning true suppresses the default alert dialog.
                result.confirm();
                UIUtil.showToast(message);
                return true;
            }

        });
        mWbDetail.setClickable(false);
        mWbDetail.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // 禁止长按事件
                return true;
            }
        });
        // Needed both for page scripts and for the AndroidJsInterface bridge.
        mWbDetail.getSettings().setJavaScriptEnabled(true);
    }

    private void loadUrl(String url) {
        String encodeUrl = buildUrl(url);
        // Signs the fully built URL, session id and params included, and then combines the
        // signature with it through NetUtil.addQueryUrl.
        String signature = RequestEncrypter.encrypt(RequestData.newBuilder()
            .url(encodeUrl).build(false));
        final String urlFinal = NetUtil.addQueryUrl(encodeUrl, signature);
        mWbDetail.loadUrl(urlFinal);
    }

    private String buildUrl(String url) {
        if (!(url.contains("http://") || url.contains("https://"))) {
            url = Globals.getServerURL() + url;
        }
        List<BasicNameValuePair> httpGetParams = new ArrayList<BasicNameValuePair>();
        // The session id always comes first, followed by the data's params in map iteration order.
        httpGetParams.add(new BasicNameValuePair("session_id",
                NetUtil.getSessionId()));

        // This reads the presenter's IWebViewData field, so its params are attached to every page
        // loaded, including pages loaded through updatePage.
        if (data.getParams() != null && data.getParams().size() > 0) {
            for (Map.Entry<String, String> entry : data.getParams().entrySet()) {
                httpGetParams.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
            }
        }

        return NetUtil.attachInfoSuffix(NetUtil.attachHttpGetParams(url, httpGetParams));
    }

    /**
     * Called on the UI thread from the JavaScript bridge; mOriginalUrl and mOriginalTitle stay
     * unchanged, so returning to the original URL restores the original title.
     */
    public void updatePage(PageData data) {
        loadUrl(data.url);
        updateTitle(data.title);
    }

    /**
     * Same rule as buildUrl for relative URLs, but without adding parameters.
     */
    private String resolveUrl(String url) {
        if (!(url.contains("http://") || url.contains("https://"))) {
            return Globals.getServerURL() + url;
        }
        return url;
    }

    /**
     * Resolves relative URLs against the server, then accepts a host that matches the server host
     * or the original page host, ignoring case; "/page" resolves to the server host and returns
     * true, while null, hostless or malformed URLs return false.
     */
    private boolean isAppPage(String url) {
        if (url == null) {
            return false;
        }
        try {
            String host = new URL(resolveUrl(url)).getHost();
            if (host == null || host.length() == 0) {
                return false;
            }
            if (host.equalsIgnoreCase(new URL(Globals.getServerURL()).getHost())) {
                return true;
            }
            return mOriginalUrl != null
                && host.equalsIgnoreCase(new URL(resolveUrl(mOriginalUrl)).getHost());
        } catch (MalformedURLException e) {
            return false;
        }
    }

    private void updateTitle(String title) {
        if (mTitleHandler != null) {
            mTitleHandler.updateUrlTitle(title);
        }
    }

    class JsInterface {

        @JavascriptInterface
        public void clickCallback(String func, String params) {
            // pushViewController
            if ("pushViewController".equals(func)) {
                // clickCallback runs on a WebView bridge thread, so after the checks the page
                // change is posted to the UI thread through UIUtil.post.
                final PageData data = JSON.parseObject(params, PageData.class);
                if (data == null || !isAppPage(data.url)) {
                    return;
                }
                UIUtil.post(new Runnable() {

                    @Override
                    public void run() {
                        updatePage(data);
                    }
                });
                // abandonTender
            } else if ("abandonTender".equals(func)) {

            }
        }
    }

    /**
     * 释放内容
     */
    @Override
    public void releaseData() {
        // The base class nulls the context, view and data and unbinds mWbDetail; dropping the
        // handler then stops any further title updates.
        super.releaseData();
        setTitleHandler(null);
    }

    /**
     * Must be set before fillData for setTitle and the original title capture to take effect.
     */
    public void setTitleHandler(TitleHandler titleHandler) {
        mTitleHandler = titleHandler;
    }
}

/*
 * Shows contract terms in a web view and has the user accept or decline them, reporting the choice
 * to the caller through the activity result. initView loads the page from the HTML server and
 * enables the agree button once a page finishes loading. Declining returns RESULT_CANCELED at
 * once. Agreeing first calls CustomerControl.agreeContract and returns RESULT_OK only when that
 * request succeeds. The back key does nothing, so only these buttons close the screen.
 */
package com.nortevex.customer.task.ui.module.task;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.ui.activity.BaseActivity;
import com.nortevex.customer.mine.control.CustomerControl;

/**
 * 合同任务条款页面
 */
public class ContractTaskClauseActivity extends BaseActivity {

    @Bind(R.id.webview)
    WebView mWebView;
    @Bind(R.id.btn_agree)
    Button mAgreeBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_task_clause);
        // Binding must follow setContentView, since the views are looked up in the layout that was
        // just set.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 禁止返回键
     */
    @Override
    public void onBackPressed() { }

    private void initView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mAgreeBtn.setEnabled(true);
            }
        });
        mWebView.loadUrl(Globals.getHtmlServer() + "/driver/sign_rule");
    }

    @OnClick({
            R.id.btn_agree, R.id.btn_disagree})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_disagree:
                disagree();
                break;
            case R.id.btn_agree:
                agree();
                break;
            default:
                break;
        }
    }

    private void disagree() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void agree() {
        new CustomerControl().agreeContract(new NetListener<Void>(this) {
            @Override
            protected void onControlResponseOk(ResponseData<Void> response) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}

/*
 * Base screen for activities that share one title bar. onCreate sets the content from either
 * createLayoutView or getLayoutId, looks up the title bar views, and reads the argument bundle
 * stored under "EXT_BUNDLE_DATA". On every resume, initTitle asks the subclass for a
 * WarehouseTitleSetting and applies its text, visibility and click listeners to those views.
 * startActWithArgs writes its bundle under the same key, so the next titled activity finds it in
 * its own arguments field.
 */
package com.nortevex.customer.ui.activity.titled;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.ui.activity.BaseActivity;

import utils.StringUtils;

/**
 * 基础标题界面.
 */
public abstract class BaseTitledActivity extends BaseActivity {

    /**
     * Text form of the function button; kept private, so only initTitle changes its text,
     * visibility and listener.
     */
    private TextView mTvFunction;

    public ImageView mIvFunction;

    public TextView mTvTitle;

    public ImageView mIvBack;

    public RelativeLayout mRlTitle;

    /**
     * Stays null when the launching intent carried no bundle under "EXT_BUNDLE_DATA", for example
     * when startActWithArgs was given null.
     */
    protected Bundle arguments;

    protected BaseTitledActivity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        // Asked before setContentView, so a subclass that returns a view fully replaces the layout
        // named by getLayoutId.
        mMyContentView = createLayoutView();
        if (mMyContentView == null) {
            setContentView(getLayoutId());
        } else {
            setContentView(mMyContentView);
        }


        // Looked up after setContentView, so these ids must exist in whichever view was installed;
        // initTitle calls methods on every one of these fields.
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvFunction = (ImageView) findViewById(R.id.iv_function);
        mTvFunction = (TextView) findViewById(R.id.tv_function);
        mRlTitle = (RelativeLayout) findViewById(R.id.rl_title);

        // Uses the same key that startActWithArgs writes, which is how arguments pass from one
        // titled activity to the next.
        arguments = getIntent().getBundleExtra("EXT_BUNDLE_DATA");
        if (mMyContentView == null) {
            // Binding runs after setContentView so the generated binder finds the annotated views
            // in the installed layout.
            ButterKnife.bind(this);
        }
    }

    /**
     * 获取标识信息
     *
     * @return 标题设置
     */
    public abstract WarehouseTitleSetting getTitleSetting();

    public abstract int getLayoutId();

    /**
     * 子类可以 overide 这个函数，用来创建自己的内容界面. 如果返回 非null 值， createLayoutView的返回值就
     * 用当前的 contentView 平替原有的contentView . 注意： ButterKnife.bind(this) 应由子类自行处理
     */
    public View createLayoutView() {
        return null;
    }

    protected View mMyContentView;


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only once, so title changes made after onCreate (such as a
        // loaded line name) show the next time the screen resumes.
        initTitle();
    }

    protected void initTitle() {
        WarehouseTitleSetting setting = getTitleSetting();

        mTvTitle.setText(setting.title);

        mIvBack.setVisibility(setting.showBack ? View.VISIBLE : View.GONE);

        mIvFunction.setVisibility(setting.showFunctionIcon ? View.VISIBLE : View.GONE);

        mTvFunction.setVisibility(setting.showFunctionText ? View.VISIBLE : View.GONE);

        String funcText = setting.functionText;
        // An empty or null functionText leaves whatever text the view already shows.
        if (!StringUtils.isEmpty(funcText)) {
            mTvFunction.setText(funcText);
        }

        // When the setting gives no back listener, a DateSetCallback built around this activity is
        // installed instead.
        if (setting.backListener == null) {
            mIvBack.setOnClickListener(new DateSetCallback(
                    BaseTitledActivity.this));
        } else {
            mIvBack.setOnClickListener(setting.backListener);
        }

        // Set even when the setting's listeners are null, so every resume replaces the previous
        // listeners.
        mIvFunction.setOnClickListener(setting.functionIconListener);
        mTvFunction.setOnClickListener(setting.functionTextListener);
    }

    public Bundle getArguments() {
        return arguments;
    }

    /**
     * With null args no extra is added, and the started activity's arguments field stays null.
     */
    public void startActWithArgs(Class<? extends BaseTitledActivity> cls, Bundle args) {
        Intent intent = new Intent(BaseTitledActivity.this, cls);
        if (args != null) {
            intent.putExtra("EXT_BUNDLE_DATA", args);
        }
        startActivity(intent);
    }
}

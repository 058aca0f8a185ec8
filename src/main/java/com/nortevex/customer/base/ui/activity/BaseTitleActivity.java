/*
 * Adds a shared title bar to BaseActivity. Each setContentView variant binds the bar's views with
 * ButterKnife and adjusts the header layout, and onDestroy unbinds them. The title setters mirror
 * text into the bar, and the left icon acts as back. The right slot shows either an icon or a
 * text, not both.
 */
package com.nortevex.customer.base.ui.activity;

import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortevex.customer.R;
import com.nortevex.customer.base.utils.UIUtil;

public class BaseTitleActivity extends BaseActivity {

    @Bind(R.id.layout_title)
    protected View mTitleLayout;

    @Bind(R.id.tv_title)
    protected TextView mTitleTv;

    @Bind(R.id.iv_left)
    protected ImageView mLeftIv;
    @Bind(R.id.iv_right)
    protected ImageView mRightIv;
    @Bind(R.id.tv_right)
    protected TextView mRightTv;

    public BaseTitleActivity() {
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        initView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initView();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initView();
    }

    /**
     * Runs after every setContentView variant, so the title views must be in the content before
     * binding. The bound fields stay null until then.
     */
    private void initView() {

        ButterKnife.bind(this);
        UIUtil.adjustHeadLayout(mTitleLayout);
    }

    @Override
    protected void onDestroy() {

        /* unbind butterknife */
        ButterKnife.unbind(this);
        // Unbinding happens before super.onDestroy, so the fields are already null when
        // BaseActivity's cleanup runs.
        super.onDestroy();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);

        // The null check covers calls made before setContentView, when only the window title
        // changes.
        if (mTitleTv != null) {
            mTitleTv.setText(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        if (mTitleTv != null) {
            mTitleTv.setText(titleId);
        }
    }

    protected void setLeftImage(@DrawableRes int iconRes) {
        if(null != mLeftIv) {
            mLeftIv.setImageResource(iconRes);
        }
    }

    protected void setRightImage(@DrawableRes int iconRes) {
        if (null != mRightIv) {
            mRightIv.setImageResource(iconRes);
            mRightIv.setVisibility(View.VISIBLE);
        }

        // Showing the icon hides the text, and setRightText does the reverse, so the slot shows
        // one of them at a time.
        if (null != mRightTv
                && mRightTv.getVisibility() == View.VISIBLE) {
            mRightTv.setVisibility(View.GONE);
        }
    }

    protected void setRightText(@StringRes int textRes) {
        setRightText(getString(textRes));
    }

    protected void setRightText(CharSequence text) {
        if (null != mRightTv) {
            mRightTv.setText(text);
            mRightTv.setVisibility(View.VISIBLE);
        }

        if (null != mRightIv
                && mRightIv.getVisibility() == View.VISIBLE) {
            mRightIv.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_left)
    protected void onClickLeft(View view) {
        onBackPressed();

    }

    /**
     * Empty, so screens without right-side actions ignore taps; subclasses override it for both
     * the right icon and the right text.
     */
    @OnClick({R.id.iv_right, R.id.tv_right})
    protected void onClickRight(View view) {

    }
}

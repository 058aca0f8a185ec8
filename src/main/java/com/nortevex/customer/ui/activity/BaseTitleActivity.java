/*
 * Base for activities with a title bar. After either setContentView overload runs, it looks up the
 * title, right-text, back and menu views and stores them in one TitleBar holder. onStart passes
 * that holder to customizeTitle, which every subclass must implement, so the title is set after
 * the layout exists. A subclass supplies its layout either by overriding getLayoutId or by calling
 * setContentView itself.
 */
package com.nortevex.customer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortevex.customer.R;

public abstract class BaseTitleActivity extends BaseActivity {

    public TextView mTvTitle;
    public TextView mTvRightText;
    protected ImageView mBack;
    protected ImageView mMenu;
    private TitleBar holder = new TitleBar(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        // -1 is the default, meaning no layout. A subclass that returns a real id gets its content
        // and title views set before the rest of its onCreate runs.
        if (layoutId != -1) {
            setContentView(layoutId);
        }

    }

    protected int getLayoutId() {
        return -1;
    };

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The title views are looked up only after the content is set, so findViewById searches
        // the new layout.
        initTitleView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initTitleView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so customizeTitle may run more than once per
        // activity.
        customizeTitle(holder);
    }

    private void initTitleView() {
        mTvTitle = (TextView) findViewById(R.id.title);
        mTvRightText = (TextView) findViewById(R.id.subTitle);
        mBack = (ImageView) findViewById(R.id.iv_back);
        mMenu = (ImageView) findViewById(R.id.menu);

        mBack.setOnClickListener(new BackClickListener2(this));

        holder.back = mBack;
        holder.rightText = mTvRightText;
        holder.title = mTvTitle;
        holder.menu = mMenu;
    }

    public void setTitleText(String text) {
        mTvTitle.setText(text);
    }

    protected abstract void customizeTitle(TitleBar holder);

    public void startActivityWithArg(Class<? extends BaseTitleActivity> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtra("EXT_BUNDLE_DATA", bundle);
        }
        startActivity(intent);
    }

    protected Bundle getBundleData() {
        Bundle bundle = new Bundle();
        try {
            // A missing extra makes this null, replacing the empty Bundle created above. An
            // exception keeps that empty Bundle.
            bundle = getIntent().getBundleExtra("EXT_BUNDLE_DATA");
        } catch (Exception e) {
        }
        return bundle;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onStart does not run after onDestroy, so the holder is not used again once it is
        // cleared.
        holder = null;
    }

}

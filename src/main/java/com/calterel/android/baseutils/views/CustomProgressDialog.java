/*
 * A progress dialog that uses its own layout, centred in the window, and routes both loading text
 * and progress percentages into one TextView. That view is looked up in onCreate, so the text
 * setters and the getter depend on the dialog having been created (shown) first.
 */
package com.calterel.android.baseutils.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calterel.android.baseutils.R;

/**
 * 加载圈弹窗
 *
 */
public class CustomProgressDialog extends ProgressDialog {
    private  TextView tvLoading;

    public TextView getTvLoading() {
        return tvLoading;
    }

    public CustomProgressDialog(Context context) {
        this(context, R.style.custom_progress_dialog_utils);
    }

    /**
     * The gravity is set on the window attributes object in place, before the dialog is shown.
     */
    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress_utils);
        tvLoading=findViewById(R.id.tv_loading);

    }

    /**
     * 设置加载文本
     */
    public void setLoadingText(String loadingText) {
        tvLoading.setText(loadingText);
    }

    @Override
    public void setProgress(int progress) {
        tvLoading.setText(progress + "%");
    }
}

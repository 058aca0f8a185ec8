/*
 * Wires the settings screen's views to SettingActivity after its layout is inflated. bind first
 * lets the base title binder attach its own views. It then looks up each required view by id,
 * stores the typed view in the activity's field and, for four of them, attaches a click listener
 * that calls the matching activity method. unbind clears the stored fields so the activity no
 * longer holds those views.
 */
package com.nortevex.customer.mine.ui.module.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class SettingActivity$$ViewBinder<T extends SettingActivity>
        extends BaseTitleActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the quoted description if the layout lacks this id, so every
        // id bound here must exist in the settings layout.
        view = finder.findRequiredView(source, R.id.tv_reset_password, "field 'mTvResetPassword' and method 'reSetPassword'");
        target.mTvResetPassword = finder.castView(view, R.id.tv_reset_password, "field 'mTvResetPassword'");
        // ButterKnife's debouncing listener drops extra clicks that arrive before it re-enables
        // itself, so a quick double tap calls reSetPassword only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reSetPassword();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_about_yn, "field 'mLlAboutYn' and method 'aboutYnClick'");
        target.mLlAboutYn = finder.castView(view, R.id.ll_about_yn, "field 'mLlAboutYn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aboutYnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cache, "field 'mTvCache'");
        target.mTvCache = finder.castView(view, R.id.tv_cache, "field 'mTvCache'");
        view = finder.findRequiredView(source, R.id.ll_exit, "field 'mLlExit' and method 'exitClick'");
        target.mLlExit = finder.castView(view, R.id.ll_exit, "field 'mLlExit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exitClick();
            }
        });
        // The cache row gets a click handler but no field, which is why unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.ll_cache, "method 'cacheClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cacheClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mTvResetPassword = null;
        target.mLlAboutYn = null;
        target.mTvCache = null;
        target.mLlExit = null;
    }
}

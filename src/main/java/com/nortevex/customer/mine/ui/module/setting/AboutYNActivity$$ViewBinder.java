/*
 * Attaches the about page's views and click handlers to its activity. bind runs the parent binder
 * first. It then stores the two version text views and the service-phone and protocol rows in
 * their fields. It also routes clicks on those rows and on the developer area to serviceTelClick,
 * protocolClick and developerClick. unbind clears the four fields after the parent's cleanup. The
 * click listeners stay on the views.
 */
package com.nortevex.customer.mine.ui.module.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class AboutYNActivity$$ViewBinder<T extends AboutYNActivity> extends BaseTitleActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.tv_version_code, "field 'mTvVersionCode'");
        target.mTvVersionCode = finder.<TextView>castView(view, R.id.tv_version_code, "field 'mTvVersionCode'");
        // One lookup serves both the field and its click handler, which is why the description
        // names both.
        view = finder.findRequiredView(source, R.id.ll_service_tel, "field 'mLlServiceTel' and method 'serviceTelClick'");
        target.mLlServiceTel = finder.<LinearLayout>castView(view, R.id.ll_service_tel, "field 'mLlServiceTel'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so very fast double taps call the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clicked) {
                                        target.serviceTelClick();
                                    }
                                });
        view = finder.findRequiredView(source, R.id.ll_yn_protocol, "field 'mLlYnProtocol' and method 'protocolClick'");
        target.mLlYnProtocol = finder.<LinearLayout>castView(view, R.id.ll_yn_protocol, "field 'mLlYnProtocol'");
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clicked) {
                                        target.protocolClick();
                                    }
                                });
        view = finder.findRequiredView(source, R.id.tv_current_version_code, "field 'mTvCurrentVersionCode'");
        target.mTvCurrentVersionCode = finder.<TextView>castView(view, R.id.tv_current_version_code, "field 'mTvCurrentVersionCode'");
        // The developer area gets only a click listener and no field, so unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.ll_developer_zone, "method 'developerClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clicked) {
                                        target.developerClick();
                                    }
                                });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mTvVersionCode = null;
        target.mLlServiceTel = null;
        target.mLlYnProtocol = null;
        target.mTvCurrentVersionCode = null;
    }
}

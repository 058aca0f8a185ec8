/*
 * Connects TaskServiceRuleActivity to its layout: bind finds the required pull-to-refresh list
 * with id ptrlv and stores it in mPtrlvServiceRule, and unbind sets that field back to null.
 */
package com.nortevex.customer.ui.activity.task;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.nortevex.customer.R;

/**
 * Butterknife的注解
 */
public class TaskServiceRuleActivity$$ViewBinder<T extends TaskServiceRuleActivity> implements ViewBinder<T> {

    /** {@inheritDoc} */
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.mPtrlvServiceRule = finder.castView((View) finder.findRequiredView(source, R.id.ptrlv, "field 'mPtrlvServiceRule'"), R.id.ptrlv, "field 'mPtrlvServiceRule'");
    }

    /** {@inheritDoc} */
    @Override
    public void unbind(T target) {
        target.mPtrlvServiceRule = null;
    }

}

/*
 * Connects TaskOtherDesActivity to its layout: bind looks up the required view with id
 * mll_container in the source and stores it in the activity's mlLContainer field, and unbind sets
 * that field back to null.
 */
package com.nortevex.customer.ui.activity.task;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.nortevex.customer.R;

/**
 * Butterknife的注解
 */
public class TaskOtherDesActivity$$ViewBinder<T extends TaskOtherDesActivity> implements ViewBinder<T> {

    /** {@inheritDoc} */
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.mlLContainer = finder.castView((View) finder.findRequiredView(source, R.id.mll_container, "field 'mlLContainer'"), R.id.mll_container, "field 'mlLContainer'");
    }

    /** {@inheritDoc} */
    @Override
    public void unbind(T target) {
        target.mlLContainer = null;
    }

}

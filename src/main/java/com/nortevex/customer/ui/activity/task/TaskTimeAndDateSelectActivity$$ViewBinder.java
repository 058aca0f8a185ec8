/*
 * Connects TaskTimeAndDateSelectActivity to its layout: bind finds the four required text views by
 * id, two that show the chosen date and time and two that open the pickers, and stores them in the
 * matching fields; unbind sets all four back to null.
 */
package com.nortevex.customer.ui.activity.task;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.nortevex.customer.R;

/**
 * Butterknife的注解
 */
public class TaskTimeAndDateSelectActivity$$ViewBinder<T extends TaskTimeAndDateSelectActivity> implements ViewBinder<T> {

    /** {@inheritDoc} */
    @Override
    public void bind(Finder finder, T target, Object source) {
        // findRequiredView fails the bind if the id is missing from the layout.
        target.mShowDate = finder.castView((View) finder.findRequiredView(source, R.id.show_date, "field 'mShowDate'"), R.id.show_date, "field 'mShowDate'");
        target.mShowTime = finder.castView((View) finder.findRequiredView(source, R.id.show_time, "field 'mShowTime'"), R.id.show_time, "field 'mShowTime'");
        target.mSelectDate = finder.castView((View) finder.findRequiredView(source, R.id.select_date, "field 'mSelectDate'"), R.id.select_date, "field 'mSelectDate'");
        target.mSelectTime = finder.castView((View) finder.findRequiredView(source, R.id.select_time, "field 'mSelectTime'"), R.id.select_time, "field 'mSelectTime'");
    }

    /** {@inheritDoc} */
    @Override
    public void unbind(T target) {
        target.mShowDate = null;
        target.mShowTime = null;
        target.mSelectDate = null;
        target.mSelectTime = null;
    }

}

/*
 * Connects ten CarRecordSelectActivity fields to their views in the activity's layout when bind
 * runs, and sets the same ten fields back to null when unbind runs. Each field gets the view whose
 * id it carries in the activity's @Bind annotation, even where the id name differs from the field
 * name, as tab_police does for mTenderType.
 */
package com.nortevex.customer.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CarRecordSelectActivity$$ViewBinder<T extends CarRecordSelectActivity> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field name if a view is missing. castView then
        // casts the view to the field's type, so a view of the wrong class also fails at bind
        // time.
        target.mSpinnerType = finder.castView((View) finder.findRequiredView(source, com.nortevex.customer.R.id.spinner_warehouse_driver, "field 'mSpinnerType'"), com.nortevex.customer.R.id.spinner_warehouse_driver, "field 'mSpinnerType'");
        target.mTvType = finder.castView((View) finder.findRequiredView(source, com.nortevex.customer.R.id.tv_car_select, "field 'mTvType'"), com.nortevex.customer.R.id.tv_car_select, "field 'mTvType'");
        target.mAutoTvCarrecordSelect = finder.castView((View) finder.findRequiredView(source, com.nortevex.customer.R.id.autoTv_carrecord_select, "field 'mAutoTvCarrecordSelect'"), com.nortevex.customer.R.id.autoTv_carrecord_select, "field 'mAutoTvCarrecordSelect'");
        target.mIvClear = finder.castView((View) finder.findRequiredView(source, com.nortevex.customer.R.id.iv_clear, "field 'mIvClear'"), com.nortevex.customer.R.id.iv_clear, "field 'mIvClear'");
        target.mTenderType = finder.castView((View) finder.findRequiredView(source, com.nortevex.customer.R.id.tab_police, "field 'mTenderType'"), com.nortevex.customer.R.id.tab_police, "field 'mTenderType'");
        target.mAddMore = finder.castView((View) finder.findRequiredView(source, com.nortevex.customer.R.id.tab_tags, "field 'mAddMore'"), com.nortevex.customer.R.id.tab_tags, "field 'mAddMore'");
        target.mCarState = finder.castView((View) finder.findRequiredView(source, com.nortevex.customer.R.id.tab_category, "field 'mCarState'"), com.nortevex.customer.R.id.tab_category, "field 'mCarState'");
        target.mStartTime = finder.castView((View) finder.findRequiredView(source, com.nortevex.customer.R.id.tab_place, "field 'mStartTime'"), com.nortevex.customer.R.id.tab_place, "field 'mStartTime'");
        target.mEndTime = finder.castView((View) finder.findRequiredView(source, com.nortevex.customer.R.id.tab_details, "field 'mEndTime'"), com.nortevex.customer.R.id.tab_details, "field 'mEndTime'");
        target.mSearch = finder.castView((View) finder.findRequiredView(source, com.nortevex.customer.R.id.bt_search, "field 'mSearch'"), com.nortevex.customer.R.id.bt_search, "field 'mSearch'");
    }

    @Override
    public void unbind(T target) {
        // Setting the fields to null stops the activity from holding on to views after unbinding.
        target.mSpinnerType = null;
        target.mTvType = null;
        target.mAutoTvCarrecordSelect = null;
        target.mIvClear = null;
        target.mTenderType = null;
        target.mAddMore = null;
        target.mCarState = null;
        target.mStartTime = null;
        target.mEndTime = null;
        target.mSearch = null;
    }

}

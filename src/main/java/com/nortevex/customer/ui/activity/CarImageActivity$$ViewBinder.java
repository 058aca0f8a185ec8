/*
 * ButterKnife binder for CarImageActivity. bind finds each of six views by resource id in source
 * and assigns it to the matching field, and unbind sets the same six fields back to null. Every
 * lookup is required, so a layout missing any id fails at bind time and reports the quoted field
 * description.
 */
package com.nortevex.customer.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CarImageActivity$$ViewBinder<T extends com.nortevex.customer.ui.activity.CarImageActivity> implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		// The same id goes to findRequiredView and castView. castView casts the found view to the
		// field's declared type.
		target.mLayoutP = finder.castView((View) finder.findRequiredView(source, 2131558544, "field 'mLayoutP'"), 2131558544, "field 'mLayoutP'");
		target.mLayoutS = finder.castView((View) finder.findRequiredView(source, 2131558546, "field 'mLayoutS'"), 2131558546, "field 'mLayoutS'");
		target.mLayoutI = finder.castView((View) finder.findRequiredView(source, 2131558548, "field 'mLayoutI'"), 2131558548, "field 'mLayoutI'");
		target.mImageP = finder.castView((View) finder.findRequiredView(source, 2131558545, "field 'mImageP'"), 2131558545, "field 'mImageP'");
		target.mImageS = finder.castView((View) finder.findRequiredView(source, 2131558547, "field 'mImageS'"), 2131558547, "field 'mImageS'");
		target.mImageI = finder.castView((View) finder.findRequiredView(source, 2131558549, "field 'mImageI'"), 2131558549, "field 'mImageI'");
	}

	@Override
	public void unbind(T target) {
		target.mLayoutP = null;
		target.mLayoutS = null;
		target.mLayoutI = null;
		target.mImageP = null;
		target.mImageS = null;
		target.mImageI = null;
	}
}

/*
 * Binds CarImageActivity's three image fields to views found by id, after the BaseTitleActivity
 * binder has bound its own fields, and nulls them on unbind.
 */
package com.nortevex.customer.driver.ui.module;

import android.view.View;

import butterknife.ButterKnife;

import com.nortevex.customer.R;

public class CarImageActivity$$ViewBinder<T extends com.nortevex.customer.driver.ui.module.CarImageActivity>
		extends
		com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);

		View view;
		// findRequiredView fails with the quoted field description when the id is absent, so the
		// layout must hold all three image views.
		view = finder.findRequiredView(source, R.id.iv_front,
				"field 'mFrontIv'");
		target.mFrontIv = finder.castView(view, R.id.iv_front, "field 'mFrontIv'");
		view = finder.findRequiredView(source, R.id.iv_side,
				"field 'mSideIv'");
		target.mSideIv = finder.castView(view, R.id.iv_side, "field 'mSideIv'");
		view = finder
				.findRequiredView(source, R.id.iv_inside, "field 'mInsideIv'");
		target.mInsideIv = finder.castView(view, R.id.iv_inside,
				"field 'mInsideIv'");
	}

	@Override
	public void unbind(T target) {
		// The superclass fields are released first, then these three references are dropped.
		super.unbind(target);

		target.mFrontIv = null;
		target.mSideIv = null;
		target.mInsideIv = null;
	}

}

/*
 * Binds DriverResumeListActivity's list view to the show_listview_handle_in id after the
 * BaseTitleActivity binder runs, and nulls it on unbind. A layout without that id makes bind fail.
 */
package com.nortevex.customer.driver.ui.module;

import android.view.View;

import butterknife.ButterKnife;

import com.nortevex.customer.R;

public class DriverResumeListActivity$$ViewBinder<T extends com.nortevex.customer.driver.ui.module.DriverResumeListActivity>
		extends
		com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);

		View view;
		view = finder.findRequiredView(source, R.id.show_listview_handle_in,
				"field 'mListView'");
		target.mListView = finder.castView(view,
				R.id.show_listview_handle_in, "field 'mListView'");
	}

	@Override
	public void unbind(T target) {
		super.unbind(target);

		target.mListView = null;
	}

}

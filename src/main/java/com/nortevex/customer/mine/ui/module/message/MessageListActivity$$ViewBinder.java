/*
 * Binds the pull-to-refresh list into the list activity via ButterKnife after the base title
 * binder runs, failing with the field name if the layout lacks it, and clears that field on
 * unbind.
 */
package com.nortevex.customer.mine.ui.module.message;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class MessageListActivity$$ViewBinder<T extends MessageListActivity> extends BaseTitleActivity$$ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);
		View view;
		view = (View) finder.findRequiredView(source, R.id.pulltolistview, "field 'mListView'");
		target.mListView = (PullToRefreshListView) finder.castView(view, R.id.pulltolistview, "field 'mListView'");
	}

	@Override
	public void unbind(T target) {
		super.unbind(target);
		target.mListView = null;
	}
}

/*
 * Wires the more-options dialog's views after inflation: bind looks up the required option
 * container and stores it in the dialog's layout field, and routes close-icon clicks through
 * ButterKnife's debouncing listener to closeClick, so rapid repeat taps are dropped; unbind clears
 * only the stored container reference.
 */
package com.nortevex.customer.trans.ui.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;

public class TransDetailBottomMoreDialog$$ViewBinder<T extends TransDetailBottomMoreDialog>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.layout_trans_detail_bottom_dialog, "field 'layout'");
		target.layout = finder.castView(view, R.id.layout_trans_detail_bottom_dialog, "field 'layout'");
		view = finder.findRequiredView(source, R.id.iv_trans_detail_bottom_dialog_close, "method 'closeClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.closeClick(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.layout = null;
	}
}

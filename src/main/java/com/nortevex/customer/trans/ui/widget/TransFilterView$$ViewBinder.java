/*
 * Wires the filter view's inflated children: bind stores the required tag list, switch button and
 * title in the target's fields and sends switch clicks through a debouncing listener to
 * onSwitchClick; unbind clears all three references.
 */
package com.nortevex.customer.trans.ui.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;

public class TransFilterView$$ViewBinder<T extends TransFilterView> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.rcv_trans_filter_types, "field 'rcyTypes'");
		target.rcyTypes = finder.castView(view, R.id.rcv_trans_filter_types, "field 'rcyTypes'");
		// The switch is looked up once and serves as both the stored field and the click source.
		view = finder.findRequiredView(source, R.id.btn_trans_filter_switch, "field 'btnSwitch' and method 'onSwitchClick'");
		target.btnSwitch = finder.castView(view, R.id.btn_trans_filter_switch, "field 'btnSwitch'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSwitchClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_trans_filter_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_trans_filter_title, "field 'tvTitle'");
	}

	@Override
	public void unbind(T target) {
		target.rcyTypes = null;
		target.btnSwitch = null;
		target.tvTitle = null;
	}
}

/*
 * Binds the detail screen's status icon and three text views into the activity's fields through
 * ButterKnife, after the base title binder has bound its own. On unbind it nulls those same four
 * fields, so the activity holds no view references afterwards.
 */
package com.nortevex.customer.mine.ui.module.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class MessageDetailActivity$$ViewBinder<T extends MessageDetailActivity> extends BaseTitleActivity$$ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);
		View view;
		// Each view is looked up as required, so a layout lacking the id fails here with the
		// quoted field name in the error, and the cast checks the view's type.
		view = (View) finder.findRequiredView(source, R.id.iv_status, "field 'mIvStatus'");
		target.mIvStatus = (ImageView) finder.castView(view, R.id.iv_status, "field 'mIvStatus'");
		view = (View) finder.findRequiredView(source, R.id.tv_message_title, "field 'mTvMessageTitle'");
		target.mTvMessageTitle = (TextView) finder.castView(view, R.id.tv_message_title, "field 'mTvMessageTitle'");
		view = (View) finder.findRequiredView(source, R.id.tv_message_content, "field 'mTvContent'");
		target.mTvContent = (TextView) finder.castView(view, R.id.tv_message_content, "field 'mTvContent'");
		view = (View) finder.findRequiredView(source, R.id.tv_message_time, "field 'mTvTime'");
		target.mTvTime = (TextView) finder.castView(view, R.id.tv_message_time, "field 'mTvTime'");
	}

	@Override
	public void unbind(T target) {
		super.unbind(target);
		target.mIvStatus = null;
		target.mTvMessageTitle = null;
		target.mTvContent = null;
		target.mTvTime = null;
	}
}

/*
 * Binds the views of the temperature-control screen after the parent binder runs. It binds the
 * toggle switch, the dividers above and below the notice, the notice text, the warning-interval
 * row and that row's text, each looked up by id as a required view. Plain View fields are assigned
 * directly, while typed fields go through castView. Unbind calls the parent's unbind and then
 * nulls all six fields.
 */
package com.nortevex.customer.task.ui.module.task;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;
import com.nortevex.customer.base.ui.view.ToggleButton;

public class TaskTempCtrlActivity$$ViewBinder<T extends TaskTempCtrlActivity> extends
		BaseTitleActivity$$ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);

		View view;
		view = finder.findRequiredView(source, R.id.tb_temp_ctrl_switch,
				"field 'mTbTempCtrlSwitch'");
		target.mTbTempCtrlSwitch = finder.castView(view,
				R.id.tb_temp_ctrl_switch, "field 'mTbTempCtrlSwitch'");
		view = finder.findRequiredView(source, R.id.v_temp_ctrl_desc_top,
				"field 'mVTempCtrlDescTop'");
		// The divider field is a plain View, so the found view is stored without a cast.
		target.mVTempCtrlDescTop = view;
		view = finder.findRequiredView(source, R.id.tv_temp_ctrl_desc,
				"field 'mTvTempCtrlDesc'");
		target.mTvTempCtrlDesc = finder.castView(view, R.id.tv_temp_ctrl_desc,
				"field 'mTvTempCtrlDesc'");
		view = finder.findRequiredView(source, R.id.v_temp_ctrl_desc_bottom,
				"field 'mVTempCtrlDescBottom'");
		target.mVTempCtrlDescBottom = view;
		view = finder.findRequiredView(source, R.id.rl_temp_warning_interval,
				"field 'mRlTempWarningInterval'");
		target.mRlTempWarningInterval = finder.castView(view,
				R.id.rl_temp_warning_interval, "field 'mRlTempWarningInterval'");
		view = finder.findRequiredView(source, R.id.tv_temp_warning_interval,
				"field 'mTvTempWarningInterval'");
		target.mTvTempWarningInterval = finder.castView(view,
				R.id.tv_temp_warning_interval, "field 'mTvTempWarningInterval'");
	}

	@Override
	public void unbind(T target) {
		super.unbind(target);

		// Nulled after the parent unbind so the activity keeps no references to its views.
		target.mTbTempCtrlSwitch = null;
		target.mVTempCtrlDescTop = null;
		target.mTvTempCtrlDesc = null;
		target.mVTempCtrlDescBottom = null;
		target.mRlTempWarningInterval = null;
		target.mTvTempWarningInterval = null;
	}
}

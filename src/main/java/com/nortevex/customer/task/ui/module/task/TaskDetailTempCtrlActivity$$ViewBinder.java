/*
 * Connects the five text views of TaskDetailTempCtrlActivity to their layout ids when the activity
 * is bound, and clears them again on unbind. Both bind and unbind call the base title binder
 * first, so the base views are handled before these fields.
 */
package com.nortevex.customer.task.ui.module.task;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class TaskDetailTempCtrlActivity$$ViewBinder<T extends TaskDetailTempCtrlActivity> extends BaseTitleActivity$$ViewBinder<T> {
  /**
   * Each view is looked up by id through the finder. findRequiredView fails, naming the quoted
   * field, when the id is absent from the inflated layout. castView then converts the view to the
   * field's declared TextView type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.mTvTempCtrlStartDate = finder.castView(finder.findRequiredView(source, R.id.tv_detail_temp_ctrl_start_date, "field 'mTvTempCtrlStartDate'"), R.id.tv_detail_temp_ctrl_start_date, "field 'mTvTempCtrlStartDate'");
    target.mTvTempCtrlFee = finder.castView(finder.findRequiredView(source, R.id.tv_detail_temp_ctrl_fee, "field 'mTvTempCtrlFee'"), R.id.tv_detail_temp_ctrl_fee, "field 'mTvTempCtrlFee'");
    target.mTvTempIntervalNormal = finder.castView(finder.findRequiredView(source, R.id.tv_detail_temp_ctrl_interval_normal, "field 'mTvTempIntervalNormal'"), R.id.tv_detail_temp_ctrl_interval_normal, "field 'mTvTempIntervalNormal'");
    target.mTvTempIntervalNotice = finder.castView(finder.findRequiredView(source, R.id.tv_detail_temp_ctrl_interval_notice, "field 'mTvTempIntervalNotice'"), R.id.tv_detail_temp_ctrl_interval_notice, "field 'mTvTempIntervalNotice'");
    target.mTvTempIntervalWarning = finder.castView(finder.findRequiredView(source, R.id.tv_detail_temp_ctrl_interval_warning, "field 'mTvTempIntervalWarning'"), R.id.tv_detail_temp_ctrl_interval_warning, "field 'mTvTempIntervalWarning'");
  }

  /**
   * After the base fields are released, these five references are nulled. Bind must run again
   * before showData can write to them.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTvTempCtrlStartDate = null;
    target.mTvTempCtrlFee = null;
    target.mTvTempIntervalNormal = null;
    target.mTvTempIntervalNotice = null;
    target.mTvTempIntervalWarning = null;
  }
}

/*
 * Binds the city select screen's three views by id into the activity's fields after the parent
 * binder's views, then nulls them in unbind. findRequiredView throws, naming the quoted field,
 * when the layout lacks rl_city_select, lv_province_select or lv_city_select.
 */
package com.nortevex.customer.task.ui.module.task;

import android.view.View;

import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class TaskCitySelectActivity$$ViewBinder<T extends TaskCitySelectActivity> extends BaseTitleActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rl_city_select, "field 'mRlCity'");
    target.mRlCity = finder.castView(view, R.id.rl_city_select, "field 'mRlCity'");
    view = finder.findRequiredView(source, R.id.lv_province_select, "field 'mLvProvince'");
    target.mLvProvince = finder.castView(view, R.id.lv_province_select, "field 'mLvProvince'");
    view = finder.findRequiredView(source, R.id.lv_city_select, "field 'mLvCity'");
    target.mLvCity = finder.castView(view, R.id.lv_city_select, "field 'mLvCity'");
  }

  @Override public void unbind(T target) {
    // The parent binder's fields are cleared first, then this screen's three views.
    super.unbind(target);

    target.mRlCity = null;
    target.mLvProvince = null;
    target.mLvCity = null;
  }
}

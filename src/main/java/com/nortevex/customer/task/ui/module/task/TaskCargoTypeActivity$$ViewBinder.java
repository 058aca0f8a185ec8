/*
 * Puts the cargo-type ListView into mCargoTypeLv after the base title binding, and clears it on
 * unbind after the base unbind.
 */
package com.nortevex.customer.task.ui.module.task;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class TaskCargoTypeActivity$$ViewBinder<T extends TaskCargoTypeActivity> extends BaseTitleActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.lv_cargo_types, "field 'mCargoTypeLv'");
    target.mCargoTypeLv = finder.castView(view, R.id.lv_cargo_types, "field 'mCargoTypeLv'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mCargoTypeLv = null;
  }
}

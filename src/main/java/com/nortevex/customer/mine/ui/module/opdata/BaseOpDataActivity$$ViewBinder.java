/*
 * Puts the date picker on the shared operation-data screen. bind runs the title binder, then
 * assigns date_view to mDateView, and unbind undoes both in the same order.
 */
package com.nortevex.customer.mine.ui.module.opdata;

import butterknife.ButterKnife;

import com.nortevex.customer.R;

public class BaseOpDataActivity$$ViewBinder<T extends com.nortevex.customer.mine.ui.module.opdata.BaseOpDataActivity> extends com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // findRequiredView fails with the quoted field text if the layout has no date_view, and
    // castView casts it to OpDataDateView.
    target.mDateView = finder.castView(finder.findRequiredView(source, R.id.date_view, "field 'mDateView'"), R.id.date_view, "field 'mDateView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mDateView = null;
  }
}

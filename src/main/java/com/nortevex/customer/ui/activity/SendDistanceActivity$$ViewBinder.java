/*
 * Links SendDistanceActivity's mEdit field to the et_distance view during bind and clears that
 * reference in unbind; the view is required, so bind fails if it is missing.
 */
package com.nortevex.customer.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.nortevex.customer.R;

public class SendDistanceActivity$$ViewBinder<T extends SendDistanceActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_distance, "field 'mEdit'");
    target.mEdit = finder.castView(view, R.id.et_distance, "field 'mEdit'");
  }

  @Override public void unbind(T target) {
    target.mEdit = null;
  }
}

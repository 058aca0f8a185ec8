/*
 * Binds TransportMonitorActivity's map view and refresh label by id. It also puts a click listener
 * on the refresh label that calls refreshClick. unbind clears both fields.
 */
package com.nortevex.customer.ui.activity.titled;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

// Generated code from Butter Knife. Do not modify!
public class TransportMonitorActivity$$ViewBinder<T extends com.nortevex.customer.ui.activity.titled.TransportMonitorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558831, "field 'mMap'");
    target.mMap = finder.castView(view, 2131558831, "field 'mMap'");
    view = finder.findRequiredView(source, 2131558832, "field 'mTvRefreshCarPos' and method 'refreshClick'");
    target.mTvRefreshCarPos = finder.castView(view, 2131558832, "field 'mTvRefreshCarPos'");
    // DebouncingOnClickListener drops clicks that arrive too soon after the previous one, so a
    // quick double tap runs refreshClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.refreshClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mMap = null;
    target.mTvRefreshCarPos = null;
  }
}

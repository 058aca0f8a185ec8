/*
 * Binds the item view's checked-text tag into TransFilterAdapter.ViewHolder.tvTag through
 * ButterKnife; bind looks the view up as required and casts it, and unbind clears the field so the
 * holder no longer references the view.
 */
package com.nortevex.customer.trans.ui.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;

import com.nortevex.customer.R;

public class TransFilterAdapter$ViewHolder$$ViewBinder<T extends TransFilterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctv_trans_event_tag, "field 'tvTag'");
    target.tvTag = (CheckedTextView) finder.castView(view, R.id.ctv_trans_event_tag, "field 'tvTag'");
  }

  @Override public void unbind(T target) {
    target.tvTag = null;
  }
}

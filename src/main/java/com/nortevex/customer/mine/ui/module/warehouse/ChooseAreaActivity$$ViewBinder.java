/*
 * Wires a ChooseAreaActivity to its layout after the parent binder has bound its own views. It
 * stores the list view in mListView and forwards that list's item clicks to the activity's
 * onItemClick. unbind clears the field again.
 */
package com.nortevex.customer.mine.ui.module.warehouse;

import android.view.View;
import android.widget.AdapterView;

import com.nortevex.customer.R;

public class ChooseAreaActivity$$ViewBinder<T extends ChooseAreaActivity> extends com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails binding outright if the layout has no view with this id, so the list
    // cannot silently be missing.
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mListView = null;
  }
}

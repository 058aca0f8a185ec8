/*
 * Binds and releases the single ListView that CalterelInfoActivity shows its contacts in, after
 * the base title binder has handled its own views.
 */
package com.nortevex.customer.mine.ui.module.personal;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class CalterelInfoActivity$$ViewBinder<T extends CalterelInfoActivity> extends BaseTitleActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
      View view;
      // findRequiredView throws if the layout has no list_view id; the quoted text names the field
      // in that error.
      view = (View) finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
      target.mListView = (ListView) finder.castView(view, R.id.list_view, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
      super.unbind(target);
      target.mListView = null;
    }
}

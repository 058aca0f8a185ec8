/*
 * Binds the warehouse list screen's views onto its activity. The base title binder runs first;
 * then the search box and list are looked up by id and stored in the activity's fields, and list
 * item taps are routed to the activity's onItemClick. Unbind clears the same two fields after the
 * base binder clears its own.
 */
package com.nortevex.customer.mine.ui.module.warehouse;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;
import com.nortevex.customer.base.ui.view.SearchView;

public class WarehouseListActivity$$ViewBinder<T extends WarehouseListActivity> extends BaseTitleActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.mSearchView = (SearchView) finder.castView((View) finder.findRequiredView(source, R.id.search_view,
        "field 'mSearchView'"), R.id.search_view, "field 'mSearchView'");
    View view;
    // The list view is looked up once and reused for both the field and the item listener.
    // findRequiredView fails right here if the layout has no such id.
    view = (View) finder.findRequiredView(source, R.id.list_view, "field 'mListView' and method 'onItemClick'");
    target.mListView = (ListView) finder.castView(view, R.id.list_view, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mSearchView = null;
    target.mListView = null;
  }
}

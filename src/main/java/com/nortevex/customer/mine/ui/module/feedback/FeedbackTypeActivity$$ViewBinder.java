/*
 * Binds the type list to mListView and routes its item clicks to the activity's onItemClick. The
 * parent binder runs first so base title views are bound too, and unbind clears the list field
 * after the parent unbind.
 */
package com.nortevex.customer.mine.ui.module.feedback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class FeedbackTypeActivity$$ViewBinder<T extends FeedbackTypeActivity> extends BaseTitleActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // One required lookup serves both the field and the listener; the same view is cast to
        // AdapterView for the click hook.
        view = finder.findRequiredView(source, R.id.list_view, "field 'mListView' and method 'onItemClick'");
        target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View itemView, int position, long id) {
                target.onItemClick(parent, itemView, position, id);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mListView = null;
    }
}

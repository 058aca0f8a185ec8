/*
 * Binds the list view and the free-text reason field onto the job-info activity after the base
 * title binder has run, and clears both fields again on unbind. findRequiredView fails at bind
 * time if either id is missing from the layout.
 */
package com.nortevex.customer.task.ui.module.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class PostsInfoActivity$$ViewBinder<T extends PostsInfoActivity> extends BaseTitleActivity$$ViewBinder<T>     {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.ed_other_reason_work, "field 'mOtherReason'");
    target.mOtherReason = finder.castView(view, R.id.ed_other_reason_work, "field 'mOtherReason'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mListView = null;
    target.mOtherReason = null;
  }
}

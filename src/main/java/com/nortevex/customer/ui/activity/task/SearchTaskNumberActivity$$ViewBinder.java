/*
 * Connects five fields of SearchTaskNumberActivity: the back image, the number input, the search
 * button, the result list and the clear image. Each one is found with findRequiredView and cast
 * with castView using the same numeric id, and the field name is passed as the description. unbind
 * sets all five back to null so the activity releases the views.
 */
package com.nortevex.customer.ui.activity.task;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SearchTaskNumberActivity$$ViewBinder<T extends SearchTaskNumberActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558600, "field 'mBackTwo'");
    target.mBackTwo = finder.castView(view, 2131558600, "field 'mBackTwo'");
    view = finder.findRequiredView(source, 2131558759, "field 'mEditNumber'");
    target.mEditNumber = finder.castView(view, 2131558759, "field 'mEditNumber'");
    view = finder.findRequiredView(source, 2131558602, "field 'mButSearch'");
    target.mButSearch = finder.castView(view, 2131558602, "field 'mButSearch'");
    view = finder.findRequiredView(source, 2131558761, "field 'mShowData'");
    target.mShowData = finder.castView(view, 2131558761, "field 'mShowData'");
    view = finder.findRequiredView(source, 2131558760, "field 'mNumberClear'");
    target.mNumberClear = finder.castView(view, 2131558760, "field 'mNumberClear'");
  }

  @Override public void unbind(T target) {
    target.mBackTwo = null;
    target.mEditNumber = null;
    target.mButSearch = null;
    target.mShowData = null;
    target.mNumberClear = null;
  }
}

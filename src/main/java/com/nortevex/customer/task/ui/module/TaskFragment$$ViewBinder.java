/*
 * Wires the task fragment's views to its fields after the base binder has run, and clears them on
 * unbind. bind looks up each required view in source by id and casts it into the matching field on
 * target. For the five radio buttons it also installs a checked-change listener that forwards
 * every change to target.onTabCheckedChanged. unbind calls the base unbind first and then nulls
 * the same seven fields, so bind must run before any of these fields is read.
 */
package com.nortevex.customer.task.ui.module;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.fragment.BaseTabFragment$$ViewBinder;

public class TaskFragment$$ViewBinder<T extends TaskFragment> extends BaseTabFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so inherited fields are set before the fragment's own fields.
    super.bind(finder, target, source);
    View view;
    // findRequiredView throws if the id is missing from source; the quoted text names the field
    // and method for that error message.
    view = finder.findRequiredView(source, R.id.rb_task_fragment_tab_all, "field 'mRbtnAll' and method 'onTabCheckedChanged'");
    target.mRbtnAll = finder.castView(view, R.id.rb_task_fragment_tab_all, "field 'mRbtnAll'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton buttonView,
          boolean isChecked
        ) {
          // Both checked and unchecked events are forwarded here; the fragment itself ignores the
          // unchecked ones.
          target.onTabCheckedChanged(buttonView, isChecked);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_task_fragment_tab_hiring, "field 'mRbtnHiring' and method 'onTabCheckedChanged'");
    target.mRbtnHiring = finder.castView(view, R.id.rb_task_fragment_tab_hiring, "field 'mRbtnHiring'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton buttonView,
          boolean isChecked
        ) {
          target.onTabCheckedChanged(buttonView, isChecked);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_task_fragment_tab_hired, "field 'mRbtnHired' and method 'onTabCheckedChanged'");
    target.mRbtnHired = finder.castView(view, R.id.rb_task_fragment_tab_hired, "field 'mRbtnHired'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton buttonView,
          boolean isChecked
        ) {
          target.onTabCheckedChanged(buttonView, isChecked);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_task_fragment_tab_not_hire, "field 'mRbtnNotHire' and method 'onTabCheckedChanged'");
    target.mRbtnNotHire = finder.castView(view, R.id.rb_task_fragment_tab_not_hire, "field 'mRbtnNotHire'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton buttonView,
          boolean isChecked
        ) {
          target.onTabCheckedChanged(buttonView, isChecked);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_task_fragment_tab_invalid, "field 'mRbtnInvalid' and method 'onTabCheckedChanged'");
    target.mRbtnInvalid = finder.castView(view, R.id.rb_task_fragment_tab_invalid, "field 'mRbtnInvalid'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton buttonView,
          boolean isChecked
        ) {
          target.onTabCheckedChanged(buttonView, isChecked);
        }
      });
    // The sub-tab row and the list get only fields, with no listener; the fragment sets their
    // listeners itself in initView.
    view = finder.findRequiredView(source, R.id.tab_task_fragment_hiring_driver, "field 'mTabHiring'");
    target.mTabHiring = finder.castView(view, R.id.tab_task_fragment_hiring_driver, "field 'mTabHiring'");
    view = finder.findRequiredView(source, R.id.lv_task_fragment, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_task_fragment, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    // Nulling each bound field drops the references to the old view hierarchy.
    target.mRbtnAll = null;
    target.mRbtnHiring = null;
    target.mRbtnHired = null;
    target.mRbtnNotHire = null;
    target.mRbtnInvalid = null;
    target.mTabHiring = null;
    target.mListView = null;
  }
}

/*
 * Binds the search screen's back image, keyword field, search button, list and top layout to the
 * activity fields, and routes their events to the activity. Both clicks go to onClick through a
 * debouncing listener. The keyword field's editor actions go to onEditorAction, whose return value
 * tells the field whether the action was consumed. Unbind nulls the five fields but leaves the
 * listeners set on the views.
 */
package com.nortevex.customer.task.ui.module.task;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;

public class TaskSearchActivity$$ViewBinder<T extends TaskSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = finder.castView(view, R.id.iv_back, "field 'mBackIv'");
    // The debouncing listener drops clicks that arrive right after a previous one, so a rapid
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_keyword, "field 'mKeywordEdit' and method 'onEditorAction'");
    target.mKeywordEdit = finder.castView(view, R.id.edit_keyword, "field 'mKeywordEdit'");
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mSearchBtn' and method 'onClick'");
    target.mSearchBtn = finder.castView(view, R.id.btn_search, "field 'mSearchBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.layout_top, "field 'mTopLayout'");
    target.mTopLayout = finder.castView(view, R.id.layout_top, "field 'mTopLayout'");
  }

  @Override public void unbind(T target) {
    target.mBackIv = null;
    target.mKeywordEdit = null;
    target.mSearchBtn = null;
    target.mListView = null;
    target.mTopLayout = null;
  }
}

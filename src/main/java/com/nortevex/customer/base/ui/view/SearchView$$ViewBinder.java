/*
 * A ButterKnife binder for SearchView. bind finds edit_keyword, stores it in mKeywordEdit and
 * forwards the field's editor actions and text changes to the target's onEditorAction and
 * onTextChanged. unbind clears only the field and leaves both listeners on the view.
 */
package com.nortevex.customer.base.ui.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortevex.customer.R;

public class SearchView$$ViewBinder<T extends com.nortevex.customer.base.ui.view.SearchView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails when the layout has no edit_keyword, and the message names the field and methods that
    // need it.
    view = finder.findRequiredView(source, R.id.edit_keyword, "field 'mKeywordEdit', method 'onEditorAction', and method 'onTextChanged'");
    target.mKeywordEdit = finder.castView(view, R.id.edit_keyword, "field 'mKeywordEdit'");
    ((TextView) view).setOnEditorActionListener(
      new TextView.OnEditorActionListener() {
        @Override public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
          // The target's return value decides whether the editor action is consumed.
          return target.onEditorAction(textView, actionId, event);
        }
      });
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        @Override public void onTextChanged(CharSequence text, int start, int before, int count) {
          // Only the new text is passed on. The positions and counts are dropped.
          target.onTextChanged(text);
        }

        @Override public void beforeTextChanged(CharSequence text, int start, int count, int after) {}

        @Override public void afterTextChanged(Editable editable) {}
      });
  }

  @Override public void unbind(T target) {
    target.mKeywordEdit = null;
  }
}

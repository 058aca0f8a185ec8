/*
 * A vertical search bar that inflates view_search and binds its keyword EditText in the
 * constructor, so the field is ready once the view exists. Text edits are forwarded to an optional
 * SearchListener. The keyboard's search action hides the soft input and reports the current text
 * as the keyword. The one- and two-argument constructors delegate to the three-argument one.
 */
package com.nortevex.customer.base.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.nortevex.customer.R;
import com.nortevex.customer.base.utils.UIUtil;

public class SearchView extends LinearLayout {

    @Bind(R.id.edit_keyword)
    protected EditText mKeywordEdit;

    /**
     * May stay null, in which case events are dropped.
     */
    private SearchView.SearchListener mSearchListener;

    public interface SearchListener {
        void onTextChanged(String text);

        void onSearch(String keyword);
    }

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_search, this);
        // Binding must follow inflate, because edit_keyword has to exist in this view's hierarchy
        // first.
        ButterKnife.bind(this);
    }

    @OnEditorAction(R.id.edit_keyword)
    protected boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other actions return false, so the editor's default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            UIUtil.hideSoftInput(getContext(), mKeywordEdit);
            if (mSearchListener != null) {
                mSearchListener.onSearch(v.getText().toString());
            }
            // The search action is consumed even when no listener is set.
            return true;
        }
        return false;
    }

    @OnTextChanged(R.id.edit_keyword)
    protected void onTextChanged(CharSequence text) {
        if (mSearchListener != null) {
            mSearchListener.onTextChanged(text.toString());
        }
    }



    public EditText getKeywordEdit() {
        return this.mKeywordEdit;
    }

    public String getKeyword() {
        return mKeywordEdit.getText().toString();
    }

    public final void setHint(@StringRes int resid) {
        mKeywordEdit.setHint(resid);
    }

    public final void setHint(CharSequence hint) {
        mKeywordEdit.setHint(hint);
    }

    public void setSearchListener(SearchListener searchListener) {
        this.mSearchListener = searchListener;
    }
}

/*
 * Connects the feedback screen's views to the activity's fields and sends clicks on the type row
 * to selectType. Unbind clears those fields again. The parent binder runs first in both
 * directions, so the base title views are handled too. Each lookup is required, so a layout
 * without one of these ids fails during bind with the quoted description.
 */
package com.nortevex.customer.mine.ui.module.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> extends BaseTitleActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.edit_contact, "field 'mContactEdit'");
        target.mContactEdit = finder.castView(view, R.id.edit_contact, "field 'mContactEdit'");
        view = finder.findRequiredView(source, R.id.edit_mobile, "field 'mMobileEdit'");
        target.mMobileEdit = finder.castView(view, R.id.edit_mobile, "field 'mMobileEdit'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'mTypeTv'");
        target.mTypeTv = finder.castView(view, R.id.tv_type, "field 'mTypeTv'");
        view = finder.findRequiredView(source, R.id.edit_text, "field 'mEditText'");
        target.mEditText = finder.castView(view, R.id.edit_text, "field 'mEditText'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'mCountTv'");
        target.mCountTv = finder.castView(view, R.id.tv_count, "field 'mCountTv'");
        view = finder.findRequiredView(source, R.id.layout_type, "method 'selectType'");
        // DebouncingOnClickListener ignores a click that comes right after one it has just
        // handled, so a quick double tap opens the type picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.selectType(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Only the field references are cleared; the click listener set on the type row stays on
        // that view.
        target.mContactEdit = null;
        target.mMobileEdit = null;
        target.mTypeTv = null;
        target.mEditText = null;
        target.mCountTv = null;
    }
}

/*
 * Binds a ChartHeaderView's label, content and value TextViews to tv_label, tv_content and
 * tv_value found in the source, and nulls all three on unbind.
 */
package com.nortevex.customer.mine.ui.widget;

import butterknife.ButterKnife;

import com.nortevex.customer.R;

public class ChartHeaderView$$ViewBinder<T extends ChartHeaderView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup is required, so a header layout missing any of the three ids stops binding
        // with an error naming the field.
        target.mLabelTv = finder.castView(finder.findRequiredView(source, R.id.tv_label, "field 'mLabelTv'"),
                R.id.tv_label, "field 'mLabelTv'");
        target.mContentTv = finder.castView(finder.findRequiredView(source, R.id.tv_content,
                "field 'mContentTv'"), R.id.tv_content, "field 'mContentTv'");
        target.mValueTv = finder.castView(finder.findRequiredView(source, R.id.tv_value,
                "field 'mValueTv'"), R.id.tv_value, "field 'mValueTv'");
    }

    @Override
    public void unbind(T target) {
        target.mLabelTv = null;
        target.mContentTv = null;
        target.mValueTv = null;
    }
}

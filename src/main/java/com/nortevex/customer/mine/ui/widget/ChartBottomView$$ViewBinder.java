/*
 * Wires a ChartBottomView's label and value TextViews to the views with ids tv_chart_bottom_label
 * and tv_chart_bottom_value inside the given source, and clears both references on unbind.
 */
package com.nortevex.customer.mine.ui.widget;

import butterknife.ButterKnife;

import com.nortevex.customer.R;

public class ChartBottomView$$ViewBinder<T extends ChartBottomView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required and fails with the quoted field description if the id is absent,
        // so the bottom layout must keep both ids.
        target.mLabelTv = finder.castView(finder.findRequiredView(source, R.id.tv_chart_bottom_label,
                "field 'mLabelTv'"), R.id.tv_chart_bottom_label, "field 'mLabelTv'");
        target.mValueTv = finder.castView(finder.findRequiredView(source, R.id.tv_chart_bottom_value,
                "field 'mValueTv'"), R.id.tv_chart_bottom_value, "field 'mValueTv'");
    }

    @Override
    public void unbind(T target) {
        target.mLabelTv = null;
        target.mValueTv = null;
    }
}

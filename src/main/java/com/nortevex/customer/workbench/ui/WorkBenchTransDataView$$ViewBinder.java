/*
 * Attaches WorkBenchTransDataView's two TextViews to its inflated cell by id and clears them in
 * unbind. findRequiredView throws when an id is missing, so both fields are set once bind returns.
 */
package com.nortevex.customer.workbench.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortevex.customer.R;

public class WorkBenchTransDataView$$ViewBinder<T extends WorkBenchTransDataView>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvData = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_workbench_trans_data, "field 'tvData'"), R.id.tv_workbench_trans_data, "field 'tvData'");
        target.tvStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_workbench_trans_status, "field 'tvStatus'"), R.id.tv_workbench_trans_status, "field 'tvStatus'");
    }

    @Override
    public void unbind(T target) {
        target.tvData = null;
        target.tvStatus = null;
    }
}

/*
 * Fills each row of the workbench fast-entry list from a WorkbenchFastEntryBean. The name is set
 * on every call; two names that equal string resources get a fixed icon, and all others show the
 * bean's count.
 */
package com.nortevex.customer.workbench.ui;

import android.content.Context;
import android.view.View;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.workbench.data.bean.WorkbenchFastEntryBean;

public class WorkbenchFastEntryAdapter extends CommonAdapter<WorkbenchFastEntryBean> {
    public WorkbenchFastEntryAdapter(Context context) {
        super(context, R.layout.view_workbench_fast_entry);
    }

    @Override
    public void convert(MyViewHolder myViewHolder, WorkbenchFastEntryBean bean) {
        myViewHolder.setText(R.id.tv_workbench_entry_name, bean.getName());
        // Names are compared with string resources, so a bean whose name is null or differs in any
        // character falls through to the count branch.
        if (getString(R.string.trans_event_zsj).equals(bean.getName())) {
            myViewHolder.setImageResource(R.id.iv_workbench_entry_icon, R.drawable.find_drivers);
            // Every branch sets both visibilities, so a row's icon and count state depends only on
            // the current bean and not on what the row showed before.
            myViewHolder.getView(R.id.iv_workbench_entry_icon).setVisibility(View.VISIBLE);
            myViewHolder.getView(R.id.tv_workbench_entry_data).setVisibility(View.GONE);
        } else if (getString(R.string.all_task).equals(bean.getName())) {
            myViewHolder.setImageResource(R.id.iv_workbench_entry_icon, R.drawable.all_task);
            myViewHolder.getView(R.id.iv_workbench_entry_icon).setVisibility(View.VISIBLE);
            myViewHolder.getView(R.id.tv_workbench_entry_data).setVisibility(View.GONE);
        } else {
            myViewHolder.setText(R.id.tv_workbench_entry_data, String.valueOf(bean.getCount()));
            myViewHolder.getView(R.id.iv_workbench_entry_icon).setVisibility(View.GONE);
            myViewHolder.getView(R.id.tv_workbench_entry_data).setVisibility(View.VISIBLE);
        }
    }
}

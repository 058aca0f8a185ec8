/*
 * Binds each CompensateTerm to a row of item_task_compensate by copying five of its fields
 * straight into text views, with no formatting or branching. The adapter keeps no state of its
 * own.
 */
package com.nortevex.customer.task.ui.adapter;

import android.content.Context;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.task.data.bean.create.CompensateTerm;

public class TaskCompensateTermsAdapter extends CommonAdapter<CompensateTerm> {

    public TaskCompensateTermsAdapter(Context context) {
        super(context, R.layout.item_task_compensate);
    }

    @Override
    public void convert(MyViewHolder holder, CompensateTerm term) {
        // Fields are paired with views by id rather than by name. For example, pay_value_display
        // fills tv_type_value and remedy fills tv_measure_value.
        holder.setText(R.id.tv_scene_value, term.scene);
        holder.setText(R.id.tv_explain_value, term.scene_disc);
        holder.setText(R.id.tv_type_value, term.pay_value_display);
        holder.setText(R.id.tv_fee_max_value, term.maximum_pay_value);
        holder.setText(R.id.tv_measure_value, term.remedy);
    }
}

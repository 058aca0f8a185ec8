/*
 * Binds each ServiceRule to a row of item_task_service_rule, copying six of the rule's fields
 * straight into text views with no branching.
 */
package com.nortevex.customer.task.ui.adapter;

import android.content.Context;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.task.data.bean.create.ServiceRule;

public class TaskServiceRuleAdapter extends CommonAdapter<ServiceRule> {

    public TaskServiceRuleAdapter(Context context) {
        super(context, R.layout.item_task_service_rule);
    }

    @Override
    public void convert(MyViewHolder holder, ServiceRule rule) {
        // num is the only field converted, through String.valueOf. The others are passed through
        // as they are.
        holder.setText(R.id.tv_num_value, String.valueOf(rule.num));
        holder.setText(R.id.tv_type_value, rule.type_display);
        holder.setText(R.id.tv_name_value, rule.title);
        holder.setText(R.id.tv_content_value, rule.condition);
        holder.setText(R.id.tv_rule_value, rule.rule);
        holder.setText(R.id.tv_fine_value, rule.fine_desc);
    }
}

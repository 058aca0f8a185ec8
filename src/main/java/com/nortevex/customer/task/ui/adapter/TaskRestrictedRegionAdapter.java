/*
 * Shows one labeled toggle per ConfigNumberCommmonBean and keeps the bean's type in step with it:
 * type 1 shows on and any other value shows off. Toggling writes 1 or 0 back into the same bean
 * object, so the caller's list holds the user's choices.
 */
package com.nortevex.customer.task.ui.adapter;

import android.content.Context;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.base.ui.view.ToggleButton;
import com.nortevex.customer.task.data.bean.create.ConfigNumberCommmonBean;

public class TaskRestrictedRegionAdapter extends CommonAdapter<ConfigNumberCommmonBean> {

    public TaskRestrictedRegionAdapter(Context context) {
        super(context, R.layout.item_task_restricted_region);
    }

    @Override
    public void convert(MyViewHolder holder, final ConfigNumberCommmonBean value) {
        holder.setText(R.id.tv_label, value.desc);

        ToggleButton toggleButton = (ToggleButton) holder.getView(R.id.tb_value);

        // Only type 1 is shown on. A bean with, say, type 2 shows off and becomes 0 only once it
        // is toggled.
        if (value.type == 1) {//启用限行

            toggleButton.setToggleOn(false);
        } else {
            toggleButton.setToggleOff(false);
        }

        toggleButton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {

            @Override
            public void onToggle(boolean on) {

                // on为true 表示启用 否则表示停用
                value.type = on ? 1 : 0;
            }
        });

    }
}

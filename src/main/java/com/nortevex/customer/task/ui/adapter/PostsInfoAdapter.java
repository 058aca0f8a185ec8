/*
 * Binds each CheckBean to a labelled toggle and writes toggle changes back into that bean's
 * checked flag.
 */
package com.nortevex.customer.task.ui.adapter;

import android.content.Context;

import com.calterel.android.baseutils.adapter.CommonAdapter;
import com.calterel.android.baseutils.adapter.ViewHolder;
import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.view.ToggleButton;
import com.nortevex.customer.task.data.bean.create.CheckBean;

public class PostsInfoAdapter extends CommonAdapter<CheckBean> {

    public PostsInfoAdapter(Context context) {
        super(context, R.layout.item_posts_info);
    }

    @Override
    public void convert(ViewHolder holder, final CheckBean checkBean) {
        holder.setText(R.id.tv_label,checkBean.getName());
        ToggleButton toggleButton= (ToggleButton) holder.getView(R.id.tb_switch);
        // The old listener is detached before setToggle so that a listener attached for an earlier
        // bean on this recycled view cannot receive the restored state.
        toggleButton.setOnToggleChanged(null);
        toggleButton.setToggle(checkBean.isChecked());
        toggleButton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                checkBean.setChecked(on);
            }
        });
    }
}

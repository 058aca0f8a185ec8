/*
 * Fills each item_choose_createtask row with a ConfigNumberCommmonBean's desc, and shows the
 * select mark unless type is 0.
 */
package com.nortevex.customer.task.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.task.data.bean.create.ConfigNumberCommmonBean;

public class FDriverReasonAdapter extends CommonAdapter<ConfigNumberCommmonBean> {

    public FDriverReasonAdapter(Context context) {
        super(context, R.layout.item_choose_createtask);
    }

    @Override
    public void convert(MyViewHolder holder, ConfigNumberCommmonBean item) {
        TextView textView = (TextView) holder.getView(R.id.show_content_tv);
        textView.setText(item.desc);
        if (item.type == 0) {
            // INVISIBLE keeps the mark's space, so the text stays aligned across rows.
            holder.getView(R.id.show_select_tv).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.show_select_tv).setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Shows a checkable list of ConfigNumberCommmonBean descriptions and marks rows whose type is 1
 * with the show_select_tv indicator. A tap on a row flips the indicator, sets the bean's type to 1
 * or 0, and adds the bean to or removes it from mList, which getChooseData returns.
 */
package com.nortevex.customer.task.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.task.data.bean.create.ConfigNumberCommmonBean;

import java.util.ArrayList;
import java.util.List;

public class TaskSendEpAdapter extends CommonAdapter<ConfigNumberCommmonBean> {

    /**
     * Changes only through row taps: a tap that turns a bean on adds it, and a tap that turns it
     * off removes it.
     */
    private List<ConfigNumberCommmonBean> mList = new ArrayList<ConfigNumberCommmonBean>();

    public TaskSendEpAdapter(Context context) {
        super(context, R.layout.item_choose_createtask);
    }

    @Override
    public void convert(final MyViewHolder holder, final ConfigNumberCommmonBean item) {

        if (item.type == 1) { // 选中
            holder.getView(R.id.show_select_tv).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so the row layout does not
            // shift when the selection changes.
            holder.getView(R.id.show_select_tv).setVisibility(View.INVISIBLE);
        }

        // The title and top line of item_choose_createtask are hidden, and only the content line
        // is used here.
        holder.getView(R.id.show_title).setVisibility(View.GONE);
        holder.getView(R.id.top_line).setVisibility(View.GONE);
        holder.getView(R.id.show_content_tv).setVisibility(View.VISIBLE);
        ((TextView) holder.getView(R.id.show_content_tv)).setText(item.desc);

        holder.getView(R.id.show_content_rl).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The tap reads the indicator's current visibility, not item.type, to decide which
                // way to flip.
                if (holder.getView(R.id.show_select_tv).getVisibility() == View.INVISIBLE) {
                    holder.getView(R.id.show_select_tv).setVisibility(View.VISIBLE);
                    item.type = 1;
                    mList.add(item);
                } else {
                    item.type = 0;
                    mList.remove(item);
                    holder.getView(R.id.show_select_tv).setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    /**
     * 获取点击选中的项
     */
    public List<ConfigNumberCommmonBean> getChooseData() {

        // Returns the adapter's own list, not a copy, so later taps change what the caller holds.
        return mList;
    }
}

/*
 * Renders a list of filter label strings and colors the one at the selected index text_orange and
 * all others black. The selection lives only in index, which is set by the constructor and by
 * setIndex. An index outside the list's positions highlights nothing.
 */
package com.nortevex.customer.task.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;

public class TaskListFilterAdapter extends CommonAdapter<String> {

    /** 记录选中下标 */
    private int index;

    public TaskListFilterAdapter(Context context, int index) {
        super(context, R.layout.item_tasklist_gridview);
        this.index = index;
    }

    @Override
    public void convert(MyViewHolder holder, String type) {
        TextView textView = (TextView) holder.getView(R.id.tv_item_tasklist_filter);
        textView.setText(type);
        // 选中变色
        if (index == holder.getPosition()) {
            // 设置被选中项text颜色
            textView.setTextColor(mContext.getResources().getColor(R.color.text_orange));
        } else {
            // 设置普通状态text颜色
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, which clears the old highlight and draws the new
     * one.
     */
    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }
}

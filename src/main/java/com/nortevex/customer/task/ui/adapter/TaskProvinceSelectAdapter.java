/*
 * Lists provinces by name and highlights at most one row, the one whose position equals pos, with
 * a light gray background and orange text. Tapping a row stores its position, redraws the list and
 * posts that position through PushUtil so other receivers learn the choice.
 */
package com.nortevex.customer.task.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calterel.android.baseutils.push.PushMsg;
import com.calterel.android.baseutils.push.PushUtil;
import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.task.data.bean.create.Province;

public class TaskProvinceSelectAdapter extends CommonAdapter<Province> {

    // 适配器显示省份信息

    private int pos = -1;

    public TaskProvinceSelectAdapter(Context context) {
        super(context, R.layout.item_textview_select);
    }

    @Override
    public void convert(final MyViewHolder holder, Province item) {
        final TextView tv = ((TextView) holder.getView(R.id.tv_item_select));
        tv.setText(item.name);
        // pos starts at -1, which matches no position, so every row uses the white style until the
        // first tap.
        if (holder.getPosition() == pos) {
            tv.setBackgroundColor(UIUtil.getColor(R.color.bg_light_gray));
            tv.setTextColor(UIUtil.getColor(R.color.text_status_orange));
        } else {
            tv.setBackgroundColor(UIUtil.getColor(R.color.white));
            tv.setTextColor(UIUtil.getColor(R.color.common_dark_black));
        }

        // 点击时候更新省份pos并且通知postAll
        tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // pos is set before notifyDataSetChanged so the redraw already sees the new
                // selection. The message posted afterwards carries the same value with code 1.
                pos = holder.getPosition();
                notifyDataSetChanged();
                PushUtil.getInstance().postAll(new PushMsg(1, Integer.valueOf(pos)));
            }
        });
    }
}

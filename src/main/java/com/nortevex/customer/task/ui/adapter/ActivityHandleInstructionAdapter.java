/*
 * Fills each item_handle_instruction row from a ConfigNumberCommmonBean. desc becomes the
 * show_title text, and check_no is shown only when type is 1. The last child of ll_item is hidden
 * only on the final row.
 */
package com.nortevex.customer.task.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.task.data.bean.create.ConfigNumberCommmonBean;

public class ActivityHandleInstructionAdapter extends CommonAdapter<ConfigNumberCommmonBean> {

    public ActivityHandleInstructionAdapter(Context context) {
        super(context, R.layout.item_handle_instruction);
    }

    @Override
    public void convert(MyViewHolder holder, ConfigNumberCommmonBean item) {
        TextView textView = (TextView) holder.getView(R.id.show_title);
        textView.setText(item.desc);
        // Any type other than 1, including 0, hides check_no with GONE.
        if (item.type == 1) {
            holder.getView(R.id.check_no).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.check_no).setVisibility(View.GONE);
        }

        // 最后一项隐藏末尾的子视图
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_item);
        // With one item, that single row is also the last, so its trailing child is hidden. Both
        // branches set visibility, so a row bound again at another position keeps no earlier
        // state.
        if (holder.getPosition() == getCount() - 1) {
            linearLayout.getChildAt(linearLayout.getChildCount() - 1).setVisibility(View.GONE);
        } else {
            linearLayout.getChildAt(linearLayout.getChildCount() - 1).setVisibility(View.VISIBLE);
        }
    }

}

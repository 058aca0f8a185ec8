/*
 * Lists district names as plain strings and checks the row whose text equals mSelected, compared
 * through StringUtil.equalsTo.
 */
package com.nortevex.customer.mine.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.base.utils.StringUtil;

public class ChooseDistrictAdapter extends CommonAdapter<String> {

    private String mSelected;

    public ChooseDistrictAdapter(Context context) {
        super(context, R.layout.item_list_default);
    }

    @Override
    public void convert(MyViewHolder holder, String item) {
        holder.setText(R.id.tv_text, item);
        ImageView ivCheck = (ImageView) holder.getView(R.id.iv_check);
        if (StringUtil.equalsTo(mSelected, item)) {
            ivCheck.setVisibility(View.VISIBLE);
        } else {
            ivCheck.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the value; unlike the province and city adapters it does not call
     * notifyDataSetChanged, so the caller must refresh the list for the check mark to move.
     */
    public void setSelected(String selected) {
        mSelected = selected;
    }
}

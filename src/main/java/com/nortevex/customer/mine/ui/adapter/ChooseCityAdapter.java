/*
 * Lists cities by name and shows a check mark on the one whose id equals mSelectedId;
 * setSelectedId moves the mark and redraws the list at once.
 */
package com.nortevex.customer.mine.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.mine.data.bean.warehouse.City;

public class ChooseCityAdapter extends CommonAdapter<City> {

    /**
     * Defaults to 0, so before setSelectedId is called only a city with id 0 would appear checked.
     */
    private int mSelectedId;

    public ChooseCityAdapter(Context context) {
        super(context, R.layout.item_list_default);
    }

    @Override
    public void convert(MyViewHolder holder, City item) {
        holder.setText(R.id.tv_text, item.getCity());
        ImageView ivCheck = (ImageView) holder.getView(R.id.iv_check);
        // Both branches set the icon, so a recycled row never keeps a check from another city.
        if (mSelectedId == item.getId()) {
            ivCheck.setVisibility(View.VISIBLE);
        } else {
            ivCheck.setVisibility(View.GONE);
        }
    }

    public void setSelectedId(int selectedId) {
        mSelectedId = selectedId;
        notifyDataSetChanged();
    }
}

/*
 * Renders AddressItem rows into item_select_address, putting each item's prebuilt label in
 * tv_address and hiding the divider under the last row. The second constructor loads an initial
 * list through refreshData.
 */
package com.nortevex.customer.mine.ui.module.warehouse;

import android.content.Context;
import android.view.View;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;

import java.util.List;

public class SelectAddressAdapter extends CommonAdapter<SelectAddressActivity.AddressItem> {

    public SelectAddressAdapter(Context context) {
        super(context, R.layout.item_select_address);
    }

    public SelectAddressAdapter(Context context, List<SelectAddressActivity.AddressItem> data) {
        super(context, R.layout.item_select_address);
        refreshData(data);
    }

    @Override
    public void convert(MyViewHolder holder, SelectAddressActivity.AddressItem t) {
        holder.setText(R.id.tv_address, t.getLabel());
        View dividerView = holder.getView(R.id.divider);
        // Comparing against getCount hides the divider only on the final data row. For example,
        // with four items, only position 3 hides it. INVISIBLE keeps the row height unchanged.
        if (holder.getPosition() == getCount() - 1) {
            dividerView.setVisibility(View.INVISIBLE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }
    }
}

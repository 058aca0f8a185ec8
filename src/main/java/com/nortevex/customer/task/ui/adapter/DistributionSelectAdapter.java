/*
 * Lists AMap PoiItem search results for choosing a delivery point address. cannotFind swaps the
 * data for a single placeholder item whose title is the localized "cannot find" string. convert
 * recognises that placeholder by comparing titles with the same string, and shows only the title
 * for it.
 */
package com.nortevex.customer.task.ui.adapter;

import android.content.Context;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.calterel.android.baseutils.adapter.CommonAdapter;
import com.calterel.android.baseutils.adapter.ViewHolder;
import com.nortevex.customer.R;

import java.util.ArrayList;

/**
 * 配送点地址选择Adapter
 * 
 */
public class DistributionSelectAdapter extends CommonAdapter<PoiItem> {

    public DistributionSelectAdapter(Context context) {
        super(context, R.layout.item_distribution_select);
    }

    public void cannotFind() {
        String cannotSearch = getString(R.string.cannot_find_location_input_other);
        // The placeholder has an empty id and snippet and no point; only its title is used.
        PoiItem item = new PoiItem("", null, cannotSearch, "");
        // Replaces mDatas with a new list instead of clearing the old one.
        this.mDatas = new ArrayList<PoiItem>();
        this.mDatas.add(item);
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, PoiItem item) {
        // Any real result whose title equals this string would also be shown as the placeholder.
        if (getString(R.string.cannot_find_location_input_other).equals(item.getTitle())) {
            holder.setText(R.id.tv_distribution_location, item.getTitle());
            holder.getView(R.id.tv_distribution_detail).setVisibility(View.GONE);
        } else {
            holder.setText(R.id.tv_distribution_location, item.getTitle());
            // City, area name and snippet are joined with no separator.
            holder.setText(R.id.tv_distribution_detail, item.getCityName() + item.getAdName()
                    + item.getSnippet());
            holder.getView(R.id.tv_distribution_detail).setVisibility(View.VISIBLE);
        }
    }

}

/*
 * Lists warehouses and filters them by name. refreshData keeps the full list in mOriginDatas, and
 * NameFilter builds a subset from it that is shown through the parent's refreshData. The
 * constructor's type picks the row decoration: 2 shows a check when the warehouse type is 1, 1
 * shows an arrow, and any other value adds neither.
 */
package com.nortevex.customer.mine.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import com.nortevex.customer.R;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.data.bean.Warehouse;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.base.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心-仓库列表界面adapter
 */
public class WareHouseListAdapter extends CommonAdapter<Warehouse> implements Filterable {

    /**
     * The full list last given to refreshData; every filter pass starts from it, not from the rows
     * on screen.
     */
    private List<Warehouse> mOriginDatas;
    private NameFilter mFilter = new NameFilter();

    private int mType;

    public WareHouseListAdapter(Context context, int type) {
        super(context, R.layout.item_warehouse_list);
        this.mType = type;
    }

    @Override
    public void convert(MyViewHolder holder, Warehouse t) {
        holder.setText(R.id.tv_name, t.name);
        switch (mType) {
            case 2:
                holder.getView(R.id.iv_check).setVisibility(
                        BaseBean.integer2Int(t.type) == 1 ? View.VISIBLE : View.GONE);
                break;
            case 1:
                holder.getView(R.id.iv_arrow).setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshData(List<Warehouse> mDatas) {
        this.mOriginDatas = mDatas;
        super.refreshData(mDatas);
    }


    @Override
    public Filter getFilter() {
        return mFilter;
    }

    public class NameFilter extends Filter {


        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<Warehouse> datas;
            // An empty query, or no list yet, yields the full list, which may be null; count is
            // then 0.
            if (StringUtil.isEmpty(constraint) || mOriginDatas == null) {
                datas = mOriginDatas;
            } else {
                datas = new ArrayList<Warehouse>();
                for (Warehouse item : mOriginDatas) {
                    // Matching is a case-sensitive substring test on the name.
                    if (item.name.contains(constraint)) {
                        datas.add(item);
                    }
                }
            }
            results.values = datas;
            results.count = datas == null ? 0 :datas.size();
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Calls the parent's refreshData directly; going through this class's override would
            // replace mOriginDatas with the filtered subset, and later searches could never widen
            // the list again.
            WareHouseListAdapter.super.refreshData((List<Warehouse>)results.values);
        }
    }
}

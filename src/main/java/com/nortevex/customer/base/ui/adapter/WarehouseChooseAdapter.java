/*
 * Lists warehouses for the choice dialog. It puts an extra all-warehouses entry at the top and
 * marks the row whose id matches the warehouse currently shown by CurrentShowWarehouse.
 */
package com.nortevex.customer.base.ui.adapter;

import android.content.Context;
import android.view.View;

import com.nortevex.customer.R;
import com.nortevex.customer.base.utils.CurrentShowWarehouse;
import com.nortevex.customer.mine.data.bean.warehouse.Warehouse;

import java.util.List;

public class WarehouseChooseAdapter extends CommonAdapter<Warehouse> {

    public WarehouseChooseAdapter(Context context) {

        super(context, R.layout.item_warehouse_choose_dialog);

    }

    @Override
    public void refreshData(List<Warehouse> dataList) {
        super.refreshData(dataList);
        // -1 stands for "all warehouses"
        Warehouse warehouse = new Warehouse();
        warehouse.setWarehouseId(-1);
        warehouse.setName(mContext.getString(R.string.all_warehouses2));
        // This runs after super.refreshData, so the extra entry is not in the list that dealData
        // received.
        mDatas.add(0, warehouse);
    }

    @Override
    public void convert(MyViewHolder holder, Warehouse warehouse) {
        holder.setText(R.id.tv_warehouse_choose_item_name, warehouse.getName());
        int warehouseId = CurrentShowWarehouse.getInstance().getWarehouseId();
        // Each row sets the mark's visibility both ways, so no row keeps a mark left over from an
        // earlier binding.
        if (warehouse.getWarehouseId() == warehouseId) {
            holder.getView(R.id.iv_warehouse_choose_item_is_checked).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_warehouse_choose_item_is_checked).setVisibility(View.GONE);
        }
    }
}

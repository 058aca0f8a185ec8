/*
 * Keeps the warehouse the user is viewing as a serialized string in a private preferences file,
 * keyed by the stored username, so each account has its own choice. getInstance falls back to a
 * new all-warehouses entry with id -1 when the read yields null, so it never returns null.
 */
package com.nortevex.customer.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calterel.android.baseutils.AppUtils;
import com.calterel.android.baseutils.SerializeUtils;
import com.nortevex.customer.R;
import com.nortevex.customer.mine.data.bean.warehouse.Warehouse;

public class CurrentShowWarehouse {
    private static final String YN_WAREHOUSE_PREF = "yn_warehouse_pref";
    private CurrentShowWarehouse() {

    }

    /**
     * 获取当前显示的仓库id和名字
     */
    public static Warehouse getInstance() {
        SharedPreferences sPref = AppUtils.getContext().getSharedPreferences(YN_WAREHOUSE_PREF,
                Context.MODE_PRIVATE);
        // Before a username is stored the key is the empty string, so all such reads and writes
        // share one slot.
        String username = PreferenceUtil.getString("username", "");
        String warehouseStr = sPref.getString(username, "");
        Warehouse result = (Warehouse) SerializeUtils.readObjFromeString(warehouseStr);

        if (result == null) {
            result = getAllWarehouseBean();
        }
        return result;
    }

    /**
     * 存储当前显示的仓库id和名字
     */
    public static void setInstance(final Warehouse warehouse) {
        String username = PreferenceUtil.getString("username", "");
        String warehouseStr = SerializeUtils.writeObjToString(warehouse);

        SharedPreferences sPref = AppUtils.getContext().getSharedPreferences(YN_WAREHOUSE_PREF,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPref.edit();
        editor.putString(username, warehouseStr);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    public static Warehouse getAllWarehouseBean() {
        Warehouse warehouse = new Warehouse();
        warehouse.setWarehouseId(-1);
        warehouse.setName(AppUtils.getContext().getString(R.string.all_warehouses2));

        return warehouse;
    }

}

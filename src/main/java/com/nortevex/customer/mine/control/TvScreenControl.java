/*
 * Manages big-screen logins against warehouses. It can log in with a warehouse id and token, read
 * the warehouses currently logged in, log out, and change the logged-in warehouse. The methods
 * take NetListener instead of IControlListener but still go through execReqInTask. Login, lookup
 * and change all read their response into WarehouseScreenListBean.
 */
package com.nortevex.customer.mine.control;

import com.calterel.android.netframework.RequestData;
import com.nortevex.customer.base.control.BaseNetControl;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.mine.data.bean.screen.WarehouseScreenListBean;

public class TvScreenControl extends BaseNetControl {
    /**
     * 大屏登录
     */
    public String loginScreen(int warehouseId, String token, NetListener<WarehouseScreenListBean> listener) {
        // Always sends type 1, whereas changeLoginScreen lets the caller choose the type value.
        RequestData requestData = RequestData.Builder.newBuilder()
                .method("post")
                .pathUrl("/api/v1/bigscreen/do_login")
                .params("warehouse_id", warehouseId)
                .params("token", token)
                .params("type", 1)
                .build();
        return execReqInTask(requestData, listener, WarehouseScreenListBean.class);
    }

    public String getLoginWarehouse(NetListener<WarehouseScreenListBean> listener) {
        // Sends no parameters and shares its response bean with loginScreen and changeLoginScreen.
        RequestData requestData = RequestData.Builder.newBuilder()
                .method("get")
                .pathUrl("/api/v1/bigscreen/get_login_warehouses")
                .build();
        return execReqInTask(requestData, listener, WarehouseScreenListBean.class);
    }

    /**
     * 大屏登出
     */
    public String logoutScreen(NetListener<BaseBean> listener) {
        // A POST with no parameters; the result is read only as a BaseBean.
        RequestData requestData = RequestData.Builder.newBuilder()
                .method("post")
                .pathUrl("/api/v1/bigscreen/logout_warehouses")
                .build();
        return execReqInTask(requestData, listener, BaseBean.class);
    }

    /**
     * 更改大屏登录的仓库
     */
    public String changeLoginScreen(int type, int warehouseId, NetListener<WarehouseScreenListBean> listener) {
        // type and warehouseId both come from the caller and are sent as ints.
        RequestData requestData = RequestData.Builder.newBuilder()
                .method("post")
                .pathUrl("/api/v1/bigscreen/change_login_warehouses")
                .params("type", type)
                .params("warehouse_id", warehouseId)
                .build();
        return execReqInTask(requestData, listener, WarehouseScreenListBean.class);
    }

}

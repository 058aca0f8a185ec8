/*
 * Reads and writes warehouse records through the v2 base_warehouse endpoints. It fetches a detail
 * by id, a list filtered by caller params, and creates or updates a record depending on a flag.
 * Detail and create/update always add coord_sys 2, but the list call does not. Each method returns
 * the string from execReqInTask.
 */
package com.nortevex.customer.mine.control;

import com.calterel.android.netframework.RequestData;
import com.calterel.android.netframework.control.IControlListener;
import com.nortevex.customer.base.control.BaseNetControl;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.mine.data.bean.warehouse.WarehouseDetail;
import com.nortevex.customer.mine.data.bean.warehouse.WarehouseList;

import java.util.HashMap;

public class WarehouseControl extends BaseNetControl {

    /**
     * 获取仓库详情
     *
     * @param warehouseId 仓库id
     * @return String
     */
    public String getWarehouseDetail(int warehouseId, IControlListener<WarehouseDetail> listener) {
        // warehouse_id is sent as a string, for example 8 becomes "8". Unlike the report queries
        // in OperationDataControl, zero or negative ids are not replaced with null.
        RequestData requestData = RequestData.Builder.newBuilder()
                .method("get")
                .pathUrl("/api/v2/base_warehouse/detail_v2")
                .params("coord_sys", 2)
                .params("warehouse_id", String.valueOf(warehouseId))
                .build();
        return execReqInTask(requestData, listener, WarehouseDetail.class);
    }

    /**
     * 获取仓库列表
     */
    public String getWarehouseList(HashMap<String, Object> params, IControlListener<WarehouseList> listener) {
        // List filters and paging come only from params.
        RequestData requestData = RequestData.Builder.newBuilder()
                .method("get")
                .pathUrl("/api/v2/base_warehouse/list_v2")
                .paramsMap(params)
                .build();
        return execReqInTask(requestData, listener, WarehouseList.class);
    }

    /**
     * 创建或更新仓库信息
     *
     * @param isUpdate 更新或新建
     */
    public String createOrUpdateWarehouse(HashMap<String, Object> params, boolean isUpdate, IControlListener<BaseBean> listener) {
        // isUpdate true selects update_v2 and false selects create_v2. Apart from the path, the
        // body is built the same way: coord_sys is added first and the caller's map follows.
        RequestData requestData = RequestData.Builder.newBuilder()
                .method("post")
                .pathUrl(isUpdate ? "/api/v2/base_warehouse/update_v2" : "/api/v2/base_warehouse/create_v2")
                .params("coord_sys", 2)
                .paramsMap(params)
                .build();
        return execReqInTask(requestData, listener, BaseBean.class);
    }
}

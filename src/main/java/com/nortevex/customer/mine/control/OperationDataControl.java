/*
 * Fetches operation statistics. Today's overview takes no parameters. Four date-range reports
 * (order delivery, transport costs, transport events and in-warehouse data) share one query shape:
 * date_start and date_end as given, by fixed to "day", and warehouse_id only for a positive id.
 * Each report method returns the string from execReqInTask with its own bean class.
 */
package com.nortevex.customer.mine.control;

import com.calterel.android.netframework.RequestData;
import com.calterel.android.netframework.control.IControlListener;
import com.nortevex.customer.base.control.BaseNetControl;
import com.nortevex.customer.mine.data.bean.opdata.OperationData;
import com.nortevex.customer.mine.data.bean.opdata.Warehouse.TransInWarehouseData;
import com.nortevex.customer.mine.data.bean.opdata.cost.TransCostsData;
import com.nortevex.customer.mine.data.bean.opdata.order.OrderDeliverData;
import com.nortevex.customer.mine.data.bean.opdata.trans.TransEventData;

public class OperationDataControl extends BaseNetControl {
    /**
     * 获取小时运营数据总览
     */
    public String getTodayStatistics(IControlListener<OperationData> listener) {

        // Sends no date or warehouse filter; the endpoint alone decides what today covers.
        RequestData req = RequestData.Builder.newBuilder()
                .pathUrl("/api/v1/operation_data/get_today_statistics")
                .method("get")
                .build();
        return execReqInTask(req, listener, OperationData.class);

    }

    /**
     * 获取运单发车数据
     *
     * @param startQueryDate 开始日期
     * @param endQueryDate   结束日期
     * @param warehouseId    id
     * @param listener       回调
     * @return 任务id
     */
    public String getOrderDeliverData(String startQueryDate, String endQueryDate, int warehouseId, IControlListener<OrderDeliverData> listener) {

        // The date strings are passed through without parsing or reordering. Because by is always
        // "day", a caller cannot ask for another grouping through this method.
        RequestData req = RequestData.Builder.newBuilder()
                .pathUrl("/api/v1/operation_data/get_order_deliver")
                .method("get")
                .params("date_start", startQueryDate)
                .params("date_end", endQueryDate)
                .params("by", "day")
                .params("warehouse_id", warehouseId > 0 ? String.valueOf(warehouseId) : null)
                .build();
        return execReqInTask(req, listener, OrderDeliverData.class);
    }


    /**
     * 获取运营成本数据
     *
     * @param startQueryDate 开始日期
     * @param endQueryDate   结束日期
     * @param warehouseId    id
     * @param listener       回调
     * @return 任务id
     */
    public String getTransCostsData(String startQueryDate, String endQueryDate, int warehouseId, IControlListener<TransCostsData> listener) {
        // Same query shape as getOrderDeliverData, read into TransCostsData.
        RequestData req = RequestData.Builder.newBuilder()
                .pathUrl("/api/v1/operation_data/get_trans_costs")
                .method("get")

                .params("date_start", startQueryDate)
                .params("date_end", endQueryDate)
                .params("by", "day")
                .params("warehouse_id", warehouseId > 0 ? String.valueOf(warehouseId) : null)
                .build();
        return execReqInTask(req, listener, TransCostsData.class);
    }

    /**
     * 行车事故数据
     *
     * @param startQueryDate 开始日期
     * @param endQueryDate   结束日期
     * @param warehouseId    id
     * @param listener       回调
     * @return 任务id
     */
    public String getTransEventData(String startQueryDate, String endQueryDate, int warehouseId, IControlListener<TransEventData> listener) {

        // Same query shape again, read into TransEventData.
        RequestData req = RequestData.Builder.newBuilder()
                .pathUrl("/api/v1/operation_data/get_trans_event")
                .method("get")
                .params("date_start", startQueryDate)
                .params("date_end", endQueryDate)
                .params("by", "day")
                .params("warehouse_id", warehouseId > 0 ? String.valueOf(warehouseId) : null)
                .build();
        return execReqInTask(req, listener, TransEventData.class);
    }

    /**
     * 到仓赔偿
     *
     * @param startQueryDate 开始日期
     * @param endQueryDate   结束日期
     * @param warehouseId    id
     * @param listener       回调
     * @return 任务id
     */
    public String getTransInWarehouseData(String startQueryDate, String endQueryDate, int warehouseId, IControlListener<TransInWarehouseData> listener) {

        // Same query shape again, read into TransInWarehouseData. Changing the shared keys means
        // changing all four report methods together.
        RequestData req = RequestData.Builder.newBuilder()
                .pathUrl("/api/v1/operation_data/get_trans_in_warehouse")
                .method("get")
                .params("date_start", startQueryDate)
                .params("date_end", endQueryDate)
                .params("by", "day")
                .params("warehouse_id", warehouseId > 0 ? String.valueOf(warehouseId) : null)
                .build();
        return execReqInTask(req, listener, TransInWarehouseData.class);
    }


}

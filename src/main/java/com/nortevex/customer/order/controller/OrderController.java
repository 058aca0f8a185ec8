/*
 * Builds GET requests for the order list and order detail endpoints and hands each one to the
 * inherited execReqInTask with a listener and the bean class the response is parsed into. Each
 * method returns whatever execReqInTask returns for its request. The path constants come from
 * OrderAPI.
 */
package com.nortevex.customer.order.controller;

import com.calterel.android.netframework.RequestData;
import com.nortevex.customer.base.control.BaseNetControl;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.order.data.OrderDetailBean;
import com.nortevex.customer.order.data.OrderListBean;

public class OrderController extends BaseNetControl {

    /**
     * 运单列表
     */
    public String getOrderList(int warehouseId, int page, String date, String status,
                               NetListener<OrderListBean> listener) {

        // The page size is fixed at 20 per page, while the caller picks the page number,
        // warehouse, date and status filters.
        return execReqInTask(RequestData.Builder.newBuilder()
                .method("get")
                .pathUrl(OrderAPI.ORDER_LIST_API)
                .params("warehouse_id", warehouseId)
                .params("page", page)
                .params("perpage", 20)
                .params("date", date)
                .params("status", status)
                .build(), listener, OrderListBean.class);
    }

    /**
     * 运单详情
     */
    public String getOrderDetail(String orderId, NetListener<OrderDetailBean> listener) {

        // Sends only the order id, under the key "id".
        return execReqInTask(RequestData.Builder.newBuilder()
                .method("get")
                .pathUrl(OrderAPI.ORDER_DETAIL_API)
                .params("id", orderId)
                .build(), listener, OrderDetailBean.class);
    }

}

package com.nortevex.customer.order.controller;

/**
 * 服务端订单接口
 */
public interface OrderAPI {
    /**
     * 运单列表API
     */
    String ORDER_LIST_API = "/api/v2/order/order_list";
    /**
     * 运单详情API
     */
    String ORDER_DETAIL_API = "/api/v2/order/order_detail";
}

/*
 * Holds the relative API paths that WorkbenchController passes to pathUrl when it builds its GET
 * requests. As interface fields they are implicitly public, static and final.
 */
package com.nortevex.customer.workbench.data;

public interface WorkBenchAPI {

    //获取运单事件数量统计
    String EVENT_STATISTIC_FOR_HOME = "/api/v2/trans_event/statistic_for_home";

    //获取运单事件数量统计（仅仅包装仓数据）
    String FENGZHUANG_TRANS_EVENT_STATISTIC = "/api/v2/trans_event/fengzhuang_statistic_for_home";

    //获取调度数量统计
    String TASK_STATISTIC_FOR_HOME = "/api/v2/trans_task/statistics_for_home";

    //查询待办事项列表
    String LIST_FOR_HOME = "/api/v2/trans_todo/list_for_home";

    //查询未读消息数量
    String GET_UNREAD_COUNT = "/api/v2/reminder/get_unread_count";

    //查询当前用户的下属仓库
    String LIST_ALL = "/api/v2/base_warehouse/list_all";

    // 查询订单数量统计数据
    String FENGZHUANG_ORDER_STATISTIC = "/api/v2/order/statistic_for_home";

    // 查询数据报表的账单明细
    String BILLING_DETAILS = "/api/v2/data_report/billing_details";

}

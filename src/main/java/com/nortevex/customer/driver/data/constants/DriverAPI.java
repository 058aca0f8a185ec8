/*
 * Relative request paths for the driver screens, held as string constants: driver detail, driver
 * evaluation list, bid selection, bid recharge info and praise list. Interface fields are
 * implicitly public static final.
 */
package com.nortevex.customer.driver.data.constants;

public interface DriverAPI {

    /**
     * 获取竞标司机信息
     */
    String PATH_DRIVER_DETAIL = "/api/v2/trans_driver/detail";

    /**
     * 司机评论列表
     */
    String PATH_DRIVER_EVALUATIONS = "/api/v1/to_driver_evaluation/list";

    /**
     * 选择竞标
     */
    String PATH_BID_ACT = "/api/v2/trans_bid/act";

    /**
     * 普通竞标充值信息
     */
    String PATH_GET_NEED_RECHARGE_INFO = "/api/v2/trans_bid/get_need_recharge_info_by_trans_bid";

    /**
     * 表扬列表
     */
    String PATH_PRAISE_LIST = "/api/v1/to_driver_feedback/praise_list_for_driver";
}

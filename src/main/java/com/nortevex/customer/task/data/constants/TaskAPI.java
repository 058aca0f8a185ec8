/*
 * Gathers the task request paths as string constants. Most are relative /api/v2 paths.
 * PATH_ENABLE_CREATE_TASK and GET_ALL_PROVINCE_CITY_AREA use /api/v1, and PATH_CONTRACT_HTML is a
 * page path outside /api.
 */
package com.nortevex.customer.task.data.constants;

/**
 * 任务相关API
 */
public interface TaskAPI {

    /* 允许创建任务 */
    public static final String PATH_ENABLE_CREATE_TASK = "/api/v1/customer/can_create_trans_task";

    /* 任务合同网页 */
    public static final String PATH_CONTRACT_HTML = "/driver/sign_rule";

    /* 司机列表 */
    public static final String PATH_GET_DRIVERS = "/api/v2/trans_bid/get_drivers";

    /* 计算派单价格 */
    public static final String PATH_CALCULATE_DISPATCH_PRICE = "/api/v2/trans_task/calculate_dispatch_price";

    /** 创建任务，修改任务等一些配置接口 */
    public static final String PATH_GET_CREATE_CONFIG = "/api/v2/trans_task/create_config";

    /** 创建任务 */
    public static final String PATH_CREATE_TASK = "/api/v2/trans_task/create";

    /** 修改任务 */
    public static final String PATH_UPDATE_TASK = "/api/v2/trans_task/update";

    /** 删除任务 */
    public static final String PATH_DELETE_TASK = "/api/v2/trans_task/do_delete";

    /**
     * Task list endpoint; PATH_GET_TASK_LIST_V2 is a separate path.
     */
    public static final String PATH_GET_TASK_LIST = "/api/v2/trans_task/common_list";

    /** 放弃任务 */
    public static final String PATH_ABANDON_TASK = "/api/v2/trans_task/abandon";

    /** 查看司机信息 */
    public static final String PATH_GET_DRIVER = "/api/v2/trans_task/get_driver";

    /** 计算距离 */
    public static final String CALCULATE_DISTANCE = "/api/v2/trans_task/calculate_distance";

    /**
     * A separate constant from PATH_GET_TASK_LIST, so each caller chooses which list path it
     * requests.
     */
    public static final String PATH_GET_TASK_LIST_V2 = "/api/v2/trans_task/common_list_v2";

    /**
     * Config endpoint under /api/v1, not /api/v2.
     */
    public static final String GET_ALL_PROVINCE_CITY_AREA = "/api/v1/config/get_all_province_city_area";

    /** 任务详情接口  */
    public static final String PATH_TASK_DETAIL = "/api/v2/trans_task/detail";

    /** 价格查询 */
    public static final String PRICE_FROM_LARK = "/api/v2/trans_task/get_bailing_price";
}

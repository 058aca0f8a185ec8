/*
 * Gathers the server endpoint paths that the mine module calls, as constants in nested interfaces
 * grouped by feature: customer account, finance, protocol texts, reminders, warehouses, config
 * lists, operation data, big screen and driver welfare. Each value is a path starting with /api/
 * and a version segment, v1 or v2, with no host, so the request layer has to supply the base
 * address. Interface fields are implicitly public static final, so these strings are compile-time
 * constants that can also appear in switch cases and annotations.
 */
package com.nortevex.customer.mine.data.constants;

public interface API {

    /**
     * Nested interfaces are implicitly static, so callers reach a constant as
     * API.CustomerAPI.PATH_LOGIN without any instance.
     */
    interface CustomerAPI {
        String PATH_LOGIN = "/api/v1/customer/login";
        String PATH_GET_CUSTOMER_INFO = "/api/v1/customer/get";
        String PATH_UPDATE_CUSTOMER = "/api/v1/customer/do_change";
        String PATH_SEND_CAPTCHA = "/api/v1/customer/send_captcha";
        String PATH_RESET_PASSWORD = "/api/v1/customer/reset_password";
        String PATH_CHANGE_PASSWORD = "/api/v1/customer/do_change_password";
        String PATH_AGREE_CONTRACT = " /api/v1/customer/agree_contract";
        String PATH_FEED_BACK = "/api/v1/customer/feedback";

        // 设置免打扰时间
        String PATH_SET_NOT_DISTURB_TIME = "/api/v2/push/set_customer_alias";
    }

    interface FinanceAPI {
        String PATH_GET_ACCOUNT = "/api/v1/finance/account";
        // 充值
        String PATH_PREPARE_PAY = "/api/v1/finance/prepare_pay";
        String PATH_PAY = "/api/v1/finance/pay";
        String PATH_GET_FINANCE_OVERVIEW = "/api/v1/finance/overview";
        String PATH_GET_TRANSACTION_HISTORY ="/api/v1/finance/transaction_history";
        // 钱包：获取预算
        String PATH_GET_FINANCE_BUDGET = "/api/v1/finance/budget";
    }

    interface ProtocolAPI {
        String PATH_CUSTOMER_SERVICE_RULE = "/api/v1/protocol/customer_service_rule";
        String PATH_CUSTOMER_SOP_ARTICLE = "/api/v1/protocol/customer_sop_article";
        String PATH_REPAY_ARTICLE = "/api/v1/protocol/repay_article";
    }

    interface ReminderAPI {
        String PATH_GET_UNREAD_COUNT = "/api/v2/reminder/get_unread_count";
        String PATH_GET_MESSAGE_LIST = "/api/v2/reminder/list";
        String PATH_GET_MESSAGE_DETAIL = "/api/v2/reminder/detail";
        String PATH_MARK_READ = "/api/v2/reminder/mark_read";

    }

    /**
     * All four warehouse calls point at the _v2 variants under /api/v2/, so a move to another
     * variant means changing these strings together.
     */
    interface WarehouseAPI {
        String PATH_CREATE_WAREHOUSE = "/api/v2/base_warehouse/create_v2";
        String PATH_UPDATE_WAREHOUSE = "/api/v2/base_warehouse/update_v2";
        String PATH_WAREHOUSE_DETAIL = "/api/v2/base_warehouse/detail_v2";
        String PATH_WAREHOUSE_LIST = "/api/v2/base_warehouse/list_v2";
    }

    interface ConfigAPI  {
        String PATH_GET_FEEDBACK_TYPES = "/api/v1/config/get_yn_feedback_types";
        String PATH_GET_PROVINCES_AND_CITYS = "/api/v1/config/get_provinces_and_citys";
    }

    interface OperationDataAPI {
        String PATH_GET_TODAY_STATISTICS = "/api/v1/operation_data/get_today_statistics";
        String PATH_GET_TRANS_EVENT = "/api/v1/operation_data/get_trans_event";
        String PATH_GET_TRANS_IN_WAREHOUSE = "/api/v1/operation_data/get_trans_in_warehouse";
        String PATH_GET_TRANS_COSTS = "/api/v1/operation_data/get_trans_costs";
        String PATH_GET_ORDER_DELIVER = "/api/v1/operation_data/get_order_deliver";
    }

    interface TvScreenAPI {
        // 获得大屏可登录的货场列表
        String PATH_GET_LOGIN_WAREHOUSES = "/api/v1/bigscreen/get_login_warehouses";
        // 切换大屏登录的货场
        String PATH_CHANGE_LOGIN_WAREHOUSES = "/api/v1/bigscreen/change_login_warehouses";
        // 大屏登出
        String PATH_LOGOUT_WAREHOUSES = "/api/v1/bigscreen/logout_warehouses";
        // 大屏登录
        String PATH_DO_LOGIN = "/api/v1/bigscreen/do_login";
    }

    /**
     * 福利
     */
    interface WelfareAPI {
        // 福利保存
        String WELFARE_SAVE = "/api/v2/driver_welfare/save";
        // 福利配置
        String WELFARE_CONFIG = "/api/v2/driver_welfare/config";
        // 司机福利配置
        String WELFARE_CONFIG_FOR_DRIVER = "/api/v2/driver_welfare/get_config_for_driver";
        // 福利列表
        String WELFARE_LIST = "/api/v2/driver_welfare/list";
        // 司机搜索
        String DRIVER_SUGGEST = "/api/v2/driver/suggest";
    }
}

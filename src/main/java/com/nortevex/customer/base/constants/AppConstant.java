/*
 * Collects shared keys and codes: Intent extra names (EXT_*), preference keys (SP_*), tab names
 * and tags, and numeric type codes compared across screens. As interface fields they are all
 * implicitly public static final, so the explicit modifiers on TRANS_DETAIL_CANCEL change nothing.
 */
package com.nortevex.customer.base.constants;

public interface AppConstant {

    String EXT_INTENT_DATA = "EXT_INTENT_DATA";

    String EXT_TASK_SHOW_BOTTOM = "EXT_TASK_SHOW_BOTTOM";

    /**
     * Most EXT_ keys equal their own names, but this one is "data"; the string value, not the
     * constant's name, is what goes into the Intent.
     */
    String EXT_DATA = "data";
    String EXT_FLAG_POSITION = "EXT_FLAG_POSITION";
    String EXT_FLAG_INDEX = "EXT_FLAG_INDEX";

    String EXT_LATITUDE = "latitude";
    String EXT_LONGITUDE = "longitude";

    String EXT_DATA_OTHER = "data_other";
    String EXT_LOCATION = "location";

    String EXT_CITY = "city";
    String EXT_DISTRICT = "district";

    String EXT_TYPE_FROM = "type_from";

    String BEAN = "bean";

    String SP_CUSTOMER = "customer";      //所有商户信息
    String SP_PASSWORD = "password";
    String SP_CONFIG = "config";          //与登录帐号无关的数据
    String WEEKDAY = "weekday";

    String SP_SESSION_ID = "session_id";
    String SP_USERNAME = "username";
    /**
     * Preference key that setServerHost reads in debuggable builds to choose the API host.
     */
    String SERVER_IP = "server_ip";

    int ACCOUNT_TYPE_MAIN = 1; // 主帐号
    int ACCOUNT_TYPE_SUB = 2;  // 子帐号

    String SERVER_DATE = "server_date"; // 比较服务器时间使用到
    String SP_DIFF_TIME = "SP_DIFF_TIME";
    String SP_SHOWING_WAREHOUSE = "showing_warehouse";

    String SP_ADDITION_MAX_LIMIT = "SP_ADDITION_MAX_LIMIT";

    String SP_INFOSUFFIX_QUERY_V2 = "SP_INFOSUFFIX_QUERY_V2";

    String SP_CLIENT_UPDATE = "android_client_update";
    String PAY_MONEY = "pay_money";

    String EXT_BUNDLE_STARTTIME = "EXT_BUNDLE_STARTTIME";//扫码页面/行驶车单页面传值起点时间
    String EXT_BUNDLE_ENDTIME = "EXT_BUNDLE_ENDTIME";//扫码页面/行驶车单页面传值终点时间
    String EXT_WAREHOUSE_OBJ = "EXT_WAREHOUSE_OBJ";//行驶车单时传值
    String EXT_JSON = "EXT_JSON";//js注册信息时传值
    String EXT_URL_DATA_OBJ = "EXT_URL_DATA_OBJ";//URL上的DATA对象
    String EXT_PAY_RESULT_OBJ = "EXT_PAY_RESULT_OBJ";//支付结果
    String EXT_PRAISE_OR_EVA = "EXT_PRAISE_OR_EVA";//赞还是差评
    String EXT_DATA_ID = "EXT_DATA_ID";//订单ID“ords_id”
    String EXT_RECHARGE_MONEY = "EXT_RECHARGE_MONEY";

    String EXT_NOTIFICATION_TITLE = "EXT_NOTIFICATION_TITLE";//webview打开页面标题

    String EXT_TODO_OBJ = "EXT_TODO_OBJ";//待办事项传值用


    String EXT_TASK_OBJ = "EXT_TASK_OBJ";

    String MIN_NUMBER = "min";
    String MAX_NUMBER = "max";

    String SP_SHOW_MAIN_DIALOG_TIME = "show_main_dialog_time";

    String SHOW_PRICE_DETAIL = "show_price_detail";

    // [车辆排班]
    String CARRECOEDDETAIL = "carrecordinfo";
    String EXT_CAR_RECORD_SUMMARY = "EXT_CAR_RECORD_SUMMARY";

    int EXT_FLAG_COMPENSATE_TERM = 1; // 理赔条款说明
    int EXT_FLAG_SERVICE_RULE = 0; // 服务规则
    String EXT_TASK_ID = "EXT_TASK_ID";// 任务ID
    String EXT_DOWNLOAD_URL = "EXT_DOWNLOAD_URL";//app更新自定义下载url

    String EXT_MESSAGE = "EXT_MESSAGE";//推送消息内容

    String EXT_DATE = "ext_date";

    String EXT_TAB_INDEX = "EXT_TAB_INDEX";

    int EXT_FLAG_SET_DELIVER = 0;
    int EXT_FLAG_SET_UNDELIVER = 1;

    int DRIVERS_SERVICED = 1; // 司机是否在为用户服务中[是]

    int CARRECORD_GET_DRIVERSONDUTY = 0; // [车辆排班]获取司机列表

    int TRANSEVENT_GET_DRIVERSONDUTY = 1; // [我的调度]获取司机列表

    String SP_SHOW_WELFARE_NEW_FUNCTION = "show_welfare_new_function";

    String SP_TRANSEVENTSELECT_DRIVERS = "trans_event_select_drivers";

    String SP_CARRECORDSELECT_DRIVERS = "car_record_select_drivers";

    String EXT_TRANS_TODO_ID = "EXT_TRANS_TODO_ID";// 调度 - 调度ID

    String EXT_DRIVER_ID = "EXT_DRIVER_ID";

    String EXT_DRIVER_TYPE = "EXT_DRIVER_TYPE";

    String EXT_DRIVER_DETAIL_OBJ = "EXT_DRIVER_DETAIL_OBJ";

    String EXT_TRANS_EVENT = "EXT_TRANS_EVENT";

    // 主页底部导航
    String MAIN_TAB_TRANS_EVENT = "arrangement"; // 底部导航栏车辆排班

    String MAIN_TAB_TENDERLIST = "tenderlist"; // 底部导航招标

    String MAIN_TAB_WORKBENCH = "workbench"; // 首页工作台

    String MAIN_TAB_MINE = "mine"; // 底部导航的[我]

    /**
     * Bottom tab indices are workbench 0, tender 1, arrangement 2 and mine 3, declared out of
     * order; each pairs with the MAIN_TAB_* name above.
     */
    int MAIN_BOTTOM_TAG_ARRANGEMENT = 2; // 底部导航栏车辆排班

    int MAIN_BOTTOM_TAG_TENDER = 1; // 底部导航招标

    int MAIN_BOTTOM_TAG_WORKBENCH = 0; // 首页工作台

    int MAIN_BOTTOM_TAG_MINE = 3; // 底部导航的[我]

    String NET_TRAFFIC = "net_traffic";

    String SP_SHOW_DISPATCH_TASK_INTRO = "show_dispatch_task_intro";

    String SP_SHOW_TRANS_EVENT_INTRO = "show_trans_event_intro";

    String DELETE = "delete";

    int TASK_SCOPE_ALL = 0;
    int TASK_SCOPE_SERVED = 1;
    int TASK_SCOPE_APPOINT = 2; // 调度中心的订单

    /**
     * ALL further down is also -1, the same value as INVALID, so the two cannot be told apart once
     * stored.
     */
    int INVALID = -1;
    int NO = 0;
    int YES = 1;

    String EXT_BID_ID = "EXT_BID_ID";

    String ON_DUTY = "on_duty";

    String SERVICED = "serviced";

    String HIDE_SOP_PRICE_FOR_CUSTOMER = "hide_sop_price_for_customer";

    int INSURED_CODE_OPTIONAL = 220;        // 可选购保险

    int CLICK_TIMES = 20;

    int ALL = -1;

    String WX_APPID = "wx_appid";       // 微信appid

    // 查询列表页的条数
    int PAGE_SIZE = 20;

    int ANIM_DURATION = 200;

    // 订单来源匹配类型
    int MATCH_TYPE_DISPATCHING = 200;
    // 参与调度
    int CODE_DISPATCHING_TEMP = 1;
    /**
     * The dispatching and bidding codes 1, 2, 4 and 8 are distinct powers of two, so any mix fits
     * in one int without clashing; for example 1 | 8 = 9.
     */
    int CODE_DISPATCHING_MAIN = 2;

    /**
     * 100 and 200 are also driver-type and event-type values below, so you must know which field a
     * number came from before comparing it.
     */
    int MATCH_TYPE_BIDDING = 100;
    // 参与招标
    int CODE_BIDDING_TEMP = 4;
    int CODE_BIDDING_MAIN = 8;

    // 经纬度切割基准值
    int BASE_DISTANCE_DIFFER = 20;

    /**
     * This is a fraction, not a percent: an amount of 10000 multiplied by this rate gives 8.
     */
    double INSURED_OPTIONAL_COST_RATE = 0.0008;     // 可选购保险费率

    /**
     * These share the values 100, 200 and 300 with EVENT_TYPE_* below, so the two kinds must not
     * be mixed.
     */
    int DRIVER_TYPE_TMP = 100;          // 临时司机
    int DRIVER_TYPE_MAIN = 200;         // 自有司机
    int DRIVER_TYPE_CONTRACT = 300;     // 签约司机

    /**
     * Sentinel text meaning no check-in. It is not a valid calendar date, so compare it with
     * equals before any date parsing.
     */
    String NO_CHECK_IN_TIME = "0000-00-00 00:00:00";

    int EVENT_TYPE_NORMAL = 100;          // 正常事件
    int EVENT_TYPE_PRACTICAL = 200;       // 结合实际
    int EVENT_TYPE_RESCUE = 300;          // 救援

    // trans-detail页面选择操作Dialog的返回设置
    public static final String TRANS_DETAIL_CANCEL = "cancel";
    /**
     * Dialog results are plain strings, so match them with equals against these constants.
     */
    String TRANS_DETAIL_ADDITION = "addition";
    String TRANS_DETAIL_WELFARE = "welfare";
    String TRANS_DETAIL_FIRE_FOR_DRIVER_NOT_FAULT = "fire_for_driver_not_fault";
    String TRANS_DETAIL_FIRE_FOR_DRIVER_FAULT = "fire_for_driver_fault";
    String TRANS_DETAIL_COMPLAIN = "complain";
    String TRANS_DETAIL_HAVE_COMPLAIN = "have_complain";
    String TRANS_DETAIL_UNDO_CANCEL = "undo_cancel";
    String TRANS_DETAIL_COPY = "copy";
    String TRANS_DETAIL_MORE = "more";

    int TEMPERATURE_CONTROL_PRICE_TYPE_RATE = 100;      // 温控费率
    int TEMPERATURE_CONTROL_PRICE_TYPE_FIXED = 200;     // 温控一口价

    /**
     * 10001 lies outside the ranges the other int codes here use (-1 to 20 and 100 to 300), so it
     * does not collide with them.
     */
    int PUSH_REFRESH_TASK_DETAIL = 10001;     // 推送通知刷新
}

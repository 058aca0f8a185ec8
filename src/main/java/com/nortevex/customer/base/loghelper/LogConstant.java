/*
 * Holds the constants of a logging helper: numeric limits, severity levels, integer type codes,
 * and many string keys and event names grouped into nested static classes. There are no methods
 * and no mutable state. Each member is a public static final primitive or String set from a
 * literal, so Java inlines its value into every class that reads it, and a changed value takes
 * effect only after those classes are recompiled. Renaming a field changes nothing at runtime, but
 * editing a literal changes the string itself, and String.equals compares case-sensitively.
 */
package com.nortevex.customer.base.loghelper;

/**
 * MAX is an int, while NET_TIME_OUT and READ_MAX are long. None of the three carries a unit in
 * code, so the unit of 3000 or 20 is whatever the reading code assumes. All members are static, so
 * no instance of LogConstant is needed to reach them.
 */
public class LogConstant {
    // 错误文件最大索引
    public static final int MAX = 50;
    // 网络请求超时默认时间
    public static final long NET_TIME_OUT = 3000;
    // 读写最多等待时间
    public static final long READ_MAX = 20;

    /**
     * Index values are lists of words separated by single spaces. NET_ERROR's words are url,
     * parameter, error_info and net_type, which are exactly the values of URL, PARAMETER,
     * ERROR_INFO and NET_TYPE declared further down. If one of those keys is edited and this
     * string is not, the two no longer line up.
     */
    public static class Index {
        /**
         * Splitting this value on " " gives the four-element array [url, parameter, error_info,
         * net_type], in declaration-independent textual order.
         */
        public static final String NET_ERROR = "url parameter error_info net_type";
        /**
         * Split on " ", this gives two words, action and detail. Unlike NET_ERROR, neither word is
         * the value of a key constant in this file.
         */
        public static final String DEBUG_INDEX = "action detail";
        /**
         * This holds the same literal "crash_info" as the top-level CRASH_INFO. Equal string
         * literals are interned to one String instance, so == between the two is true, though
         * equals is the comparison that does not depend on interning.
         */
        public static final String CRASH_INFO = "crash_info";
    }

    /**
     * Level values rise from ERROR at 0 through WARNING at 1 to DEBUG at 2, so a threshold written
     * as a numeric comparison depends on this order. The nested class Level and the key field
     * LEVEL further down are separate identifiers because Java is case-sensitive.
     * LogConstant.Level.ERROR is an int, while LogConstant.LEVEL is the string "level".
     */
    public static class Level {
        /**
         * The three levels run contiguously from zero, so they can index a three-element array
         * directly. For example, names[WARNING] reads names[1].
         */
        public static final int ERROR = 0;
        public static final int WARNING = 1;
        public static final int DEBUG = 2;
    }

    /**
     * Type codes are ints that fall into clusters: 100 to 107, then 200, then 300, then 1001 and
     * 502 at the end. Declaration order differs from numeric order for the last two. A range test
     * such as 100 <= type && type < 200 selects exactly the eight codes from TYPE_CONN_ERROR to
     * TYPE_CODE_ERROR. The nested class Type and the top-level key TYPE ("type") are different
     * identifiers.
     */
    public static class Type {
        // 网络连接异常
        public static final int TYPE_CONN_ERROR = 100;
        // 数据解析异常
        public static final int TYPE_DATA_ERROR = 101;
        // 超时
        public static final int TYPE_OVERTIME = 102;
        // app crash
        public static final int TYPE_CRASH = 103;
        // 本地异常
        public static final int TYPE_LOCAL_ERROR = 104;
        // 其他网络错误
        public static final int TYPE_OTHER = 105;
        // 无网络
        public static final int TYPE_NETWORK_UNCONNECTED = 106;
        // 错误码
        public static final int TYPE_CODE_ERROR = 107;
        // 调试
        public static final int TYPE_DEBUG = 200;
        // 运营
        public static final int TYPE_OPS = 300;
        /**
         * 任务推荐订阅相关
         */
        public static final int TYPE_TASK_RECOMMEND = 1001;

        /**
         * 任务推荐订阅埋点相关
         */
        public static final int TYPE_TASK_MAIDIAN = 502;

    }

    /**
     * Each Subtype value is its field name in lower case. For example, THIRD_PARTY_LIBRARIES holds
     * "third_party_libraries" and DB holds "db".
     */
    public static class Subtype {
        // 文件
        public static final String FILE = "file";
        // 数据库
        public static final String DB = "db";
        // 调起设备
        public static final String DEVICE_ACCESS = "device_access";
        // 第三方库
        public static final String THIRD_PARTY_LIBRARIES = "third_party_libraries";
    }

    /**
     * DebugAction values are camelCase, unlike the snake_case keys around them. REQUEST_START
     * holds "requestStart", so a case-sensitive comparison with "requeststart" fails. REQUEST_END
     * being declared before REQUEST_START has no effect on either value.
     */
    public static class DebugAction {
        // 关键步骤
        public static final String KEY_STEPS = "keySteps";
        // 界面跳转
        public static final String PAGE_JUMP = "pageJump";
        // 请求结束
        public static final String REQUEST_END = "requestEnd";
        // 请求开始
        public static final String REQUEST_START = "requestStart";
    }

    // 公有字段

    // 键
    public static final String KEY = "key";
    // 类型
    public static final String TYPE = "type";
    // 索引
    public static final String INDEXES = "indexes";
    // 时间
    public static final String TIME = "time";
    // 事件
    public static final String EVENT = "event";
    // 客户端
    public static final String CLIENT = "client";
    // 值
    public static final String VALUE = "value";
    // 版本
    public static final String VERSION = "version";
    // 用户id
    public static final String UID = "uid";
    // 地址
    public static final String URL = "url";
    // 参数
    public static final String PARAMETER = "parameter";
    // 网络类型
    public static final String NET_TYPE = "net_type";
    // 错误信息
    public static final String ERROR_INFO = "error_info";
    // 调试信息
    public static final String MSG = "msg";
    /**
     * Like every key in this block except one, the value is the field name in lower case. The
     * exception is OPERATE_RESULT further down, whose value "operateResult" is camelCase and
     * cannot be produced by lowercasing OPERATE_RESULT.
     */
    public static final String OSV = "osv";
    // 错误堆栈
    public static final String CRASH_STACK = "crash_stack";
    // 日志等级
    public static final String LEVEL = "level";
    // 采集时间
    public static final String COLLECT_TIME = "collect_time";
    // 页面
    public static final String PAGE = "page";
    // 公有参数
    public static final String COMMON = "common";
    // 附加参数
    public static final String ADDITION = "addition";
    // 设备信息
    public static final String DEVICE = "device";
    // 设备id
    public static final String DID = "did";
    // 平台
    public static final String PLATFORM = "platform";
    // 当前日期
    public static final String DATE = "date";
    // 操作结果
    public static final String OPERATE_RESULT = "operateResult";

    /**
     * Each key from here to OPEN_LOCATION is also its field name in lower case. For example,
     * NET_MASK holds "net_mask" and DNS2 holds "dns2".
     */
    public static final String RECOMM_KEY = "recomm_key";
    public static final String IP_ADDR = "ip_addr";
    public static final String DNS1 = "dns1";
    public static final String DNS2 = "dns2";
    public static final String GATEWAY = "gateway";
    public static final String NET_MASK = "net_mask";
    public static final String PUBLIC_NET_IP = "public_net_ip";
    public static final String BAIDU_CONN = "baidu_conn";
    public static final String ISP = "isp";
    public static final String NETWORK_TRAFFIC = "network_traffic";
    public static final String MEMORY_SURPLUS = "memory_surplus";
    public static final String STORAGE_SURPLUS = "storage_surplus";
    /**
     * The string key OVERTIME ("overtime") and the int code Type.TYPE_OVERTIME (102) share a word
     * but not a type or a value. Neither can stand in for the other.
     */
    public static final String OVERTIME = "overtime";
    public static final String MOBILE = "mobile";
    /**
     * Inside LogConstant's own body, the simple name CRASH_INFO means this field. Inside the Index
     * class body, Index's own CRASH_INFO shadows it. Both hold the same text.
     */
    public static final String CRASH_INFO = "crash_info";
    public static final String OPEN_LOCATION = "open_location";

    /**
     * Action is a final holder of String constants in several spellings: lower snake_case such as
     * "tab_task", camelCase segments such as "taskList_query", and capitalised words such as
     * "App_Start". Because comparison is case-sensitive, the "TransEvent_" prefix of
     * TRANSEVENT_SETDAYOFF and the "transevent_" prefix of TRANS_EVENT_SWITCH_ALL never match each
     * other.
     */
    public static final class Action {

        // 启动
        public static final String APP_START = "App_Start";
        // 登录
        public static final String LOGIN_FORGET = "login_forget";
        /**
         * These values share the prefix "login_". LOGIN_SERVICE_PHONE holds "login_servicephone",
         * with no underscore between service and phone, so lowercasing the field name alone does
         * not give the value.
         */
        public static final String LOGIN_LOGIN = "login_login";
        public static final String LOGIN_LOGINSUCCESS = "login_loginsuccess";
        public static final String LOGIN_SERVICE_PHONE = "login_servicephone";
        // 订单详情-分享
        public static final String ORDER_DETAIL_SHARE = "orderDetail_share";
        // 订单详情-拨打客户电话
        public static final String ORDER_DETAIL_CALL_CLIENT_PHONE = "orderDetail_callClientPhone";
        // 订单详情-拨打司机电话
        public static final String ORDER_DETAIL_CALL_DRIVER_PHONE = "orderDetail_callDriverPhone";
        // 订单详情-司机信息
        public static final String ORDER_DETAIL_DRIVER_INFO = "orderDetail_driverInfo";
        // 订单详情-异常照片
        public static final String ORDER_DETAIL_ABNORMAL_PHOTO = "orderDetail_abnormalPhoto";
        // 订单详情-操作地图
        public static final String ORDER_DETAIL_OPERATE_MAP = "orderDetail_operateMap";
        // 按日期的订单列表
        public static final String DATE_ORDER_LIST_ALL = "date_OrderList_all";
        /**
         * The date_OrderList_ values keep the mixed case of DATE_ORDER_LIST_ALL, and only their
         * suffix tells them apart, for example "date_OrderList_failed" versus
         * "date_OrderList_succeed".
         */
        public static final String DATE_ORDER_LIST_DEPATURE = "date_OrderList_depature";
        public static final String DATE_ORDER_LIST_DETAIL = "date_OrderList_detail";
        public static final String DATE_ORDER_LIST_FAILED = "date_OrderList_failed";
        /**
         * The runtime value is "date_OrderList_succeed", whatever the spelling of the identifier.
         * Only the string takes part in equals.
         */
        public static final String DATE_ORDER_LIST_SUCCEEED = "date_OrderList_succeed";
        // 关闭
        public static final String APP_OUT = "App_Out";
        // 底部菜单点0工作台
        public static final String TAB_WORKBENCH = "tab_workbench";
        // 底部菜单点1任务
        public static final String TAB_TASK = "tab_task";
        // 底部菜单点2运送事件
        public static final String TAB_TRANS_EVENT = "tab_transevent";
        // 底部菜单点3我的
        public static final String TAB_MINE = "tab_me";
        // 退出登录
        public static final String USER_LOGOUT = "User_Logout";
        // 工作台
        // 企业切换
        public static final String WORKBENCH_CHANGE_WAREHOUSE = "workbench_change_warehouse";
        // 点击导航栏省市区
        public static final String WORKBENCH_CLICK_WAREHOUSE = "workbench_click_warehouse";
        // 滞留明细查询
        public static final String WORKBENCH_LEAVE = "workbench_leave";
        // 打开待办
        public static final String WORKBENCH_TODO = "workbench_todo";
        // 打开进场
        public static final String WORKBENCH_CHECKIN = "workbench_checkin";
        // 打开发车
        public static final String WORKBENCH_DEPARTURE = "workbench_depature";
        // 打开完成交付
        public static final String WORKBENCH_COMPLETE = "workbench_complete";
        // 工作台新建任务
        public static final String WORKBENCH_NAVIGATION_BAR_CREATE_TASK = "workbench_navigationbar_create_task";
        /**
         * This value differs from WORKBENCH_NAVIGATION_BAR_CREATE_TASK only by the
         * "navigationbar_" segment. A startsWith("workbench_") test matches both, along with the
         * rest of this group.
         */
        public static final String WORKBENCH_CREATE_TASK = "workbench_create_task";
        // 全部
        public static final String WORKBENCH_ALL_TASK = "workbench_all_task";
        // 抢标
        public static final String WORKBENCH_GRABBING = "workbench_grabbing";
        // 不用招标
        public static final String WORKBENCH_NO_BIDDING = "workbench_nobidding";
        // 评标中
        public static final String WORKBENCH_EVALUATING_BID = "workbench_evaluating_bid";
        // 招标中
        public static final String WORKBENCH_BIDDING = "workbench_bidding";
        // 已计划
        public static final String WORKBENCH_INPLAN = "workbench_inplan";
        // 昨日运送事件内部记录
        public static final String WORKBENCH_YESTERDAY_TRANS_EVENT =
                "workbench_yesterday_transevent";
        // 今日运送事件内部记录
        public static final String WORKBENCH_TODAY_TRANS_EVENT = "workbench_today_transevent";
        // 明日运送事件内部记录
        public static final String WORKBENCH_TOMORROW_TRANS_EVENT =
                "workbench_tomorrow_transevent";
        // 取消运送
        public static final String WORKBENCH_CANCEL_TRANSPORT = "workbench_canceltransport";

        // FZ工作台
        public static final String FZWorkbenchChangeWarehouse = "FZ_workbench_change_warehouse";
        /**
         * The FZ fields use camelCase identifiers, and their values start with "FZ_workbench_". So
         * "FZ_workbench_checkin".startsWith("workbench_") is false, while contains("workbench_")
         * is true.
         */
        public static final String FZWorkbenchCheckin = "FZ_workbench_checkin";
        public static final String FZWorkbenchComplete = "FZ_workbench_complete";
        public static final String FZWorkbenchDepature = "FZ_workbench_depature";
        public static final String FZWorkbenchInplan = "FZ_workbench_inplan";
        public static final String FZWorkbenchTodayTransevent = "FZ_workbench_today_transevent";
        public static final String FZWorkbenchTomorrowTransevent = "FZ_workbench_tomorrow_transevent";
        public static final String FZWorkbenchYesterdayTransevent = "FZ_workbench_yesterday_transevent";

        // 任务
        // 查询
        public static final String TASK_LIST_QUERY = "taskList_query";
        // 查询结果里面的item
        public static final String TASK_LIST_QUERY_RESULT_ITEM = "taskList_queryResult_item";
        // 列表item
        public static final String TASK_LIST_ITEM = "taskList_item";
        // 点击创建任务
        public static final String TASK_CREATE_TASK = "task_create_task";
        // 全部任务全部
        public static final String TASK_LIST_ALL_TASK_ALL = "taskList_allTask_all";
        // 全部任务抢标
        public static final String TASK_LIST_ALL_TASK_GRABBING = "taskList_allTask_grabbing";
        // 全部任务不用招标
        public static final String TASK_LIST_ALL_TASK_NO_BIDDING = "taskList_allTask_nobidding";
        // 全部任务招标中
        public static final String TASK_LIST_ALL_TASK_BIDDING = "taskList_allTask_bidding";
        // 列表选择司机
        public static final String TASK_LIST_SELECT_DRIVER = "taskList_selectDriver";
        // 切换列表全部任务
        public static final String TASK_LIST_SWITCH_ALL_TASK = "taskList_switchAllTask";
        // 取消的招标
        public static final String TASK_LIST_SWITCH_CANCELLED = "taskList_switchCancelled";
        // 失败的招标
        public static final String TASK_LIST_SWITCH_FAIL = "taskList_switchFail";
        // 成功的招标
        public static final String TASK_LIST_SWITCH_SUCCESSFUL_BID =
                "taskList_switchSuccessfulBid";
        // 进行中
        public static final String TASK_LIST_SWITCH_DECEIVING_BID =
                "taskList_switchDeceivingbid";

        // 任务
        // 点击仓库
        public static final String TASK_CLICK_WAREHOUSE = "task_click_warehouse";
        // 点击单个任务
        public static final String TASK_ITEM_TASK = "task_item_task";
        // 点击单个司机
        public static final String TASK_ITEM_DRIVER = "task_item_driver";
        // 点击选司机
        public static final String TASK_ITEM_SELECT_DRIVER = "task_item_selectdriver";
        // 点击查询
        public static final String TASK_QUERY = "task_query";
        // 切换全部任务
        public static final String TASK_SWITCH_ALL = "task_switch_all";
        // 切换秒杀任务
        public static final String TASK_SWITCH_SECKILL = "task_switch_seckill";
        // 切换抢标成功
        public static final String TASK_SWITCH_SUCCESS = "task_switch_success";
        // 切换抢标失败
        public static final String TASK_SWITCH_FAIL = "task_switch_fail";
        // 切换评标中
        public static final String TASK_SWITCH_EVALUATING_BID = "task_switch_evaluatingbid";
        // 切换进行中
        public static final String TASK_SWITCH_DECEIVING_BID =
                "task_switch_deceivingbid";
        // 切换作业中
        public static final String TASK_SWITCH_ON_THE_JOB = "task_switch_onthejob";
        // 更多状态
        public static final String TASK_MORE_STATUS = "task_morestatus";
        /**
         * These seven values repeat the suffixes of the TASK_SWITCH_ fields above (all,
         * deceivingbid, evaluatingbid, fail, onthejob, seckill, success) under the prefix
         * "task_morestatus_switch_". Each suffix therefore appears in two strings that differ only
         * by that prefix.
         */
        public static final String TASK_MORE_STATUS_SWITCH_ALL = "task_morestatus_switch_all";
        public static final String TASK_MORE_STATUS_SWITCH_DECEIVING_BID = "task_morestatus_switch_deceivingbid";
        public static final String TASK_MORE_STATUS_SWITCH_EVALUATING_BID = "task_morestatus_switch_evaluatingbid";
        public static final String TASK_MORE_STATUS_SWITCH_FAIL = "task_morestatus_switch_fail";
        public static final String TASK_MORE_STATUS_SWITCH_ON_THE_JOB = "task_morestatus_switch_onthejob";
        public static final String TASK_MORE_STATUS_SWITCH_SECKILL = "task_morestatus_switch_seckill";
        public static final String TASK_MORE_STATUS_SWITCH_SUCCESS = "task_morestatus_switch_success";

        // 运送事件
        // 点击单个任务
        public static final String TRANS_EVENT_TASK_INFO = "transevent_taskinfo";
        // 创建任务
        public static final String TRANS_EVENT_CREATE_TASK = "transevent_cretateTask";
        // 点击查询
        public static final String TRANS_EVENT_FILTER = "transevent_filter";
        // 点击查询筛选取消按钮
        public static final String TRANS_EVENT_FILTER_CANCEL = "transevent_filter_cancel";
        // 点击查询筛选清空
        public static final String TRANS_EVENT_FILTER_CLEAR = "transevent_filter_clear";
        // 点击查询筛选确定
        public static final String TRANS_EVENT_FILTER_OK = "transevent_filter_ok";
        // 进入故障
        public static final String TRANS_EVENT_FAULT_TRANS_EVENT_INFO =
                "transevent_faultTransEventInfo";
        // 进入救援
        public static final String TRANS_EVENT_RESCUE_TRANS_EVENT_INFO =
                "transevent_rescueTransEventInfo";
        // 进入主体
        public static final String TRANS_EVENT_MASTER_TRANS_EVENT_INFO =
                "transevent_masterTransEventInfo";
        // 进入分享页面
        public static final String TRANS_EVENT_SHARE = "transevent_share";
        // 新建复用数据
        public static final String TRANS_EVENT_CLONE_TRANS_EVENT_INFO =
                "transevent_cloneTransEventInfo";
        // 切换到全部
        public static final String TRANS_EVENT_SWITCH_ALL = "transevent_switchAll";
        // 切换到今天
        public static final String TRANS_EVENT_SWITCH_TODAY = "transevent_switchToday";
        // 切换到日期
        public static final String TRANS_EVENT_SWITCH_DATE = "transevent_switchDate";
        // 切换到可进场
        public static final String TRANS_EVENT_SWITCH_EFFECTIVE =
                "transevent_switchEffective";
        // 切换到计划中
        public static final String TRANS_EVENT_SWITCH_IN_PLAN = "transevent_switchInplan";
        // 切换到已进场
        public static final String TRANS_EVENT_SWITCH_CHECK_IN = "transevent_switchCheckin";
        // 切换到已发车
        public static final String TRANS_EVENT_SWITCH_DEPATURE = "transevent_switchDepature";
        // 切换到已完成
        public static final String TRANS_EVENT_SWITCH_COMPLETE = "transevent_switchComplete";
        // 切换到已取消完成
        public static final String TRANS_EVENT_SWITCH_CANCEL_COMPLETE =
                "transevent_switchCancelComplete";
        // 切换到已取消运送
        public static final String TRANS_EVENT_SWITCH_TRANSPORT =
                "transevent_switchCancelTransport";
        // 切换到请假
        public static final String TRANS_EVENT_SWITCH_LEAVE = "transevent_switchLeave";
        // 弹出更多
        public static final String TRANS_EVENT_MORE_STATUS = "transevent_moreStatus";
        // 弹出更多-确定
        public static final String TRANS_EVENT_MORE_STATUS_OK = "transevent_moreStatus_ok";
        // 弹出更多-重置
        public static final String TRANS_EVENT_MORE_STATUS_RESET =
                "transevent_moreStatus_reset";

        // 运送事件详情
        public static final String TRANS_EVENT_INFO_CLICK_MAP = "transeventInfo_clickMap";
        /**
         * TRANS_EVENT_INFO_ values start with "transeventInfo_" with a capital I, which keeps them
         * apart from the "transevent_" family. For example, "transeventInfo_faultTransEventInfo"
         * and "transevent_faultTransEventInfo" are two separate values.
         */
        public static final String TRANS_EVENT_INFO_CLONE = "transeventInfo_clone";
        public static final String TRANS_EVENT_INFO_CLOSE_DETAIL_INFO = "transeventInfo_closeDetailInfo";
        public static final String TRANS_EVENT_INFO_CLOSE_MORE_PANEL = "transeventInfo_closeMorePanel";
        public static final String TRANS_EVENT_INFO_COPY = "transeventInfo_copy";
        public static final String TRANS_EVENT_INFO_DISMISS = "transeventInfo_dismiss";
        public static final String TRANS_EVENT_INFO_DRIVER_INFO = "transeventInfo_driverInfo";
        public static final String TRANS_EVENT_INFO_DRIVER_PHONE = "transeventInfo_driverPhone";
        public static final String TRANS_EVENT_INFO_FAULT_TRANS_EVENT_INFO = "transeventInfo_faultTransEventInfo";
        public static final String TRANS_EVENT_INFO_MORE = "transeventInfo_more";
        public static final String TRANS_EVENT_INFO_OPEN_DETAIL_INFO = "transeventInfo_openDetailInfo";
        public static final String TRANS_EVENT_INFO_PAY = "transeventInfo_pay";
        public static final String TRANS_EVENT_INFO_RESCUE_TRANS_EVENT_INFO = "transeventInfo_rescueTransEventInfo";
        public static final String TRANS_EVENT_INFO_RESET = "transeventInfo_reset";
        /**
         * The suffix "StayMap" starts with a capital S, while its neighbours such as
         * "transeventInfo_zoomIn" start lower case. An exact match must keep that capital.
         */
        public static final String TRANS_EVENT_INFO_STAY_MAP = "transeventInfo_StayMap";
        public static final String TRANS_EVENT_INFO_TASK_ID = "transeventInfo_taskId";
        public static final String TRANS_EVENT_INFO_ZOOM_IN = "transeventInfo_zoomIn";
        public static final String TRANS_EVENT_INFO_ZOOM_OUT = "transeventInfo_zoomOut";

        // 运送事件主体
        // 请假
        public static final String TRANSEVENT_SETDAYOFF = "TransEvent_SetDayOff";
        // 销假
        public static final String TRANSEVENT_UNDODAYOFF = "TransEvent_UndoDayOff";
        // 增开
        public static final String TRANSEVENT_ADDRUN = "TransEvent_AddRun";
        // 点击司机轨迹
        public static final String TRANSEVENT_DRIVER_TRACK_CLICK =
                "TransEvent_DriverTrackClick";
        // 投诉没交付
        public static final String TRANSEVENT_COMPLAINNOTDELIVER =
                "TransEvent_ComplainNotDeliver";

        // 任务信息
        // 复制单号
        public static final String TASK_INFO_COPYID = "taskinfo_copyId";
        // 复制任务
        public static final String TASK_INFO_COPY = "taskinfo_copy";
        // 修改任务
        public static final String TASK_INFO_MODIFY = "taskinfo_modify";
        // 取消任务
        public static final String TASK_INFO_CANCEL = "taskinfo_cancel";
        // 删除任务
        public static final String TASK_INFO_DELETE = "taskinfo_delete";
        // 点击司机信息
        public static final String TASK_INFO_DRIVER_INFO = "taskinfo_driverInfo";
        // 点击司机电话
        public static final String TASK_INFO_DRIVER_PHONE = "taskinfo_driverPhone";
        // 点击司机数量
        public static final String TASK_INFO_DRIVER_COUNT = "taskinfo_driverCount";

        // 任务列表
        // 运送事件主体
        // 点击
        public static final String TRANSEVENT_LIST_DETAIL = "TransEvent_List_Detail";
        // 选择日期
        public static final String SELECT_DATE_TRANSEVENT = "Select_Date_TransEvent";

        // 运送记录主体
        // 详情
        public static final String TRANSRECORD_DETAIL = "TransRecord_Detail";
        // 选择日期
        public static final String FILTER_TRANSRECORD = "Filter_TransRecord";

        // 运送事件筛选主体
        public static final String FILTER_TRANSEVENT = "Filter_TransEvent";

        // 当前运送状态筛选主体
        public static final String FILTER_TRANS_STATE = "Filter_TransState";

        // 选择驾驶员筛选主体
        public static final String FILTER_BID_DRIVER = "Filter_Bid_Driver";

        // 排序主体
        public static final String SORT_BID_DRIVER = "Sort_Bid_Driver";

        // 待办单
        // 重新选车
        public static final String TODO_RESELECTDRIVER = "Todo_ReselectDriver";
        // 新建订单
        public static final String TODO_CREATEDRIVER = "Todo_CreateDriver";
        // 忽略
        public static final String TODO_IGNORE = "Todo_Ignore";
        // 复制
        public static final String TODO_LIST_COPY = "todolist_copy";

        // 创建任务
        public static final String CREATE_TASK = "Create_Task";
        /**
         * These values use capitalised words joined by underscores, as CREATE_TASK's "Create_Task"
         * does. BACK_CONFIRM_PRICE holds "Back_ConfirmPrice", which joins Confirm and Price
         * without an underscore.
         */
        public static final String CHANGE_TASK = "Change_Task";
        public static final String COPY_TASK = "Copy_Task";
        public static final String CHANGE_PRICE = "Change_Price";
        public static final String BACK_CONFIRM_PRICE = "Back_ConfirmPrice";
        // 新建任务的点击复制跳转
        public static final String CREATE_TASK_FROM_COPY =
                "Create_Task_FromCopy";
        // 返回
        public static final String BACK_CREATE_TASK = "Back_Create_Task";
        // 放弃录入
        public static final String CREATE_TASK_DIALOG_CANCEL =
                "createtask_dialog_cancel";
        // 继续录入
        public static final String CREATE_TASK_DIALOG_CONTINUE =
                "createtask_dialog_continue";
        // 保存草稿
        public static final String CREATE_TASK_SAVE = "createtask_save";
        // 关联招标
        public static final String CREATE_TASK_SELECT_TASK =
                "createtask_selecttask";
        // 创建成功
        public static final String CREATE_TASK_SUCCESS = "createtask_success";

        // 复制创建任务
        // 新建任务的点击复制跳转
        public static final String CREATE_TASK_FROM_COPY_SEARCH =
                "Create_Task_FromCopy_Search";
        // 新建任务的点击复制跳转结果item
        public static final String CREATE_TASK_FROMCOPY_LIST_DETAIL =
                "Create_Task_FromCopy_List_Detail";

        // 选择司机
        // 点击筛选
        public static final String TASK_SELECT_DRIVER_DRIVER_FILTER =
                "taskselectdriver_filter";
        // 司机信息
        public static final String TASK_SELECT_DRIVER_DRIVER_INFO =
                "taskselectdriver_driverinfo";
        // 选择司机
        public static final String TASK_SELECT_DRIVER_DRIVER_SELECT =
                "taskselectdriver_select";
        // 价格排序
        public static final String TASK_SELECT_DRIVER_PRICE_SORT =
                "taskselectdriver_pricesort";
        // 评分排序
        public static final String TASK_SELECT_DRIVER_SCORE_SORT =
                "taskselectdriver_scoresort";
        // 任务信息
        public static final String TASK_SELECT_DRIVER_TASK_INFO =
                "taskselectdriver_taskinfo";
        // 时间排序
        public static final String TASK_SELECT_DRIVER_TIME_SORT =
                "taskselectdriver_timesort";

        // 选择运送事件
        // 查询
        public static final String SELECT_TASK_QUERY = "selecttask_query";
        // 点击item
        public static final String SELECT_TASK_ITEM_TASK = "selecttask_item_task";
        // 点击司机
        public static final String SELECT_TASK_ITEM_DRIVER = "selecttask_item_driver";
        // 点击关联
        public static final String SELECT_TASK_ITEM_SELECT_TASK =
                "selecttask_item_selecttask";


        /**
         * These values use capitalised words. TASK_LIST_DETAIL's "Task_List_Detail" differs from
         * TRANSEVENT_LIST_DETAIL's "TransEvent_List_Detail" only in its first word.
         */
        public static final String TASK_DETAIL = "Task_Detail";
        public static final String TASK_LIST_DETAIL = "Task_List_Detail";
        public static final String TASK_BID_LIST = "Task_Bid_List";
        public static final String TASK_SEARCH = "Task_Search";
        public static final String FILTER_TASK = "Filter_Task";
        public static final String PRICE_DETAIL = "Price_Detail";
        /**
         * SELECT_DRIVER holds "Select_Driver", TASK_LIST_SELECT_DRIVER holds
         * "taskList_selectDriver" and TASK_SELECT_DRIVER_DRIVER_SELECT holds
         * "taskselectdriver_select". These are three fields with three distinct strings.
         */
        public static final String SELECT_DRIVER = "Select_Driver";
        public static final String DRIVER_DETAIL = "Driver_Detail";
        public static final String WAREHOUSE_DETAIL = "Warehouse_Detail";
        // message DETAIL
        public static final String MESSAGE_DETAIL = "Message_Detail";
        // 我的
        // popover click
        public static final String POPOVER_CLICK = "popover_click";
        /**
         * Two prefixes exist here: lower-case "me_" and capitalised "Me_". ME_WAREHOUSE holds
         * "me_warehouse" while ME_WAREHOUSE_CHANGE holds "Me_Warehouse_Change", so
         * startsWith("me_warehouse") matches only the first.
         */
        public static final String ME_AVATAR = "me_avatar";
        public static final String ME_PERSONAL = "me_personal";
        public static final String ME_ACCOUNT = "me_account";
        public static final String ME_TV = "me_tv";
        /**
         * ME_PERSONAL_MENUCLICK, ME_MENUCLICK, ME_FINANCE_MENUCLICK and ME_SETING_MENUCLICK all
         * end in "_MenuClick" and differ in their leading words. The setting variant's value is
         * spelled "Me_Seting_MenuClick", as its field name is.
         */
        public static final String ME_PERSONAL_MENUCLICK = "Me_Personal_MenuClick";
        public static final String ME_SERVEICE_PHONE = "me_servicephone";
        public static final String ME_HISTORY = "me_history";
        public static final String ME_MENUCLICK = "Me_MenuClick";
        public static final String ME_PAYABLE_AMOUNT = "me_payableamount";
        public static final String ME_RUNNING_ROUTE = "me_runningroute";
        public static final String ME_WAREHOUSE = "me_warehouse";
        public static final String ME_WAREHOUSE_CHANGE = "Me_Warehouse_Change";
        public static final String ME_WAREHOUSE_CREATE = "Me_Warehouse_Create";
        public static final String ME_FINANCE_MENUCLICK = "Me_Finance_MenuClick";
        public static final String ME_EVALUATION = "me_evaluation";
        public static final String ME_DRIVER_WELFARE = "me_driverwelfare";
        /**
         * ME_DRIVER_WELFARE holds "me_driverwelfare", while the three ME_DRIVERWELFARE_ fields use
         * the prefix "Me_DriverWelfare_". The strings share letters but not case.
         */
        public static final String ME_DRIVERWELFARE_ANNOTATION =
                "Me_DriverWelfare_Annotation";
        public static final String ME_DRIVERWELFARE_HISTORYRECORD =
                "Me_DriverWelfare_HistoryRecord";
        public static final String ME_DRIVERWELFARE_SUBMIT = "Me_DriverWelfare_Submit";
        public static final String ME_DRIVER_SUGGEST = "me_driversuggest";
        public static final String ME_FEEDBACK = "me_feedback";
        public static final String ME_MESSAGE = "me_message";
        public static final String ME_SETTING = "me_setting";
        public static final String ME_SETING_MENUCLICK = "Me_Seting_MenuClick";
        public static final String ME_STATISTICS = "me_statistics";
        public static final String ME_OPERATE_DATA_DIAGRAM = "Me_OperateData_Diagram";
        public static final String ME_TRANSPORT_COUNT = "me_transportcount";
        public static final String ME_PROVISION = "Me_Provision";
        /**
         * This value cannot be produced from the field name. Its text after "me_" is a different
         * word from CALTEREL_RULES, so search by the string, not the identifier.
         */
        public static final String ME_CALTEREL_RULES = "me_yunniaorules";

        /**
         * FILTER_DATE_FINANCE_DETAIL's "Filter_Date_Finance_Detail" contains
         * FILTER_FINANCE_DETAIL's words with "Date_" inserted. Beyond "Filter_", neither string is
         * a prefix of the other.
         */
        public static final String ME_FINANCE_PAY = "Me_Finance_Pay";
        public static final String FILTER_FINANCE_DETAIL = "Filter_Finance_Detail";
        public static final String FILTER_DATE_FINANCE_DETAIL = "Filter_Date_Finance_Detail";
        public static final String FILTER_DRIVERWELFARE = "Filter_DriverWelfare";
        // 评价筛选
        public static final String FILTER_EVALUATION = "Filter_Evaluation";
        /**
         * This field sits apart from the other TRANS_EVENT_INFO_ fields but shares their
         * "transeventInfo_" prefix. TRANS_EVENT_INFO_CANCEL's "transeventInfo_cancel" is a prefix
         * of "transeventInfo_cancelContract", so a startsWith test on the shorter value also
         * matches the longer one.
         */
        public static final String TRANS_EVENT_INFO_CANCEL_CONTRACT = "transeventInfo_cancelContract";
        // 取消订单
        public static final String TRANS_EVENT_INFO_CANCEL = "transeventInfo_cancel";
        // 司机信息-支付
        public static final String DRIVER_INFO_PAY = "driverinfo_pay";
        // 司机信息-解雇
        public static final String DRIVER_INFO_DISMISS = "driverinfo_dismiss";
        /**
         * DRIVER_INFO_ values are all lower case after "driverinfo_". "driverinfo_cancelcontract"
         * differs in case from "transeventInfo_cancelContract", and "driverinfo_" differs from
         * TRANS_EVENT_INFO_DRIVER_INFO's "transeventInfo_driverInfo".
         */
        public static final String DRIVER_INFO_CANCEL_CONTRACT =
                "driverinfo_cancelcontract";
        public static final String DRIVER_INFO_PHONE = "driverinfo_phone";
        public static final String DRIVER_INFO_VIEW_PHOTO = "driverinfo_viewphoto";

        /**
         * SUBMIT_CREATE_DRIVERWELFARE holds "Submit_Create_DriverWelfare", and
         * ME_DRIVERWELFARE_SUBMIT holds "Me_DriverWelfare_Submit". The two share words but are
         * different strings.
         */
        public static final String SUBMIT_CREATE_DRIVERWELFARE =
                "Submit_Create_DriverWelfare";
        public static final String FILTER_DRIVER_ADVICE = "Filter_Driver_Advice";
        /**
         * FIRE_DRIVER's "Fire_Driver" is a prefix of FIRE_DRIVER_NOT_FAULT's
         * "Fire_Driver_Not_Fault", so only an exact equals separates the two.
         */
        public static final String FIRE_DRIVER = "Fire_Driver";
        public static final String FIRE_DRIVER_NOT_FAULT = "Fire_Driver_Not_Fault";

        /**
         * The driver-track values start with "DriverTrack_" and end in a capitalised action, such
         * as "DriverTrack_StayPointClick". DRIVER_STAY_LIST_DETAIL_FILTER_STAY_DURATION instead
         * starts with "DriverStayListDetail_", so a "DriverTrack_" prefix test misses it. Its
         * suffix "FilterStayduration" is the same as that of DRIVER_TRACK_FILTER_STAY_DURATION.
         */
        public static final String DRIVER_TRACK_PHONE_NUMBER_CLICK = "DriverTrack_PhoneNumberClick";
        public static final String DRIVER_TRACK_FILTER_STAY_DURATION = "DriverTrack_FilterStayduration";
        public static final String DRIVER_TRACK_DRIVER_FAST_POSITIONING_CLICK = "DriverTrack_DriverFastPositioningClick";
        public static final String DRIVER_TRACK_WAREHOUSE_FAST_POSITIONING_CLICK =
                "DriverTrack_WarehouseFastPositioningClick";
        public static final String DRIVER_TRACK_TRACK_LOCATION_POINT_CLICK = "DriverTrack_TrackLocationPointClick";
        public static final String DRIVER_TRACK_STAY_POINT_CLICK = "DriverTrack_StayPointClick";
        public static final String DRIVER_STAY_LIST_DETAIL_FILTER_STAY_DURATION = "DriverStayListDetail_FilterStayduration";
        public static final String DRIVER_TRACK_STAY_DETAIL_CLICK = "DriverTrack_StayDetailClick";
    }

    /**
     * Addition is a final holder of snake_case strings. Every value is its field name in lower
     * case; for example, IS_EXTRA_TRANS holds "is_extra_trans" and CAR_NUM_TYPE holds
     * "car_num_type".
     */
    public static final class Addition {
        public static final String COMPLETE_DATE = "complete_date";
        /**
         * WARE_ID ("ware_id") and WAREHOUSE_ID ("warehouse_id") are two different keys. So are
         * MENU, MENU_NAME and MENU_ID, since none of their strings equals another.
         */
        public static final String WARE_ID = "ware_id";
        public static final String MENU = "menu";
        public static final String MENU_NAME = "menu_name";
        public static final String MENU_ID = "menu_id";
        public static final String DIAGRAM_NAME = "diagram_name";
        public static final String ACTION_TYPE = "action_type";
        public static final String ACTION_TIME = "action_time";
        public static final String TASK_TYPE = "task_type";
        public static final String DRIVER_TYPE = "driver_type";
        public static final String IS_INNER = "is_inner";
        public static final String BID_ID = "bid_id";
        public static final String WAREHOUSE_NAME = "warehouse_name";
        public static final String WAREHOUSE_ID = "warehouse_id";
        public static final String KEYWORD = "keyword";
        public static final String PRICE_RANGE = "price_range";
        public static final String CAR_TYPE = "car_type";
        public static final String FINANCE_TYPE = "finance_type";
        public static final String CONFIRM_RESULT = "confirm_result";
        public static final String EXP_TYPE = "exp_type";
        public static final String CREATE_TYPE = "create_type";
        public static final String IS_SOP = "is_sop";
        public static final String RECORD_TYPE = "record_type";
        public static final String ENTRY_DATE = "entry_date";
        public static final String IS_FIT = "is_fit";
        public static final String PAY_TYPE = "pay_type";
        public static final String IS_EXPERT = "is_expert";
        public static final String PROVISION_TYPE = "provision_type";
        public static final String TRANS_ID = "trans_id";
        public static final String TODO_ID = "todo_id";
        public static final String RESCUE_TRANS = "rescue_trans";
        public static final String TRANS_STATE = "trans_state";
        public static final String DRIVER_ID = "driver_id";
        public static final String DRIVER_NAME = "driver_name";
        public static final String SORT_TYPE = "sort_type";
        public static final String MESSAGE_ID = "message_id";
        public static final String TASK_ID = "task_id";
        public static final String IS_EXTRA_TRANS = "is_extra_trans";
        public static final String SELECT_DATE = "select_date";
        public static final String STATE_TYPE = "state_type";
        /**
         * EVENT_CODE ("event_code") and EVENT_ID ("event_id") are distinct keys, and both differ
         * from the top-level EVENT key "event".
         */
        public static final String EVENT_CODE = "event_code";
        public static final String CAR_NUM_TYPE = "car_num_type";
        public static final String EVENT_ID = "event_id";
        /**
         * "stay_duration" is snake_case. The driver-track action values write the same words as
         * "Stayduration" inside camelCase strings, so the two spellings never compare equal.
         */
        public static final String STAY_DURATION = "stay_duration";
    }
}

/*
 * Key strings for parameters and fields exchanged with the server, plus result codes, relative
 * protocol paths and a few fixed values. Most strings are lowercase snake_case keys. The int codes
 * separate server results from failures detected locally. No member has behaviour, so changing a
 * value changes the wire format for every caller at once.
 */
package com.nortevex.customer.base.constants;

public interface NetConstant {

    String COMPLETE_TIME = "complete_time";
    String TRANS_EVENT_ID = "trans_event_id";
    String TRANS_TODO_ID = "trans_todo_id";
    String CTID = "ctid";
    String DATE_WORK_START = "work_date_start";// 工作运单列表起始时间
    String DATE_WORK_END = "work_date_end";// 工作运单列表结束时间
    String MOBILE = "mobile";// 电话号
    String STATUS = "status";// 状态

    String CONTENT = "content";// 消息体
    String TYPE = "type";// 类型
    String FEEDBACK_TYPE = "feedback_type";// 意见反馈类型
    /**
     * CODE_100 forms one run with CODE_101 to CODE_103 further down, covering 100 to 103.
     */
    int CODE_100 = 100;

    String LOCATION = "location";// 位置
    String SCHEDULE = "schedule";// 用车安排
    String COMMENT = "comment";// 备注
    // 考勤状态
    String DAY_OFF = "day_off"; // 点休班
    String UNDO_DAY_OFF = "undo_day_off"; // 撤销点休班
    String IS_BACK = "is_back";
    String ENABLE_NOTIFY = "enable_notify"; // 允许未上岗消息通知
    String NOT_DISTURB_START_TIME = "not_disturb_start_time"; // 免打扰开始时间
    String NOT_DISTURB_END_TIME = "not_disturb_end_time";
    String NOT_DISTURB_SWITCH = "not_disturb_switch";
    /**
     * The switch value is a string, "1" for open and "2" for closed, not a boolean, so compare it
     * with equals against these constants.
     */
    String NOT_DISTURB_OPEN = "1";
    String NOT_DISTURB_CLOSE = "2";
    /**
     * An absolute address for log upload, unlike the URL_ constants below, which are relative
     * paths with no host.
     */
    String ALIYUN_UPLOAD_LOG_PHP = "http://applog.example/upload_log.php";

    String NORMAL_MAX = "normal_max";
    String NORMAL_MIN = "normal_min";
    String WARNING_LEFT_MAX = "warning_left_max";
    String WARNING_RIGHT_MAX = "warning_right_max";
    String WARNING_LEFT_MIN = "warning_left_min";
    String WARNING_RIGHT_MIN = "warning_right_min";
    String WARNING_RANGE_TYPE = "warning_range_type";
    String DATE_START = "date_start"; // 用车周期 起始日期
    String DATE_END = "date_end"; // 用车周期 结束日期
    /**
     * The constant name and the key put the words in different orders: DATE_COMPLETE_START sends
     * complete_date_start, like DATE_WORK_START and work_date_start, so match server fields by the
     * key string, not the constant name.
     */
    String DATE_COMPLETE_START = "complete_date_start";
    String DATE_COMPLETE_END = "complete_date_end";
    String WEEK = "week";
    String DATE = "date";
    String DAY = "day";

    String TASKTYPE = "task_type";
    String CONTACT = "contact"; // 联系人
    String ADDRESS = "address"; // 地址

    String MONTH = "month";

    String CHECK_IN_TIME = "check_in_time";
    String WORK_BEGIN_TIME = "work_begin_time";
    String WORK_END_TIME = "work_end_time";

    /**
     * The values listed in the comment match the LOG_TYPE_ constants below, except ops, which the
     * list leaves out.
     */
    String LOG_TYPE = "log_type";// 上传类型：network、crash、local、debug、other、business
    String LOG_DATA = "log_data";
    String LOG_TYPE_NETWORK = "network";
    String LOG_TYPE_CRASH = "crash";
    String LOG_TYPE_LOCAL = "local";
    String LOG_TYPE_DEBUG = "debug";
    String LOG_TYPE_BUSINESS = "business";
    String LOG_TYPE_OTHER = "other";
    String LOG_TYPE_OPS = "ops"; // 运维日志
    String LOG_SOURCE = "log_source"; // 日志来源

    String ALIAS = "alias";
    String CHANNEL = "channel";

    String ONBOARD_DATE = "onboard_date"; // 入职的日期
    String DELIVER_EXPERIENCE = "deliver_experience"; // 配送经验

    /**
     * Despite the constant's name, the key is the generic word list.
     */
    String MONITOR_LIST = "list";

    String BONUS_MONEY = "bonus_money"; //小费
    String CITY = "city";

    String CAPTCHA = "captcha";
    String REGION = "region";
    String CITY_ID = "city_id";
    String PROVINCE_ID = "province_id";

    String REASON = "reason";

    String MEMO = "memo";

    String ACCOUNT_ID = "account_id";

    String PROBATION_START = "probation_start"; // 试用期开始日期
    String PROBATION_END = "probation_end"; // 试用期结束日期

    String HAVE_SOP = "have_sop";

    String DRIVERPOSTSINFO = "driver_posts_info";
    String TRANSPORTINFO = "transport_info";

    /**
     * EVENTSTATUS has the same key, status, as STATUS above, so the two constants are
     * interchangeable on the wire.
     */
    String EVENTSTATUS = "status";

    String USER_ID = "user_id";
    String DRIVER_ID = "driver_id";
    String CUSTOMER_ID = "customer_id";
    String DISTRIBUTION_POINT_MAX = "distribution_point_max";
    String DISTRIBUTION_POINT_MIN = "distribution_point_min";
    String CARGO_VOLUME_MAX = "cargo_volume_max";
    String CARGO_VOLUME_MIN = "cargo_volume_min";
    String CARGO_TYPE = "cargo_type";
    String CARGO_WEIGHT_MAX = "cargo_weight_max";
    String CARGO_WEIGHT_MIN = "cargo_weight_min";
    String CARGO_NUMBER_MAX = "cargo_number_max";
    String CARGO_NUMBER_MIN = "cargo_number_min";
    String INSURANCE_CHARGE_TYPE = "insurance_charge_type";
    String SUM_INSURED = "sum_insured";
    String IS_NEED_RECEIPT = "is_need_receipt";
    String END_DATE = "end_date";

    String MATCH_TYPE = "match_type";
    String ALERT_MAX = "alert_max";
    String ALERT_MIN = "alert_min";
    String ALERT_SECONDS = "alert_seconds";
    String NOTIFY_MOBILES = "notify_mobiles";
    String COORD_SYS = "coord_sys";
    String NETWORK_TYPE = "network_type";
    String LONGITUDE = "longitude";
    String LATITUDE = "latitude";
    String ADDITION_COUNT = "addition_count";
    String TEMP_CTRL_BEGIN_AT = "temp_ctrl_begin_at";
    String TEMP_CTRL_PRICE = "temp_ctrl_price";
    String TEMP_CTRL_PRICE_RATE = "temp_ctrl_price_rate";
    String HAVE_TEMP_CTRL = "have_temp_ctrl";
    String TEMP_CTRL_PRICE_MODE = "temp_ctrl_price_mode";
    String  IS_NEED_PRACTICE_BEFORE_ONBOARD ="is_need_practice_before_onboard";
    String CARS ="cars";
    String EVALUATING_BID_END_TIME ="evaluating_bid_end_time";
    String RECEIVING_BID_END_TIME = "receiving_bid_end_time";

    String LOCATION_MEMO = "location_memo";
    String RECEIPT_CONTACTS = "receipt_contacts";
    String BID_ID = "bid_id";
    String BID_MGR_ID = "bid_mgr_id";

    String STEL = "stel";
    /**
     * Key used to ask for an unpaged result, as opposed to the PAGE and PERPAGE keys further down.
     */
    String WITHOUT_PAGINATION = "without_pagination";

    String BACKUP_TELPHONES = "backup_telphones";

    String NAME = "name";
    String MONEY = "money";
    String REGION_DESC = "region_desc";
    String LINE_NAME = "line_name";
    String PAY_MONEY = "pay_money";
    String PAY_WAY = "pay_way";

    String FROM_MOBILE = "from_mobile";

    /**
     * 44444 cannot clash with the other CODE_ values in this interface, which stay between 0 and
     * 103.
     */
    int CODE_NONET = 44444;

    int COORD_SYS_DEFAULT = 0;
    int COORD_SYS_BAIDU = 1;
    int COORD_SYS_AMAP = 2;

    /**
     * Two result codes, 0 for success and 6002 for failure; any other value matches neither
     * constant.
     */
    int JPUSH_OK = 0;
    int JPUSH_FAIL = 6002;

    /**
     * The URL_ constants are relative paths that start with a slash and carry no host.
     */
    String URL_TENDER_DETAIL = "/api/v1/tender/detail"; // 招标详情

    /**
     * PHONEALTERNATE sends the key tels, which differs from its constant name; BACKUP_TELPHONES
     * and BACKUP_NAMES use keys of their own.
     */
    String PHONEALTERNATE = "tels"; //备用联系号码

    String BACKUP_NAMES = "backup_names";

    String URL_PROTOCOL = "/api/v2/trans_bid/protocol";
    String URL_SERVICE_PROTOCOL = "/api/v1/protocol/yn_services"; //服务协议
    String URL_CARGO_INSURANCE_PROTOCOL = "/api/v1/protocol/cargo_insurance_article"; //货物保险协议

    String  DID ="did";
    String  DEVTOKEN ="devtoken";
    /**
     * PLATFROM holds the key platform, and PLATFORM_ANDROID is the string "0" sent as its value by
     * this client.
     */
    String  PLATFROM ="platform";
    String  CITIES ="cities";
    String  PLATFORM_ANDROID ="0";

    /**
     * Unlike the snake_case keys around it, this value is camelCase and must be sent exactly as
     * written.
     */
    String ABANDON_TENDER = "abandonTender";
    String VERSION = "version";
    String USER_TYPE = "user_type";
    String USER_TYPE_B = "b";

    String BATTERY_ALERT_RATE = "battery_alert_rate";

    String TOKEN = "token";
    String  ID ="id";
    String  TID ="tid";
    String S_TIME="stime";
    String E_TIME="etime";

    String POST_CODE = "post_code";// 邮政编码
    String PROVINCE = "province";// 省
    String IS_RESCUE = "is_rescue";// 是否抢单

    String WHAT = "what";
    String ACTION = "action";

    String MODEL = "model";// 手机型号信息
    String DISTANCE_MAX = "distance_max";// 距离最大值
    String DISTANCE_MIN = "distance_min";// 距离最小值

    String DISTRIBUTION_DIRECT = "distribution_direct";

    String DISTRIBUTION_END_CITY_NAME = "distribution_end_city_name";
    String DISTRIBUTION_AREA = "distribution_area";

    String DISPATCH_BASIC_PRICE = "dispatch_basic_price"; //调度成功费

    String EXPECTED_PRICE_MAX = "expected_price_max";

    String EXPECTED_PRICE_MIN = "expected_price_min";

    String EXPECTED_PRICE_DESCRIBE = "expected_price_describe";

    String POST_ADDR = "post_addr" ; // 地址信息

    String RECEIPT_TYPE ="receipt_type"; // 回单类型
    String RECEIPT_SENDEE = "receipt_sendee";
    String RECEIPT_EXPRESS_FEE_PAYER = "receipt_express_fee_payer";
    String RECEIPT_ADDRESS = "receipt_address"; // 联系地址
    String  DISTRIBUTION_POINTS = "distribution_points";

    String  WAREHOUSE_ID = "warehouse_id";

    String  IS_WITH_TASK = "is_with_task";

    String TASK_ID = "task_id";
    String TODO_ID = "todo_id";
    String RLID = "rlid";

    String TRANS_TASK_ID = "trans_task_id";
    String TRANS_TASK_STATUS = "trans_task_status";

    String BY = "by";
    String PUSHVIEW_CONTROLER = "pushViewController";
    String ISADDITION = "is_addition";

    String DISTRIBUTION_POINT_COUNT = "distribution_point_count";


    //甩单原因常量
    String REASON_TYPE_100 = "用车需求取消";
    String REASON_TYPE_200 = "已经找到司机";
    String REASON_TYPE_300 = "司机报价太高";
    String REASON_TYPE_500 = "报价人数太少";
    String REASON_TYPE_600 = "标书信息有误";
    String REASON_TYPE_700 = "没有配送经验";
    String REASON_TYPE_800 = "司机住的地方距离仓库太远了";

    String TASK_SCOPE_DRIVER_ID = "task_scope_driver_id";
    String TASK_SCOPE_TYPE = "task_scope_type";
    String IS_IGNORE_RESTRICT ="is_ignore_restrict";
    String  TASK_VERSION ="task_version";

    String RID = "rid";
    String PASS = "pass";

    String CREATED_START_TIME = "created_start_time";// 创建时间起始日期
    String CREATED_END_TIME = "created_end_time";// 创建时间结束日期
    String OSNAME = "osname";// 操作系统名
    String OTHER_DESC = "other_desc";// 其他描述
    String STAY_DURATION = "stay_duration"; // 停留时长
    String IS_DISTRIBUTION_POINT_FIXED = "is_distribution_point_fixed";// 配送点是否固定
    String TASK_DURATION_DAYS = "task_duration_days"; //任务周期
    String  IS_HAVE_BONUS="is_have_bonus";

    String  USER_PHONE_NAME="user_phone_name";
    String  DISPATCH_END_TIME="dispatch_end_time";

    int AD_TYPE_100 = 100;
    int AD_TYPE_200 = 200;
    int AD_TYPE_500 = 500;
    String ANDROID_JS_INTERFACE = "AndroidJsInterface";

    String  TRAFFIC_CONTROL_RULE="traffic_control_rule"; //限行规则信息

    String  PAGE="page";
    String  PERPAGE="perpage";

    String   GET="get";
    String   POST="post";
    String   BEFORE="before";
    String   AFTER="after";

    int CODE_101 = 101;
    int CODE_102 = 102;
    int CODE_103 = 103;
    int CODE_0 = 0;
    int CODE_5 = 5;
    int CODE_4 = 4;
    /**
     * Local failure codes are negative thousands, so they never overlap the non-negative CODE_
     * values, and NET_ERROR (-1) is distinct from all three.
     */
    int LOCAL_NO_NET       = -1000;   //本地无网络，未发出请求
    int LOCAL_NET_ERROR    = -2000;   //网络错误，已发出请求
    int LOCAL_DATA_ERROR   = -3000;   //本地数据错误，
    int NET_ERROR = -1;
    String IP = "ip";
    String UDID = "udid";

    String SESSION_ID="session_id";
    /**
     * There are two spellings of the new-password key: NEWPASSWORD sends newPassword and
     * NEW_PASSWORD sends new_password. A request must use whichever the endpoint reads;
     * OLDPASSWORD pairs with the camelCase form.
     */
    String OLDPASSWORD="oldPassword" ;
    String NEWPASSWORD="newPassword";
    String   NEW_PASSWORD = "new_password" ;

    String ANDROID="Android";
    String OS="os";
    String OSVERSION="osversion"; 				//操作系统版本号
    int  FLAG_JSON_PARSE_ALL = 16;


    String IP_DEFAULT = "0.0.0.0";

    String NONETSHOW="未连接到服务器";

}

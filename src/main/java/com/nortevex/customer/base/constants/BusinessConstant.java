/*
 * Business codes and labels shared across the customer app. Two enums map the server's integer
 * codes to Chinese labels and icons, and nested interfaces hold task status codes. Flat constants
 * cover statistics event keys, operation names, sort types, finance levels and event states. Both
 * enums find a constant by scanning values() and return null when no code matches, so callers must
 * handle null.
 */
package com.nortevex.customer.base.constants;

import com.nortevex.customer.R;
import com.nortevex.customer.base.utils.StringUtil;

/**
 * 业务常量
 */
public interface BusinessConstant {

    /**
     * Characters for building Chinese weekday labels: id 0 is the bare week prefix character and
     * ids 1 to 7 run Monday to Sunday, so Sunday is 7, not 0.
     */
    enum WeekCharacter {
        Week(0, "周"),
        One(1, "一"),
        Two(2, "二"),
        Three(3, "三"),
        Four(4, "四"),
        Five(5, "五"),
        Six(6, "六"),
        Sun(7, "日");

        private int id;
        private String charChinese;

        private WeekCharacter(int id, String charChinese) {
            this.id = id;
            this.charChinese = charChinese;
        }

        /**
         * Linear scan over the eight constants; an id outside 0 to 7, such as 8 or -1, returns
         * null.
         */
        public static WeekCharacter getWeekById(int i) {
            for (WeekCharacter w : values()) {
                if (w.id == i) {
                    return w;
                }
            }
            return null;
        }

        public int getId() {
            return id;
        }

        public String getCharChinese() {
            return charChinese;
        }

        /**
         * Returning the character lets concatenation build labels directly: Week followed by One
         * yields the two-character label for Monday.
         */
        @Override
        public String toString() {
            return charChinese;
        }
    }

    /**
     * Bid states keyed by the server's integer code. parent is a group label shared by several
     * states, display is the specific label, and picRes is a drawable id where 0 means the state
     * has no icon. The codes are unique within this enum, so the first match in getState is the
     * only match.
     */
    enum BidState {

        all(0, "全部", "全部" , 0),
        BidMade(1000, "已报价", "已报价", 0),
        Chosen(2000, "被选中", "被选中", R.drawable.icon_bxz),
        ConfirmWork(2100, "司机已确认", "确认上岗", R.drawable.icon_qrsg),
        ApplyForResign(3000, "申请离职", "申请离职", R.drawable.icon_sjlz),

        CustomerCeaseIt(4010, "报价作废", "客户中止", 0), //需要加密
        CancelBid(4020, "报价作废", "司机取消报价", 0), //需要加密
        ConflictAndCancel(4030, "报价作废", "被抢选", R.drawable.icon_pt_cancel_by_conflict),
        SystemCancel(4040, "报价作废", "系统取消", 0),

        NotChosen(4100, "未被选中", "未被选中", 0),
        AlreadyResign(4210, "不在岗", "司机已离职", R.drawable.icon_sjylz),
        NoDutyDismiss(4220, "不在岗", "无责任解约", R.drawable.icon_wzrjy),
        DriverBreakPromise(4230, "不在岗", "司机违约", R.drawable.icon_sjwy),
        CustomerBreakPromise(4240, "不在岗", "客户违约", R.drawable.icon_khwy),
        FiredByCustomer(4250, "不在岗", "开除", R.drawable.icon_kc),
        FiredByCalterel(4260, "不在岗", "云鸟开除", R.drawable.icon_ynkc),
        FinanceStop(4270, "不在岗", "财务停运", R.drawable.icon_cwty),

        TaskCompleted(6000, "不在岗", "任务完成", R.drawable.icon_rwwc),

        ;
        private int state;
        private String parent;
        private String display;
        private int picRes;

        private BidState(int state, String parent, String display, int picRes) {
            this.state = state;
            this.parent = parent;
            this.display = display;
            this.picRes = picRes;
        }

        /**
         * Parses the text with StringUtil.string2Int and delegates to the int lookup; what
         * non-numeric text returns depends on what string2Int yields for it.
         */
        public static BidState getState(String s) {
            return getState(StringUtil.string2Int(s));
        }

        /**
         * Returns null for an unknown code such as 5000, so check the result before calling any
         * getter on it.
         */
        public static BidState getState(int i) {
            for (BidState w : values()) {
                if (w.state == i) {
                    return w;
                }
            }
            return null;
        }

        public int getPicRes() {
            return picRes;
        }

        public int getState() {
            return state;
        }

        public String getParent() {
            return parent;
        }

        public String getDisplay() {
            return display;
        }

        //是否加密状态
        public boolean isEncrypted() {
            // Only Chosen, ConfirmWork, FiredByCustomer, AlreadyResign and NoDutyDismiss return
            // false. Every other state falls to the default and returns true, including all,
            // BidMade and the two states noted as needing encryption. A newly added constant is
            // therefore encrypted unless it is added to this list.
            boolean e;
            switch (this) {
                case Chosen:
                case ConfirmWork:
                case FiredByCustomer:
                case AlreadyResign:
                case NoDutyDismiss:
                    e = false;
                    break;
                default:
                    e = true;
                    break;
            }
            return e;
        }
    }

    //任务调度的状态
    interface TaskDispatchStatus {
        /**
         * These dispatch codes are a separate code space from BidState: 4210 and 4220 here mean
         * something other than the BidState constants with the same numbers, so compare a value
         * only against its own set.
         */
        int DISPATCHING = 1200; //调度中
        int UNACCEPTED = 4220; //未接单
        int ABANDONED = 3210; //任务失败并放弃
        int NO_BODY = 4210; //未找到司机
        int DONE = 2200;
    }

    //任务抢单的状态
    interface TaskBidStatus {
        /**
         * 2000 and 3000 equal the BidState codes for Chosen and ApplyForResign but are task bid
         * codes, not bid states.
         */
        int ABANDONED = 4200; //放弃
        int DONE = 6000; //已完成
        int EXPIRED = 4330; // 无效运单
        int BIDING = 2000; //中标的司机
        int SELECTING = 3000; //进行中
        int DRAFT = 1000; //草稿
        int NO_SELECTION = 4320; //未中标
        int SELECT_DRIVER_NOT_AVAILABLE = 4340; //指定的司机不可用
        int NO_DRIVER_BID = 4100; //未接单
        int NO_DRIVER_SELECT = 4310; //上岗司机不满足
    }

    String STATISTICS_CARRECORD_QUERY = "statistics_carrecord_query";//报价管理-筛选
    String STATISTICS_FINANCE_PAY = "statistics_finance_pay";//充值
    String STATISTICS_FINANCE_WXPAY_SUCCEED = "statistics_finance_wxpay_succeed";//微信充值成功
    String STATISTICS_FINANCE_ALIPAY_SUCCEED = "statistics_finance_alipay_succeed";//支付宝充值成功

    //支付进度
    int PAY_SUCCEED = 0;// 支付完成
    /**
     * Success is 0 and failure is -1, so a success check must compare with PAY_SUCCEED rather than
     * test for a positive value.
     */
    int PAY_FAILED = -1;// 未完成支付
    String STATISTICS_TASK_CREATE = "statistics_task_create";//创建单子
    String STATISTICS_TASK_CHANGE = "statistics_task_change";//修改单子
    String STATISTICS_SET_ADDITION = "statistics_set_addition";//加价
    String STATISTICS_CHOOSE_DRIVER = "statistics_choose_driver";//选择司机
    String STATISTICS_FIRE_DRIVER = "statistics_fire_driver";//开除司机
    String STATISTICS_COMPLAIN_DRIVER = "statistics_complain_driver";//投诉司机
    String ABOUT_DRIVER = "about_driver"; //关于司机
    String ABOUT_CHARGE = "about_charge"; //关于云鸟充

    String TODO_OPERATE_NEW_TEMP = "new_temp"; //重新选择（暂时调度）
    String TODO_OPERATE_NEW_MAIN = "new_main"; //重新选择（主动调度）
    String TODO_OPERATE_RESELECT = "reselect"; //寻找其他司机，仅仅跳转到任务信息
    String TODO_OPERATE_IGNORE = "ignore"; //会被移除待办列表

    String OPERATION_CANCEL = "cancel"; //取消用车,开除司机

    String OPERATION_COMPLAIN = "complain"; //投诉司机
    String OPERATION_ADDITION = "addition"; //加小费
    String OPERATION_HIRE_DIRVER = "hire_driver"; //指定司机


    String OPERATION_UNDO_CANCEL = "undo_cancel"; //撤销开除司机

    String OPERATION_HAVE_COMPLAIN = "have_complain"; // 已投诉

    String SORT_TYPE_DEFAULT = "default"; //默认排序
    String SORT_TYPE_SCORE = "score"; //报价得分排序
    String SORT_TYPE_PRICE = "price"; //报价价格排序
    String SORT_TYPE_TIME = "time"; //任务上岗时间排序

    int DISTRIBUTION_DISTANCE_MAX = 550; //配送范围设置,允许最大配送地点距离
    int CUSTOMER_CREDIT = 100; //商户信用额度
    int CUSTOMER_PREDIT = 200; //商户预设信用
    int CUSTOMER_FINANCE_NORMAL = 10; //财务状态 : 结算
    int CUSTOMER_FINANCE_LIMIT = 20; //财务状态 : 不足
    int CUSTOMER_FINANCE_FORBID = 30; //财务状态 : 禁止

    String CHECK_MAIN_API_STATUS = "check_main_api_status" ; //开屏检测主API状态
    String CHECK_BACKUP_API_STATUS = "check_backup_api_status" ; //开屏检测备用API状态
    String EXCHANGE_API = "exchange_api" ; //当前网络服务器不可用，切换API请求地址

    //事件状态Code
    int EVENT_STATUS_IN_PLAN = 100; // 预计上岗
    int EVENT_STATUS_CHECK_IN = 400; // 已上岗
    int EVENT_STATUS_ABSENT = 500; // 未上岗
    int EVENT_STATUS_LEAVE = 600; // 请假中
    int EVENT_STATUS_DAY_OFF = 700; // 休班
    int EVENT_STATUS_DEPARTURE = 800; // 已离职
    int EVENT_STATUS_COMPLETE = 900; // 已完成
    int EVENT_STATUS_UNDO_COMPLETE = 950; // 未完成

    /**
     * Indexes 1 and 2 pair with the string keys ABOUT_DRIVER and ABOUT_CHARGE above; index 0, for
     * the account, has no string counterpart.
     */
    int DETAIL_ABOUT_ACCOUNT = 0; //关于账户
    int DETAIL_ABOUT_DRIVER = 1; //关于司机
    int DETAIL_ABOUT_CHARGE = 2; //关于云鸟充

    int ST_TODO_100 = 100;// 未创建
    int ST_TODO_200 = 200;// 已创建
    int ST_TODO_300 = 300;// 已过期

    /**
     * These three labels repeat the parent strings written literally in BidState, so changing one
     * side without the other breaks any comparison between a parent and these constants.
     */
    String BID_WASTED = "报价作废";
    String NOT_AT_POST = "不在岗";
    String ALL = "全部";

    String STATISTICS_TASK_COPY_FROM_CREATE = "statistics_task_copy_from_create"; //新建 拼单
    String STATISTICS_TASK_COPY_FROM_DETAIL = "statistics_task_copy_from_detail"; //任务详情 拼单
    String STATISTICS_TASK_COPY_FROM_TODO = "statistics_task_copy_from_todo"; //待办详情 拼单

    String STATISTICS_TASK_SEARCH = "statistics_task_search"; //任务搜索
    String STATISTICS_LOGIN_OUT = "statistics_login_out"; //退出登录

    String STATISTICS_WAREHOUSE_CHANGE = "statistics_warehouse_change";//仓库编辑
    String STATISTICS_WAREHOUSE_CREATE = "statistics_warehouse_create";//仓库创建

    String STATISTICS_SET_NOT_SEND = "statistics_set_not_send";//定点发车
    String STATISTICS_SET_SEND = "statistics_set_send";//常规发车

    }

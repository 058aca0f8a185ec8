/*
 * Mutable task record used when creating a line task and when reading one back. Public snake_case
 * fields sit alongside private @JSONField-mapped fields behind getters and setters. It also
 * implements IDriverDetailId: the task id and current bid id come from its own fields and the
 * driver from driver, while bid status, bid data and source are fixed at 0, null and 0. Task
 * length is stored in days in task_duration_days and exposed in whole weeks through getTaskCycle
 * and setTaskCycle.
 */
package com.nortevex.customer.task.data.bean.create;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.data.interfaces.IDriverDetailId;
import com.nortevex.customer.driver.data.bean.BidInfo;
import com.nortevex.customer.driver.data.bean.DriverInfo;

import java.util.List;

/**
 * 发单数据 
 */
public class CreateLineTaskBean extends BaseBean implements IDriverDetailId {

    // 任务id
    public Integer trans_task_id = -1;

    // 任务配置id
    public int trans_todo_id = -1;

    // 任务标题
    public String line_name;

    // 任务状态
    public int status;

    // 任务类型
    public Integer type = 0;

    public String type_display;

    // 期望价格最小值
    public Integer expected_price_min_display = 0;

    // 期望价格最大值
    public Integer expected_price_max_display = 0;

    // 期望价格描述信息(期望价格为文字信息时展示)
    public String expected_price_describe;

    // 是否显示期望价格 0-不显示,1:显示
    public Integer is_show_expected_price = 0;

    /**
     * Defaults to -1, like trans_task_id and trans_todo_id, while most other Integer fields start
     * at 0 or null.
     */
    public Integer warehouse_id = -1;

    public String warehouse_name;

    public String receipt_address;

    /**
     * receipt_type and receipt_express_fee_payer start as null, unlike is_need_receipt, which
     * defaults to 0.
     */
    public Integer receipt_type;

    public String receipt_type_display;

    // 回单快递费支付方
    public Integer receipt_express_fee_payer;

    public String receipt_express_fee_payer_display;

    public String receipt_contacts;

    public String receipt_sendee;

    //是否申请回单  0没有，1需要
    public Integer is_need_receipt = 0;

    //是否含奖励 0： 不含 1：含
    public Integer is_have_bonus = 0;

    //奖励金额-用于金额显示
    public Float bonus_money_display;

    //是否忽略限制
    public Integer is_ignore_restrict = 1;

    //调度说明
    public String schedule = "";

    //配送点，锁死之后显示配送点锁死信息
    public int is_distribution_point_fixed;

    /**
     * Created eagerly, like driver_posts_info, other_desc and temp_ctrl_info, so a freshly
     * constructed bean has these nested objects non-null.
     */
    public TransportInfo transport_info = new TransportInfo();

    //是否需要入职前培训  0没有，1需要
    public Integer is_need_practice_before_onboard = 0;

    public Integer is_back = 0;

    //配送点个数
    public Integer distribution_point_count;

    public List<DistributionPoint> distribution_points;

    /**
     * These times and dates are kept as raw strings; no parsing or ordering check is done here.
     */
    public String receiving_bid_end_time; // 接单截止时间
    public String evaluating_bid_end_time; // 议价截止时间
    public String dispatch_end_time;//任务调度截止时间
    public String onboard_date; // 最晚到岗时间
    public String end_date;
    // 熟悉期时间段
    public String probation_start;
    public String probation_end;

    /**
     * Boxed Integer array, so elements may be null, unlike the primitive int array in cars.
     */
    public Integer[] cities; // 覆盖城市id列表

    // 货物品类
    public String cargo_type;

    //运输车型
    public int cars[];

    public String cars_display;

    public String work_begin_time; // 工作开始时间
    public String work_end_time; // 工作结束时间

    public int task_duration_days;

    @JSONField(name = "dispatch_basic_price")
    private int dispatchBasicPrice;

    @JSONField(name = "total_fee")
    private double totalFee;

    @JSONField(name = "field_list")
    private List<String> fieldList;

    /**
     * Separate from task_duration_days; setTaskCycle does not change it.
     */
    @JSONField(name = "days_number")
    private int daysNumber;

    // 任务范围类型
    @JSONField(name = "task_scope_type")
    private int taskScopeType = 0;

    @JSONField(name = "scope_display")
    private String scopeDisplay;

    @JSONField(name = "task_first_status_display")
    private String taskFirstStatusDisplay;

    // 属于 点对点发单 的必要参数 司机信息 
    private DriverInfo taskScopeDriver;

    @JSONField(name = "insurance_info")
    private InsuranceInfo insuranceInfo;

    public Float bonus_money;

    /**
     * Returned by both getDriver and getDriverInfo, so setting it changes what IDriverDetailId
     * callers see.
     */
    private DriverInfo driver;

    @JSONField(name = "bids_count")
    private int bidsCount;

    /**
     * Each min/max pair below starts at 0, and nothing here checks that min is at most max.
     */
    public Integer distribution_point_min = 0;

    public Integer distribution_point_max = 0;

    public Integer distance_min = 0;

    public Integer distance_max = 0;

    // 货物体积
    public float cargo_volume_min = 0;
    public float cargo_volume_max = 0;

    // 货物重量
    public float cargo_weight_min = 0;
    public float cargo_weight_max = 0;

    // 货物件数
    public Integer cargo_number_min = 0;
    public Integer cargo_number_max = 0;

    //用于显示点单时间 每周出车
    public String schedule_display;

    public String deliver_experience = "[305]"; // 配送经验id 305 是无"无要求" id

    /**
     * Its default matches that of deliver_experience; nothing here keeps the two in step once
     * either is changed.
     */
    public String deliver_experience_display = "无要求"; // 配送经验描述

    // 只读 司机岗位要求 描述
    public DriverPostInfo driver_posts_info = new DriverPostInfo();

    public String cities_display = "";

    //只读 出发城市信息
    public String distribution_area;

    //只读 配送城市信息
    public String distribution_direct;

    //终点城市
    public String distribution_end_city_name;

    public int match_type; //是否是最优线路

    // 设定的需要的 交通管制
    public int[] traffic_control_rule;

    // 展示的 已经设定的 交管项
    public String traffic_control_rule_display;

    // 绑定物流经理
    public Integer bid_mgr_id = 0;

    /**
     * Independent of bid_mgr_id; nothing here updates the name when the id changes.
     */
    public String bid_mgr_name = "";

    // 其他描述
    public CreateTaskOtherdescBean other_desc = new CreateTaskOtherdescBean();

    public TempCtrlInfo temp_ctrl_info = new TempCtrlInfo();

    /**
     * Integer flag defaulting to 0; temp_ctrl_begin_at defaults to an empty string rather than
     * null.
     */
    public Integer have_temp_ctrl = 0;

    public String temp_ctrl_begin_at = "";

    /**
     * Protected; returned by both getCurrentBidId and getBidId.
     */
    @JSONField(name = "current_bid_id")
    protected int currentBidId;

    /**
     * Plain int flags that stay 0 unless set.
     */
    public int can_delete_task; // 是否允许 删除一个任务 0 不允许 1 允许
    public int can_update_task; // 是否允许 修改一个任务 0 不允许 1 允许

    // 是否允许 废弃任务 0 不允许 1 允许
    public int can_abandon_task;

    public InsuranceInfo getInsuranceInfo() {
        return insuranceInfo;
    }

    public void setInsuranceInfo(InsuranceInfo insuranceInfo) {
        this.insuranceInfo = insuranceInfo;
    }

    public int getDispatchBasicPrice() {
        return dispatchBasicPrice;
    }

    public void setDispatchBasicPrice(int dispatchBasicPrice) {
        this.dispatchBasicPrice = dispatchBasicPrice;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public List<String> getFieldList() {
        return fieldList;
    }

    public void setFieldList(List<String> fieldList) {
        this.fieldList = fieldList;
    }

    public int getTaskScopeType() {
        return taskScopeType;
    }

    public void setTaskScopeType(int taskScopeType) {
        this.taskScopeType = taskScopeType;
    }

    public String getScopeDisplay() {
        return scopeDisplay;
    }

    public void setScopeDisplay(String scopeDisplay) {
        this.scopeDisplay = scopeDisplay;
    }

    public DriverInfo getTaskScopeDriver() {
        return taskScopeDriver;
    }

    public void setTaskScopeDriver(DriverInfo taskScopeDriver) {
        this.taskScopeDriver = taskScopeDriver;
    }

    public int getBidsCount() {
        return bidsCount;
    }

    public void setBidsCount(int bidsCount) {
        this.bidsCount = bidsCount;
    }

    public String getTaskFirstStatusDisplay() {
        return taskFirstStatusDisplay;
    }

    public void setTaskFirstStatusDisplay(String taskFirstStatusDisplay) {
        this.taskFirstStatusDisplay = taskFirstStatusDisplay;
    }

    public int getDaysNumber() {
        return daysNumber;
    }

    public void setDaysNumber(int daysNumber) {
        this.daysNumber = daysNumber;
    }

    public DriverInfo getDriver() {
        return driver;
    }

    public void setDriver(DriverInfo driver) {
        this.driver = driver;
    }

    /**
     * Integer division drops leftover days: 10 days gives 1, 13 gives 1, 14 gives 2 and 6 gives 0.
     */
    public int getTaskCycle() {
        return this.task_duration_days / 7;
    }

    /**
     * Whole weeks only, so setTaskCycle(2) stores 14 and a later getTaskCycle returns 2; any odd
     * days set before are lost.
     */
    public void setTaskCycle(int taskCycle) {
        this.task_duration_days = taskCycle * 7;
    }

    public int getCurrentBidId() {
        return currentBidId;
    }

    public void setCurrentBidId(int currentBidId) {
        this.currentBidId = currentBidId;
    }

    /**
     * Unboxes trans_task_id, so a null value throws NullPointerException; the default is -1.
     */
    @Override
    public int getTaskId() {
        return trans_task_id;
    }

    @Override
    public int getBidId() {
        return currentBidId;
    }

    @Override
    public int getBidStatus() {
        return 0;
    }

    /**
     * Always null, so IDriverDetailId callers using this bean must cope without bid data.
     */
    @Override
    public BidInfo getBidData() {
        return null;
    }

    @Override
    public DriverInfo getDriverInfo() {
        return driver;
    }

    @Override
    public int fromWhere() {
        return 0;
    }

}

/*
 * Carries the form state for creating or editing a task: warehouse and line, delivery ranges,
 * schedule, cars, cities, pay, receipt and driver permissions. The nested info objects start as
 * fresh instances so callers can fill them without null checks, and most numeric fields start at 0
 * so an unset value reads as 0. toString builds a debug text from a subset of the fields.
 */
package com.nortevex.customer.bean.createtask;

import com.nortevex.customer.bean.BaseBean;

/**
 *  抢单大厅页面Bean
 *
 */
public class CreateLineTaskBean extends BaseBean {

    //编辑长期任务需要的任务id
    public Integer trans_task_id = -1;

    // 待办任务id
    public int trans_todo_id = -1;

    public String warehouse_id;

    public String warehouse_name;

    public String line_name;

    public String end_date;

    public String onboard_date;

    public String distribution_direct;

    /**
     * 配送区域：0商圈，1市区，2城乡接合部，3农村.
     */
    public String distribution_area;

    /**
     * Both ends of the point and distance ranges start at 0, so an untouched range reads as 0 to
     * 0.
     */
    public Integer distribution_point_min=0;

    public Integer distribution_point_max=0;

    public Integer distance_min=0;

    public Integer distance_max=0;

    // 配送体积
    public float cargo_volume_min=0;

    /**
     * Volume and weight are float so a range can hold fractions such as 1.5.
     */
    public float cargo_volume_max=0;

    // 配送货品重量
    public float cargo_weight_min=0;

    public float cargo_weight_max=0;

    // 配送货品件数
    public Integer cargo_number_min=0;

    public Integer cargo_number_max=0;

    // 预估价格
    public Integer expected_price_min_display=0;

    public Integer expected_price_max_display=0;

    // 是否预估价格（整车任务才有）
    public Integer is_show_expected_price=0;// 0代表不是 1代表是

    // 是否要求司机提供回单（整车任务才有）
    public Integer is_need_receipt=0;// 0代表不需要 1代表需要

    public String expected_price_describe;

    // 0整车任务，1长期任务
    public Integer type = 0;

    // 服务日期（0表示一直服务,1表示配送淡旺季）
    public Integer is_ignore_restrict = 1;

    /**
     * Starts as an empty string rather than null, so toString prints schedule='' for an untouched
     * form.
     */
    public String schedule = "";

    public String work_begin_time;

    public String work_end_time;

    public Integer is_back=0;

    /**
     * The int array and the display text are separate fields; this class does not keep them in
     * step.
     */
    public int[] cars;

    public String cars_display;

    // 配送排班
    public DriverPostInfo driver_posts_info = new DriverPostInfo();

    // 运输类型信息
    public TransportInfo transport_info = new TransportInfo();

    // 	司机配送经验（0：不需要经验，1：有经验优先，2：需要经验）
    public String deliver_experience = "";

    // 	1代表显示需要经验
    public String deliver_experience_display;

    // 配送城市ID数组
    public Integer[] cities;

    // 配送城市 xxx;xx;xx
    public String cities_display = "";

    // 原因
    public String reason = "";

    // 截至接单时间
    public String receiving_bid_end_time;

    // 截至评标时间
    public String evaluating_bid_end_time;

    // 经纪人id  -1为无经纪人
    public Integer bid_mgr_id = 0;

    // 经纪人姓名
    public String bid_mgr_name = "";

    // 货物类型（单选）
    public String cargo_type;

    /**
     * These two pre-created objects are the ones toString prints; the two display variants below
     * start null.
     */
    public CreateTaskOtherdescBean other_desc = new CreateTaskOtherdescBean();

    public CreateTaskDriverWelfareBean driver_welfare = new CreateTaskDriverWelfareBean();

    public CreateTaskOtherdescBean other_desc_display;

    public CreateTaskDriverWelfareBean driver_welfare_display;

    public String receipt_type_display;

    public String type_display;

    public String receipt_address;

    public String receipt_contacts;

    public String receipt_sendee;

    public Integer receipt_type;

    public Integer receipt_express_fee_payer;

    public String receipt_express_fee_payer_display;

    public String schedule_display;

    // 司机能否放弃任务（1能，0不能）
    public int can_abandon_task;

    // 司机能否修改任务（1能，0不能）
    public int can_update_task;

    // 司机能否删除任务（1能，0不能）
    public int can_delete_task;

    @Override
    public String toString() {
        // Values are appended in a fixed order, each string value opened by a quote that the next
        // label closes, and null values print as null; e.g. warehouse_id "W1" with line_name unset
        // starts the text CreateLineTaskBean{warehouse_id='W1', line_name='null', ...
        StringBuilder result = new StringBuilder();
        result.append("CreateLineTaskBean{");
        result.append("warehouse_id='" + warehouse_id);
        result.append("', line_name='" + line_name);
        result.append("', distribution_direct='" + distribution_direct);
        result.append("', distribution_area='" + distribution_area);
        result.append("', distribution_point_min='" + distribution_point_min);
        result.append("', distribution_point_max='" + distribution_point_max);
        result.append("', distance_min=" + distance_min);
        result.append(", distance_max=" + distance_max);
        result.append(", type=" + type);
        result.append(", onboard_date='" + onboard_date);
        result.append("', end_date='" + end_date);
        result.append("', is_ignore_restrict=" + is_ignore_restrict);
        result.append(", schedule='" + schedule);
        result.append("', work_begin_time='" + work_begin_time);
        result.append("', work_end_time='" + work_end_time);
        result.append("', is_back=" + is_back);
        result.append(", cars='" + cars);
        // The nested objects print through their own toString.
        result.append("', driver_posts_info=" + driver_posts_info);
        result.append(", transport_info=" + transport_info);
        result.append(", deliver_experience='" + deliver_experience);
        result.append("', cities='" + cities);
        result.append("', reason='" + reason);
        result.append("', receiving_bid_end_time='" + receiving_bid_end_time);
        result.append("', evaluating_bid_end_time='" + evaluating_bid_end_time);
        result.append("', bid_mgr_id=" + bid_mgr_id);
        result.append(", other_desc_display=" + other_desc);
        result.append(", driver_welfare_display=" + driver_welfare);
        result.append('}');
        return result.toString();
    }



}

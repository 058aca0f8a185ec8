/*
 * Collects the settings used while creating tasks: the car-type limit, the maximum distance
 * between the two chosen addresses, option lists, driver timing, and whether an expected price is
 * shown. The option lists cover welfare, notes, event status, experience, rebook reasons and
 * handling.
 */
package com.nortevex.customer.bean.createtask;

import com.nortevex.customer.bean.BaseBean;

public class OtherConfigBean extends BaseBean {

    /**
     * 创建任务时, 车型相关
     */
    public int create_task_limit_car_type;

    /**
     * 用户选择的两个收发地址之间的距离不能超过这个值
     */
    public int max_create_task_distance;

    public ConfigStringCommmonBean[] trans_task_driver_welfare;

    public ConfigStringCommmonBean[] trans_task_supplementary_description;

    /**
     * Holds the temporary-driver and main-driver timing configuration.
     */
    public EtsConfig trans_task_type;

    public ConfigNumberCommmonBean[] trans_event_status;

    // 城市配经验类型
    public ConfigNumberCommmonBean[] deliver_experience_type;

    // 改签中转任务原因列表
    public ConfigNumberCommmonBean[] create_trans_task_reason;

    //  是否显示 报价
    public int is_show_expected_price;

    // 搬运类型
    public ConfigNumberCommmonBean[] handling_type;
}

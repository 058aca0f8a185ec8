/*
 * Miscellaneous task-creation settings read from JSON into public fields. It holds int switches,
 * arrays of numeric or string config entries, and a nested TaskTypeConfig. Any array stays null
 * when its key is missing, so it must be checked before iterating.
 */
package com.nortevex.customer.task.data.bean.create;

import com.nortevex.customer.base.data.bean.BaseBean;

public class OtherConfigBean extends BaseBean {

    private static final long serialVersionUID = 5861928764992986294L;

    // 是否展示期望价格
    public int is_show_expected_price;

    // 创建任务受车型显示限制 0:否， 1：是
    public int create_task_limit_car_type;

    public ConfigNumberCommmonBean[] create_trans_task_reason;// 为了什么不能发布随机任务

    public ConfigNumberCommmonBean[] handling_type;
    // 发布限制设置
    public int max_create_task_distance;

    public ConfigNumberCommmonBean[] traffic_control_rule;// 限行配置信息

    public ConfigNumberCommmonBean[] trans_event_status;// 实时动态事件是否自动上报配置信息

    public ConfigNumberCommmonBean[] deliver_experience_type;// 线下司机经验

    public ConfigStringCommmonBean[] trans_task_driver_welfare;// 随机任务司机福利

    public ConfigStringCommmonBean[] trans_task_supplementary_description;// 随机任务额外

    /**
     * Nested timing settings, split into main_driver and temporary_driver TaskTimeConfig blocks.
     */
    public TaskTypeConfig trans_task_type;

}

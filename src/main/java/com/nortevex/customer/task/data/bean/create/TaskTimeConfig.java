/*
 * Timing limits in minutes for one driver type, used twice inside TaskTypeConfig. Every field is a
 * boxed Integer that stays null when its key is missing, so unboxing one without a null check
 * throws a NullPointerException.
 */
package com.nortevex.customer.task.data.bean.create;

import com.nortevex.customer.base.data.bean.BaseBean;

public class TaskTimeConfig extends BaseBean {

    private static final long serialVersionUID = -2006852729645337669L;

    // 党发布的任务离上车时间小于等于before_onboard_time_minutes分钟时，实施车队不能接单
    public Integer before_onboard_time_minutes;

    // 主动指派中的丢标总开关时间
    public Integer evaluating_bid_minutes;

    // 主动指派中的丢标总开关时间最小值
    public Integer evaluating_bid_minutes_min;

    // 创建主动指派任务后，默认接单时间
    public Integer receiving_bid_minutes_default;

    // 在接单时间不是自动起义的情况下，该值为可设置的开关的总时间最大值
    public Integer receiving_bid_minutes_max;

    // 在接单时间不是自动起义的情况下，该值为可设置的开关的总时间最小值
    public Integer receiving_bid_minutes_min;

    // 加急任务总配置信息
    public Integer warning_minutes;

}

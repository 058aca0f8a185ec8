/*
 * Holds timing limits in minutes for main-driver tasks: preparation time, the bid-receiving window
 * bounds and default, the selection window, and the arrival warning. The fields are boxed Integers
 * and stay null until set.
 */
package com.nortevex.customer.bean.createtask;

import com.nortevex.customer.bean.BaseBean;

public class MainDriverBean extends BaseBean {

    // 司机准备时间
    public Integer before_onboard_time_minutes;

    // 招标中，选人阶段剩余时间
    public Integer evaluating_bid_minutes;

    // 最小选人时间
    public Integer evaluating_bid_minutes_min;

    // 出价默认可选时间
    public Integer receiving_bid_minutes_default;

    // 最大可选出价时间
    public Integer receiving_bid_minutes_max;

    // 最小选价时间
    public Integer receiving_bid_minutes_min;

    // 司机到达时间预警时间
    public Integer warning_minutes;
}

/*
 * Holds the same minute-based timing fields as the main driver settings, here for temporary
 * drivers. It covers preparation time, bid-window bounds and default, selection windows and the
 * arrival warning, and each field stays null until set.
 */
package com.nortevex.customer.bean.createtask;

import com.nortevex.customer.bean.BaseBean;

public class TmpDriverBean extends BaseBean {

    // 司机准备时间
    public Integer before_onboard_time_minutes;

    // 发布后，选人阶段
    public Integer evaluating_bid_minutes;

    // 发布后，选人阶段最小时间
    public Integer evaluating_bid_minutes_min;

    // 默认可选时间
    public Integer receiving_bid_minutes_default;

    // 最大可选时间
    public Integer receiving_bid_minutes_max;

    // 最小可选时间
    public Integer receiving_bid_minutes_min;

    // 司机到达时间预警时间
    public Integer warning_minutes;

}

package com.nortevex.customer.task.data.bean.create;

import com.nortevex.customer.base.data.bean.BaseBean;

public class TempCtrlInfo extends BaseBean {

    public Integer have_temp_ctrl;// 是否有货品要求 0:否 1:是;
    /**
     * With mode 0 the fixed temp_ctrl_price applies; with mode 1 temp_ctrl_price_rate applies.
     */
    public Integer temp_ctrl_price_mode;// 计费模式 0:固定金额 1:按用车成本费率
    public Integer temp_ctrl_price;// 温控监测费用
    public Double temp_ctrl_price_rate;// 温控监测费率
    public String temp_ctrl_price_display;// 温控监测费用,返回给前端用于显示,运客端不会创建时就显示，要等请求价格后才知道。

    // 系统默认6个参数，不可编辑
    public Integer warning_range_type;// 指示箭头，0-全局，1-本次设置
    public Integer warning_left_min;// 默认15
    public Integer warning_left_max;// 默认30
    public Integer warning_right_min;// 默认0
    public Integer warning_right_max;// 默认10
    public Integer normal_min;// 正常区域范围,默认2
    public Integer normal_max;// 正常区域范围,默认8

    // 用户可设置
    public Long alert_seconds;// 报警时长
    /**
     * Integer here, while TemperatureConfigBean holds the same rate as a Float from 0 to 100.
     */
    public Integer battery_alert_rate;// 电量报警
    public Integer enable_notify;// 是否开启分享温控详情按钮 0:否 1:是
    public Integer alert_min;// 安全区域范围,默认2
    public Integer alert_max;// 安全区域范围,默认8

    public String notify_mobiles;// 通知接收方电话 多个用英文逗号分隔

    // 上车时间
    public String temp_ctrl_begin_at;

}

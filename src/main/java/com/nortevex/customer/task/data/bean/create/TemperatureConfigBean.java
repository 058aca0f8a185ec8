/*
 * Temperature-control service settings for a customer, as received in JSON. They cover an on/off
 * switch, a price mode with either a fixed charge or a percentage rate, and safe, warning and
 * alarm temperature bounds. They also cover an alert duration in seconds, a battery alert level
 * and the phone numbers to notify. Every numeric field is boxed, so any of them can be null when
 * its key is missing. The display strings arrive already formatted, so the client shows them as
 * sent instead of converting the raw numbers itself. Nothing here checks that a min bound stays
 * below its max.
 */
package com.nortevex.customer.task.data.bean.create;

import com.nortevex.customer.base.data.bean.BaseBean;

public class TemperatureConfigBean extends BaseBean {

    /**
     * 客户ID
     */
    public Integer customer_id;

    /**
     * 是否开启温控单测试开关。0:不开启。1：开启
     */
    public Integer enabled;

    /**
     * 计费模式
     * <p>0：固定金额；1：按用车成本费率</p>
     */
    public Integer price_mode;

    /**
     * 0：固定金额费用；1：按用车成本费率计算费用
     * <p>计算好的费用</p>
     */
    public Double charge_price;

    /**
     * 计算好的费用
     * <p>默认转化为元，费率转化为百分之的形式。 例：固定金额： 100 费率： 10%*</p>
     */
    public String charge_price_display;

    /**
     * 价格费率。百分数
     */
    public Double charge_price_rate;

    /**
     * 开通温控增值服务后，车队在（现在开通日期 +
     * begun_interval_days）前接的任务，还使用原来的逻辑，可以使用【车上温度、箭头】行为进行温控监测；该时间点以后的，只能使用【开始监测温度】进行温控监测。
     */
    public Integer begun_interval_days;

    /**
     * 系统设置的安全温度值范围最小值，安全值
     */
    public Integer normal_min;

    /**
     * 最大值，安全值
     */
    public Integer normal_max;

    /**
     * 最小值，警告
     */
    public Integer warning_left_min;

    /**
     * 最大值，警告
     */
    public Integer warning_left_max;

    /**
     * 最小值，报警
     */
    public Integer warning_right_min;

    /**
     * 最大值，报警
     */
    public Integer warning_right_max;



    /**
     * 连续报警时间，秒为单位
     */
    public Integer alert_seconds;

    /**
     * 连续报警时间，秒为单位。返回给前端的值，已经转化为几个小时或者几个分的形式。 例：300 显示：5分钟
     */
    public String alert_seconds_display;

    /**
     * 运客设置的连续报警时间，min
     */
    public Integer alert_min;

    /**
     * 运客设置的连续报警时间，max
     */
    public Integer alert_max;

    /**
     * 必填默认为3
     */
    public Integer warning_range;

    /**
     * 电量(比例)（0-100）
     */
    public Float battery_alert_rate;

    /**
     * 创建时间。格式：YYYY/MM/DD hh:mm:ss
     */
    public String created_at;

    /**
     * 修改时间。格式：YYYY/MM/DD hh:mm:ss
     */
    public String updated_at;

    /**
     * 通知接收方电话 多个用英文逗号分隔
     */
    public String notify_mobiles;
}

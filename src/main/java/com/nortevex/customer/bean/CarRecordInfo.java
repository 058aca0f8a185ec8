/*
 * One car record row: event and task ids, status and type codes with display strings, price texts,
 * and nested line, warehouse and driver objects. Numeric fields are boxed Long and Integer, so
 * absent values stay null; BaseBean.integer2Int reads a null Integer as 0.
 */
package com.nortevex.customer.bean;

import java.io.Serializable;

public class CarRecordInfo extends BaseBean implements Serializable {
    /**
     * 添加时间
     */
    public Long ts;
    public String created_at;
    /**
     * 事件id
     */
    public Integer trans_event_id;
    /**
     * 实际签到时间
     */
    public String check_in_time;
    /**
     * 状态
     */
    public Integer status;
    /**
     * 状态显示
     */
    public String status_display;
    /**
     * 任务类型
     */
    public Integer task_type;
    /**
     * 任务类型显示
     */
    public String task_type_display;
    /**
     * 任务开始时间
     */
    public String task_work_begin_time;

    /**
     * 保险费
     */
    public String cargo_insurance_price_with_tax_display;
    /**
     * Primitive, so it is false when not set, unlike the boxed fields above.
     */
    public boolean insurance_icon;
    public String cprice_display;
    /**
     * 总计运费
     */
    public String total_cprice_display;
    /**
     * 总计运费说明
     */
    public String total_cprice_explain;
    public String total_sprice_display;
    public String total_cprice_text;
    public String check_in_time_display;
    public String type_display;
    public String tender_type_display;
    public String task_line_name;
    public Line line;
    public Warehouse warehouse;
    public DriverInfo driver;
    /**
     * Held as Integer here, while AdditionEvent keeps is_addition as a String.
     */
    public Integer is_addition;
    public String work_time;
    public String cts;
}

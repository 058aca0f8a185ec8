/*
 * Holds one trip record: its driver, line, warehouse, status, task and event codes, work and
 * check-in times, point counts and fee parts. Most amounts come twice, as a raw number and as a
 * display string.
 */
package com.nortevex.customer.mine.data.bean.car_record;

import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.data.bean.Warehouse;
import com.nortevex.customer.driver.data.bean.DriverInfo;

public class CarRecordInfo extends BaseBean {

    public String task_line_name;
    public String type_display;
    public DriverInfo driver;
    /**
     * Boxed Integer and Float fields stay null when the response leaves the key out, so unboxing
     * them directly can throw NullPointerException.
     */
    public Integer status;
    public String status_display;
    public String tender_type_display;
    public String total_cprice_display;
    public String total_cprice_explain;
    public String total_cprice_text;
    public Integer event_type;
    public String event_type_display;
    public Integer task_type;
    public String task_type_display;
    public Integer is_addition;
    /**
     * This is a primitive, so a missing key leaves it false rather than null.
     */
    public boolean insurance_icon;
    public String work_time;
    public String task_work_begin_time;
    public Line line;
    public String check_in_time;
    public String check_in_time_display;
    public String complete_time;
    public Integer have_temp_ctrl;
    /**
     * Each raw amount has a matching _display string, and nothing in this class derives one from
     * the other.
     */
    public Float temp_ctrl_price;
    public String temp_ctrl_price_display;
    public String temp_ctrl_price_tax_display;
    public Float temp_ctrl_price_tax;
    public String temp_ctrl_price_with_tax_display;
    public Float temp_ctrl_price_with_tax;
    public Integer is_supplement;
    public Integer is_have_pod;
    public Integer distribution_point_count;
    public Integer extra_distribution_point_count;
    public Integer final_distribution_point_count;
    public String cts;
    public String created_at;
    public Float bonus_money;
    public Float total_bonus_money;
    public String bonus_money_display;
    public String total_bonus_money_display;
    public Integer pod_money;
    public Integer pod_fee;
    public String pod_money_display;
    public String pod_fee_display;

    public String total_sprice_display;
    public String cprice_display;
    public Integer trans_event_id;
    public String bonus_sop_charge_with_tax_display; // 报务费
    public String cargo_insurance_price_with_tax_display; // 保险费
    public String customer_bonus_charge_with_tax_display; // 赏金
    public Long ts;
    /**
     * This warehouse reference is separate from the one inside line, and each is filled on its own
     * from the response.
     */
    public Warehouse warehouse;
    public String departure_time;// 出仓时间
}

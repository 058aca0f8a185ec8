/*
 * Carries totals for a set of trip records as display strings, along with completed and pending
 * counts. Two flags control which price parts are shown.
 */
package com.nortevex.customer.mine.data.bean.car_record;

import com.nortevex.customer.base.data.bean.BaseBean;

public class CarRecordSummary extends BaseBean {

    public String cprice_per_day_with_tax_sum_display;// 每日会员费=车费
    public String cprice_total_with_tax_sum_display;// 合计金额，包含车费和赏金总金额
    public String accident_payment_sum_display;// 事故赔付
    public String customer_punish_sum_display;// 赔偿金
    public String welfare_money_with_tax_sum_display;// 代仓店福利
    public String bonus_sop_charge_with_tax_sum_display;// 报务费合计
    public String dprice_total_with_tax_sum_display;// 贵重物品函
    public String cargo_insurance_price_with_tax_sum_display;// 保险费合计
    public String temp_ctrl_price_with_tax_sum_display;// 温控费
    public String customer_bonus_charge_with_tax_sum_display; // 赏金费合计
    public String sop_price_with_tax_sum_display;// 跟车费

    public Integer complete_count;// 已完成车次
    public Integer check_in_count;// 待收款车次

    /**
     * These flags are boxed Booleans, so null is a third state; compare them with
     * Boolean.TRUE.equals, as Line does for is_back.
     */
    public Boolean hide_sop_price_for_customer;// 是否显示跟车费和跟车费合计
    public Boolean show_price_detail;// 是否显示价格信息；
}

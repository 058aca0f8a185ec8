/*
 * Holds free-text notes for a task's requirements such as cargo, counting, sorting, payment
 * collection, uniforms, training and penalties. toString prints all thirteen fields quoted for
 * debugging, while showText joins the non-empty ones as labelled entries separated by commas, in
 * field order.
 */
package com.nortevex.customer.bean.createtask;

import com.nortevex.customer.bean.BaseBean;

import util.StringUtils;

/**
 * 其他信息说明bean.
 *
 */
public class CreateTaskOtherdescBean extends BaseBean {

    public String cargo;

    public String cargo_weight_exp;

    public String count_on_out_exp;

    public String count_on_delivery_exp;

    public String sorting_exp;

    public String distribute_exp;

    public String collect_money_by_pos_exp;

    public String collect_cash_exp;

    public String uniform_exp;

    public String onboard_training_exp;

    public String one_day_practice_exp;

    public String punish_rules_exp;

    public String other_exp;

    @Override
    public String toString() {

        // A null field prints as 'null', e.g. cargo:'null' when cargo is unset.
        return "{cargo:'" + cargo + '\'' +
               ", cargo_weight_exp:'" + cargo_weight_exp + '\'' +
               ", count_on_out_exp:'" + count_on_out_exp + '\'' +
               ", count_on_delivery_exp:'" + count_on_delivery_exp + '\'' +
               ", sorting_exp:'" + sorting_exp + '\'' +
               ", distribute_exp:'" + distribute_exp + '\'' +
               ", collect_money_by_pos_exp:'" + collect_money_by_pos_exp + '\'' +
               ", collect_cash_exp:'" + collect_cash_exp + '\'' +
               ", uniform_exp:'" + uniform_exp + '\'' +
               ", onboard_training_exp:'" + onboard_training_exp + '\'' +
               ", one_day_practice_exp:'" + one_day_practice_exp + '\'' +
               ", punish_rules_exp:'" + punish_rules_exp + '\'' +
               ", other_exp:'" + other_exp + '\'' +
               '}';
    }


    /**
     * Example: cargo "X" and other_exp "Y" with the rest empty give 货物类型说明:X,其他说明:Y, and no filled
     * field gives an empty string.
     */
    public String showText(){
        StringBuilder sb = new StringBuilder();
        sb.append("");
        // Emptiness is judged by util.StringUtils.isEmpty, the same helper BidInfo imports.
        if (!StringUtils.isEmpty(cargo))
        {
            sb.append("货物类型说明:" + cargo + ",");
        }
        if (!StringUtils.isEmpty(cargo_weight_exp))
        {
            sb.append("获取总重量说明:" + cargo_weight_exp + ",");
        }
        if (!StringUtils.isEmpty(count_on_out_exp))
        {
            sb.append("需要出仓清点货物说明:" + count_on_out_exp + ",");
        }
        if (!StringUtils.isEmpty(count_on_delivery_exp))
        {
            sb.append("交接时清点货物说明:" + count_on_delivery_exp + ",");
        }
        if (!StringUtils.isEmpty(sorting_exp))
        {
            sb.append("仓内分拣说明:" + sorting_exp + ",");
        }
        if (!StringUtils.isEmpty(distribute_exp))
        {
            sb.append("司机分餐说明:" + distribute_exp + ",");
        }
        if (!StringUtils.isEmpty(collect_money_by_pos_exp))
        {
            sb.append("使用pos机代收款说明:" + collect_money_by_pos_exp + ",");
        }
        if (!StringUtils.isEmpty(collect_cash_exp))
        {
            sb.append("代收现金说明:" + collect_cash_exp + ",");
        }
        if (!StringUtils.isEmpty(uniform_exp))
        {
            sb.append("穿制服说明:" + uniform_exp + ",");
        }
        if (!StringUtils.isEmpty(onboard_training_exp))
        {
            sb.append("参加上岗培训说明:" + onboard_training_exp + ",");
        }
        if (!StringUtils.isEmpty(one_day_practice_exp))
        {
            sb.append("上岗前一天实习说明:" + one_day_practice_exp + ",");
        }
        if (!StringUtils.isEmpty(punish_rules_exp))
        {
            sb.append("配送处罚条例说明:" + punish_rules_exp + ",");
        }
        if (!StringUtils.isEmpty(other_exp))
        {
            sb.append("其他说明:" + other_exp + ",");
        }
        // 去掉末尾多余的逗号
        if (!StringUtils.isEmpty(sb.toString().trim()))
        {
            // Removes the comma after the last entry; the guard above keeps an empty builder from
            // reaching deleteCharAt(-1), which would throw StringIndexOutOfBoundsException.
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }
}

/*
 * Holds driver benefit notes for a task, one text field per benefit kind. toString lists all
 * twelve fields for debugging, while showText joins only the non-empty ones as labelled entries in
 * field order.
 */
package com.nortevex.customer.bean.createtask;

import com.nortevex.customer.base.data.bean.BaseBean;

import com.calterel.android.baseutils.StringUtils;

/**
 * 其他福利信息bean.
 *
 */
public class CreateTaskDriverWelfareBean extends BaseBean {

    // 超里程，超时间，超点补助
    public String subsidy_by_break_commit_exp;

    // 按件奖励
    public String award_by_case_exp;

    // 	按配送点奖励
    public String award_by_distribution_site_exp;

    // 帮忙拓展业务奖励
    public String award_by_expand_exp;

    // 	报销油费
    public String cover_fuel_cost_exp;

    //	报销停车费
    public String pay_park_exp;

    //	报销过路费
    public String pay_toll_exp;

    //	有加班费
    public String pay_callback_exp;

    //	提供饭补
    public String pay_meal_exp;

    //	有假期
    public String pay_holiday_exp;

    //	提供住宿
    public String pay_accommodation_exp;

    //	其他
    public String other_weal;

    @Override
    public String toString() {
        // Each value is quoted and a null prints as 'null', e.g. pay_meal_exp:'null' when that
        // field is unset.
        return "{"
               + "subsidy_by_break_commit_exp:'" + subsidy_by_break_commit_exp + '\'' +
               ", award_by_case_exp:'" + award_by_case_exp + '\'' +
               ", award_by_distribution_site_exp:'" + award_by_distribution_site_exp + '\'' +
               ", award_by_expand_exp:'" + award_by_expand_exp + '\'' +
               ", cover_fuel_cost_exp:'" + cover_fuel_cost_exp + '\'' +
               ", pay_park_exp:'" + pay_park_exp + '\'' +
               ", pay_toll_exp:'" + pay_toll_exp + '\'' +
               ", pay_callback_exp:'" + pay_callback_exp + '\'' +
               ", pay_meal_exp:'" + pay_meal_exp + '\'' +
               ", pay_holiday_exp:'" + pay_holiday_exp + '\'' +
               ", pay_accommodation_exp:'" + pay_accommodation_exp + '\'' +
               ", other_weal:'" + other_weal + '\'' +
               '}';
    }

    /**
     * Entries follow field order, not the order the fields were set; e.g. award_by_case_exp "A"
     * and pay_meal_exp "B" give 按件奖励说明:A,提供饭补说明:B, and with nothing set the result is an empty
     * string.
     */
    public String showText(){
        StringBuilder sb = new StringBuilder();
        sb.append("");
        // This file imports a different StringUtils than CreateTaskOtherdescBean, so what counts
        // as empty here follows that helper.
        if (!StringUtils.isEmpty(subsidy_by_break_commit_exp))
        {
            sb.append("超里程，超时间，超点 补助说明:" + subsidy_by_break_commit_exp + ",");
        }
        if (!StringUtils.isEmpty(award_by_case_exp))
        {
            sb.append("按件奖励说明:" + award_by_case_exp + ",");
        }
        if (!StringUtils.isEmpty(award_by_distribution_site_exp))
        {
            sb.append("按配送点奖励说明:" + award_by_distribution_site_exp + ",");
        }
        if (!StringUtils.isEmpty(award_by_expand_exp))
        {
            sb.append("帮忙拓展业务奖励说明:" + award_by_expand_exp + ",");
        }
        if (!StringUtils.isEmpty(cover_fuel_cost_exp))
        {
            sb.append("报销油费说明:" + cover_fuel_cost_exp + ",");
        }
        if (!StringUtils.isEmpty(pay_park_exp))
        {
            sb.append("报销停车费说明:" + pay_park_exp + ",");
        }
        if (!StringUtils.isEmpty(pay_toll_exp))
        {
            sb.append("报销过路费说明:" + pay_toll_exp + ",");
        }
        if (!StringUtils.isEmpty(pay_callback_exp))
        {
            sb.append("有加班费说明:" + pay_callback_exp + ",");
        }

        if (!StringUtils.isEmpty(pay_meal_exp))
        {
            sb.append("提供饭补说明:" + pay_meal_exp + ",");
        }
        if (!StringUtils.isEmpty(pay_holiday_exp))
        {
            sb.append("有假期说明:" + pay_holiday_exp + ",");
        }
        if (!StringUtils.isEmpty(pay_accommodation_exp))
        {
            sb.append("提供住宿说明:" + pay_accommodation_exp + ",");
        }
        if (!StringUtils.isEmpty(other_weal))
        {
            sb.append("其他福利说明:" + other_weal + ",");
        }
        // 去掉末尾多余的逗号
        if (!StringUtils.isEmpty(sb.toString().trim()))
        {
            // Each entry ends in a comma, so the last character is the comma after the final
            // entry; the guard above skips this when nothing was added, since deleteCharAt(-1)
            // would throw StringIndexOutOfBoundsException.
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }
}

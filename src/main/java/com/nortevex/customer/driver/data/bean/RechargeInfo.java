/*
 * Server answer to getRechargeInfo: the amount to recharge, both raw and formatted for display.
 */
package com.nortevex.customer.driver.data.bean;

import com.nortevex.customer.base.data.bean.BaseBean;

public class RechargeInfo extends BaseBean{

    public String recharge_money;   // 需要充值的金额
    public String recharge_money_display;   // 需要充值的金额显示

}

/*
 * Base for welfare amounts: money, tax and total.
 */
package com.nortevex.customer.mine.data.bean.welfare;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * 福利金额：金额、税费、合计，按服务端给的文本显示
 */
public class WelfareMoneyBean extends BaseBean {

    /**
     * Amounts are strings, so no arithmetic or rounding happens in this class. The total is read
     * from its own JSON key rather than summed.
     */
    private String money;
    private String tax;
    @JSONField(name = "total_welfare_money")
    private String totalWelfareMoney;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getTotalWelfareMoney() {
        return totalWelfareMoney;
    }

    public void setTotalWelfareMoney(String totalWelfareMoney) {
        this.totalWelfareMoney = totalWelfareMoney;
    }
}

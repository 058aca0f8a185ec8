/*
 * Holds the account status, balance, GMV total and predicted days. It also holds a bottom note
 * whose visibility arrives from the JSON as an int flag.
 */
package com.nortevex.customer.mine.data.bean.finance;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

public class FinanceAccount extends BaseBean {

    public Integer status;
    public String status_display;
    public Double gmv_total;
    public Integer predict_days;
    public Double balance;

    /**
     * fastjson binds these snake_case keys to the private fields named in each annotation.
     */
    @JSONField(name = "additional_desc")
    private String additionalDesc; // 底部额外的提醒文字
    @JSONField(name = "show_additional_desc")
    private int showAdditionalDesc; // 底部文字是否可见

    public FinanceAccount() {
        super();
    }

    public String getAdditionalDesc() {
        return additionalDesc;
    }

    public void setAdditionalDesc(String additionalDesc) {
        this.additionalDesc = additionalDesc;
    }

    public int getShowAdditionalDesc() {
        return showAdditionalDesc;
    }

    public void setShowAdditionalDesc(int showAdditionalDesc) {
        this.showAdditionalDesc = showAdditionalDesc;
    }

    /**
     * Any nonzero value counts as visible. A 0, including the int default left when the key is
     * missing, hides the note.
     */
    public boolean showAdditionalDesc() {
        return showAdditionalDesc != 0;
    }
}

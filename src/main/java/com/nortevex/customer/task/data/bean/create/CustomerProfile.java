/*
 * Customer id plus a raw is_open_contract flag bound from JSON; isOpenContract turns the flag into
 * a boolean, and ConfigInfo.canCreateTask reads it.
 */
package com.nortevex.customer.task.data.bean.create;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

public class CustomerProfile extends BaseBean {

    private static final long serialVersionUID = -5064636891327306956L;

    @JSONField(name = "customer_id")
    private String customerId;

    @JSONField(name = "is_open_contract")
    private int isOpenContract;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public int getIsOpenContract() {
        return isOpenContract;
    }

    public void setIsOpenContract(int isOpenContract) {
        this.isOpenContract = isOpenContract;
    }

    /**
     * Only exactly 1 counts as open; 0, 2 or -1 all give false.
     */
    public boolean isOpenContract() {
        return isOpenContract == 1;
    }
}

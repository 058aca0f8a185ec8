/*
 * Holds one balance entry: its source and who made it, the amount and resulting balance as numbers
 * and display strings, any adjustment person and reason, and dispute and status codes with their
 * display text.
 */
package com.nortevex.customer.mine.data.bean.finance;

import com.nortevex.customer.base.data.bean.BaseBean;

public class FinanceRecord extends BaseBean {

    public Integer cuid;
    public Integer business_id;
    public String log_cts;
    public Double money;
    public String memo;
    public String cts;
    public Integer source_id;
    public String source_type_name;
    public Integer source_type;
    public String source_user;
    public String updated_at;
    public String created_at;
    public String adjust_person;
    public String adjust_reason;
    public String log_cts_display;
    public String cts_display;
    public String has_dispute_display;
    /**
     * has_dispute is a boxed code that sits beside its display string, and it is null when the key
     * is missing.
     */
    public Integer has_dispute;
    public Integer status;
    public String status_display;
    public String source_id_explain;
    public String increase_money_display;
    public String decrease_money_display;
    public Double balance;
    public String balance_display;
    public String money_display;
    public String created_at_display;
}

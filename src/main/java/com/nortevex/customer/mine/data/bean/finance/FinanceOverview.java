/*
 * Holds record and task counts, a balance and a GMV status for the finance summary. Equality and
 * hashing cover only the counts and the balance.
 */
package com.nortevex.customer.mine.data.bean.finance;

import com.nortevex.customer.base.data.bean.BaseBean;

public class FinanceOverview extends BaseBean {

    public Integer event_record_count;
    public Integer trans_task_count;
    public Double balance;
    public Integer gmv_status;
    public String gmv_status_display;

    public FinanceOverview() {
        super();
    }

    /**
     * Compares only event_record_count, trans_task_count and balance. gmv_status and its display
     * text are ignored, so two objects that differ only in status count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FinanceOverview that = (FinanceOverview) o;

        if (event_record_count != null ? !event_record_count.equals(that.event_record_count)
                : that.event_record_count != null) return false;
        if (trans_task_count != null ? !trans_task_count.equals(that.trans_task_count)
                : that.trans_task_count != null) return false;
        // Double.equals compares bit patterns, so 0.0 and -0.0 are unequal while NaN equals NaN.
        return !(balance != null ? !balance.equals(that.balance) : that.balance != null);

    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, with null counting as 0, so equal
        // objects always get equal hashes.
        int result = event_record_count != null ? event_record_count.hashCode() : 0;
        result = 31 * result + (trans_task_count != null ? trans_task_count.hashCode() : 0);
        result = 31 * result + (balance != null ? balance.hashCode() : 0);
        return result;
    }
}

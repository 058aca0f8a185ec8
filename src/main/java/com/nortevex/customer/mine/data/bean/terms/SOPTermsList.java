/*
 * Holds the list of SOP clauses. It stays null until set.
 */
package com.nortevex.customer.mine.data.bean.terms;

import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.List;

public class SOPTermsList extends BaseBean {

    private List<SOPTerms> list;

    public List<SOPTerms> getList() {
        return list;
    }

    public void setList(List<SOPTerms> list) {
        this.list = list;
    }
}

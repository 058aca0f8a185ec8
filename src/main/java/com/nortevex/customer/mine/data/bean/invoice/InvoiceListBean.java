/*
 * A count plus one page of invoice items as the server sends them.
 */
package com.nortevex.customer.mine.data.bean.invoice;

import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.List;

public class InvoiceListBean extends BaseBean {

    /**
     * Stored as received and not derived from list, so it need not equal list.size().
     */
    private int count;

    private List<InvoiceItemBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<InvoiceItemBean> getList() {
        return list;
    }

    public void setList(List<InvoiceItemBean> list) {
        this.list = list;
    }
}

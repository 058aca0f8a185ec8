/*
 * Fetches one page of the invoice list with a GET to receipt_list under the bill API path, 20 rows
 * per page, and passes the request, the listener and InvoiceListBean to the inherited
 * execReqInTask, returning its String result.
 */
package com.nortevex.customer.mine.control;

import com.calterel.android.netframework.RequestData;
import com.calterel.android.netframework.control.IControlListener;
import com.nortevex.customer.base.control.BaseNetControl;
import com.nortevex.customer.mine.data.bean.invoice.InvoiceListBean;

/**
 * project:YNCustomer
 * describe:发票相关
 */

public class InvoiceControl extends BaseNetControl {
    /**
     * 获取发票列表
     */
    public String getInvoiceList(int page, IControlListener<InvoiceListBean> listener) {
        RequestData requestData = RequestData.Builder.newBuilder()
                .method("get").pathUrl("/api/v1/bill/receipt_list").params("page", page).params
                        ("perpage", 20).build();
        return execReqInTask(requestData, listener, InvoiceListBean.class);
    }
}

/*
 * Builds GET requests for the bill endpoints and hands each one to the inherited execReqInTask,
 * together with the caller's listener and the bean class that listener is typed on, then returns
 * that call's String result. The list, transaction and income calls are paged with a fixed page
 * size of 20, while the detail call fetches a single bill by id. BillListBean, BillDetailBean,
 * BillDetailTransactionBean and BillDetailIncomeBean are the types the four listeners receive.
 */
package com.nortevex.customer.mine.control;

import com.calterel.android.netframework.RequestData;
import com.calterel.android.netframework.control.IControlListener;
import com.nortevex.customer.base.control.BaseNetControl;
import com.nortevex.customer.mine.data.bean.bill.BillDetailBean;
import com.nortevex.customer.mine.data.bean.bill.BillDetailIncomeBean;
import com.nortevex.customer.mine.data.bean.bill.BillDetailTransactionBean;
import com.nortevex.customer.mine.data.bean.bill.BillListBean;

/**
 * project:YNCustomer
 * describe:账单相关
 */

public class BillControl extends BaseNetControl {
    /**
     * 获取账单列表
     */
    public String getBillList(int page, IControlListener<BillListBean> listener) {
        // The page value is passed through unchanged, but perpage is fixed at 20, so changing it
        // changes how many rows every page call covers.
        RequestData requestData = RequestData.Builder.newBuilder()
                .method("get").pathUrl("/api/v1/bill/get_list").params("page", page).params
                        ("perpage", 20).build();
        return execReqInTask(requestData, listener, BillListBean.class);
    }

    /**
     * 获取账单详情
     */
    public String getBillDetail(int billId, IControlListener<BillDetailBean> listener) {
        // Only bill_id is sent here, with no paging, because this call returns a single bill's
        // detail.
        RequestData requestData = RequestData.Builder.newBuilder()
                .method("get").pathUrl("/api/v1/bill/get_detail").params("bill_id", billId).build();
        return execReqInTask(requestData, listener, BillDetailBean.class);
    }

    /**
     * 交易详情
     */
    public String getTransactionDetail(int eventType, int billId, int page, IControlListener<BillDetailTransactionBean>
            listener) {
        // The transaction list is filtered by both event_type and bill_id, and is paged with the
        // same fixed perpage of 20 as the bill list.
        RequestData requestData = RequestData.Builder.newBuilder().method("get").pathUrl("/api/v1/bill/transaction_detail")
                .params("event_type", eventType).params("bill_id", billId).params("page", page).params
                        ("perpage", 20).build();
        return execReqInTask(requestData, listener, BillDetailTransactionBean.class);
    }

    /**
     * 收入详情
     */
    public String getIncomeDetail(int incomeId, int billId, int page, IControlListener<BillDetailIncomeBean>
            listener) {
        // The incomeId argument is sent under the income_type query key, alongside bill_id and the
        // fixed perpage of 20.
        RequestData requestData = RequestData.Builder.newBuilder().method("get").pathUrl("/api/v1/bill/income_detail")
                .params("income_type", incomeId).params("bill_id", billId).params("page", page).params
                        ("perpage", 20).build();
        return execReqInTask(requestData, listener, BillDetailIncomeBean.class);
    }
}

/*
 * Builds the finance requests: overview, freight expectation, recharge preparation and payment,
 * account, and transaction history. Each method hands its RequestData, the listener and the
 * response bean class to execReqInTask and returns the resulting string. No fields are shared, so
 * the class itself imposes no order on the calls.
 */
package com.nortevex.customer.mine.control;

import com.calterel.android.netframework.RequestData;
import com.calterel.android.netframework.control.IControlListener;
import com.nortevex.customer.base.control.BaseNetControl;
import com.nortevex.customer.mine.data.bean.finance.FinanceAccount;
import com.nortevex.customer.mine.data.bean.finance.FinanceOverview;
import com.nortevex.customer.mine.data.bean.finance.FinanceRecordList;
import com.nortevex.customer.mine.data.bean.finance.FreightExpectedList;
import com.nortevex.customer.mine.data.bean.finance.PayInfo;
import com.nortevex.customer.mine.data.bean.finance.WXPayInfo;

import java.util.HashMap;

public class FinanceControl extends BaseNetControl {

    public String getFinanceOverview(IControlListener<FinanceOverview> listener) {
        RequestData request = RequestData.Builder.newBuilder()
                .method("get")
                .pathUrl("/api/v1/finance/overview")
                .build();
        return execReqInTask(request, listener, FinanceOverview.class);
    }

    public String getFreightExpected(IControlListener<FreightExpectedList> listener) {
        // Calls the budget endpoint and reads the response as a FreightExpectedList.
        RequestData request = RequestData.Builder.newBuilder()
                .method("get")
                .pathUrl("/api/v1/finance/budget")
                .build();
        return execReqInTask(request, listener, FreightExpectedList.class);
    }

    /**
     * @param pay_money 充值金额
     * @param pay_way   充值方式
     */
    public String preparePay(String pay_money, int pay_way, IControlListener<PayInfo> listener) {
        // pay_money is a String, not a number. Text the caller formats, such as "100.50", is
        // passed to the builder as is, rather than a double that could print as 100.5. pay_way is
        // sent as an int.
        RequestData request = RequestData.newBuilder()
                .method("post")
                .pathUrl("/api/v1/finance/prepare_pay")
                .params("pay_way", pay_way)
                .params("pay_money", pay_money)
                .build();
        return execReqInTask(request, listener, PayInfo.class);
    }

    /**
     * @param pay_way   充值方式
     * @param pay_money 充值金额
     */
    public String pay(String pay_money, int pay_way, IControlListener<WXPayInfo> listener) {
        // Takes the same two values as preparePay and always adds from_mobile set to 1. The
        // response is read into WXPayInfo rather than PayInfo.
        RequestData request = RequestData.newBuilder()
                .method("post")
                .pathUrl("/api/v1/finance/pay")
                .params("pay_way", pay_way)
                .params("pay_money", pay_money)
                .params("from_mobile", 1)
                .build();
        return execReqInTask(request, listener, WXPayInfo.class);
    }

    public String getFinanceAccount(IControlListener<FinanceAccount> listener) {
        // No parameters are sent; the account returned depends only on the request context set up
        // by the base control.
        RequestData request = RequestData.newBuilder()
                .method("get")
                .pathUrl("/api/v1/finance/account")
                .build();
        return execReqInTask(request, listener, FinanceAccount.class);
    }

    public String getTransactionHistory(HashMap<String, Object> params, IControlListener<FinanceRecordList> listener) {
        // The caller's map is the whole query. Paging or date filters must be put in params,
        // because nothing is added here.
        RequestData request = RequestData.newBuilder()
                .method("get")
                .pathUrl("/api/v1/finance/transaction_history")
                .paramsMap(params)
                .build();
        return execReqInTask(request, listener, FinanceRecordList.class);
    }
}

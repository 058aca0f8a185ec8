/*
 * Loads rule and article content. Service rules and compensation terms use a caller-supplied
 * params map, while SOP articles take level, page and perPage. Each call returns the string from
 * execReqInTask and reads the response into its own list bean. Two of those beans come from the
 * task package, so changes to them affect both packages.
 */
package com.nortevex.customer.mine.control;

import com.calterel.android.netframework.RequestData;
import com.calterel.android.netframework.control.IControlListener;
import com.nortevex.customer.base.control.BaseNetControl;
import com.nortevex.customer.mine.data.bean.terms.SOPTermsList;
import com.nortevex.customer.task.data.bean.create.CompensateList;
import com.nortevex.customer.task.data.bean.create.ServiceRuleList;

import java.util.HashMap;

public class ProtocolControl extends BaseNetControl {

    /**
     * 获取服务规则
     *
     * @param listener IControlListener<ServiceRuleList>
     * @return String
     */
    public String getServiceRule(HashMap<String, Object> params, IControlListener<ServiceRuleList> listener) {
        // The params map is forwarded unchanged; filtering keys are entirely the caller's choice.
        RequestData requestData = RequestData.Builder.newBuilder()
                .method("get")
                .pathUrl("/api/v1/protocol/customer_service_rule")
                .paramsMap(params)
                .build();
        return execReqInTask(requestData, listener, ServiceRuleList.class);
    }

    public String getCompensateTerm(HashMap<String, Object> params, IControlListener<CompensateList> listener) {
        // Reads the repay_article endpoint into CompensateList; like getServiceRule it adds no
        // keys.
        RequestData requestData = RequestData.Builder.newBuilder()
                .method("get")
                .pathUrl("/api/v1/protocol/repay_article")
                .paramsMap(params)
                .build();
        return execReqInTask(requestData, listener, CompensateList.class);
    }

    /**
     * 获取SOP守则
     *
     * @param listener IControlListener<SOPTermsList>
     * @return String
     */
    public String getSOPTerms(int level, int page, int perPage, IControlListener<SOPTermsList> listener) {
        // level is sent under the key "type" and perPage under "perpage". For example, level 1,
        // page 2 and perPage 20 produce type=1, page=2 and perpage=20.
        RequestData requestData = RequestData.Builder.newBuilder()
                .method("get")
                .pathUrl("/api/v1/protocol/customer_sop_article")
                .params("type", level)
                .params("page", page)
                .params("perpage", perPage)
                .build();
        return execReqInTask(requestData, listener, SOPTermsList.class);
    }

}

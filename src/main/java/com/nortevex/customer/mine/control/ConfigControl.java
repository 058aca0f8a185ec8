/*
 * Issues two parameterless GET requests for configuration data: feedback types and supported
 * areas. Each method builds a RequestData and passes it to execReqInTask from BaseNetControl,
 * along with the caller's listener and the bean class to read the response into. Each returns the
 * string that call yields. No state is kept between calls, so either method can be called at any
 * time and in any order.
 */
package com.nortevex.customer.mine.control;

import com.calterel.android.netframework.RequestData;
import com.calterel.android.netframework.control.IControlListener;
import com.nortevex.customer.base.control.BaseNetControl;
import com.nortevex.customer.mine.data.bean.FeedbackTypeBean;
import com.nortevex.customer.mine.data.bean.warehouse.Area;

public class ConfigControl extends BaseNetControl {

    /**
     * 获取反馈类型
     *
     * @param listener IControlListener<FeedbackTypeBean>
     * @return String
     */
    public String getFeedbackTypes(IControlListener<FeedbackTypeBean> listener) {
        RequestData requestData = RequestData.Builder.newBuilder()
                .method("get")
                .pathUrl("/api/v1/config/get_yn_feedback_types")
                .build();
        // FeedbackTypeBean.class must match the listener's type parameter; if one changes without
        // the other, the response bean and the listener no longer agree.
        return execReqInTask(requestData, listener, FeedbackTypeBean.class);
    }

    /**
     * 获取客户支持的地址列表
     *
     * @param listener 回调
     * @return String
     */
    public String getAreaData(IControlListener<Area> listener) {
        RequestData requestData = RequestData.Builder.newBuilder()
                .method("get")
                .pathUrl("/api/v1/config/get_provinces_and_citys")
                .build();
        // As with getFeedbackTypes, Area.class and IControlListener<Area> must change together. No
        // query parameters are sent, so every call asks for the same list.
        return execReqInTask(requestData, listener, Area.class);
    }
}

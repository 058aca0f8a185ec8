/*
 * Handles driver welfare requests: a permission check through the config endpoint, a paged driver
 * search by name, per-driver config, creating a welfare payment, and paged records filtered by
 * creation time. Each method returns the string from execReqInTask. PER_PAGE is a shared page size
 * of 20 for callers; no method in this class reads it, since each paged method takes perPage
 * explicitly.
 */
package com.nortevex.customer.mine.control;

import com.calterel.android.netframework.RequestData;
import com.calterel.android.netframework.control.IControlListener;
import com.nortevex.customer.base.control.BaseNetControl;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.data.bean.Drivers;
import com.nortevex.customer.mine.data.bean.welfare.WelfareConfigBean;
import com.nortevex.customer.mine.data.bean.welfare.WelfareDriverConfigBean;
import com.nortevex.customer.mine.data.bean.welfare.Welfares;

public class WelfareControl extends BaseNetControl {

    /**
     * Public so callers can pass it as perPage; changing it here does not change any request
     * unless callers use it.
     */
    public static final int PER_PAGE = 20;

    /**
     * 权限检查
     */
    public String checkPermission(IControlListener<WelfareConfigBean> listener) {
        // The WelfareConfigBean result goes only to the listener. Nothing here stops the other
        // methods from being called before or without this check.
        RequestData requestData = RequestData.Builder.newBuilder()
                .method("get")
                .pathUrl("/api/v2/driver_welfare/config")
                .build();
        return execReqInTask(requestData, listener, WelfareConfigBean.class);
    }

    /**
     * 按姓名搜索司机
     */
    public String getDriverSuggest(String name, int page,
                                   int perPage, IControlListener<Drivers> listener) {
        // name is sent as given and page and perPage as ints. For example, page 1 with PER_PAGE
        // gives page=1 and perpage=20.
        RequestData requestData = RequestData.Builder.newBuilder()
                .method("get")
                .pathUrl("/api/v2/driver/suggest")
                .params("name", name)
                .params("page", page)
                .params("perpage", perPage)
                .build();
        return execReqInTask(requestData, listener, Drivers.class);
    }

    /**
     * 司机福利配置
     */
    public String getConfig(int did, IControlListener<WelfareDriverConfigBean> listener) {
        // did is sent unchanged as an int under its own name.
        RequestData requestData = RequestData.Builder.newBuilder()
                .method("get")
                .pathUrl("/api/v2/driver_welfare/get_config_for_driver")
                .params("did", did)
                .build();
        return execReqInTask(requestData, listener, WelfareDriverConfigBean.class);
    }

    /**
     * 发放福利
     *
     * @param money  福利费用
     * @param reason 福利原因
     */
    public String createWelfare(int did, double money, String reason,
                                IControlListener<BaseBean> listener) {
        // money is a double, so a value such as 50.5 is passed to the builder as a number rather
        // than preformatted text like the finance amounts. reason is sent as given.
        RequestData requestData = RequestData.Builder.newBuilder()
                .method("post")
                .pathUrl("/api/v2/driver_welfare/save")
                .params("did", did)
                .params("money", money)
                .params("reason", reason)
                .build();
        return execReqInTask(requestData, listener, BaseBean.class);
    }

    /**
     * 司机福利记录
     */
    public String getWelfares(int did, String createdStartTime,
                              String createdEndTime, int page, int perPage,
                              IControlListener<Welfares> listener) {
        // The two creation-time bounds are strings passed without parsing. page and perPage use
        // the same keys as getDriverSuggest, so both paged calls can share one paging helper.
        RequestData requestData = RequestData.Builder.newBuilder()
                .method("get")
                .pathUrl("/api/v2/driver_welfare/list")
                .params("did", did)
                .params("created_start_time", createdStartTime)
                .params("created_end_time", createdEndTime)
                .params("page", page)
                .params("perpage", perPage)
                .build();
        return execReqInTask(requestData, listener, Welfares.class);
    }
}

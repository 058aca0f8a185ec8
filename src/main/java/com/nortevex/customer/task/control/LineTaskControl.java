/*
 * Builds the HTTP requests for line transport tasks: listing and search, creation config, create,
 * detail, update, abandon, delete, permission check, driver lookup, pricing, distance and region
 * data. Each method fills a RequestData builder with verb, path and parameters, then passes it to
 * a BaseNetControl execute method along with the bean class to parse into. Both creation-config
 * requests also go through mConfigInfoCallback, which caches the config and sets Globals.openDns.
 * getTaskConfigAndDrivers is the only method that groups two requests under one listener.
 */
package com.nortevex.customer.task.control;

import com.alibaba.fastjson.JSON;
import com.calterel.android.netframework.RequestData;
import com.calterel.android.netframework.ResponseData;
import com.calterel.android.netframework.control.BasicControl;
import com.calterel.android.netframework.control.DoInBackCallback;
import com.calterel.android.netframework.control.IControlListener;
import com.calterel.android.netframework.control.IMultiTaskListener;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.control.BaseNetControl;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.data.bean.Drivers;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.driver.data.bean.DriverInfo;
import com.nortevex.customer.mine.data.bean.warehouse.Area;
import com.nortevex.customer.task.data.bean.create.ConfigInfo;
import com.nortevex.customer.task.data.bean.create.CreateLineTaskBean;
import com.nortevex.customer.task.data.bean.create.DistanceBean;
import com.nortevex.customer.task.data.bean.create.IsCreateTaskBean;
import com.nortevex.customer.task.data.bean.create.LarkPriceBean;
import com.nortevex.customer.task.data.bean.create.PriceBean;
import com.nortevex.customer.task.data.bean.task.LineTaskList;
import com.nortevex.customer.task.data.bean.task.TaskListBean;

import java.util.HashMap;

/**
 * 线路任务Cotroller
 *
 */
public class LineTaskControl extends BaseNetControl {

    /**
     * 任务列表
     */
    public String getTaskList(int warehouseId, int page, String taskStatusId,
                              IControlListener<TaskListBean> listener) {
        // The page size is fixed at 20 and the status goes out as a string. filterTaskList hits
        // the same endpoint but takes every parameter from its caller.
        RequestData request = RequestData.newBuilder()
                .method("get")
                .pathUrl("/api/v2/trans_task/common_list_v2")
                .params("warehouse_id", warehouseId)
                .params("page", page)
                .params("perpage", 20)
                .params("trans_task_status", taskStatusId)
                .build();

        return execReqInTask(request, listener, TaskListBean.class);
    }

    /**
     * 任务列表搜索
     */
    public String filterTaskList(HashMap<String, Object> urlParams,
                                 IControlListener<TaskListBean> listener) {
        // The caller's map is sent unchanged and nothing is added, so paging and page size come
        // only from that map.
        RequestData request = RequestData.newBuilder()
                .method("get")
                .pathUrl("/api/v2/trans_task/common_list_v2")
                .paramsMap(urlParams)
                .build();

        return execReqInTask(request, listener, TaskListBean.class);
    }

    /**
     * 雇主的线路任务列表
     */
    public String getTaskLineList(HashMap<String, Object> urlParams,
                                  IControlListener<LineTaskList> listener) {
        // Uses the common_list endpoint rather than the common_list_v2 used by getTaskList, and
        // parses into LineTaskList.
        RequestData request = RequestData.newBuilder()
                .method("get")
                .pathUrl("/api/v2/trans_task/common_list")
                .paramsMap(urlParams)
                .build();

        return execReqInTask(request, listener, LineTaskList.class);
    }

    /**
     * 任务创建配置
     */
    public String getTaskConfigList(IControlListener<ConfigInfo> listener) {
        RequestData request = RequestData.Builder.newBuilder()
                                .method("get")
                                .pathUrl("/api/v2/trans_task/create_config")
                                .build();

        // Attaching mConfigInfoCallback means a fetched config is also cached and applied to
        // Globals, not only passed to the listener.
        return execReqInTaskWithCallback(request, listener, ConfigInfo.class, mConfigInfoCallback);
    }


    /**
     * 任务创建配置 和 司机信息
     */
    public void getTaskConfigAndDrivers(
            IControlListener<ConfigInfo> listenerConfig,
            IControlListener<Drivers> listenerDrivers,
            IMultiTaskListener listenerAll) {

        // The single request variable is reused for both builds; each CtrlHttpTask is created from
        // its own request before the variable is reassigned.
        RequestData request;

        request = RequestData.Builder.newBuilder()
                .method("get")
                .pathUrl("/api/v2/trans_task/create_config")
                .build();
        // Unlike getTaskConfigList, this uses the execReqWith variants, which return task objects
        // that can be grouped instead of a string.
        BasicControl.CtrlHttpTask configHttpTask = execReqWithTaskCallback(request, listenerConfig, ConfigInfo.class, mConfigInfoCallback);

        // The drivers request is fixed to on_duty=1, while getDriversOnduty lets the caller choose
        // its parameters.
        request = RequestData.Builder.newBuilder()
                .method("get")
                .pathUrl("/api/v2/trans_bid/get_drivers")
                .params("on_duty", 1)
                .build();
        BasicControl.CtrlHttpTask driversHttpTask = execReqWithTask(request, listenerDrivers, Drivers.class);

        // The group links both tasks to listenerAll. It is not kept and this method returns
        // nothing, so each response still also goes to its own listener.
        new BasicControl.MultiTasksGroup(listenerAll, configHttpTask, driversHttpTask);
    }

    /**
     * 在线程中处理返回的数据
     */
    private DoInBackCallback<ConfigInfo> mConfigInfoCallback = new DoInBackCallback<ConfigInfo>() {

        @Override
        public void processResp(ResponseData<ConfigInfo> dataHelper) {

            // A config is applied only when the response is OK and not null. An is_open_httpdns
            // above zero turns Globals.openDns on, and zero or below turns it off. The whole
            // object is then stored under the "config" key. A failed response leaves both the flag
            // and the stored config unchanged.
            if (dataHelper.isOk()) {
                ConfigInfo configInfo = dataHelper.getData();
                if (configInfo != null) {
                    Globals.openDns = configInfo.is_open_httpdns > 0;
                    PreferenceUtil.putObject("config", configInfo);
                }
            }
        }
    };

    /**
     * 创建线路任务
     */
    public String createTask(HashMap<String, Object> urlParams,
                             IControlListener<BaseBean> listener) {
        if (null != urlParams) {
            // task_version 2 is written into the caller's own map and replaces any value already
            // there; with a null map nothing is added.
            urlParams.put("task_version", 2);
        }
        RequestData request = RequestData.Builder.newBuilder()
                .method("post")
                .pathUrl("/api/v2/trans_task/create")
                .paramsMap(urlParams)
                .build();

        return execReqInTask(request, listener, BaseBean.class);
    }

    /**
     * 详情
     */
    public String getTaskDetail(HashMap<String, Object> urlParams,
                                IControlListener<CreateLineTaskBean> listener) {
        // Detail, update, abandon and delete all send the caller's map unchanged; only createTask
        // adds a field.
        RequestData request = RequestData.Builder.newBuilder()
                .method("get")
                .pathUrl("/api/v2/trans_task/detail")
                .paramsMap(urlParams)
                .build();

        return execReqInTask(request, listener, CreateLineTaskBean.class);
    }

    /**
     * 编辑任务
     */
    public String updateTask(HashMap<String, Object> urlParams,
                             IControlListener<BaseBean> listener) {
        RequestData request = RequestData.Builder.newBuilder()
                .method("post")
                .pathUrl("/api/v2/trans_task/update")
                .paramsMap(urlParams)
                .build();

        return execReqInTask(request, listener, BaseBean.class);
    }

    /**
     * 放弃任务
     */
    public String abandonTask(HashMap<String, Object> urlParams,
                              IControlListener<BaseBean> listener) {
        RequestData request = RequestData.Builder.newBuilder()
                .method("post")
                .pathUrl("/api/v2/trans_task/abandon")
                .paramsMap(urlParams)
                .build();

        return execReqInTask(request, listener, BaseBean.class);
    }

    /**
     * 删除任务
     */
    public String deleteTask(HashMap<String, Object> urlParams,
                             IControlListener<BaseBean> listener) {
        RequestData request = RequestData.Builder.newBuilder()
                .method("post")
                .pathUrl("/api/v2/trans_task/do_delete")
                .paramsMap(urlParams)
                .build();

        return execReqInTask(request, listener, BaseBean.class);
    }


    /**
     * 是否有创建订单的权限
     */
    public String enableCreateTask(IControlListener<IsCreateTaskBean> listener) {
        // A plain GET with no parameters, whose IsCreateTaskBean answer tells whether task
        // creation is allowed.
        RequestData request = RequestData.Builder.newBuilder()
                .method("get")
                .pathUrl("/api/v1/customer/can_create_trans_task")
                .build();

        return execReqInTask(request, listener, IsCreateTaskBean.class);
    }

    /**
     * 司机列表
     */
    public String getDriversOnduty(HashMap<String, Object> params,
                                   IControlListener<Drivers> listener) {
        RequestData request = RequestData.Builder.newBuilder()
                .method("get")
                .pathUrl("/api/v2/trans_bid/get_drivers")
                .paramsMap(params)
                .build();

        return execReqInTask(request, listener, Drivers.class);
    }

    /**
     * 计算调度费
     */
    public String calculateDispatchPrice(int warehouseId, int insuranceType, int insuranceAmount, int isReefer, int dispatchPrice, IControlListener<PriceBean> listener) {
        // All five values go out as integers under the server's parameter names, with no
        // conversion or range check here.
        RequestData requestData = RequestData.Builder.newBuilder()
                .method("get")
                .pathUrl("/api/v2/trans_task/calculate_dispatch_price")
                .params("warehouse_id", warehouseId)
                .params("insurance_charge_type", insuranceType)
                .params("sum_insured", insuranceAmount)
                .params("have_temp_ctrl", isReefer)
                .params("dispatch_basic_price", dispatchPrice)
                .build();
        return execReqInTask(requestData, listener, PriceBean.class);
    }

    /**
     * 获取司机信息
     *
     *
     * @param mobile      手机
     * @param cars        车型
     * @param listen      监听器
     * @return task id
     */
    public String getDriverForTask(String mobile, int[] cars, IControlListener<DriverInfo> listen) {

        // A null cars array is sent as an empty JSON array; fastjson writes a filled one such as
        // {3, 5} as "[3,5]".
        if (cars == null) {
            cars = new int[0];
        }

        RequestData requestData = RequestData.Builder.newBuilder().method("get")
                .pathUrl("/api/v2/trans_task/get_driver")
                .params("mobile", mobile)
                .params("cars", JSON.toJSONString(cars))
                .build();
        return execReqInTask(requestData, listen, DriverInfo.class);
    }

    /**
     * 百灵获取运费
     * @param params 参数
     */
    public String getPriceFromLark(HashMap<String, Object> params, IControlListener<LarkPriceBean> listener) {
        RequestData requestData = RequestData.Builder.newBuilder()
                .method("post")
                .pathUrl("/api/v2/trans_task/get_bailing_price")
                .paramsMap(params)
                .build();
        return execReqInTask(requestData, listener, LarkPriceBean.class);
    }

    /**
     * 计算距离以及路线
     */
    public String calculateDistance(String points, int isBack, int warehouseId,  IControlListener<DistanceBean> listener) {
        // points is sent as the caller's preformatted string, and isBack and warehouseId are
        // passed through as integers.
        RequestData requestData = RequestData.Builder.newBuilder()
                .method("post")
                .pathUrl("/api/v2/trans_task/calculate_distance")
                .params("distribution_points", points)
                .params("is_back", isBack)
                .params("warehouse_id", warehouseId)
                .build();
        return execReqInTask(requestData, listener, DistanceBean.class);
    }

    /**
     * 新建火炬——获取所有省市区地址
     */
    public String getAllProvinceCityArea(IControlListener<Area> listener) {
        // Takes no parameters and parses the province, city and area data into one Area bean.
        RequestData requestData = RequestData.Builder.newBuilder()
                .method("get")
                .pathUrl("/api/v1/config/get_all_province_city_area")
                .build();
        return execReqInTask(requestData, listener, Area.class);
    }
}

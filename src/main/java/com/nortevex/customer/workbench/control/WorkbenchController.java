/*
 * Issues GET requests for workbench data, each carrying a warehouse_id except the warehouse list
 * request. Each single-call method builds a RequestData, hands it to execReqInTask together with
 * the bean class for the response, and returns the String it gets back. The two refresh methods
 * build several tasks with execReqWithTask and bind them to one IMultiTaskListener through a
 * MultiTasksGroup. The caller then gets a callback for each request and also a group-level
 * listener.
 */
package com.nortevex.customer.workbench.control;

import com.calterel.android.netframework.RequestData;
import com.calterel.android.netframework.control.BasicControl;
import com.calterel.android.netframework.control.IMultiTaskListener;
import com.nortevex.customer.base.control.BaseNetControl;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.mine.data.bean.warehouse.WarehouseList;
import com.nortevex.customer.workbench.data.WorkBenchAPI;
import com.nortevex.customer.workbench.data.bean.BillingDetailsInfo;
import com.nortevex.customer.workbench.data.bean.OrderStatisticBean;
import com.nortevex.customer.workbench.data.bean.TaskStatisticBean;
import com.nortevex.customer.workbench.data.bean.TransStatisticsBean;
import com.nortevex.customer.workbench.data.bean.WorkbenchTodo;

/**
 * 工作台控制层
 *
 */
public class WorkbenchController extends BaseNetControl {

    /**
     * 获取待办事项列表
     */
    public String getAllTodoList(int warehouseId, NetListener<WorkbenchTodo> listener) {

        RequestData request = RequestData.newBuilder()
            .method("get")
            .pathUrl(WorkBenchAPI.LIST_FOR_HOME)
            .params("warehouse_id", warehouseId)
            .build();

        return execReqInTask(request, listener, WorkbenchTodo.class);
    }

    /**
     * 获取运单事件数量统计
     */
    public String getEventStatistic(int warehouseId, NetListener<TransStatisticsBean> listener) {

        RequestData request = RequestData.newBuilder()
            .method("get")
            .pathUrl(WorkBenchAPI.EVENT_STATISTIC_FOR_HOME)
            .params("warehouse_id", warehouseId)
            .build();

        return execReqInTask(request, listener, TransStatisticsBean.class);
    }

    /**
     * 获取调度数量统计
     */
    public String getTaskStatistic(int warehouseId, NetListener<TaskStatisticBean> listener) {

        RequestData request = RequestData.newBuilder()
            .method("get")
            .pathUrl(WorkBenchAPI.TASK_STATISTIC_FOR_HOME)
            .params("warehouse_id", warehouseId)
            .build();

        return execReqInTask(request, listener, TaskStatisticBean.class);
    }

    /**
     * 获取仓库列表
     */
    public String getWarehouseList(NetListener<WarehouseList> listener) {
        // Unlike the other requests, this one sends no parameters.
        RequestData request = RequestData.newBuilder().method("get").pathUrl(WorkBenchAPI.LIST_ALL)
                .build();

        return execReqInTask(request, listener, WarehouseList.class);
    }

    /**
     * 获取账单明细
     */
    public String getBillingDetails(String date, int detailId, int page, NetListener<BillingDetailsInfo> listener) {
        RequestData request = RequestData.newBuilder()
            .method("get")
            .pathUrl(WorkBenchAPI.BILLING_DETAILS)
            .params("date", date)
            .params("detail_id", detailId)
            .params("page", page)
            .params("perpage", 20)
            .build();

        return execReqInTask(request, listener, BillingDetailsInfo.class);
    }

    /**
     * 刷新工作台
     *
     * @param transListener 运单信息
     * @param todoListener  待办事项
     * @param taskListener  调度
     * @param mullistener   多任务监听器
     */
    public void refreshWorkbench(int warehouseId, NetListener<TransStatisticsBean> transListener,
                                 NetListener<WorkbenchTodo> todoListener, NetListener<TaskStatisticBean> taskListener,
                                 IMultiTaskListener mullistener) {

        // Each of the three requests here uses the same path and warehouse_id as
        // getEventStatistic, getAllTodoList or getTaskStatistic. execReqWithTask returns a task
        // object rather than a String, which lets the tasks be grouped below.
        BasicControl.CtrlHttpTask transTask = execReqWithTask(RequestData.newBuilder().method("get").pathUrl(
                WorkBenchAPI.EVENT_STATISTIC_FOR_HOME).params(
                "warehouse_id", warehouseId).build(),
            transListener, TransStatisticsBean.class);

        BasicControl.CtrlHttpTask todoTask = execReqWithTask(RequestData.newBuilder().method("get").pathUrl(
                WorkBenchAPI.LIST_FOR_HOME).params(
                "warehouse_id", warehouseId).build(),
            todoListener, WorkbenchTodo.class);

        BasicControl.CtrlHttpTask taskTask = execReqWithTask(RequestData.newBuilder().method("get").pathUrl(
                WorkBenchAPI.TASK_STATISTIC_FOR_HOME).params(
                "warehouse_id", warehouseId).build(),
            taskListener, TaskStatisticBean.class);
        // The group is built and not stored; only its construction with mullistener and the three
        // tasks happens here, and each task keeps its own NetListener.
        new BasicControl.MultiTasksGroup(mullistener, transTask, todoTask, taskTask);
    }

    /**
     * Works like refreshWorkbench but with two requests for the same warehouse: the packaging-only
     * event statistic and the order statistic, grouped under multiTaskListener.
     */
    public void refreshFWorkbench(int warehouseId, NetListener<TransStatisticsBean> eventListener,
                                  NetListener<OrderStatisticBean> orderListener, IMultiTaskListener multiTaskListener) {
        BasicControl.CtrlHttpTask eventTask = execReqWithTask(RequestData.newBuilder().method("get").pathUrl(
                WorkBenchAPI.FENGZHUANG_TRANS_EVENT_STATISTIC).params("warehouse_id", warehouseId).build(),
            eventListener, TransStatisticsBean.class);

        BasicControl.CtrlHttpTask orderTask = execReqWithTask(RequestData.newBuilder().method("get").pathUrl(
                WorkBenchAPI.FENGZHUANG_ORDER_STATISTIC).params("warehouse_id", warehouseId).build(),
            orderListener, OrderStatisticBean.class);

        new BasicControl.MultiTasksGroup(multiTaskListener, eventTask, orderTask);
    }
}

package com.nortevex.customer.todo.control;

import com.calterel.android.netframework.RequestData;
import com.calterel.android.netframework.control.IControlListener;
import com.nortevex.customer.base.control.BaseNetControl;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.utils.CurrentShowWarehouse;
import com.nortevex.customer.todo.data.bean.ToDoList;
import com.nortevex.customer.todo.data.constants.TodoAPI;

public class ToDoControl extends BaseNetControl {


    /**
     * 获取待办列表.
     *
     * @param status 状态, 0的话不传
     * @param type 类型, 不大于0的话不传
     * @param page 页数.
     */
    public String getToDoList(int status, int type, int page, IControlListener<ToDoList> controlListener) {
        RequestData.Builder builder = RequestData.Builder.newBuilder()
                .pathUrl(TodoAPI.PATH_TODO_LIST)
                .params("page", page);
        // Zero means no status filter, so the parameter is left out. Any other value is sent,
        // negative values included.
        if (status != 0) {
            builder.params("status", status);
        }
        // Type is sent as text, and only when positive, so 0 and negative values both mean no type
        // filter.
        if (type > 0) {
            builder.params("type", String.valueOf(type));
        }
        //添加当前仓库
        if (CurrentShowWarehouse.getInstance().getWarehouseId() != -1) {
            builder.params("warehouse_id", CurrentShowWarehouse.getInstance().getWarehouseId());
        }
        RequestData requestData = builder.build();
        return execReqInTask(requestData, controlListener, ToDoList.class);
    }

    /**
     * 线路任务待办列表忽略
     */
    public String ignoreToDo(int id, IControlListener<BaseBean> listener) {
        RequestData.Builder builder = RequestData.Builder.newBuilder()
                .pathUrl(TodoAPI.PATH_TODO_IGNORE_URL)
                .method("post")
                .params("todo_id", String.valueOf(id));
        RequestData requestData = builder.build();
        return execReqInTask(requestData, listener, BaseBean.class);
    }
}

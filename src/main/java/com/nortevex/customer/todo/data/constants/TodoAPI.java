package com.nortevex.customer.todo.data.constants;

/**
 * 待办接口配置.
 *
 */
public interface TodoAPI {

    /** 获取线路任务的待办的列表. */
    String PATH_TODO_LIST = "/api/v2/trans_todo/list";

    /** 忽略线路任务的待办列表. */
    String PATH_TODO_IGNORE_URL = "/api/v2/trans_todo/ignore";
}

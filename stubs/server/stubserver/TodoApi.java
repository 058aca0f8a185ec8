/*
 * Stand-in backend for tests and the README's start (see StubServer): the customer's to-dos
 * (driver leave, resignation, missing driver), from the "todos" records.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class TodoApi {

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("/api/v2/trans_todo/list", TodoApi::list);
        routes.put("/api/v2/trans_todo/ignore", TodoApi::ignore);
        routes.put("/api/v2/trans_todo/list_for_home", TodoApi::forHome);
    }

    /** ToDo: the record with its task's line, warehouse and driver. */
    static JSONObject view(StubServer.Call call, JSONObject todo) {
        JSONObject task = TaskApi.view(call, call.store.find("tasks", "trans_task_id", todo.get("trans_task_id")));
        String status = todo.getString("status");
        return Util.with(todo, "id", todo.getString("id"), "driver", BidApi.driver(call, todo.get("driver_id")),
                "warehouse", WarehouseApi.base(call.store.find("warehouses", "wid", task.get("warehouse_id"))),
                "task_id", task.getString("trans_task_id"), "line_name", task.get("line_name"), "warehouse_id", task.getString("warehouse_id"),
                "status_display", call.store.dict("todo_status", status), "type_display", call.store.dict("todo_type", todo.get("type")),
                "lack_driver_date", todo.get("lack_date"), "lack_driver_date_display", todo.get("lack_date"),
                "leave_dates", String.join(",", todo.getJSONArray("leave_dates").toJavaList(String.class)),
                "solution", todo.getString("solution") == null ? "" : todo.getString("solution"),
                "task_status", task.getString("status"), "task_type", task.getString("type"),
                "operate", "100".equals(status) ? call.store.config().getJSONObject("todo_operate").get(todo.getString("type")) : new ArrayList<>());
    }

    /** The customer's to-dos in the warehouse: pending (status 100) or, without status, handled. */
    static List<JSONObject> find(StubServer.Call call) {
        String status = call.param("status", null);
        int type = call.intParam("type", 0);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject todo : Util.mine(call, "todos")) {
            JSONObject v = view(call, todo);
            if ((status == null ? !"100".equals(todo.getString("status")) : status.equals(todo.getString("status")))
                    && (type <= 0 || type == todo.getIntValue("type")) && Util.inWarehouse(call, v.get("warehouse_id"))) {
                out.add(v);
            }
        }
        out.sort(Comparator.comparing((JSONObject t) -> t.getString("lack_driver_date")));
        return out;
    }

    static Object list(StubServer.Call call) {
        List<JSONObject> all = find(call);
        return Util.obj("total_count", String.valueOf(all.size()), "list", Util.page(all, call));
    }

    static Object ignore(StubServer.Call call) {
        JSONObject todo = call.store.find("todos", "id", call.require("todo_id", "缺少待办"));
        if (todo == null || todo.getIntValue("cuid") != call.cuid()) {
            throw new StubServer.ApiException(1, "待办不存在");
        }
        if (!"100".equals(todo.getString("status"))) {
            throw new StubServer.ApiException(1, "该待办已处理");
        }
        todo.put("status", "400");
        todo.put("solution", "已忽略");
        return null;
    }

    /** WorkbenchTodo: the count of pending to-dos and a line for each. */
    static Object forHome(StubServer.Call call) {
        call.params.put("status", "100");
        List<String> lines = new ArrayList<>();
        for (JSONObject todo : find(call)) {
            lines.add(todo.getString("type_display") + "：" + todo.getString("line_name") + " " + todo.getJSONObject("driver").getString("name"));
        }
        return Util.obj("count", lines.size(), "list", lines);
    }
}

/*
 * Stand-in backend for tests and the README's start (see StubServer): the home workbench's
 * statistics for yesterday, today and tomorrow, counted from the events, tasks and orders.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

class WorkbenchApi {

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("/api/v2/trans_event/statistic_for_home", c -> eventStatistic(c, 100, 400, 600, 700, 800, 900));
        routes.put("/api/v2/trans_event/fengzhuang_statistic_for_home", c -> eventStatistic(c, 100, 400, 800, 900));
        routes.put("/api/v2/trans_task/statistics_for_home", WorkbenchApi::taskStatistic);
        routes.put("/api/v2/order/statistic_for_home", WorkbenchApi::orderStatistic);
        routes.put("/api/v2/data_report/billing_details", WorkbenchApi::billingDetails);
    }

    /** TransStatisticsBean: per day, the main events in the warehouse (as the trans tab lists them) and the count of each listed status. */
    static Object eventStatistic(StubServer.Call call, Integer... statuses) {
        List<JSONObject> events = TransApi.mine(call);
        JSONObject info = new JSONObject(true);
        String[] names = {"yesterday", "today", "tomorrow"};
        for (int d = 0; d < 3; d++) {
            String date = Util.day(d - 1);
            int[] counts = new int[statuses.length];
            int total = 0;
            for (JSONObject e : events) {
                JSONObject task = call.store.find("tasks", "trans_task_id", e.get("trans_task_id"));
                if (TransApi.isMain(e) && e.getString("date").equals(date) && Util.inWarehouse(call, task.get("warehouse_id"))) {
                    total++;
                    int index = Arrays.asList(statuses).indexOf(e.getIntValue("status"));
                    if (index >= 0) {
                        counts[index]++;
                    }
                }
            }
            List<JSONObject> statistic = new ArrayList<>();
            for (int i = 0; i < statuses.length; i++) {
                statistic.add(Util.obj("status", statuses[i], "count", counts[i]));
            }
            info.put(names[d], Util.obj("total_count", total, "statistic", statistic));
        }
        return info;
    }

    /** TaskStatisticBean: tasks in the warehouse still looking for a driver. */
    static Object taskStatistic(StubServer.Call call) {
        int[] counts = new int[4];
        for (JSONObject task : TaskApi.search(call)) {
            int status = task.getIntValue("status");
            if (status == 2000 || status == 3000) {
                counts[task.getIntValue("total_bid_count") > 0 ? 0 : 1]++;
            }
            counts[2] += status == 3000 ? 1 : 0;
            counts[3] += status == 1200 ? 1 : 0;
        }
        return Util.obj("deceiving_has_bid", counts[0], "deceiving_has_no_bid", counts[1], "evaluating_bid", counts[2], "dispatching", counts[3]);
    }

    /** OrderStatisticBean: per day, the orders in the warehouse by delivery state. */
    static Object orderStatistic(StubServer.Call call) {
        JSONObject info = new JSONObject(true);
        String[] names = {"yesterday", "today", "tomorrow"};
        for (int d = 0; d < 3; d++) {
            call.params.put("date", Util.day(d - 1));
            JSONObject counts = OrderApi.counts(OrderApi.find(call));
            info.put(names[d], Util.obj("total_count", counts.get("total_count"), "on_deliver", counts.get("on_deliver"),
                    "signed", counts.get("signed"), "unsigned", counts.get("unsigned")));
        }
        return info;
    }

    /** BillingDetailsInfo: the completed trips of a day on the report's line (detail_id, the task), or on all lines without it. */
    static Object billingDetails(StubServer.Call call) {
        List<JSONObject> list = new ArrayList<>();
        String line = call.param("detail_id", "0");
        for (JSONObject e : TransApi.mine(call)) {
            if (e.getString("date").equals(call.param("date", Util.today())) && e.getIntValue("status") == 900
                    && ("0".equals(line) || line.equals(e.getString("trans_task_id")))) {
                JSONObject r = TransApi.record(call, e);
                JSONObject driver = r.getJSONObject("driver");
                list.add(Util.obj("id", r.get("trans_event_id"), "status", r.get("status"), "status_display", r.get("status_display"),
                        "car_num", driver.get("car_num"), "driver_name", driver.get("name"), "car_type_display", driver.get("car_display"),
                        "work_time", r.get("work_time"), "check_in_time", r.get("check_in_time"), "complete_time", r.get("complete_time"),
                        "task_line_name", r.get("task_line_name"), "task_type", r.get("task_type")));
            }
        }
        return Util.paged(list, call, "count");
    }
}

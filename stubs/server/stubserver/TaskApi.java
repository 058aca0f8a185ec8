/*
 * Stand-in backend for tests and the README's start (see StubServer): transport tasks, from the
 * "tasks" records (the config's task_defaults fill what a record leaves out) and their "bids"; a
 * deleted task's bids and to-dos go with it.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class TaskApi {

    static final List<Integer> FINDING = Arrays.asList(2000, 3000, 1200);
    static final List<Integer> FOUND = Arrays.asList(6000, 2200);
    static final List<Integer> ABANDONED = Arrays.asList(4200, 3210);
    /** Request fields sent as JSON text that the beans read as objects or arrays. */
    private static final List<String> JSON_FIELDS = Arrays.asList("distribution_points", "traffic_control_rule", "cars", "cities",
            "driver_posts_info", "transport_info", "other_desc");
    /** Request names that are the app's common query, not task fields. */
    private static final List<String> COMMON = Arrays.asList("channel", "osname", "osversion", "model", "udid", "devtoken",
            "user_phone_name", "version", "session_id", "task_version", "trans_todo_id", "cuid", "status", "insurance_charge_type", "sum_insured");

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("/api/v2/trans_task/common_list_v2", TaskApi::listV2);
        routes.put("/api/v2/trans_task/common_list", TaskApi::list);
        routes.put("/api/v2/trans_task/detail", c -> view(c, mine(c)));
        routes.put("/api/v2/trans_task/create", TaskApi::create);
        routes.put("/api/v2/trans_task/update", TaskApi::update);
        routes.put("/api/v2/trans_task/abandon", TaskApi::abandon);
        routes.put("/api/v2/trans_task/do_delete", TaskApi::delete);
        routes.put("/api/v2/trans_task/calculate_dispatch_price", TaskApi::dispatchPrice);
        routes.put("/api/v2/trans_task/get_driver", TaskApi::driverByMobile);
        routes.put("/api/v2/trans_task/get_bailing_price", TaskApi::bailingPrice);
        routes.put("/api/v2/trans_task/calculate_distance", TaskApi::distance);
    }

    /** The customer's task of the request's trans_task_id; an unknown id answers code 1. */
    static JSONObject mine(StubServer.Call call) {
        JSONObject task = call.store.find("tasks", "trans_task_id", call.param("trans_task_id"));
        if (task == null || task.getIntValue("cuid") != call.cuid()) {
            throw new StubServer.ApiException(1, "任务不存在");
        }
        return task;
    }

    static List<JSONObject> bids(StubServer.Call call, Object taskId) {
        return Util.filter(call.store.list("bids"), b -> String.valueOf(taskId).equals(b.getString("trans_task_id")));
    }

    /** Which tab of the task list a status is under. */
    static String group(JSONObject task, int bids) {
        int status = task.getIntValue("status");
        return status == 1200 ? "finding_driver_dispatch" : FINDING.contains(status) ? (bids > 0 ? "finding_driver_have_bids" : "finding_driver_no_bids")
                : FOUND.contains(status) ? "found_driver" : ABANDONED.contains(status) ? "abandoned" : "not_found_driver";
    }

    /** The task as the app's beans read it: defaults, the record and the computed fields. */
    static JSONObject view(StubServer.Call call, JSONObject task) {
        JSONObject v = Util.with(call.store.config().getJSONObject("task_defaults"));
        v.putAll(task);
        int status = v.getIntValue("status");
        List<JSONObject> bids = bids(call, task.get("trans_task_id"));
        String statusText = call.store.dict("task_status", status);
        v.putAll(Util.obj("id", String.valueOf(task.get("trans_task_id")), "warehouse_name", WarehouseApi.name(call, task.get("warehouse_id")),
                "type_display", call.store.dict("task_type", v.get("type")), "status_display", statusText, "task_first_status_display", statusText,
                "total_bid_count", bids.size(), "bids_count", bids.size(), "can_update_task", FINDING.contains(status) ? 1 : 0,
                "can_abandon_task", FINDING.contains(status) ? 1 : 0, "can_delete_task", FINDING.contains(status) || FOUND.contains(status) ? 0 : 1,
                "days_number", (int) ((Util.millis(v.getString("end_date")) - Util.millis(v.getString("onboard_date"))) / 86400000) + 1,
                "bonus_money_display", v.getDoubleValue("bonus_money"), "total_fee", v.getDoubleValue("cprice"),
                "field_list", new ArrayList<>(), "has_insurance", v.containsKey("insurance_info"), "current_bid_id", v.getIntValue("selected_bid_id"),
                "scope_display", v.getIntValue("task_scope_type") == 2 ? "指定司机" : "全部司机", "version", "2"));
        List<String> cars = new ArrayList<>();
        for (Object ctid : v.getJSONArray("cars")) {
            for (Object car : call.store.config().getJSONArray("cars")) {
                if (((JSONObject) car).getString("ctid").equals(String.valueOf(ctid))) {
                    cars.add(((JSONObject) car).getString("name"));
                }
            }
        }
        v.put("cars_display", String.join("、", cars));
        v.put("cars_id", v.get("cars"));
        List<String> days = new ArrayList<>();
        for (Object day : JSON.parseArray(v.getString("schedule"))) {
            days.add("周" + "一二三四五六日".charAt(((Integer) day) - 1));
        }
        v.put("schedule_display", days.size() == 7 ? "每天" : String.join("、", days));
        JSONObject options = call.store.config().getJSONObject("other_config");
        v.put("deliver_experience_display", descs(options.getJSONArray("deliver_experience_type"), JSON.parseArray(v.getString("deliver_experience"))));
        v.put("traffic_control_rule_display", v.getJSONArray("traffic_control_rule").isEmpty() ? "不限"
                : descs(options.getJSONArray("traffic_control_rule"), v.getJSONArray("traffic_control_rule")));
        v.put("cities_display", citiesDisplay(call, v.getJSONArray("cities")));
        // a task without a driver still has the object (lists read its did)
        v.put("driver", v.containsKey("driver_id") ? BidApi.driver(call, v.get("driver_id")) : new JSONObject());
        if (v.getIntValue("have_temp_ctrl") == 1) {
            v.put("temp_ctrl_info", tempCtrlInfo(call, v));
        }
        JSONObject selected = call.store.find("bids", "id", v.get("selected_bid_id"));
        v.put("selected_bid_status", selected == null ? 0 : selected.getIntValue("status"));
        v.put("selected_bid_status_display", selected == null ? "" : call.store.dict("bid_status", selected.get("status")));
        double min = Double.MAX_VALUE;
        List<Object> carNumKeys = new ArrayList<>();
        List<Object> experiences = new ArrayList<>();
        for (JSONObject bid : bids) {
            min = Math.min(min, bid.getDoubleValue("cprice"));
            JSONObject driver = BidApi.driver(call, bid.get("driver_id"));
            addNew(carNumKeys, driver.getString("car_num").substring(0, 2));
            for (Object resume : driver.getJSONArray("resumes")) {
                ((JSONObject) resume).getJSONArray("experience_list").forEach(e -> addNew(experiences, e));
            }
        }
        v.put("cprice_total_with_tax_min_display", bids.isEmpty() ? "" : Util.money(Util.withTax(call, min)));
        v.put("car_num_keys", carNumKeys);
        v.put("experience_list", experiences);
        return v;
    }

    /** TempCtrlInfo: the config's temperature settings, then the task's own values as created. */
    private static JSONObject tempCtrlInfo(StubServer.Call call, JSONObject task) {
        JSONObject t = call.store.config().getJSONObject("temperature_config");
        JSONObject info = Util.obj("have_temp_ctrl", 1, "temp_ctrl_begin_at", task.get("onboard_date"),
                "temp_ctrl_price_mode", t.get("price_mode"), "temp_ctrl_price", t.get("charge_price"),
                "temp_ctrl_price_rate", t.get("charge_price_rate"), "warning_range_type", t.get("warning_range"));
        for (String k : Arrays.asList("normal_min", "normal_max", "warning_left_min", "warning_left_max", "warning_right_min",
                "warning_right_max", "alert_seconds", "alert_min", "alert_max", "battery_alert_rate", "notify_mobiles")) {
            info.put(k, t.get(k));
        }
        for (String k : new ArrayList<>(info.keySet())) {
            if (task.containsKey(k)) {
                info.put(k, task.get(k));
            }
        }
        info.put("temp_ctrl_price_display", task.containsKey("temp_ctrl_price") ? task.get("temp_ctrl_price") + "元/趟" : t.get("charge_price_display"));
        return info;
    }

    /** The descriptions of the options whose values are listed, joined. */
    private static String descs(JSONArray options, List<Object> values) {
        List<String> out = new ArrayList<>();
        for (Object o : options) {
            if (values.contains(((JSONObject) o).getInteger("value")) || values.contains(((JSONObject) o).getString("value"))) {
                out.add(((JSONObject) o).getString("desc"));
            }
        }
        return String.join("、", out);
    }

    static void addNew(List<Object> list, Object value) {
        if (!list.contains(value)) {
            list.add(value);
        }
    }

    private static String citiesDisplay(StubServer.Call call, JSONArray ids) {
        List<String> names = new ArrayList<>();
        for (Object p : call.store.config().getJSONArray("provinces")) {
            for (Object c : ((JSONObject) p).getJSONArray("cities")) {
                if (ids.contains(((JSONObject) c).getIntValue("id"))) {
                    names.add(((JSONObject) c).getString("city"));
                }
            }
        }
        return String.join("、", names);
    }

    /** The customer's task views in the warehouse and matching trans_task_id / line_name, newest first. */
    static List<JSONObject> search(StubServer.Call call) {
        List<JSONObject> out = new ArrayList<>();
        String id = call.param("trans_task_id", null);
        String line = call.param("line_name", null);
        for (JSONObject task : Util.mine(call, "tasks")) {
            if (Util.inWarehouse(call, task.get("warehouse_id")) && (id == null || id.equals(task.getString("trans_task_id")))
                    && (line == null || task.getString("line_name").contains(line))) {
                out.add(view(call, task));
            }
        }
        out.sort(Comparator.comparing((JSONObject t) -> t.getString("created_at")).reversed());
        return out;
    }

    /** TaskListBean: one tab's tasks (trans_task_status) and the counts of the finding tabs. */
    static Object listV2(StubServer.Call call) {
        List<JSONObject> all = search(call);
        String tab = call.param("trans_task_status", "driver_all");
        int[] counts = new int[4];
        List<JSONObject> shown = new ArrayList<>();
        for (JSONObject task : all) {
            String group = group(task, task.getIntValue("total_bid_count"));
            int index = Arrays.asList("finding_driver_have_bids", "finding_driver_no_bids", "finding_driver_dispatch").indexOf(group);
            if (index >= 0) {
                counts[0]++;
                counts[index + 1]++;
            }
            if (tab.equals("driver_all") || tab.equals(group) || tab.equals("finding_driver_all") && index >= 0) {
                shown.add(task);
            }
        }
        JSONObject info = Util.paged(shown, call, "total_count");
        info.putAll(Util.obj("finding_driver_all_count", counts[0], "finding_driver_have_bids_count", counts[1],
                "finding_driver_no_bids_count", counts[2], "finding_driver_dispatch_count", counts[3]));
        return info;
    }

    /** LineTaskList, optionally of one status (trans_task_status as a number). */
    static Object list(StubServer.Call call) {
        int status = call.intParam("trans_task_status", 0);
        return Util.paged(Util.filter(search(call), t -> status == 0 || t.getIntValue("status") == status), call, "total_count");
    }

    /** The request's non-empty task fields: JSON texts parsed, whole and decimal numbers as numbers. */
    private static JSONObject fields(StubServer.Call call) {
        JSONObject fields = new JSONObject(true);
        for (Map.Entry<String, String> e : call.params.entrySet()) {
            String value = e.getValue().trim();
            if (!COMMON.contains(e.getKey()) && !value.isEmpty()) {
                fields.put(e.getKey(), JSON_FIELDS.contains(e.getKey()) ? JSON.parse(value)
                        : value.matches("-?\\d{1,9}") ? (Object) Integer.valueOf(value)
                        : value.matches("-?\\d+\\.\\d+") ? (Object) Double.valueOf(value) : value);
            }
        }
        if (call.intParam("insurance_charge_type", 0) > 0) {
            fields.put("insurance_info", Util.obj("charge_type", call.intParam("insurance_charge_type", 0), "insure_way", 1,
                    "sum_insured", call.intParam("sum_insured", 0), "desc", "保额" + call.intParam("sum_insured", 0) + "元"));
        }
        return fields;
    }

    static Object create(StubServer.Call call) {
        call.require("warehouse_id", "请选择仓库");
        WarehouseApi.mine(call);
        call.require("line_name", "请填写线路名称");
        call.require("onboard_date", "请选择上岗日期");
        JSONObject task = fields(call);
        int match = call.intParam("match_type", 100);
        task.putAll(Util.obj("trans_task_id", call.store.nextId("tasks", "trans_task_id"), "cuid", call.cuid(),
                "status", match == 200 ? 1200 : 2000, "match_type", match, "created_at", Util.now()));
        task.putIfAbsent("end_date", task.get("onboard_date"));
        if (match == 200 && task.getIntValue("task_scope_driver_id") > 0) {
            task.put("task_scope_type", 2);
        }
        call.store.list("tasks").add(task);
        JSONObject todo = call.store.find("todos", "id", call.param("trans_todo_id", null));
        if (todo != null && todo.getIntValue("cuid") == call.cuid()) {
            todo.put("status", "200");
            todo.put("solution", task.getIntValue("type") == 100 ? "已创建临时任务" : "已创建主力任务");
        }
        return Util.obj("trans_task_id", task.get("trans_task_id"));
    }

    static Object update(StubServer.Call call) {
        JSONObject task = mine(call);
        if (!FINDING.contains(task.getIntValue("status"))) {
            throw new StubServer.ApiException(1, "当前状态的任务不能修改");
        }
        call.require("line_name", "请填写线路名称");
        WarehouseApi.mine(call);
        task.putAll(fields(call));
        return null;
    }

    static Object abandon(StubServer.Call call) {
        JSONObject task = mine(call);
        if (!FINDING.contains(task.getIntValue("status"))) {
            throw new StubServer.ApiException(1, "当前状态的任务不能放弃");
        }
        task.put("status", task.getIntValue("match_type") == 200 ? 3210 : 4200);
        task.put("comment", call.require("comment", "请填写放弃原因"));
        return null;
    }

    static Object delete(StubServer.Call call) {
        JSONObject task = mine(call);
        if (view(call, task).getIntValue("can_delete_task") == 0) {
            throw new StubServer.ApiException(1, "当前状态的任务不能删除");
        }
        call.store.list("tasks").remove(task);
        call.store.list("bids").removeAll(bids(call, task.get("trans_task_id")));
        call.store.list("todos").removeIf(t -> task.getString("trans_task_id").equals(t.getString("trans_task_id")));
        return null;
    }

    /** Extra fee for value insurance (sum_insured x rate) and temperature control. */
    private static double extras(StubServer.Call call, StringBuilder desc) {
        JSONObject config = call.store.config();
        double insurance = call.intParam("insurance_charge_type", 0) > 0
                ? Util.round(call.doubleParam("sum_insured", 0) * config.getJSONObject("prices").getDoubleValue("insurance_rate")) : 0;
        double temp = call.intParam("have_temp_ctrl", 0) == 1 ? config.getJSONObject("temperature_config").getDoubleValue("charge_price") : 0;
        desc.append("，保险").append(insurance).append("元，温控").append(temp).append("元");
        return insurance + temp;
    }

    /** PriceBean: the basic dispatch price plus the extras. */
    static Object dispatchPrice(StubServer.Call call) {
        WarehouseApi.mine(call);
        int basic = call.intParam("dispatch_basic_price", 0);
        StringBuilder desc = new StringBuilder("基础运费" + basic + "元");
        return Util.obj("price", (int) Math.round(basic + extras(call, desc)), "desc", desc.toString());
    }

    /** DriverInfo of a driver by mobile whose car is one of "cars" (JSON ids, [] = any). */
    static Object driverByMobile(StubServer.Call call) {
        JSONObject driver = call.store.get("drivers", "mobile", call.require("mobile", "请输入司机手机号"), "未找到该司机");
        JSONArray cars = JSON.parseArray(call.param("cars", "[]"));
        if (!cars.isEmpty() && !cars.contains(driver.getIntValue("car_id"))) {
            throw new StubServer.ApiException(1, "该司机的车型不符合任务要求");
        }
        return BidApi.driver(call, driver.get("did"));
    }

    /** LarkPriceBean: price items from the task's distance, hours, points and requirements. */
    static Object bailingPrice(StubServer.Call call) {
        JSONObject p = call.store.config().getJSONObject("prices");
        JSONObject t = Util.with(call.store.config().getJSONObject("task_defaults"));
        t.putAll(fields(call));
        double hours = (Util.millis("2000-01-01 " + t.getString("work_end_time")) - Util.millis("2000-01-01 " + t.getString("work_begin_time"))) / 3600000.0;
        JSONObject transport = t.getJSONObject("transport_info");
        JSONObject detail = Util.obj("distance_price", p.getDoubleValue("per_km") * (t.getIntValue("distance_min") + t.getIntValue("distance_max")) / 2,
                "time_price", Util.round(p.getDoubleValue("per_hour") * Math.max(0, hours)),
                "handling_price", transport.getIntValue("handling_type") > 1 ? p.getDoubleValue("handling") : 0,
                "xiaogong_price", transport.getIntValue("is_req_xiaogong") == 1 ? p.getDoubleValue("xiaogong") : 0,
                "receipt_price", t.getIntValue("is_need_receipt") == 1 ? p.getDoubleValue("receipt") : 0,
                "lengcang_price", t.getIntValue("have_temp_ctrl") == 1 ? p.getDoubleValue("lengcang") : 0,
                "task_point_price", p.getDoubleValue("per_point") * t.getIntValue("distribution_point_max"),
                "highway_price", t.getJSONObject("driver_posts_info").getIntValue("is_take_motorways") == 1 ? p.getDoubleValue("highway") : 0,
                "upstairs_price", transport.getIntValue("is_need_go_upstairs") == 1 ? p.getDoubleValue("upstairs") : 0);
        double basic = 0;
        for (Object value : detail.values()) {
            basic += (Double) value;
        }
        StringBuilder desc = new StringBuilder("基础运费" + Math.round(basic) + "元");
        double full = basic + extras(call, desc);
        return Util.obj("dispatch_basic_price", Math.round(basic), "detail_price", detail,
                "dispatch_full_price", Util.obj("price", Math.round(full), "desc", desc.toString()),
                "lower_limit_price", Math.round(basic * p.getDoubleValue("lower_limit_rate")));
    }

    /** DistanceBean: km from the warehouse through the points (and back when is_back), -1 without coordinates. */
    static Object distance(StubServer.Call call) {
        JSONObject w = WarehouseApi.mine(call);
        JSONArray points = JSON.parseArray(call.param("distribution_points", "[]"));
        double lat = w.getDoubleValue("latitude");
        double lng = w.getDoubleValue("longitude");
        double km = 0;
        for (Object o : points) {
            JSONObject point = (JSONObject) o;
            if (point.getDoubleValue("latitude") == 0 || point.getDoubleValue("longitude") == 0) {
                return Util.obj("distance", -1);
            }
            km += km(lat, lng, lat = point.getDoubleValue("latitude"), lng = point.getDoubleValue("longitude"));
        }
        if (call.intParam("is_back", 0) == 1) {
            km += km(lat, lng, w.getDoubleValue("latitude"), w.getDoubleValue("longitude"));
        }
        return Util.obj("distance", points.isEmpty() ? -1 : (int) Math.round(km));
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }
}

/*
 * Stand-in backend for tests and the README's start (see StubServer): drivers, their bids on the
 * customer's tasks and what is said of them, from the "drivers", "bids", "evaluations" and
 * "praises" records.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class BidApi {

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("/api/v2/trans_bid/list", BidApi::list);
        routes.put("/api/v2/trans_bid/no_select", BidApi::noSelect);
        routes.put("/api/v2/trans_bid/act", BidApi::act);
        routes.put("/api/v2/trans_bid/get_need_recharge_info_by_trans_bid", BidApi::recharge);
        routes.put("/api/v2/trans_bid/get_drivers", BidApi::drivers);
        routes.put("/api/v2/driver/suggest", BidApi::drivers);
        routes.put("/api/v2/trans_driver/detail", BidApi::detail);
        routes.put("/api/v1/to_driver_evaluation/list", c -> Util.paged(Util.filter(c.store.list("evaluations"),
                e -> e.getString("did").equals(c.param("did"))), c, "total_count"));
        routes.put("/api/v1/to_driver_feedback/praise_list_for_driver", BidApi::praises);
    }

    /** DriverInfo of a driver id, with picture URLs and the latest evaluations and praises. */
    static JSONObject driver(StubServer.Call call, Object did) {
        JSONObject d = call.store.get("drivers", "did", did, "司机不存在");
        String key = "driver" + d.get("did");
        JSONObject v = Util.with(d, "did", d.getString("did"), "avatar", Util.image(call, key), "ios_avatar", "",
                "vehicle_positive_image", Util.image(call, key + "a"), "vehicle_side_image", Util.image(call, key + "b"),
                "vehicle_inside_image", Util.image(call, key + "c"), "bid_reason", "");
        v.putIfAbsent("resumes", new ArrayList<>());
        v.putIfAbsent("tels", new ArrayList<>());
        List<JSONObject> evaluations = Util.filter(call.store.list("evaluations"), e -> e.getString("did").equals(v.getString("did")));
        List<JSONObject> praises = Util.filter(call.store.list("praises"), e -> e.getString("driver_id").equals(v.getString("did")));
        v.putAll(Util.obj("evaluation", evaluations, "evc", String.valueOf(evaluations.size()), "feedbacks", praises,
                "cfp_count", String.valueOf(praises.size()), "average_score",
                String.valueOf(evaluations.stream().mapToDouble(e -> e.getDoubleValue("score")).average().orElse(0))));
        return v;
    }

    /** BidInfo of a bid on the task (a task view). */
    static JSONObject bid(StubServer.Call call, JSONObject bid, JSONObject task) {
        JSONObject driver = driver(call, bid.get("driver_id"));
        double price = bid.getDoubleValue("cprice");
        return Util.with(bid, "trans_task_id", bid.getString("trans_task_id"), "status", bid.getString("status"),
                "status_display", call.store.dict("bid_status", bid.get("status")), "driver", driver,
                "cprice_display", Util.money(price) + "元/趟", "cprice_total_with_tax_display", Util.money(Util.withTax(call, price)),
                "restrict_week", driver.get("restrict_week"), "has_sop_price_text",
                call.store.find("warehouses", "wid", task.get("warehouse_id")).getBooleanValue("have_sop") ? "含SOP服务费" : "",
                "has_price_type_text", "含税价", "distribution_point_count", task.get("distribution_point_count"),
                "bonus_money", task.get("bonus_money"), "bonus_money_display", Util.money(task.getDoubleValue("bonus_money")),
                "is_select_button", bid.getIntValue("status") == 1000 && selectable(task), "deliver_count_for_customer",
                Util.filter(TransApi.mine(call), e -> e.getIntValue("status") == 900 && TransApi.driverId(call, e) == bid.getIntValue("driver_id")).size());
    }

    static boolean selectable(JSONObject task) {
        return Arrays.asList(2000, 3000).contains(task.getIntValue("status"));
    }

    /** BidList of a task, filtered and sorted as the bid list's drawer asks. */
    static Object list(StubServer.Call call) {
        JSONObject task = TaskApi.view(call, TaskApi.mine(call));
        for (String key : Arrays.asList("receiving_bid_end_time", "evaluating_bid_end_time", "dispatch_end_time")) {
            if (task.getString(key) != null && task.getString(key).length() == 16) {
                task.put(key, task.getString(key) + ":00"); // the bid list counts down from these (yyyy-MM-dd HH:mm:ss)
            }
        }
        String[] range = call.param("price_range", "0-999999").split("-");
        List<String> experiences = Arrays.asList(call.param("experience_list", "").split(","));
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject b : TaskApi.bids(call, task.get("trans_task_id"))) {
            JSONObject bid = bid(call, b, task);
            JSONObject d = bid.getJSONObject("driver");
            double price = b.getDoubleValue("cprice");
            boolean hasExperience = !d.getJSONArray("resumes").isEmpty();
            if (price >= Double.parseDouble(range[0]) && (range.length < 2 || price <= Double.parseDouble(range[1]))
                    && (call.intParam("car_type", -1) == -1 || d.getIntValue("car_id") == call.intParam("car_type", -1))
                    && (!"true".equals(call.param("tixi")) || d.getBooleanValue("tixi"))
                    && (call.intParam("yn_exp_approve", -1) == -1 || hasExperience == (call.intParam("yn_exp_approve", -1) == 1))
                    && (experiences.get(0).isEmpty() || d.getJSONArray("resumes").stream()
                            .anyMatch(r -> ((JSONObject) r).getJSONArray("experience_list").stream().anyMatch(experiences::contains)))
                    && d.getString("car_num").startsWith(call.param("car_num_key", "全部").replace("全部", ""))) {
                all.add(bid);
            }
        }
        String sort = call.param("sort_type", "default");
        all.sort(sort.equals("price") ? Comparator.comparingDouble(b -> b.getDoubleValue("cprice"))
                : sort.equals("score") ? Comparator.comparingDouble(b -> -b.getJSONObject("driver").getDoubleValue("average_score"))
                : sort.equals("time") ? Comparator.comparingInt(b -> -b.getIntValue("id"))
                : Comparator.comparingInt(b -> b.getIntValue("status") * 10000 + b.getIntValue("id") % 10000));
        JSONObject info = Util.paged(all, call, "total_count");
        long seconds = (Util.millis(task.getString("receiving_bid_end_time") == null ? Util.now() : task.getString("receiving_bid_end_time"))
                - System.currentTimeMillis()) / 1000;
        info.putAll(Util.obj("task", task, "is_end", call.intParam("page", 1) * call.intParam("perpage", 20) >= all.size(),
                "can_advance_evaluating_bid", task.getIntValue("status") == 2000 && !all.isEmpty() ? 1 : 0,
                "advance_evaluating_bid_seconds", Math.max(0, seconds), "button_name", task.getIntValue("status") == 3000 ? "全部不合适" : ""));
        return info;
    }

    /** Select none of the task's bids: the task ends as "no driver selected". */
    static Object noSelect(StubServer.Call call) {
        JSONObject task = TaskApi.mine(call);
        if (!selectable(task)) {
            throw new StubServer.ApiException(1, "当前状态的任务不能操作");
        }
        for (JSONObject bid : TaskApi.bids(call, task.get("trans_task_id"))) {
            bid.put("status", 4100);
        }
        task.put("status", 4320);
        task.put("comment", call.param("comment", ""));
        return null;
    }

    /** The bid of bid_id on the customer's task (trans_task_id or task_id). */
    private static JSONObject myBid(StubServer.Call call) {
        JSONObject bid = call.store.get("bids", "id", call.require("bid_id", "缺少报价"), "报价不存在");
        JSONObject task = call.store.find("tasks", "trans_task_id", bid.get("trans_task_id"));
        if (task.getIntValue("cuid") != call.cuid()) {
            throw new StubServer.ApiException(1, "报价不存在");
        }
        return bid;
    }

    /** select a bid, or fire its driver (fire_for_driver_fault / fire_for_driver_not_fault). */
    static Object act(StubServer.Call call) {
        JSONObject bid = myBid(call);
        JSONObject task = call.store.find("tasks", "trans_task_id", bid.get("trans_task_id"));
        String action = call.param("action", "");
        if (action.equals("select")) {
            if (bid.getIntValue("status") != 1000 || !selectable(task)) {
                throw new StubServer.ApiException(1, "该报价当前不能选择");
            }
            for (JSONObject other : TaskApi.bids(call, task.get("trans_task_id"))) {
                other.put("status", other == bid ? 2000 : 4100);
            }
            task.putAll(Util.obj("status", 6000, "driver_id", bid.get("driver_id"), "selected_bid_id", bid.get("id"), "cprice", bid.get("cprice")));
        } else if (action.startsWith("fire_for_driver")) {
            if (!Arrays.asList(2000, 2100).contains(bid.getIntValue("status"))) {
                throw new StubServer.ApiException(1, "该司机不在岗");
            }
            String end = call.require("end_date", "请选择解约日期");
            bid.putAll(Util.obj("status", action.endsWith("not_fault") ? 4220 : 4250, "end_date", end, "comment", call.param("comment", "")));
            task.put("status", 4310);
            task.remove("driver_id");
            for (JSONObject event : call.store.list("events")) {
                if (event.get("trans_task_id").equals(task.get("trans_task_id")) && event.getString("date").compareTo(end) > 0
                        && event.getIntValue("status") == 100) {
                    event.put("status", 950);
                }
            }
        } else {
            throw new StubServer.ApiException(1, "不支持的操作");
        }
        return Util.obj("code", 0, "info", true);
    }

    /** RechargeInfo: what the balance lacks for three days of the bid's price (recharge_money in fen). */
    static Object recharge(StubServer.Call call) {
        JSONObject bid = myBid(call);
        double balance = call.store.find("accounts", "cuid", call.cuid()).getDoubleValue("balance");
        double lack = Math.max(0, bid.getDoubleValue("cprice") * 3 - balance);
        return Util.obj("recharge_money", String.valueOf(Math.round(lack * 100)), "recharge_money_display", Util.money(lack));
    }

    /**
     * Drivers: on_duty=1 the drivers of the customer's running tasks, else those who drove for the
     * customer; narrowed by "name" (name or mobile).
     */
    static Object drivers(StubServer.Call call) {
        List<Object> ids = new ArrayList<>();
        for (JSONObject task : Util.mine(call, "tasks")) {
            if (call.intParam("on_duty", 0) == 1 ? TaskApi.FOUND.contains(task.getIntValue("status")) : task.containsKey("driver_id")) {
                TaskApi.addNew(ids, task.getIntValue("driver_id"));
            }
        }
        if (call.intParam("on_duty", 0) != 1) {
            for (JSONObject event : TransApi.mine(call)) {
                TaskApi.addNew(ids, TransApi.driverId(call, event));
            }
        }
        String name = call.param("name", "");
        List<JSONObject> drivers = new ArrayList<>();
        for (Object id : ids) {
            JSONObject d = call.store.find("drivers", "did", id);
            if (d != null && (d.getString("name").contains(name) || d.getString("mobile").contains(name))) {
                drivers.add(Util.obj("did", d.get("did"), "name", d.get("name"), "mobile", d.get("mobile")));
            }
        }
        return Util.obj("drivers", Util.page(drivers, call), "total_count", drivers.size());
    }

    /** DriverDetail of a bid's driver with the task. */
    /** DriverDetail of bid_id, or (bid_id 0, as from a to-do) of driver_id on task_id. */
    static Object detail(StubServer.Call call) {
        JSONObject bid = call.intParam("bid_id", 0) > 0 ? myBid(call) : driverBid(call);
        JSONObject task = TaskApi.view(call, call.store.find("tasks", "trans_task_id", bid.get("trans_task_id")));
        String probationEnd = task.getString("probation_end");
        JSONObject info = bid(call, bid, task);
        return Util.obj("is_select_button", info.get("is_select_button"), "driver_info", info.get("driver"), "bid_info", info,
                "task_info", Util.obj("id", task.get("trans_task_id"), "type", task.get("type"), "status", task.get("status"),
                        "is_after_probation", probationEnd != null && probationEnd.compareTo(Util.today()) < 0,
                        "probation_msg", probationEnd == null ? "" : "试岗期至" + probationEnd));
    }

    /** The driver's bid on the task; a driver without one stands as its assigned (2100) or a passed-over (4100) one. */
    private static JSONObject driverBid(StubServer.Call call) {
        call.params.put("trans_task_id", call.param("task_id", ""));
        JSONObject task = TaskApi.mine(call);
        int did = call.intParam("driver_id", 0);
        for (JSONObject b : TaskApi.bids(call, task.get("trans_task_id"))) {
            if (b.getIntValue("driver_id") == did) {
                return b;
            }
        }
        return Util.obj("id", 0, "trans_task_id", task.get("trans_task_id"), "driver_id", did,
                "status", did == task.getIntValue("driver_id") ? 2100 : 4100);
    }

    /** FeedbackList: a driver's praises, 10 at a time, older than "before" / newer than "after" (ms). */
    static Object praises(StubServer.Call call) {
        long before = Long.parseLong(call.param("before", String.valueOf(Long.MAX_VALUE)));
        long after = Long.parseLong(call.param("after", "0"));
        List<JSONObject> all = Util.filter(call.store.list("praises"), p -> p.getString("driver_id").equals(call.param("did"))
                && p.getLongValue("pts") < before && p.getLongValue("pts") > after);
        all.sort(Comparator.comparingLong(p -> -p.getLongValue("pts")));
        return Util.obj("list", all.subList(0, Math.min(10, all.size())), "total_count", all.size());
    }
}

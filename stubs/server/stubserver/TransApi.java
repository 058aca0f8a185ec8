/*
 * Stand-in backend for tests and the README's start (see StubServer): daily transport events of
 * the customer's tasks (main, addition, rescue) from the "events" records; times, prices, tracks
 * and stay points are computed from the event's day, its task and its warehouse.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class TransApi {

    static final int ADDITION_LIMIT = 3;

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("/api/v2/trans_event/calendar", TransApi::calendar);
        routes.put("/api/v2/trans_event/get_event_count", TransApi::eventCount);
        routes.put("/api/v2/trans_event/detail", TransApi::detail);
        routes.put("/api/v2/trans_event/get_car_onway_monitor", TransApi::monitor);
        routes.put("/api/v2/trans_event/gps_device_status", TransApi::gpsStatus);
        routes.put("/api/v2/trans_event/stay_point_detail", TransApi::stayPoints);
        routes.put("/api/v2/trans_event/set_event_status", TransApi::setStatus);
        routes.put("/api/v2/trans_event/addition", TransApi::addition);
        routes.put("/api/v2/trans_event/complain_not_distribution", TransApi::complain);
        routes.put("/api/v2/trans_event/list", TransApi::carRecords);
    }

    /** The events of the customer's tasks. */
    static List<JSONObject> mine(StubServer.Call call) {
        List<Object> tasks = new ArrayList<>();
        for (JSONObject task : Util.mine(call, "tasks")) {
            tasks.add(task.get("trans_task_id"));
        }
        return Util.filter(call.store.list("events"), e -> tasks.contains(e.get("trans_task_id")));
    }

    /** The customer's event of the request's trans_event_id; an unknown id answers code 1. */
    static JSONObject event(StubServer.Call call) {
        String id = call.require("trans_event_id", "缺少运单号");
        for (JSONObject e : mine(call)) {
            if (e.getString("trans_event_id").equals(id)) {
                return e;
            }
        }
        throw new StubServer.ApiException(1, "运单不存在");
    }

    static JSONObject task(StubServer.Call call, JSONObject event) {
        return TaskApi.view(call, call.store.find("tasks", "trans_task_id", event.get("trans_task_id")));
    }

    /** The event's own driver (rescue), else the driver of the task's selected bid, else the task's. */
    static int driverId(StubServer.Call call, JSONObject event) {
        JSONObject task = call.store.find("tasks", "trans_task_id", event.get("trans_task_id"));
        JSONObject bid = call.store.find("bids", "id", task.get("selected_bid_id"));
        return event.containsKey("driver_id") ? event.getIntValue("driver_id")
                : bid != null ? bid.getIntValue("driver_id") : task.getIntValue("driver_id");
    }

    static boolean isMain(JSONObject e) {
        return e.getIntValue("is_addition") == 0 && !e.getBooleanValue("is_rescue");
    }

    /** Times, price and warehouse of an event: the fields every event view shares. */
    static JSONObject times(StubServer.Call call, JSONObject e) {
        JSONObject task = task(call, e);
        int status = e.getIntValue("status");
        String work = e.getString("date") + " " + task.getString("work_begin_time");
        boolean in = Arrays.asList(400, 800, 900).contains(status);
        return Util.obj("task", task, "work_time", work, "check_in_time", in ? work : "",
                "departure_time", status == 800 || status == 900 ? Util.plusMinutes(work, 40) : "",
                "complete_time", status == 900 ? e.getString("date") + " " + task.getString("work_end_time") : "",
                "price", task.getDoubleValue("cprice"), "warehouse", call.store.find("warehouses", "wid", task.get("warehouse_id")),
                "status_display", call.store.dict("event_status", status));
    }

    /** The operations the event's list item and detail offer, by its status. */
    static List<String> buttons(JSONObject e) {
        int status = e.getIntValue("status");
        List<String> out = new ArrayList<>();
        if (status == 700) {
            out.add("undo_cancel");
        } else if (Arrays.asList(100, 400, 800, 900).contains(status)) {
            if (isMain(e)) {
                out.addAll(status == 100 ? Arrays.asList("addition", "cancel") : Arrays.asList("addition"));
            }
            out.add(e.getBooleanValue("complained") ? "have_complain" : "complain");
        }
        return out;
    }

    /** GpsLocationInfo: the last track point while the driver is out. */
    static JSONObject gps(StubServer.Call call, JSONObject e, JSONObject t) {
        List<JSONObject> track = track(t, driverId(call, e));
        boolean show = Arrays.asList(400, 800).contains(e.getIntValue("status")) && !track.isEmpty();
        JSONObject last = track.isEmpty() ? Util.obj("latitude", 0, "longitude", 0) : track.get(track.size() - 1);
        return Util.obj("is_show_gps_location", show, "location_display", show ? "距仓库约" + Math.round(TaskApi.km(
                last.getDoubleValue("latitude"), last.getDoubleValue("longitude"), t.getJSONObject("warehouse").getDoubleValue("latitude"),
                t.getJSONObject("warehouse").getDoubleValue("longitude"))) + "公里" : "", "latitude", last.get("latitude"), "longitude", last.get("longitude"));
    }

    /** TransEvent of a main or rescue event, with its additions and rescues. */
    static JSONObject view(StubServer.Call call, JSONObject e) {
        JSONObject t = times(call, e);
        JSONObject task = t.getJSONObject("task");
        JSONObject w = t.getJSONObject("warehouse");
        List<JSONObject> additions = new ArrayList<>();
        List<JSONObject> rescues = new ArrayList<>();
        for (JSONObject other : call.store.list("events")) {
            if (e.get("trans_event_id").equals(other.get("source_event_id"))) {
                JSONObject ot = times(call, other);
                additions.add(Util.obj("event_id", other.getString("trans_event_id"), "have_sop", String.valueOf(w.get("have_sop")),
                        "selected_bid_id", String.valueOf(task.get("selected_bid_id")), "insurance_icon", task.getBooleanValue("has_insurance"),
                        "event_status", other.getString("status"), "event_status_display", ot.get("status_display"),
                        "event_work_begin_time", ot.get("work_time"), "operation_buttons", buttons(other), "check_in_time", ot.get("check_in_time"),
                        "complete_time", ot.get("complete_time"), "is_addition", "1", "source_event_id", e.getString("trans_event_id")));
            }
            if (other.get("trans_event_id").equals(e.get("rescue_trans_event_id"))) {
                rescues.add(view(call, other));
            }
        }
        return Util.obj("trans_event_id", e.getString("trans_event_id"), "trans_task_id", e.getString("trans_task_id"),
                "customer_id", task.get("cuid"), "warehouse_id", String.valueOf(w.get("wid")), "warehouse_name", w.get("name"),
                "warehouse", Util.with(WarehouseApi.base(w), "memo", ""), "line_name", task.get("line_name"),
                "task_type", task.getString("type"), "task_type_display", task.get("type_display"), "event_status", e.getString("status"),
                "event_status_display", t.get("status_display"), "work_begin_time", t.get("work_time"), "sop_display", w.get("sop_display"),
                "selected_bid_id", String.valueOf(task.get("selected_bid_id")), "selected_bid_status_display", task.get("selected_bid_status_display"),
                "cprice_per_day", Util.money(t.getDoubleValue("price")), "cprice_per_day_display", Util.money(t.getDoubleValue("price")) + "元/天",
                "operation_buttons", buttons(e), "driver", BidApi.driver(call, driverId(call, e)), "insurance_icon", task.getBooleanValue("has_insurance"),
                "check_in_time", t.get("check_in_time"), "complete_time", t.get("complete_time"), "gps_location", gps(call, e, t),
                "addition_events", additions, "rescue_events", rescues);
    }

    /** The main events of a day matching the calendar's filters, status aside. */
    static List<JSONObject> day(StubServer.Call call, String date) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : mine(call)) {
            if (!isMain(e) || !e.getString("date").equals(date)) {
                continue;
            }
            JSONObject task = task(call, e);
            JSONObject w = call.store.find("warehouses", "wid", task.get("warehouse_id"));
            JSONObject driver = call.store.find("drivers", "did", driverId(call, e));
            if (Util.inWarehouse(call, task.get("warehouse_id")) && task.getString("line_name").contains(call.param("line_name", ""))
                    && call.intParam("task_type", task.getIntValue("type")) == task.getIntValue("type")
                    && call.intParam("car_id", driver.getIntValue("car_id")) == driver.getIntValue("car_id")
                    && call.intParam("driver_id", driver.getIntValue("did")) == driver.getIntValue("did")
                    && call.intParam("have_sop", w.getBooleanValue("have_sop") ? 1 : 0) == (w.getBooleanValue("have_sop") ? 1 : 0)) {
                out.add(e);
            }
        }
        return out;
    }

    /** TransEventInfo: a day's events of the chosen statuses, and the count of each status. */
    static Object calendar(StubServer.Call call) {
        List<JSONObject> day = day(call, call.param("date", Util.today()));
        List<String> statuses = Arrays.asList(call.param("status", "").split(","));
        Map<String, Integer> counts = new LinkedHashMap<>();
        List<JSONObject> shown = new ArrayList<>();
        for (JSONObject e : day) {
            counts.merge(e.getString("status"), 1, Integer::sum);
            if (statuses.get(0).isEmpty() || statuses.contains(e.getString("status"))) {
                shown.add(view(call, e));
            }
        }
        List<JSONObject> statistic = new ArrayList<>();
        counts.forEach((status, count) -> statistic.add(Util.obj("status", Integer.valueOf(status),
                "name", call.store.dict("event_status", status), "count", count)));
        JSONObject info = Util.paged(shown, call, "total_count");
        info.putAll(Util.obj("statistic", statistic, "addition_max_limit", String.valueOf(ADDITION_LIMIT)));
        return info;
    }

    /** TransEventCountListBean: the count of main events on each day a week around the date. */
    static Object eventCount(StubServer.Call call) {
        String date = call.param("date", Util.today());
        List<JSONObject> list = new ArrayList<>();
        for (int i = -7; i <= 7; i++) {
            String d = Util.plusDays(date, i);
            list.add(Util.obj("date", d, "count", day(call, d).size()));
        }
        return Util.obj("list", list);
    }

    /** TransDetailBean; an accident shows what its rescue says, a rescue what its accident says. */
    static Object detail(StubServer.Call call) {
        JSONObject e = event(call);
        JSONObject t = times(call, e);
        JSONObject task = t.getJSONObject("task");
        JSONObject w = t.getJSONObject("warehouse");
        JSONObject driver = BidApi.driver(call, driverId(call, e));
        List<String> buttons = buttons(e);
        buttons.add("copy");
        if (e.getIntValue("status") == 900) {
            buttons.add("welfare");
        }
        if (isMain(e) && task.getIntValue("type") != 100 && TaskApi.FOUND.contains(task.getIntValue("status"))) {
            buttons.addAll(Arrays.asList("fire_for_driver_fault", "fire_for_driver_not_fault"));
        }
        JSONObject rescue = call.store.find("events", "trans_event_id", e.get("rescue_trans_event_id"));
        JSONObject accident = call.store.find("events", "trans_event_id", e.get("accident_trans_event_id"));
        String probationEnd = task.getString("probation_end");
        double price = Util.withTax(call, t.getDoubleValue("price"));
        JSONObject detail = Util.with(e, "is_after_probation", probationEnd != null && probationEnd.compareTo(Util.today()) < 0,
                "probation_msg", probationEnd == null ? "" : "试岗期至" + probationEnd, "customer_id", task.get("cuid"),
                "warehouse_id", w.get("wid"), "driver_id", driver.get("did"), "trans_driver_bid_id", task.getIntValue("selected_bid_id"),
                "is_addition", e.getIntValue("is_addition"), "event_type", isMain(e) ? 1 : e.getBooleanValue("is_rescue") ? 3 : 2,
                "check_in_time", t.get("check_in_time"), "complete_time", t.get("complete_time"), "departure_time", t.get("departure_time"),
                "work_time", t.get("work_time") + ":00", "car_type_display", driver.get("car_display"), "car_num", driver.get("car_num"),
                "status_display", t.get("status_display"), "task_line_name", task.get("line_name"), "driver_name", driver.get("name"),
                "driver_avatar", driver.get("avatar"), "driver_mobile", driver.get("mobile"), "is_rescue", e.getBooleanValue("is_rescue"),
                "is_accident", e.getBooleanValue("is_accident"), "operation_buttons", buttons,
                "rescue_event_display", rescue == null ? "" : rescue.get("rescue_event_display"),
                "accident_event_display", accident == null ? "" : accident.get("accident_event_display"), "warehouse_name", w.get("name"),
                "warehouse_longitude", w.get("longitude"), "warehouse_latitude", w.get("latitude"),
                "insurance_display", task.getBooleanValue("has_insurance") ? task.getJSONObject("insurance_info").get("desc") : "未投保",
                "task_type", task.get("type"), "gps_location", gps(call, e, t), "cprice_total_with_tax_display", Util.money(price),
                "total_cprice_text", "含税运费" + Util.money(price) + "元");
        detail.remove("date");
        return detail;
    }

    /** Track points every 15 minutes from check-in to completion (or now), circling out from the warehouse. */
    static List<JSONObject> track(JSONObject times, int did) {
        List<JSONObject> points = new ArrayList<>();
        String start = times.getString("check_in_time");
        if (start.isEmpty()) {
            return points;
        }
        String end = times.getString("complete_time").isEmpty() ? Util.now() : times.getString("complete_time");
        JSONObject w = times.getJSONObject("warehouse");
        long steps = Math.max(1, (Util.millis(times.getString("work_time").substring(0, 11) + times.getJSONObject("task").getString("work_end_time"))
                - Util.millis(start)) / 900000);
        for (int i = 0; Util.millis(Util.plusMinutes(start, i * 15)) <= Util.millis(end) && i <= steps; i++) {
            double angle = Math.PI * 2 * i / steps;
            double radius = 0.08 * Math.sin(Math.PI * i / steps) * (1 + did % 3 * 0.2);
            points.add(Util.obj("latitude", w.getDoubleValue("latitude") + radius * Math.sin(angle),
                    "longitude", w.getDoubleValue("longitude") + radius * (1 - Math.cos(angle)), "collect_time", Util.plusMinutes(start, i * 15)));
        }
        return points;
    }

    /** DriverTrack of the driver's event that checked in at check_in_time, up to complete_time when one is given. */
    static Object monitor(StubServer.Call call) {
        for (JSONObject e : mine(call)) {
            JSONObject t = times(call, e);
            if (String.valueOf(driverId(call, e)).equals(call.param("driver_id")) && t.getString("check_in_time").equals(call.param("check_in_time", ""))) {
                String end = call.param("complete_time", "");
                return Util.obj("list", track(end.isEmpty() ? t : Util.with(t, "complete_time", end), driverId(call, e)));
            }
        }
        return Util.obj("list", new ArrayList<>());
    }

    static Object gpsStatus(StubServer.Call call) {
        JSONObject e = event(call);
        JSONObject driver = call.store.find("drivers", "did", driverId(call, e));
        return Util.obj("is_gps_device", driver.getIntValue("gps"), "is_online", driver.getIntValue("gps") == 1
                && Arrays.asList(400, 800).contains(e.getIntValue("status")) ? 1 : 0);
    }

    /** StayPointListBean: one stop per distribution point along the track, at least stay_duration minutes long. */
    static Object stayPoints(StubServer.Call call) {
        JSONObject e = event(call);
        JSONObject t = times(call, e);
        List<JSONObject> track = track(t, driverId(call, e));
        int stops = t.getJSONObject("task").getIntValue("distribution_point_count");
        List<JSONObject> list = new ArrayList<>();
        for (int i = 1; i <= stops && track.size() > 2; i++) {
            JSONObject p = track.get(Math.min(track.size() - 1, i * track.size() / (stops + 1)));
            int minutes = 10 + i * 7 % 25;
            if (minutes >= call.intParam("stay_duration", 0)) {
                list.add(Util.obj("latitude", p.get("latitude"), "longitude", p.get("longitude"), "location", "第" + i + "个配送点附近",
                        "stay_duration", String.valueOf(minutes), "stay_start_time", p.get("collect_time"),
                        "stay_end_time", Util.plusMinutes(p.getString("collect_time"), minutes)));
            }
        }
        return Util.obj("total", list.size(), "table_list", call.intParam("without_pagination", 0) == 1 ? list : Util.page(list, call));
    }

    /** day_off turns a planned event into "no dispatch" (700); undo_day_off turns it back. */
    static Object setStatus(StubServer.Call call) {
        JSONObject e = event(call);
        String action = call.param("action", "");
        int from = action.equals("day_off") ? 100 : action.equals("undo_day_off") ? 700 : 0;
        if (from == 0 || e.getIntValue("status") != from) {
            throw new StubServer.ApiException(1, "当前状态不能执行此操作");
        }
        e.put("status", from == 100 ? 700 : 100);
        e.put("reason", call.param("reason", ""));
        return Util.obj("code", 0, "info", true);
    }

    /** Adds addition_count extra trips to a main event (at most ADDITION_LIMIT in all). */
    static Object addition(StubServer.Call call) {
        JSONObject e = event(call);
        int count = call.intParam("addition_count", 0);
        int had = Util.filter(call.store.list("events"), o -> e.get("trans_event_id").equals(o.get("source_event_id"))).size();
        if (!isMain(e) || count < 1 || had + count > ADDITION_LIMIT) {
            throw new StubServer.ApiException(1, "补录次数超出上限，最多" + ADDITION_LIMIT + "次");
        }
        for (int i = 0; i < count; i++) {
            call.store.list("events").add(Util.obj("trans_event_id", call.store.nextId("events", "trans_event_id"),
                    "trans_task_id", e.get("trans_task_id"), "date", e.get("date"), "status", e.getString("date").compareTo(Util.today()) < 0 ? 900 : 100,
                    "is_addition", 1, "source_event_id", e.get("trans_event_id"), "reason", call.require("reason", "请填写补录原因")));
        }
        return Util.obj("code", 0, "info", true);
    }

    static Object complain(StubServer.Call call) {
        JSONObject e = event(call);
        if (e.getBooleanValue("complained")) {
            throw new StubServer.ApiException(1, "该运单已投诉");
        }
        e.put("complaint", call.require("what", "请填写投诉内容"));
        e.put("complained", true);
        return Util.obj("code", 0, "info", true);
    }

    /** CarRecordInfo of an event; its ts (the list's paging key) is the work time in ms plus the id, so no two are equal. */
    static JSONObject record(StubServer.Call call, JSONObject e) {
        JSONObject t = times(call, e);
        JSONObject task = t.getJSONObject("task");
        JSONObject prices = call.store.config().getJSONObject("prices");
        double tax = 1 + prices.getDoubleValue("tax_rate");
        double price = t.getDoubleValue("price");
        double temp = task.getIntValue("have_temp_ctrl") == 1 ? call.store.config().getJSONObject("temperature_config").getDoubleValue("charge_price") : 0;
        double sop = t.getJSONObject("warehouse").getBooleanValue("have_sop") ? price * prices.getDoubleValue("sop_rate") : 0;
        double total = (price + temp + sop) * tax;
        // the driver's own price is what his bid on the task gives him (its dprice, else its price);
        // the insurance is the task's sum insured at the rate
        int did = driverId(call, e);
        JSONObject bid = Util.filter(TaskApi.bids(call, e.get("trans_task_id")), b -> b.getIntValue("driver_id") == did).stream().findFirst().orElse(null);
        double dprice = bid == null ? price : bid.getDoubleValue(bid.containsKey("dprice") ? "dprice" : "cprice");
        double insurance = task.containsKey("insurance_info")
                ? task.getJSONObject("insurance_info").getDoubleValue("sum_insured") * prices.getDoubleValue("insurance_rate") : 0;
        int extra = e.getIntValue("extra_distribution_point_count");
        double bonus = task.getDoubleValue("bonus_money") * extra;
        return Util.obj("trans_event_id", e.getIntValue("trans_event_id"), "task_line_name", task.get("line_name"),
                "type_display", task.get("type_display"), "driver", BidApi.driver(call, did), "status", e.get("status"),
                "status_display", t.get("status_display"), "event_type", isMain(e) ? 1 : e.getBooleanValue("is_rescue") ? 3 : 2,
                "task_type", task.get("type"), "task_type_display", task.get("type_display"), "is_addition", e.getIntValue("is_addition"),
                "insurance_icon", task.getBooleanValue("has_insurance"), "work_time", t.get("work_time"), "check_in_time", t.get("check_in_time"),
                "complete_time", t.get("complete_time"), "departure_time", t.get("departure_time"), "have_temp_ctrl", task.getIntValue("have_temp_ctrl"),
                "temp_ctrl_price", temp, "temp_ctrl_price_display", Util.money(temp), "temp_ctrl_price_with_tax_display", Util.money(temp * tax),
                "is_supplement", e.getIntValue("is_addition"), "distribution_point_count", task.get("distribution_point_count"),
                "extra_distribution_point_count", extra, "final_distribution_point_count", task.getIntValue("distribution_point_count") + extra,
                "bonus_money", task.get("bonus_money"), "bonus_money_display", Util.money(task.getDoubleValue("bonus_money")),
                "cprice_display", Util.money(price), "total_cprice_display", Util.money(total), "total_sprice_display", Util.money(price),
                "total_cprice_explain", "运费+温控费+SOP服务费（含税）", "total_cprice_text", "合计" + Util.money(total) + "元",
                "bonus_sop_charge_with_tax_display", Util.money(sop * tax), "cargo_insurance_price_with_tax_display", Util.money(insurance * tax),
                "customer_bonus_charge_with_tax_display", Util.money(bonus * tax), "ts", Util.millis(t.getString("work_time")) + e.getIntValue("trans_event_id"),
                "warehouse", WarehouseApi.base(t.getJSONObject("warehouse")), "date", e.get("date"), "complained", e.getBooleanValue("complained"),
                "__price", price * tax, "__accident", e.getBooleanValue("is_accident") ? price * tax : 0, "__temp", temp * tax, "__sop", sop * tax, "__total", total,
                "__dprice", dprice * tax, "__insurance", insurance * tax, "__bonus", bonus * tax);
    }

    /** The event statuses that make a car record: checked in, absent, on leave, left, completed. */
    static final List<String> RECORDED = Arrays.asList("400", "500", "600", "800", "900");

    /**
     * CarRecord: the events of the status matching the filters, newest first, with the sums of the
     * completed ones. The app's status filter is 900 for all car records, 1000 for the completed.
     */
    static Object carRecords(StubServer.Call call) {
        String status = call.param("status", "900");
        List<String> statuses = status.equals("900") ? RECORDED : Arrays.asList(status.equals("1000") ? "900" : status);
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject e : mine(call)) {
            JSONObject r = record(call, e);
            String done = r.getString("complete_time").isEmpty() ? "" : r.getString("complete_time").substring(0, 10);
            if (statuses.contains(e.getString("status")) && Util.inWarehouse(call, r.getJSONObject("warehouse").get("wid"))
                    && call.intParam("driver_id", r.getJSONObject("driver").getIntValue("did")) == r.getJSONObject("driver").getIntValue("did")
                    && call.intParam("task_type", r.getIntValue("task_type")) == r.getIntValue("task_type")
                    && call.intParam("is_addition", r.getIntValue("is_addition")) == r.getIntValue("is_addition")
                    && call.intParam("is_rescue", r.getIntValue("event_type") == 3 ? 1 : 0) == (r.getIntValue("event_type") == 3 ? 1 : 0)
                    && r.getString("date").compareTo(call.param("work_date_start", "")) >= 0
                    && r.getString("date").compareTo(call.param("work_date_end", "9")) <= 0
                    && done.compareTo(call.param("complete_date_start", "")) >= 0 && done.compareTo(call.param("complete_date_end", "9")) <= 0) {
                all.add(r);
            }
        }
        all.sort(Comparator.comparingLong(r -> -r.getLongValue("ts")));
        double[] sums = new double[9];
        for (JSONObject r : Util.filter(all, x -> x.getIntValue("status") == 900)) {
            sums[0] += r.getDoubleValue("__price");
            sums[1] += r.getDoubleValue("__temp");
            sums[2] += r.getDoubleValue("__sop");
            sums[3] += r.getDoubleValue("__total");
            sums[4] += r.getBooleanValue("complained") ? call.store.config().getJSONObject("prices").getDoubleValue("complain_fine") : 0;
            sums[5] += r.getDoubleValue("__accident");
            sums[6] += r.getDoubleValue("__dprice");
            sums[7] += r.getDoubleValue("__insurance");
            sums[8] += r.getDoubleValue("__bonus");
        }
        // the welfare paid to the listed drivers within the dates the app filters by
        double welfare = 0;
        for (JSONObject w : Util.mine(call, "welfares")) {
            String day = w.getString("created_at").substring(0, 10);
            if (all.stream().anyMatch(r -> r.getJSONObject("driver").getString("did").equals(w.getString("did")))
                    && day.compareTo(call.param("complete_date_start", "")) >= 0 && day.compareTo(call.param("complete_date_end", "9")) <= 0) {
                welfare += w.getDoubleValue("money") * (1 + call.store.config().getJSONObject("welfare").getDoubleValue("now_invoice_tax_rate_value"));
            }
        }
        long before = Long.parseLong(call.param("before", "0"));
        List<JSONObject> page = before == 0 ? Util.page(all, call) : Util.filter(all, r -> r.getLongValue("ts") < before);
        JSONObject info = Util.obj("total_count", all.size(), "list", page.subList(0, Math.min(page.size(), call.intParam("perpage", 20))),
                "cprice_per_day_with_tax_sum_display", Util.money(sums[0]), "cprice_total_with_tax_sum_display", Util.money(sums[3]),
                "accident_payment_sum_display", Util.money(sums[5]), "customer_punish_sum_display", Util.money(sums[4]),
                "welfare_money_with_tax_sum_display", Util.money(welfare), "bonus_sop_charge_with_tax_sum_display", Util.money(sums[2]),
                "dprice_total_with_tax_sum_display", Util.money(sums[6]), "cargo_insurance_price_with_tax_sum_display", Util.money(sums[7]),
                "temp_ctrl_price_with_tax_sum_display", Util.money(sums[1]), "customer_bonus_charge_with_tax_sum_display", Util.money(sums[8]),
                "sop_price_with_tax_sum_display", Util.money(sums[2]), "complete_count", Util.filter(all, r -> r.getIntValue("status") == 900).size(),
                "check_in_count", all.size(), "hide_sop_price_for_customer", !call.customer().getBooleanValue("have_sop"),
                "show_price_detail", call.customer().getIntValue("is_fengzhuang_customer") == 0);
        return info;
    }
}

/*
 * Stand-in backend for tests and the README's start (see StubServer): operation data by day
 * (date_start..date_end, one warehouse or all), summed from the daily "opdata" records (orders,
 * rejections, signing and warehouse times) and from the transport events (trips and costs).
 * Units as the app reads them: the daily durations in seconds, the daily and per-car costs in fen,
 * the sums (summary) as shown text in minutes, hours and yuan.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class OpDataApi {

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("/api/v1/operation_data/get_today_statistics", OpDataApi::today);
        routes.put("/api/v1/operation_data/get_order_deliver", OpDataApi::orders);
        routes.put("/api/v1/operation_data/get_trans_costs", OpDataApi::costs);
        routes.put("/api/v1/operation_data/get_trans_event", OpDataApi::trips);
        routes.put("/api/v1/operation_data/get_trans_in_warehouse", OpDataApi::inWarehouse);
    }

    /** The days asked for, at most a year. */
    static List<String> days(StubServer.Call call) {
        List<String> days = new ArrayList<>();
        String end = call.param("date_end", Util.day(-1));
        for (String d = call.param("date_start", Util.day(-7)); d.compareTo(end) <= 0 && days.size() < 366; d = Util.plusDays(d, 1)) {
            days.add(d);
        }
        return days;
    }

    /** One day's opdata records summed over the customer's warehouses in the filter. */
    static JSONObject day(StubServer.Call call, String date) {
        JSONObject sum = Util.obj("date", date, "orders", 0, "normal", 0, "rejects", 0, "sign_min", 0.0, "wait_min", 0.0, "on_time", 0.0,
                "reasons", new JSONObject(true));
        for (JSONObject r : call.store.list("opdata")) {
            JSONObject w = call.store.find("warehouses", "wid", r.get("warehouse_id"));
            if (r.getString("date").equals(date) && w.getIntValue("cuid") == call.cuid() && Util.inWarehouse(call, r.get("warehouse_id"))) {
                int orders = r.getIntValue("orders");
                int rejects = 0;
                for (Map.Entry<String, Object> e : r.getJSONObject("rejects").entrySet()) {
                    rejects += (Integer) e.getValue();
                    sum.getJSONObject("reasons").merge(e.getKey(), e.getValue(), (a, b) -> (Integer) a + (Integer) b);
                }
                sum.put("orders", sum.getIntValue("orders") + orders);
                sum.put("rejects", sum.getIntValue("rejects") + rejects);
                sum.put("normal", sum.getIntValue("normal") + (r.containsKey("signed") ? r.getIntValue("signed") : orders - rejects));
                for (String k : new String[]{"sign_min", "wait_min", "on_time"}) {
                    sum.put(k, sum.getDoubleValue(k) + r.getDoubleValue(k) * orders);
                }
            }
        }
        int orders = sum.getIntValue("orders");
        for (String k : new String[]{"sign_min", "wait_min", "on_time"}) {
            sum.put(k, orders == 0 ? 0 : sum.getDoubleValue(k) / orders);
        }
        return sum;
    }

    static float rate(int part, int whole) {
        return whole == 0 ? 0 : Math.round(part * 1000f / whole) / 1000f;
    }

    static String percent(int part, int whole) {
        return String.format("%.1f%%", whole == 0 ? 0 : part * 100.0 / whole);
    }

    /** OperationData: today's trips by state and today's orders. */
    static Object today(StubServer.Call call) {
        int[] trips = new int[5];
        for (JSONObject e : TransApi.mine(call)) {
            if (e.getString("date").equals(Util.today())) {
                trips[0]++;
                int index = Arrays.asList(0, 100, 400, 800, 900).indexOf(e.getIntValue("status"));
                if (index > 0) {
                    trips[index]++;
                }
            }
        }
        JSONObject d = day(call, Util.today());
        int orders = d.getIntValue("orders");
        int normal = d.getIntValue("normal");
        int rejects = d.getIntValue("rejects");
        return Util.obj("event_status", Util.obj("total", "" + trips[0], "uncheckin", "" + trips[1], "checkin", "" + trips[2],
                "sending", "" + trips[3], "complete", "" + trips[4]),
                "order_status", Util.obj("sign", "" + normal, "unsign", "" + rejects, "sending", "" + (orders - normal - rejects),
                        "sign_rate", percent(normal, orders), "total", "" + orders));
    }

    /** OrderDeliverData: orders per day, rejections by reason and by day, signing by hour, and the sums. */
    static Object orders(StubServer.Call call) {
        List<JSONObject> trend = new ArrayList<>();
        List<JSONObject> rejectTrend = new ArrayList<>();
        Map<String, Integer> reasons = new LinkedHashMap<>();
        int orders = 0;
        int normal = 0;
        int rejects = 0;
        double signMinutes = 0;
        for (String date : days(call)) {
            JSONObject d = day(call, date);
            int o = d.getIntValue("orders");
            int n = d.getIntValue("normal");
            int r = d.getIntValue("rejects");
            orders += o;
            normal += n;
            rejects += r;
            signMinutes += d.getDoubleValue("sign_min") * o;
            trend.add(Util.obj("date", date, "order_total", o, "order_normal_cnt", n, "order_reject_cnt", r, "order_normal_rate", rate(n, o),
                    "order_reject_rate", rate(r, o), "order_signed_duration_avg", (int) Math.round(d.getDoubleValue("sign_min") * 60)));
            List<JSONObject> dayReasons = new ArrayList<>();
            d.getJSONObject("reasons").forEach((reason, count) -> {
                dayReasons.add(Util.obj("date", date, "reject_reason", reason, "order_reject_cnt", count, "order_reject_rate", rate((Integer) count, o)));
                reasons.merge(reason, (Integer) count, Integer::sum);
            });
            rejectTrend.add(Util.obj("list", dayReasons));
        }
        List<JSONObject> scale = new ArrayList<>();
        final int allRejects = rejects;
        reasons.forEach((reason, count) -> scale.add(Util.obj("reject_reason", reason, "order_reject_cnt", count, "order_reject_rate", rate(count, allRejects))));
        // every hour of the day in order (the app takes an item's place in the list as its hour): the
        // orders signed (sign_status 1) or refused (2) in it, by their own sign times
        int[][] signed = new int[24][3];
        for (String date : days(call)) {
            for (JSONObject o : OrderApi.find(call, date)) {
                if (o.getIntValue("sign_status") > 0) {
                    signed[Integer.parseInt(o.getString("complete_time").substring(11, 13))][o.getIntValue("sign_status")]++;
                }
            }
        }
        List<JSONObject> hours = new ArrayList<>();
        for (int hour = 0; hour < 24; hour++) {
            hours.add(Util.obj("complete_hour", hour, "order_normal_cnt", signed[hour][1], "order_reject_cnt", signed[hour][2]));
        }
        return Util.obj("order_data_trend", trend, "order_reject_scale", scale, "order_reject_trend", rejectTrend, "order_sign_hour_trend", hours,
                "summary", Util.obj("sign", "" + normal, "unsign", "" + rejects, "total", "" + orders, "rate", percent(normal, orders),
                        "order_signed_duration_avg", (orders == 0 ? 0 : Math.round(signMinutes / orders)) + "分钟"));
    }

    /** The completed trips' records of a day in the filter. */
    static List<JSONObject> trips(StubServer.Call call, String date) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : TransApi.mine(call)) {
            if (e.getString("date").equals(date)) {
                JSONObject r = TransApi.record(call, e);
                if (Util.inWarehouse(call, r.getJSONObject("warehouse").get("wid"))) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    /** The costs in yuan, or in whole fen (unit 100). */
    static JSONObject cost(double total, int orders, int trips, int unit) {
        return Util.obj("event_customer_price_total", amount(total, unit), "price_total_per_order", orders == 0 ? 0f : amount(total / orders, unit),
                "price_total_per_event", trips == 0 ? 0f : amount(total / trips, unit));
    }

    static float amount(double yuan, int unit) {
        return unit == 100 ? Math.round(yuan * 100) : (float) Util.round(yuan);
    }

    /** TransCostsData: freight of completed trips per day and per car type. */
    static Object costs(StubServer.Call call) {
        List<JSONObject> trend = new ArrayList<>();
        Map<String, double[]> byCar = new LinkedHashMap<>();
        double total = 0;
        int orders = 0;
        int count = 0;
        for (String date : days(call)) {
            List<JSONObject> done = Util.filter(trips(call, date), r -> r.getIntValue("status") == 900);
            double dayTotal = 0;
            int dayOrders = day(call, date).getIntValue("orders");
            for (JSONObject r : done) {
                dayTotal += r.getDoubleValue("__total");
                double[] car = byCar.computeIfAbsent(r.getJSONObject("driver").getString("car_display"), k -> new double[3]);
                car[0] += r.getDoubleValue("__total");
                car[1] += dayOrders * 1.0 / done.size();
                car[2]++;
            }
            total += dayTotal;
            orders += dayOrders;
            count += done.size();
            trend.add(Util.with(cost(dayTotal, dayOrders, done.size(), 100), "date", date));
        }
        List<JSONObject> cars = new ArrayList<>();
        byCar.forEach((name, c) -> cars.add(Util.with(cost(c[0], (int) Math.round(c[1]), (int) c[2], 100), "car_type_name", name)));
        return Util.obj("trans_costs_trend", trend, "car_type_costs", cars, "summary", Util.with(cost(total, orders, count, 1),
                "event_customer_price_total_count", count, "price_total_per_order_count", orders, "price_total_per_event_count", count));
    }

    /** TransEventData: trips working and completed per day, and their time on the road. */
    static Object trips(StubServer.Call call) {
        List<JSONObject> trend = new ArrayList<>();
        int[] sums = new int[3];
        for (String date : days(call)) {
            int working = 0;
            int done = 0;
            long road = 0;
            for (JSONObject r : trips(call, date)) {
                int status = r.getIntValue("status");
                working += status == 400 || status == 800 || status == 900 ? 1 : 0;
                if (status == 900) {
                    done++;
                    road += (Util.millis(r.getString("complete_time")) - Util.millis(r.getString("departure_time"))) / 1000;
                }
            }
            int avg = done == 0 ? 0 : (int) (road / done);
            sums[0] += working;
            sums[1] += done;
            sums[2] += avg * done;
            trend.add(Util.obj("date", date, "event_working_cnt", working, "event_complete_cnt", done, "event_road_duration_avg", avg));
        }
        int avg = sums[1] == 0 ? 0 : sums[2] / sums[1];
        return Util.obj("trans_event_trend", trend, "summary", Util.obj("event_working_cnt", "" + sums[0], "event_complete_cnt", "" + sums[1],
                "event_road_duration_avg", sums[1] == 0 ? "--" : String.format("%.1f", avg / 3600.0), "event_working_cnt_total", sums[0], "event_complete_cnt_total", sums[1], "event_road_duration_avg_total", avg));
    }

    /** TransInWarehouseData: time in the warehouse and the on-time rate per day. */
    static Object inWarehouse(StubServer.Call call) {
        List<JSONObject> list = new ArrayList<>();
        double wait = 0;
        double onTime = 0;
        int orders = 0;
        for (String date : days(call)) {
            JSONObject d = day(call, date);
            int o = d.getIntValue("orders");
            orders += o;
            wait += d.getDoubleValue("wait_min") * o;
            onTime += d.getDoubleValue("on_time") * o;
            list.add(Util.obj("date", date, "event_warehouse_duration_avg", (int) Math.round(d.getDoubleValue("wait_min") * 60),
                    "event_on_time_rate", (float) Util.round(d.getDoubleValue("on_time"))));
        }
        String avgWait = (orders == 0 ? 0 : Math.round(wait / orders)) + "分钟";
        String avgOnTime = (orders == 0 ? 0 : Math.round(onTime * 100 / orders)) + "%";
        return Util.obj("trans_in_warehouse", list, "summary", Util.obj("event_warehouse_duration_avg", avgWait, "event_on_time_rate", avgOnTime,
                "warehouse_duration_avg_total", avgWait, "event_on_time_rate_total", avgOnTime));
    }
}

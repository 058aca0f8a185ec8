/*
 * Stand-in backend for tests and the README's start (see StubServer): delivery orders of the
 * packaging-warehouse customer, from the "orders" records, each carried by one transport event.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

class OrderApi {

    /** The list's state of an order: waiting (100), on_deliver (200 to 450), else by its sign_status once complete (500). */
    static String state(JSONObject order) {
        int status = order.getIntValue("order_status");
        return status < 200 ? "waiting" : status < 500 ? "on_deliver" : order.getIntValue("sign_status") == 1 ? "signed" : "unsigned";
    }

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("/api/v2/order/order_list", OrderApi::list);
        routes.put("/api/v2/order/order_detail", OrderApi::detail);
    }

    /** An order with its event's day, task, warehouse and driver. */
    static JSONObject view(StubServer.Call call, JSONObject order, JSONObject event) {
        JSONObject t = TransApi.times(call, event);
        JSONObject driver = BidApi.driver(call, TransApi.driverId(call, event));
        int sign = order.getIntValue("sign_status");
        return Util.with(order, "id", order.getString("id"), "date", event.get("date"), "event", event, "times", t,
                "warehouse_id", t.getJSONObject("warehouse").get("wid"), "order_status_display", sign > 0
                ? call.store.dict("sign_status", sign) : call.store.dict("order_status", order.get("order_status")),
                "state", state(order), "reject_reason", order.getString("reason"), "car_num", driver.get("car_num"),
                "driver_name", driver.get("name"), "driver", driver, "task_line_name", t.getJSONObject("task").get("line_name"));
    }

    /** The customer's orders of the day ("date", default today) in the warehouse. */
    static List<JSONObject> find(StubServer.Call call) {
        return find(call, call.param("date", Util.today()));
    }

    static List<JSONObject> find(StubServer.Call call, String date) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject event : TransApi.mine(call)) {
            for (JSONObject order : call.store.list("orders")) {
                if (event.get("trans_event_id").equals(order.get("trans_event_id")) && event.getString("date").equals(date)) {
                    JSONObject v = view(call, order, event);
                    if (Util.inWarehouse(call, v.get("warehouse_id"))) {
                        out.add(v);
                    }
                }
            }
        }
        return out;
    }

    static JSONObject counts(List<JSONObject> orders) {
        JSONObject counts = Util.obj("total_count", orders.size(), "on_deliver", 0, "signed", 0, "unsigned", 0, "waiting", 0);
        for (JSONObject o : orders) {
            counts.put(o.getString("state"), counts.getIntValue(o.getString("state")) + 1);
        }
        return counts;
    }

    /** OrderListBean: one state's orders of the day (a page of them), and the day's count of all and of each state. */
    static Object list(StubServer.Call call) {
        List<JSONObject> day = find(call);
        String state = call.param("status", "all");
        List<JSONObject> shown = Util.filter(day, o -> state.equals("all") || state.equals(o.getString("state")));
        JSONObject info = counts(day);
        int perpage = Math.max(1, call.intParam("perpage", 20));
        List<JSONObject> page = new ArrayList<>();
        for (JSONObject o : Util.page(shown, call)) {
            JSONObject item = Util.with(o);
            item.keySet().removeAll(Arrays.asList("event", "times", "driver"));
            page.add(item);
        }
        info.putAll(Util.obj("list", page, "total_page", (shown.size() + perpage - 1) / perpage));
        return info;
    }

    /** OrderDetailBean, with picture URLs served here and the driver's last known position. */
    static Object detail(StubServer.Call call) {
        JSONObject order = call.store.get("orders", "id", call.require("id", "缺少订单号"), "订单不存在");
        JSONObject event = null;
        for (JSONObject e : TransApi.mine(call)) {
            event = e.get("trans_event_id").equals(order.get("trans_event_id")) ? e : event;
        }
        if (event == null) {
            throw new StubServer.ApiException(1, "订单不存在");
        }
        JSONObject v = view(call, order, event);
        JSONObject t = v.getJSONObject("times");
        JSONObject driver = v.getJSONObject("driver");
        JSONObject task = t.getJSONObject("task");
        List<String> images = new ArrayList<>();
        for (int i = 1; order.getIntValue("sign_status") == 1 && i <= 2; i++) {
            images.add(Util.image(call, "sign-" + order.get("id") + "_" + i + ".png"));
        }
        JSONObject w = t.getJSONObject("warehouse");
        return Util.obj("id", v.get("id"), "origin_id", order.get("origin_id"), "order_status", order.get("order_status"),
                "sign_status", order.getIntValue("sign_status"), "order_status_display", v.get("order_status_display"),
                "customer_name", order.get("customer_name"), "dp_contact_name", order.get("dp_contact_name"),
                "dp_contact_mobile", order.get("dp_contact_mobile"), "dp_address", order.get("dp_address"),
                "reason", order.getString("reason") == null ? "" : order.get("reason"), "sign_images", images,
                "begin_time", t.get("check_in_time"), "complete_time", order.getString("complete_time") == null ? "" : order.get("complete_time"),
                "car_num", driver.get("car_num"), "driver_name", driver.get("name"), "driver_mobile", driver.get("mobile"),
                "driver_avatar", driver.get("avatar"), "driver_id", driver.getIntValue("did"), "bid_id", task.getIntValue("selected_bid_id"),
                "trans_task_id", task.get("trans_task_id"), "current_location", TransApi.gps(call, event, t),
                "dp_latitude", order.get("dp_latitude"), "dp_longitude", order.get("dp_longitude"),
                "warehouse_location", Util.obj("latitude", w.get("latitude"), "longitude", w.get("longitude"), "collect_time", ""),
                "share_url", call.url("/share?order_id=" + order.get("id")));
    }
}

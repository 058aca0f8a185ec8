/*
 * Stand-in backend for tests and the README's start (see StubServer): the "mine" tab's messages
 * ("reminders"), TV big-screen logins (kept on the customer record) and driver welfare
 * ("welfares", which also take the money from the account).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class MineApi {

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("/api/v2/reminder/list", MineApi::messages);
        routes.put("/api/v2/reminder/detail", c -> Util.obj("detail", message(c, c.store.get("reminders", "rid", c.param("rid"), "消息不存在"))));
        routes.put("/api/v2/reminder/mark_read", MineApi::markRead);
        routes.put("/api/v2/reminder/get_unread_count", c -> Util.obj("unread_count",
                Util.filter(Util.mine(c, "reminders"), r -> r.getBooleanValue("is_unread")).size()));
        routes.put("/api/v1/bigscreen/do_login", MineApi::screenLogin);
        routes.put("/api/v1/bigscreen/get_login_warehouses", c -> Util.obj("warehouse_list", c.customer().get("screen_warehouses")));
        routes.put("/api/v1/bigscreen/logout_warehouses", c -> {
            c.customer().put("screen_warehouses", new JSONArray());
            return null;
        });
        routes.put("/api/v1/bigscreen/change_login_warehouses", MineApi::screenChange);
        routes.put("/api/v2/driver_welfare/config", c -> {
            c.customer();
            return c.store.config().get("welfare");
        });
        routes.put("/api/v2/driver_welfare/get_config_for_driver", MineApi::welfareQuota);
        routes.put("/api/v2/driver_welfare/save", MineApi::welfareSave);
        routes.put("/api/v2/driver_welfare/list", MineApi::welfares);
    }

    private static JSONObject message(StubServer.Call call, JSONObject r) {
        if (r.getIntValue("cuid") != call.cuid()) {
            throw new StubServer.ApiException(1, "消息不存在");
        }
        return Util.with(r, "detail_display", r.getString("content"), "detail_display_n", r.getString("content").replace("，", "\n"));
    }

    /** MessageList, newest first. */
    static Object messages(StubServer.Call call) {
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject r : Util.mine(call, "reminders")) {
            all.add(message(call, r));
        }
        all.sort(Comparator.comparing((JSONObject r) -> r.getString("cts_display")).reversed());
        return Util.paged(all, call, "total_count");
    }

    /** Marks one message (rlid) or, without rlid, all of the customer's messages read. */
    static Object markRead(StubServer.Call call) {
        String rlid = call.param("rlid", null);
        List<JSONObject> mine = Util.filter(Util.mine(call, "reminders"), r -> rlid == null || rlid.equals(r.getString("rlid")));
        if (mine.isEmpty()) {
            throw new StubServer.ApiException(1, "消息不存在");
        }
        mine.forEach(r -> r.put("is_unread", false));
        return null;
    }

    /** Logs the scanned screen (token) in with one warehouse. */
    static Object screenLogin(StubServer.Call call) {
        JSONObject customer = call.customer();
        customer.put("screen_token", call.require("token", "请扫描大屏二维码"));
        JSONArray list = new JSONArray();
        list.add(WarehouseApi.mine(call).getIntValue("wid"));
        customer.put("screen_warehouses", list);
        return Util.obj("warehouse_list", list);
    }

    /** type 1 adds the warehouse to the screen, type 2 takes it off (one must stay). */
    static Object screenChange(StubServer.Call call) {
        JSONArray list = call.customer().getJSONArray("screen_warehouses");
        Integer wid = WarehouseApi.mine(call).getInteger("wid");
        if (call.intParam("type", 1) == 1) {
            TaskApi.addNew(list, wid);
        } else if (list.size() > 1 || !list.contains(wid)) {
            list.remove(wid);
        } else {
            throw new StubServer.ApiException(1, "大屏至少保留一个仓库");
        }
        return Util.obj("warehouse_list", list);
    }

    /** The customer's welfare this month, and the driver's when did is given. */
    private static double monthSum(StubServer.Call call, Object did) {
        double sum = 0;
        for (JSONObject w : Util.mine(call, "welfares")) {
            if (w.getString("created_at").startsWith(Util.today().substring(0, 7)) && (did == null || w.getString("did").equals(String.valueOf(did)))) {
                sum += w.getDoubleValue("money");
            }
        }
        return sum;
    }

    /** WelfareDriverConfigBean: monthly quotas and what is left of them. */
    static Object welfareQuota(StubServer.Call call) {
        JSONObject config = call.store.config().getJSONObject("welfare");
        String did = call.require("did", "请选择司机");
        double customerMoney = monthSum(call, null);
        double driverMoney = monthSum(call, did);
        double leftCustomer = config.getDoubleValue("monthly_quota_money") - customerMoney;
        return Util.obj("monthly_quota_money", config.get("monthly_quota_money"), "monthly_quota_money_per_driver", config.get("monthly_quota_money_per_driver"),
                "customer_money", customerMoney, "driver_money", driverMoney, "surplus_customer_money", leftCustomer,
                "surplus_driver_money", Math.min(leftCustomer, config.getDoubleValue("monthly_quota_money_per_driver") - driverMoney),
                "driver_info", BidApi.driver(call, did));
    }

    /** Pays a driver welfare within the quota; the money with tax leaves the account. */
    static Object welfareSave(StubServer.Call call) {
        JSONObject quota = (JSONObject) welfareQuota(call);
        double money = call.doubleParam("money", 0);
        if (money <= 0 || money > quota.getDoubleValue("surplus_driver_money")) {
            throw new StubServer.ApiException(1, "福利金额超出本月剩余额度");
        }
        String reason = call.require("reason", "请填写发放原因");
        JSONObject driver = quota.getJSONObject("driver_info");
        int id = call.store.nextId("welfares", "welfare_id");
        call.store.list("welfares").add(Util.obj("welfare_id", id, "cuid", call.cuid(), "did", driver.getIntValue("did"),
                "money", money, "reason", reason, "created_at", Util.now()));
        double total = Util.round(money * (1 + call.store.config().getJSONObject("welfare").getDoubleValue("now_invoice_tax_rate_value")));
        FinanceApi.book(call, "about_driver", -total, "司机福利", reason + " " + driver.get("name"), "福利单号 " + id);
        return null;
    }

    /** Welfares: a driver's (did, or all when 0) welfare in the creation range, with the sums. */
    static Object welfares(StubServer.Call call) {
        double rate = call.store.config().getJSONObject("welfare").getDoubleValue("now_invoice_tax_rate_value");
        int did = call.intParam("did", 0);
        String from = call.param("created_start_time", "");
        String to = call.param("created_end_time", "9");
        List<JSONObject> list = new ArrayList<>();
        double[] sums = new double[2];
        for (JSONObject w : Util.mine(call, "welfares")) {
            String day = w.getString("created_at").substring(0, 10);
            if ((did == 0 || did == w.getIntValue("did")) && day.compareTo(from) >= 0 && day.compareTo(to.substring(0, Math.min(10, to.length()))) <= 0) {
                JSONObject d = call.store.find("drivers", "did", w.get("did"));
                double money = w.getDoubleValue("money");
                sums[0] += money;
                sums[1] += money * rate;
                list.add(Util.obj("welfare_id", w.getString("welfare_id"), "driver_name", d.get("name"), "driver_mobile", d.get("mobile"),
                        "car_num", d.get("car_num"), "reason", w.get("reason"), "created_at", w.get("created_at"), "money", Util.money(money),
                        "tax", Util.money(money * rate), "total_welfare_money", Util.money(money * (1 + rate))));
            }
        }
        list.sort(Comparator.comparing((JSONObject w) -> w.getString("created_at")).reversed());
        JSONObject info = Util.paged(list, call, "total_count");
        info.put("total_money", Util.obj("money", Util.money(sums[0]), "tax", Util.money(sums[1]), "total_welfare_money", Util.money(sums[0] + sums[1])));
        return info;
    }
}

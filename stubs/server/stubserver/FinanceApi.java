/*
 * Stand-in backend for tests and the README's start (see StubServer): the customer's account
 * ("accounts", "finance_records"), payment orders ("pay_orders", left unpaid: no payment is ever
 * completed here), bills ("bills", their items computed from the events and welfare of the bill's
 * period) and invoices ("invoices").
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class FinanceApi {

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("/api/v1/finance/overview", FinanceApi::overview);
        routes.put("/api/v1/finance/account", FinanceApi::account);
        routes.put("/api/v1/finance/budget", FinanceApi::budget);
        routes.put("/api/v1/finance/transaction_history", FinanceApi::history);
        routes.put("/api/v1/finance/prepare_pay", FinanceApi::aliPay);
        routes.put("/api/v1/finance/pay", FinanceApi::wxPay);
        routes.put("/api/v1/bill/get_list", FinanceApi::bills);
        routes.put("/api/v1/bill/get_detail", c -> bill(c, bill(c)));
        routes.put("/api/v1/bill/transaction_detail", FinanceApi::transactions);
        routes.put("/api/v1/bill/income_detail", FinanceApi::incomes);
        routes.put("/api/v1/bill/receipt_list", c -> Util.paged(Util.mine(c, "invoices"), c, "count"));
    }

    static JSONObject account(StubServer.Call call, int cuid) {
        return call.store.find("accounts", "cuid", cuid);
    }

    /** A finance record of money moved (negative: spent) with the account's balance changed. */
    static void book(StubServer.Call call, String type, double money, String name, String memo, String explain) {
        JSONObject account = account(call, call.cuid());
        account.put("balance", Util.round(account.getDoubleValue("balance") + money));
        call.store.list("finance_records").add(Util.obj("id", call.store.nextId("finance_records", "id"), "cuid", call.cuid(), "type", type,
                "money", money, "source_type_name", name, "memo", memo, "cts", Util.now(), "source_id_explain", explain));
    }

    /** The planned trips from today on, with their price with tax. */
    private static List<JSONObject> planned(StubServer.Call call) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : TransApi.mine(call)) {
            if (e.getIntValue("status") == 100 && e.getString("date").compareTo(Util.today()) >= 0) {
                out.add(TransApi.record(call, e));
            }
        }
        out.sort(Comparator.comparing((JSONObject r) -> r.getString("work_time")));
        return out;
    }

    /** Sum of the planned trips, and how many days the balance lasts at that rate. */
    private static double[] forecast(StubServer.Call call, List<JSONObject> planned) {
        double sum = 0;
        List<Object> days = new ArrayList<>();
        for (JSONObject r : planned) {
            sum += r.getDoubleValue("__total");
            TaskApi.addNew(days, r.get("date"));
        }
        double balance = account(call, call.cuid()).getDoubleValue("balance");
        return new double[]{Util.round(sum), sum == 0 ? 99 : Math.floor(balance / (sum / days.size()))};
    }

    static Object overview(StubServer.Call call) {
        JSONObject account = account(call, call.cuid());
        return Util.obj("event_record_count", Util.filter(TransApi.mine(call), e -> TransApi.RECORDED.contains(e.getString("status"))).size(),
                "trans_task_count", Util.filter(Util.mine(call, "tasks"), t -> TaskApi.FOUND.contains(t.getIntValue("status"))).size(),
                "balance", account.get("balance"), "gmv_status", account.get("status"),
                "gmv_status_display", call.store.dict("finance_status", account.get("status")));
    }

    static Object account(StubServer.Call call) {
        JSONObject account = account(call, call.cuid());
        double[] forecast = forecast(call, planned(call));
        return Util.with(account, "status_display", call.store.dict("finance_status", account.get("status")), "gmv_total", forecast[0],
                "predict_days", (int) forecast[1], "show_additional_desc", forecast[1] < 3 ? 1 : 0);
    }

    /** FreightExpectedList: the planned trips and their expected freight. */
    static Object budget(StubServer.Call call) {
        List<JSONObject> list = new ArrayList<>();
        List<JSONObject> planned = planned(call);
        for (JSONObject r : planned) {
            list.add(Util.obj("work_time", r.get("work_time"), "driver_name", r.getJSONObject("driver").get("name"),
                    "cprice_total", Util.round(r.getDoubleValue("__total"))));
        }
        double[] forecast = forecast(call, planned);
        JSONObject info = Util.paged(list, call, "count");
        info.putAll(Util.obj("total_count", list.size(), "gmv_total", forecast[0], "predict_days", (int) forecast[1]));
        return info;
    }

    /**
     * FinanceRecordList: the records of one type (or all) made from day stime to day etime (when
     * given), newest first, each with the balance after it.
     */
    static Object history(StubServer.Call call) {
        List<JSONObject> all = Util.mine(call, "finance_records");
        all.sort(Comparator.comparing((JSONObject r) -> r.getString("cts")).reversed());
        double balance = account(call, call.cuid()).getDoubleValue("balance");
        String type = call.param("type", null);
        String from = call.param("stime", "");
        String to = call.param("etime", "9");
        List<JSONObject> list = new ArrayList<>();
        double charge = 0;
        double consumer = 0;
        for (JSONObject r : all) {
            double money = r.getDoubleValue("money");
            String day = r.getString("cts").substring(0, 10);
            if ((type == null || type.equals(r.getString("type"))) && day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                charge += Math.max(0, money);
                consumer += Math.max(0, -money);
                list.add(Util.with(r, "business_id", r.get("id"), "cts_display", r.get("cts"), "status_display", call.store.dict("finance_record_status", r.get("status")),
                        "increase_money_display", money > 0 ? "+" + Util.money(money) : "", "decrease_money_display", money < 0 ? Util.money(money) : "",
                        "balance", Util.round(balance)));
            }
            balance -= money;
        }
        JSONObject info = Util.paged(list, call, "count");
        info.putAll(Util.obj("balance", account(call, call.cuid()).get("balance"), "charge", Util.round(charge), "consumer", Util.round(consumer)));
        return info;
    }

    /** Creates an unpaid payment order of pay_money; returns its id. */
    static String order(StubServer.Call call, int payWay) {
        double money = call.doubleParam("pay_money", 0);
        if (money <= 0) {
            throw new StubServer.ApiException(1, "请输入正确的充值金额");
        }
        String oid = "P" + System.currentTimeMillis() + call.store.list("pay_orders").size();
        call.store.list("pay_orders").add(Util.obj("oid", oid, "cuid", call.cuid(), "pay_way", payWay, "money", money,
                "status", "unpaid", "created_at", Util.now()));
        return oid;
    }

    /** PayInfo of a new unpaid order: the order text the payment SDK takes. */
    static Object aliPay(StubServer.Call call) {
        String oid = order(call, call.intParam("pay_way", 10));
        return Util.obj("oid", oid, "para", "app_id=stub&out_trade_no=" + oid + "&total_amount=" + Util.money(call.doubleParam("pay_money", 0)));
    }

    /** WXPayInfo of a new unpaid order. */
    static Object wxPay(StubServer.Call call) {
        String oid = order(call, call.intParam("pay_way", 30));
        return Util.obj("oid", oid, "para", Util.obj("appid", "wxstub000000", "partnerid", "1000000001", "prepayid", oid,
                "noncestr", UUID.randomUUID().toString().replace("-", ""), "package", "Sign=Stub",
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", StubServer.sha1Hex(oid)));
    }

    static JSONObject bill(StubServer.Call call) {
        JSONObject bill = call.store.find("bills", "id", call.require("bill_id", "缺少账单"));
        if (bill == null || bill.getIntValue("cuid") != call.cuid()) {
            throw new StubServer.ApiException(1, "账单不存在");
        }
        return bill;
    }

    /** The items of a bill's period of one event type (100 freight, 200 additions, 300 fines, 400 accidents, 500 welfare). */
    static List<JSONObject> items(StubServer.Call call, JSONObject bill, int type) {
        List<JSONObject> out = new ArrayList<>();
        String from = bill.getString("from");
        String to = bill.getString("to");
        for (JSONObject e : TransApi.mine(call)) {
            JSONObject r = TransApi.record(call, e);
            boolean inPeriod = e.getIntValue("status") == 900 && r.getString("date").compareTo(from) >= 0 && r.getString("date").compareTo(to) <= 0;
            double fine = call.store.config().getJSONObject("prices").getDoubleValue("complain_fine");
            double money = type == 100 && e.getIntValue("is_addition") == 0 || type == 200 && e.getIntValue("is_addition") == 1 ? r.getDoubleValue("__total")
                    : type == 300 && e.getBooleanValue("complained") ? -fine : type == 400 && e.getBooleanValue("is_accident") ? -r.getDoubleValue("__price") : 0;
            if (inPeriod && money != 0) {
                JSONObject d = r.getJSONObject("driver");
                Object explain = type == 400 ? e.get("accident_event_display") : type != 300 ? r.get("total_cprice_explain")
                        : e.get("complaint") == null ? "客户投诉" : e.get("complaint");
                out.add(Util.obj("trans_event_work_time", r.get("work_time"), "event_explain", explain, "event_type_display", call.store.dict("bill_event", type),
                        "warehouse_name", r.getJSONObject("warehouse").get("name"), "trans_task_id", e.get("trans_task_id"), "driver_name", d.get("name"),
                        "driver_car_type", d.get("car_display"), "event_time", r.get(type == 100 ? "work_time" : "complete_time"), "event_money_display", Util.money(money),
                        "driver_car_num", d.get("car_num"), "driver_mobile", d.get("mobile"), "task_line_name", r.get("task_line_name"),
                        "event_complete_time", r.get("complete_time"), "__money", money));
            }
        }
        double rate = call.store.config().getJSONObject("welfare").getDoubleValue("now_invoice_tax_rate_value");
        for (JSONObject w : type == 500 ? Util.mine(call, "welfares") : new ArrayList<JSONObject>()) {
            String day = w.getString("created_at").substring(0, 10);
            if (day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                JSONObject d = call.store.find("drivers", "did", w.get("did"));
                double money = w.getDoubleValue("money") * (1 + rate);
                out.add(Util.obj("trans_event_work_time", w.get("created_at"), "event_explain", w.get("reason"), "event_type_display", "福利",
                        "warehouse_name", "", "trans_task_id", 0, "driver_name", d.get("name"), "driver_car_type", d.get("car_display"),
                        "event_time", w.get("created_at"), "event_money_display", Util.money(money), "driver_car_num", d.get("car_num"),
                        "driver_mobile", d.get("mobile"), "task_line_name", "", "event_complete_time", w.get("created_at"), "__money", money));
            }
        }
        return out;
    }

    /** The bill's money: as recorded for a closed bill, else the sum of its items. */
    static double money(StubServer.Call call, JSONObject bill) {
        if (bill.containsKey("bill_money")) {
            return bill.getDoubleValue("bill_money");
        }
        double sum = 0;
        for (int type = 100; type <= 500; type += 100) {
            for (JSONObject item : items(call, bill, type)) {
                sum += item.getDoubleValue("__money");
            }
        }
        return Util.round(sum);
    }

    /** BillListItemBean / BillDetailBean of a bill. */
    static JSONObject bill(StubServer.Call call, JSONObject bill) {
        double money = money(call, bill);
        double unpaid = Util.round(money - bill.getDoubleValue("repaid"));
        boolean late = unpaid > 0 && bill.getString("deadline").compareTo(Util.today()) < 0;
        return Util.obj("id", bill.get("id"), "bill_code", bill.get("bill_code"), "bill_date_display", bill.getString("from") + "至" + bill.getString("to"),
                "bill_money_display", Util.money(money), "need_repay_money_display", Util.money(unpaid), "deadline", bill.get("deadline"),
                "delay_status_display", unpaid <= 0 ? "已结清" : late ? "已逾期" : "未到期",
                "tax_rate_display", new DecimalFormat("0.##").format(call.store.config().getJSONObject("prices").getDoubleValue("tax_rate") * 100) + "%",
                "updated_at", Util.now(), "need_refresh", bill.getBooleanValue("need_refresh"), "__unpaid", unpaid, "__late", late);
    }

    /** BillListBean with the sums and the late fee (0.05% a day of what is overdue). */
    static Object bills(StubServer.Call call) {
        List<JSONObject> all = new ArrayList<>();
        double sum = 0;
        double unpaid = 0;
        double damages = 0;
        for (JSONObject b : Util.mine(call, "bills")) {
            JSONObject v = bill(call, b);
            all.add(v);
            sum += money(call, b);
            unpaid += v.getDoubleValue("__unpaid");
            damages += v.getBooleanValue("__late") ? v.getDoubleValue("__unpaid") * 0.0005
                    * ((System.currentTimeMillis() - Util.millis(b.getString("deadline"))) / 86400000) : 0;
        }
        JSONObject info = Util.paged(all, call, "count");
        info.putAll(Util.obj("bill_sum_display", Util.money(sum), "need_repay_sum_display", Util.money(unpaid), "liquidated_damages", Util.money(damages)));
        return info;
    }

    static JSONObject summary(List<JSONObject> items, JSONObject info) {
        double sum = 0;
        for (JSONObject item : items) {
            sum += item.getDoubleValue("__money");
        }
        info.put("summary_display", Util.money(sum));
        return info;
    }

    static Object transactions(StubServer.Call call) {
        List<JSONObject> items = items(call, bill(call), call.intParam("event_type", 100));
        return summary(items, Util.paged(items, call, "count"));
    }

    /** BillDetailIncomeBean (packaging customer): 100 signed-order fees per trip, 200 freight per trip. */
    static Object incomes(StubServer.Call call) {
        JSONObject bill = bill(call);
        boolean income = call.intParam("income_type", 100) == 100;
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject r : items(call, bill, 100)) {
            String date = r.getString("trans_event_work_time").substring(0, 10);
            call.params.put("date", date);
            int signed = OrderApi.counts(OrderApi.find(call)).getIntValue("signed");
            double price = income ? call.store.config().getJSONObject("prices").getDoubleValue("order_fee") : r.getDoubleValue("__money");
            int count = income ? signed : 1;
            items.add(Util.obj("opt_type_display", income ? "收入" : "支出", "detail_name", income ? "配送服务费" : "运费",
                    "actual_amount", Util.money(price * count), "affect_value_display", (income ? "+" : "-") + Util.money(price * count),
                    "detail_desc", r.get("task_line_name") + " " + r.get("driver_name"), "report_date", date, "charge_price", Util.money(price),
                    "count", String.valueOf(count), "created_at_display", r.get("event_complete_time"), "__money", price * count));
        }
        return summary(items, Util.paged(items, call, "count"));
    }
}

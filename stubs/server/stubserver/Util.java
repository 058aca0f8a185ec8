/*
 * Stand-in backend for tests and the README's start (see StubServer): helpers the endpoint classes
 * share (paging, lists, dates, money texts, URLs of files this server serves).
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

final class Util {

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private Util() {
    }

    /** An ordered object from name, value pairs. */
    static JSONObject obj(Object... pairs) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            o.put((String) pairs[i], pairs[i + 1]);
        }
        return o;
    }

    /** A copy of the record with the extra pairs put over it. */
    static JSONObject with(JSONObject record, Object... pairs) {
        JSONObject o = new JSONObject(true);
        o.putAll(record);
        o.putAll(obj(pairs));
        return o;
    }

    static <T> List<T> filter(Collection<T> all, Predicate<T> keep) {
        List<T> out = new ArrayList<>();
        for (T t : all) {
            if (keep.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    /** The records of one customer. */
    static List<JSONObject> mine(StubServer.Call call, String kind) {
        int cuid = call.cuid();
        return filter(call.store.list(kind), r -> r.getIntValue("cuid") == cuid);
    }

    /** The requested page ("page" from 1, "perpage" default 20) of the list. */
    static <T> List<T> page(List<T> all, StubServer.Call call) {
        int perpage = Math.max(1, call.intParam("perpage", 20));
        int from = Math.max(0, (call.intParam("page", 1) - 1) * perpage);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + perpage, all.size())));
    }

    /** {"list": the requested page, countKey: the whole count}. */
    static JSONObject paged(List<?> all, StubServer.Call call, String countKey) {
        return obj("list", page(all, call), countKey, all.size());
    }

    /** True when a warehouse filter is absent, -1 (all) or the record's warehouse. */
    static boolean inWarehouse(StubServer.Call call, Object warehouseId) {
        int wid = call.intParam("warehouse_id", -1);
        return wid <= 0 || String.valueOf(wid).equals(String.valueOf(warehouseId));
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String day(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }

    static String plusDays(String date, int days) {
        return LocalDate.parse(date.substring(0, 10)).plusDays(days).toString();
    }

    static String plusMinutes(String dateTime, int minutes) {
        return LocalDateTime.parse(dateTime, DATE_TIME).plusMinutes(minutes).format(DATE_TIME);
    }

    static long millis(String dateTime) {
        String t = dateTime.length() == 10 ? dateTime + " 00:00" : dateTime.substring(0, 16);
        return LocalDateTime.parse(t, DATE_TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }

    /** The money with the config's tax rate added. */
    static double withTax(StubServer.Call call, double money) {
        return money * (1 + call.store.config().getJSONObject("prices").getDoubleValue("tax_rate"));
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** Absolute URL of a generated picture this server serves (see ConfigApi.image). */
    static String image(StubServer.Call call, String key) {
        return call.url("/static/img.png?k=" + key);
    }
}

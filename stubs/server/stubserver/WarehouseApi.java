/*
 * Stand-in backend for tests and the README's start (see StubServer): the customer's warehouses,
 * from the "warehouses" records.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

class WarehouseApi {

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("/api/v2/base_warehouse/detail_v2", WarehouseApi::detail);
        routes.put("/api/v2/base_warehouse/list_v2", WarehouseApi::list);
        routes.put("/api/v2/base_warehouse/list_all", WarehouseApi::list);
        routes.put("/api/v2/base_warehouse/create_v2", WarehouseApi::save);
        routes.put("/api/v2/base_warehouse/update_v2", WarehouseApi::save);
    }

    /** The app's base Warehouse bean of a record. */
    static JSONObject base(JSONObject w) {
        return Util.obj("wid", w.get("wid"), "cuid", String.valueOf(w.get("cuid")), "name", w.get("name"), "type", 1,
                "city", w.get("city"), "city_id", w.get("city_id"), "loc", w.get("location"), "have_sop", w.get("have_sop"),
                "sop_display", w.get("sop_display"), "addr", Util.obj("contact", w.get("contact"), "mobile", w.get("mobile"),
                        "tels", w.get("backup_telphones"), "backup_name", w.get("backup_names"), "loc", w.get("location"),
                        "jw", Arrays.asList(w.get("longitude"), w.get("latitude"))));
    }

    /** The customer's warehouse of the request's warehouse_id; an unknown id answers code 1. */
    static JSONObject mine(StubServer.Call call) {
        JSONObject w = call.store.find("warehouses", "wid", call.param("warehouse_id"));
        if (w == null || w.getIntValue("cuid") != call.cuid()) {
            throw new StubServer.ApiException(1, "仓库不存在");
        }
        return w;
    }

    static String name(StubServer.Call call, Object wid) {
        JSONObject w = call.store.find("warehouses", "wid", wid);
        return w == null ? "" : w.getString("name");
    }

    static Object detail(StubServer.Call call) {
        JSONObject w = mine(call);
        JSONObject detail = Util.with(w, "warehouse_id", w.get("wid"), "vass_display", w.get("sop_display"), "detail", base(w));
        detail.remove("wid");
        return detail;
    }

    /** WarehouseList: {list: [{warehouse_id, name}]}. */
    static Object list(StubServer.Call call) {
        List<Object> list = new ArrayList<>();
        for (JSONObject w : Util.mine(call, "warehouses")) {
            list.add(Util.obj("warehouse_id", w.get("wid"), "name", w.get("name")));
        }
        return Util.obj("list", list, "total_count", list.size());
    }

    /** create_v2 without warehouse_id, update_v2 with it. */
    static Object save(StubServer.Call call) {
        JSONObject fields = Util.obj("name", call.require("name", "请填写仓库名称"), "city", call.require("city", "请选择城市"),
                "contact", call.require("contact", "请填写联系人"), "mobile", call.require("mobile", "请填写联系电话"),
                "location", call.require("location", "请选择仓库位置"), "province", call.param("province", ""),
                "region", call.param("region", ""), "city_id", call.intParam("city_id", 0), "province_id", call.intParam("province_id", 0),
                "longitude", call.doubleParam("longitude", 0), "latitude", call.doubleParam("latitude", 0),
                "backup_names", JSON.parseArray(call.param("backup_names", "[]"), String.class),
                "backup_telphones", JSON.parseArray(call.param("backup_telphones", "[]"), String.class));
        if (call.param("warehouse_id", null) != null) {
            mine(call).putAll(fields);
        } else {
            call.store.list("warehouses").add(Util.with(fields, "wid", call.store.nextId("warehouses", "wid"),
                    "cuid", call.cuid(), "have_sop", false, "sop_display", ""));
        }
        return null;
    }
}

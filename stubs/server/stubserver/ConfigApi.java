/*
 * Stand-in backend for tests and the README's start (see StubServer): settings and option lists
 * from the "config" record, the update check against the "client_updates" record, and the files,
 * pictures and HTML pages the app fetches from this server.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ConfigApi {

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("/api/v2/trans_task/create_config", ConfigApi::createConfig);
        routes.put("/api/v1/config/get_all_province_city_area", ConfigApi::area);
        routes.put("/api/v1/config/get_provinces_and_citys", ConfigApi::area);
        routes.put("/api/v1/config/get_yn_feedback_types", c -> Util.obj("feedback_types", c.store.config().get("feedback_types")));
        routes.put("/api/v1/protocol/customer_service_rule", c -> configList(c, "service_rules"));
        routes.put("/api/v1/protocol/repay_article", c -> configList(c, "repay_articles"));
        routes.put("/api/v1/protocol/customer_sop_article", ConfigApi::sopArticles);
        routes.put("/api/v1/client_update", ConfigApi::clientUpdate);
        routes.put("/api/v1/client_activity", ConfigApi::activity);
        routes.put("/static/img.png", (StubServer.Page) ConfigApi::image);
        routes.put("/static/download", (StubServer.Page) ConfigApi::download);
        for (String path : new String[]{"/driver/sign_rule", "/api/v2/trans_bid/protocol", "/api/v1/protocol/yn_services",
                "/api/v1/protocol/cargo_insurance_article", "/api/v1/tender/detail", "/share"}) {
            routes.put(path, (StubServer.Page) c -> page(c, path));
        }
    }

    /** ConfigInfo: the config's option lists with the customer's warehouses and settings. */
    static Object createConfig(StubServer.Call call) {
        JSONObject config = call.store.config();
        JSONObject customer = call.customer();
        JSONObject info = new JSONObject(true);
        for (String key : new String[]{"cars", "bid_mgrs", "car_type_first_groups", "insurance_config", "insurance_version",
                "other_config", "temperature_config"}) {
            info.put(key, config.get(key));
        }
        JSONArray citys = new JSONArray();
        JSONArray byProvince = new JSONArray();
        for (Object p : config.getJSONArray("provinces")) {
            JSONArray cities = new JSONArray();
            for (Object c : ((JSONObject) p).getJSONArray("cities")) {
                int id = ((JSONObject) c).getIntValue("id");
                cities.add(Util.obj("id", id, "name", ((JSONObject) c).get("city"), "type", 1,
                        "traffic_limit", config.getJSONArray("traffic_limit_cities").contains(id)));
            }
            citys.addAll(cities);
            byProvince.add(Util.obj("id", ((JSONObject) p).get("id"), "name", ((JSONObject) p).get("name"), "cities", cities));
        }
        info.put("citys", citys);
        info.put("cities_by_province", byProvince);
        List<Object> warehouses = new ArrayList<>();
        for (JSONObject w : Util.mine(call, "warehouses")) {
            warehouses.add(WarehouseApi.base(w));
        }
        info.put("warehouses", warehouses);
        JSONArray types = new JSONArray();
        for (Object code : customer.getJSONArray("create_task_type")) {
            types.add(Util.obj("code", code, "desc", config.getJSONObject("create_task_type_names").get(String.valueOf(code))));
        }
        info.put("customer_setting", Util.with(config.getJSONObject("customer_setting"), "customer_id", String.valueOf(customer.get("cuid")),
                "is_agree_contract", customer.getIntValue("is_agree_contract"), "create_task_type", types));
        info.put("customer_profile", Util.obj("customer_id", String.valueOf(customer.get("cuid")),
                "is_open_contract", customer.getBooleanValue("is_open_contract") ? 1 : 0));
        List<Object> recent = new ArrayList<>();
        List<Object> cargo = new ArrayList<>();
        for (JSONObject task : Util.mine(call, "tasks")) {
            JSONObject v = TaskApi.view(call, task);
            v.getJSONArray("cars").forEach(car -> TaskApi.addNew(recent, car));
            TaskApi.addNew(cargo, v.getString("cargo_type"));
        }
        info.put("recent_selected_car_types", recent);
        info.put("cargo_type_config", Util.with(config.getJSONObject("cargo_type_config"), "latest", cargo));
        info.put("is_open_httpdns", 0);
        return info;
    }

    /** Area: provinces, their cities and districts. */
    static Object area(StubServer.Call call) {
        return Util.obj("provinces", call.store.config().get("provinces"));
    }

    private static Object configList(StubServer.Call call, String key) {
        List<Object> all = call.store.config().getJSONArray(key);
        return Util.paged(all, call, "total_count");
    }

    /** SOPTermsList of one level ("type"). */
    static Object sopArticles(StubServer.Call call) {
        int level = call.intParam("type", 1);
        List<Object> all = Util.filter(call.store.config().getJSONArray("sop_articles"), a -> ((JSONObject) a).getIntValue("level") == level);
        return Util.paged(all, call, "total_count");
    }

    /** Whether the latest release (the first "client_updates" record) is newer than the request's "version" (versionCode). */
    static boolean isOutdated(Store store, Map<String, String> params) {
        try {
            return store.list("client_updates").get(0).getLongValue("version_code") > Long.parseLong(params.get("version"));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** UpdateBean: type 1 when the app's "version" (versionCode) is not older, else the record's. */
    static Object clientUpdate(StubServer.Call call) {
        JSONObject update = call.store.list("client_updates").get(0);
        boolean newer = isOutdated(call.store, call.params);
        return Util.obj("client", Util.obj("type", newer ? update.getIntValue("type") : 1, "version", update.get("version"),
                "release_note", update.get("release_note"), "url", call.url("/static/download?file=" + update.getString("file"))));
    }

    static Object activity(StubServer.Call call) {
        call.customer();
        JSONObject activity = call.store.config().getJSONObject("activity");
        return Util.obj("is_activity_accessable", activity.get("is_activity_accessable"), "title", activity.get("title"),
                "pic_url", Util.image(call, "activity"), "url", call.url(activity.getString("page")));
    }

    /** A 64x64 PNG of one colour picked from the "k" parameter, generated in code. */
    static Object image(StubServer.Call call) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor((call.param("k", "").hashCode() & 0xFF) / 255f, 0.45f, 0.85f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                img.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new StubServer.Raw("image/png", out.toByteArray());
    }

    /** A small file standing in for the named download (the update package). */
    static Object download(StubServer.Call call) {
        String text = "stand-in download " + call.param("file", "") + "\n";
        return new StubServer.Raw("application/octet-stream", text.getBytes(StandardCharsets.UTF_8));
    }

    /** An HTML page with the config's title and text for the path. */
    static Object page(StubServer.Call call, String path) {
        JSONArray page = call.store.config().getJSONObject("pages").getJSONArray(path);
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page.getString(0)
                + "</title></head><body><h3>" + page.getString(0) + "</h3><p>" + page.getString(1) + "</p></body></html>";
        return new StubServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}

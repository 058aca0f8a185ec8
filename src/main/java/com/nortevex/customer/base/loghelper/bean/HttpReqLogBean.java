/*
 * Holds one HTTP request log entry as an ORMLite table row keyed by collect time. The request
 * message, common part and addition array are kept as serialized blobs. toString copies the
 * message's thirteen network fields into a msg object, the shared device fields into common and
 * any additions into addition. It returns the compact JSON text. Unlike the other beans' toString,
 * a failure yields an empty string rather than null, so callers check for "" instead.
 */
package com.nortevex.customer.base.loghelper.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.nortevex.customer.base.Globals;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Instances are created by ORMLite through the implicit no-argument constructor.
 */
@DatabaseTable
public class HttpReqLogBean {

    // 客户端日志搜集时间
    @DatabaseField(id = true, unique = true, columnName = "collect_time")
    private long collectTime;

    // 日志类型
    @DatabaseField
    private int type;

    // 日志级别
    @DatabaseField
    private int level;

    // 日志信息
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private HttpReqMsgBean msg;

    // 日志索引字段
    @DatabaseField
    private String indexes;

    // 日志产生客户端
    @DatabaseField
    private String client;

    // 日志公用部分
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private CommonLogBean common;

    // 自定义参数
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private AdditionBean[] additions;

    /**
     * The primary key as well, so a second entry with the same collect time maps to the same row.
     */
    public long getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public HttpReqMsgBean getMsg() {
        return msg;
    }

    public void setMsg(HttpReqMsgBean msg) {
        this.msg = msg;
    }

    public String getIndexes() {
        return indexes;
    }

    public void setIndexes(String indexes) {
        this.indexes = indexes;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public CommonLogBean getCommon() {
        return common;
    }

    public void setCommon(CommonLogBean common) {
        this.common = common;
    }

    public AdditionBean[] getAdditions() {
        return additions;
    }

    public void setAdditions(AdditionBean[] additions) {
        this.additions = additions;
    }

    @Override
    public String toString() {
        // Starts as "" so that any caught exception returns an empty string, not null.
        String result = "";
        try {
            JSONObject task = new JSONObject();
            task.put("collect_time", getCollectTime());
            task.put("client", getClient());
            task.put("type", getType());
            task.put("level", getLevel());
            // A null indexes or client is omitted, since org.json deletes keys put with null.
            task.put("indexes", getIndexes());

            JSONObject msgBean = new JSONObject();
            // msg must be non-null; otherwise every msg field below is skipped, and the method
            // returns "" through the catch.
            msgBean.put("url", getMsg().getUrl());
            msgBean.put("parameter", getMsg().getParameter());
            msgBean.put("ip_addr", getMsg().getIpAddr());
            msgBean.put("net_mask", getMsg().getNetMask());
            msgBean.put("gateway", getMsg().getGateway());
            msgBean.put("dns1", getMsg().getDns1());
            msgBean.put("dns2", getMsg().getDns2());
            // Every msg field is copied under its snake_case column name. Any field that is null
            // disappears from the JSON instead of appearing as null.
            msgBean.put("baidu_conn", getMsg().getBaiduConn());
            msgBean.put("overtime", getMsg().getOvertime());
            msgBean.put("public_net_ip", getMsg().getPublicNetIp());
            msgBean.put("net_type", getMsg().getNetType());
            msgBean.put("error_info", getMsg().getErrorInfo());
            msgBean.put("isp", getMsg().getIsp());
            task.put("msg", msgBean);

            JSONObject commonBean = new JSONObject();
            // A null common also ends in "" through the same catch.
            commonBean.put("uid", getCommon().getUid());
            commonBean.put("did", getCommon().getDid());
            commonBean.put("mobile", getCommon().getMobile());
            commonBean.put("time", getCommon().getTime());
            commonBean.put("osv", getCommon().getOsv());
            commonBean.put("platform", getCommon().getPlatform());
            commonBean.put("version", getCommon().getVersion());
            commonBean.put("device", getCommon().getDevice());
            task.put("common", commonBean);

            // add addition
            JSONArray addition = new JSONArray();
            // A null or empty array means no addition key in the output.
            if (additions != null && additions.length > 0) {
                AdditionBean additionBean;
                JSONObject tempObject;
                // One {"key","value"} object per entry, in array order; for example, three entries
                // give a three-element array. A null entry throws and the result falls back to "".
                for (AdditionBean addition1 : additions) {
                    additionBean = addition1;
                    tempObject = new JSONObject();
                    tempObject.put("key", additionBean.getKey());
                    tempObject.put("value", additionBean.getValue());
                    addition.put(tempObject);
                }
                task.put("addition", addition);
            }

            // Assigned only after the whole tree is built, so a partial object is never returned.
            result = task.toString();
        } catch (Exception e) {
            // Printing depends on Globals.Debuggable; in other builds the error is swallowed
            // silently.
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
        return result;
    }
}

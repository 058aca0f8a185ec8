/*
 * Holds one miscellaneous error log entry as an ORMLite table row keyed by collect time. It has no
 * msg or indexes field, only type, level, client, a serialized common part and a serialized
 * addition array. toString builds a JSON object from these values, nests common and the optional
 * addition list, and returns null if any step throws. common must be set before toString is
 * called.
 */
package com.nortevex.customer.base.loghelper.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.nortevex.customer.base.Globals;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ORMLite relies on the implicit no-argument constructor to create instances.
 */
@DatabaseTable
public class OtherErrorLogBean {

    // 客户端日志搜集时间
    @DatabaseField(id = true, unique = true, columnName = "collect_time")
    private long collectTime;

    // 日志类型
    @DatabaseField
    private int type;

    // 日志级别
    @DatabaseField
    private int level;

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
     * The primary key, so two entries with the same collect time cannot be kept apart.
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

    public AdditionBean[] getAdditions() {
        return additions;
    }

    public void setAdditions(AdditionBean[] additions) {
        this.additions = additions;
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


    @Override
    public String toString() {
        // Stays null on any failure, so a caller sees either the full JSON text or null.
        String result = null;
        try {
            JSONObject error = new JSONObject();
            error.put("collect_time", getCollectTime());
            // A null client is omitted from the object instead of being written as null.
            error.put("client", getClient());
            error.put("type", getType());
            // The top level carries only collect_time, client, type and level, because this bean
            // has no msg or indexes.
            error.put("level", getLevel());

            JSONObject commonBean = new JSONObject();
            // A null common ends the build here; the exception is caught and null is returned.
            commonBean.put("uid", getCommon().getUid());
            commonBean.put("did", getCommon().getDid());
            commonBean.put("mobile", getCommon().getMobile());
            commonBean.put("time", getCommon().getTime());
            commonBean.put("osv", getCommon().getOsv());
            commonBean.put("platform", getCommon().getPlatform());
            commonBean.put("version", getCommon().getVersion());
            commonBean.put("device", getCommon().getDevice());
            error.put("common", commonBean);

            // add addition
            JSONArray addition = new JSONArray();
            // When the additions array is null or empty, no addition key is written at all.
            if (additions != null && additions.length > 0) {
                AdditionBean additionBean;
                JSONObject tempObject;
                // Each entry becomes a {"key","value"} object in array order, e.g. one entry
                // (code, 5) gives [{"key":"code","value":5}]. A null entry aborts the build.
                for (AdditionBean addition1 : additions) {
                    additionBean = addition1;
                    tempObject = new JSONObject();
                    tempObject.put("key", additionBean.getKey());
                    tempObject.put("value", additionBean.getValue());
                    addition.put(tempObject);
                }
                error.put("addition", addition);
            }
            // Compact JSON text with no indentation.
            result = error.toString();
        } catch (Exception e) {
            if (Globals.Debuggable) {
                // Shown only in debuggable builds; otherwise the exception leaves no output.
                e.printStackTrace();
            }
        }
        return result;
    }


}

/*
 * Holds one user behavior log as an ORMLite table row and renders it as JSON. Scalar fields map to
 * their own columns, while additions, common and msg are each stored whole in one column through
 * Java serialization. toString builds an object with the top-level fields plus "msg", "common" and
 * "addition" sub-objects, and returns null instead of throwing when any step fails.
 */
package com.nortevex.customer.base.loghelper.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.utils.LogUtil;

import org.json.JSONObject;

/**
 * 用户行为日志 
 */
@DatabaseTable
public class UserBehaviorLogBean {

    /**
     * The collect time is also the row id and is unique, so a second log created with the same
     * value cannot be inserted.
     */
    @DatabaseField(columnName = "collect_time", id = true, unique = true)
    private long collectTime;

    @DatabaseField
    private int type;

    @DatabaseField
    private int level;

    @DatabaseField
    private String indexes;

    /**
     * SERIALIZABLE columns hold the whole object as serialized bytes, so the stored classes must
     * stay serialization-compatible for rows already saved to load again.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private AdditionBean[] additions;

    @DatabaseField
    private String client;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private CommonLogBean common;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private UserBehaviorMsgBean msg;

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

    public String getIndexes() {
        return indexes;
    }

    public void setIndexes(String indexes) {
        this.indexes = indexes;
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

    public UserBehaviorMsgBean getMsg() {
        return msg;
    }

    public void setMsg(UserBehaviorMsgBean msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // Stays null if any getter or put below throws, so callers of toString must handle a null
        // string.
        String result = null;
        try {
            JSONObject jsonObject = new JSONObject();
            // JSONObject.put removes a key whose value is null, so a null client or indexes simply
            // does not appear in the output.
            jsonObject.put("collect_time", getCollectTime());
            jsonObject.put("client", getClient());
            jsonObject.put("type", getType());
            jsonObject.put("indexes", getIndexes());
            jsonObject.put("level", getLevel());

            // msg
            JSONObject msgJsonObject = new JSONObject();
            // A null msg here, or a null common below, throws a NullPointerException that the
            // catch turns into a null result.
            msgJsonObject.put("event", getMsg().getEvent());
            msgJsonObject.put("operateResult", getMsg().getOperateResult());
            jsonObject.put("msg", msgJsonObject);

            // common
            JSONObject commonJsonObject = new JSONObject();
            commonJsonObject.put("uid", getCommon().getUid());
            commonJsonObject.put("did", getCommon().getDid());
            commonJsonObject.put("mobile", getCommon().getMobile());
            commonJsonObject.put("time", getCommon().getTime());
            commonJsonObject.put("osv", getCommon().getOsv());
            commonJsonObject.put("platform", getCommon().getPlatform());
            commonJsonObject.put("version", getCommon().getVersion());
            commonJsonObject.put("device", getCommon().getDevice());
            jsonObject.put("common", commonJsonObject);

            // additions
            JSONObject additionsJsonObject = new JSONObject();
            // With a null or empty array, "addition" is still written, as an empty object {}.
            if (getAdditions() != null && getAdditions().length > 0) {
                for (AdditionBean additionBean : getAdditions()) {
                    if (additionBean != null) {
                        if (Globals.Debuggable) {
                            LogUtil.d("additionBean = " + additionBean.getKey());
                        }
                        // A repeated key overwrites the earlier entry, so with keys a, b, a only
                        // two entries remain and a holds the last value. A null key makes put
                        // throw and ends the whole conversion with null.
                        additionsJsonObject.put(additionBean.getKey(), additionBean.getValue());
                    }
                }
            }
            jsonObject.put("addition", additionsJsonObject);

            result = jsonObject.toString();
        } catch (Exception e) {
            // Errors are swallowed, and the stack trace is printed only when Globals.Debuggable is
            // set.
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
        return result;
    }
}

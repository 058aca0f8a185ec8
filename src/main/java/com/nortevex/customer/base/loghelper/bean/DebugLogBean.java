/*
 * Holds one debug log entry as an ORMLite table row keyed by collect time, with type, level,
 * indexes and client as plain columns. The message, common part and a single addition are each
 * stored as a serialized blob. Unlike most of the log beans here it has no toString override, so
 * it has no JSON form and prints as the default object string.
 */
package com.nortevex.customer.base.loghelper.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite creates instances through the implicit no-argument constructor.
 */
@DatabaseTable
public class DebugLogBean {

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
    private DebugMsgBean msg;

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
    private AdditionBean additions;


    /**
     * The primary key, so entries sharing one collect time cannot coexist as separate rows.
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

    public String getIndexes() {
        return indexes;
    }

    public void setIndexes(String indexes) {
        this.indexes = indexes;
    }

    /**
     * Returns a single AdditionBean, not an array as in the other log beans, or null if none was
     * set.
     */
    public AdditionBean getAdditions() {
        return additions;
    }

    public void setAdditions(AdditionBean additions) {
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

    public DebugMsgBean getMsg() {
        return msg;
    }

    public void setMsg(DebugMsgBean msg) {
        this.msg = msg;
    }


}

/*
 * Holds one ops log record as an ORMLite table row keyed by collect time. It keeps the upload
 * status, location state, traffic, memory and storage readings, client, date and a serialized
 * common part. toString writes everything except collect_time and is_upload into one flat JSON
 * object with a nested common object. It needs common to be set first. Upload status lives only in
 * the database column, so the JSON text alone cannot show whether a record was sent.
 */
package com.nortevex.customer.base.loghelper.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.nortevex.customer.base.Globals;

import org.json.JSONObject;

/**
 * ORMLite constructs rows through the implicit no-argument constructor.
 */
@DatabaseTable
public class OpsLogBean {


    // 客户端报活搜集时间
    @DatabaseField(id = true, unique = true, columnName = "collect_time")
    private long collectTime;

    // 日志上传状态
    @DatabaseField(columnName = "is_upload")
    private int isUpload;

    // 该日志类型
    @DatabaseField
    private int type;

    // 日志版本号
    @DatabaseField
    private String version;

    // 客户端定位状态
    @DatabaseField(columnName = "open_location")
    private int openLocation;

    // 获取到日志时的网络流量
    @DatabaseField(columnName = "network_traffic")
    private float networkTraffic;

    // 获取到日志时的内存剩余
    @DatabaseField(columnName = "memory_surplus")
    private float memorySurplus;

    // 获取到日志时的存储剩余
    @DatabaseField(columnName = "storage_surplus")
    private float storageSurplus;

    // 日志产生客户端
    @DatabaseField
    private String client;

    // 报活公用部分
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private CommonLogBean common;

    // 上报日期
    @DatabaseField
    private String date;

    /**
     * The primary key, so records collected at the same time share one row.
     */
    public long getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }

    /**
     * Stored in its own column and read or written only through these accessors; toString does not
     * include it.
     */
    public int getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getOpenLocation() {
        return openLocation;
    }

    public void setOpenLocation(int openLocation) {
        this.openLocation = openLocation;
    }

    public float getNetworkTraffic() {
        return networkTraffic;
    }

    public void setNetworkTraffic(float networkTraffic) {
        this.networkTraffic = networkTraffic;
    }

    public float getMemorySurplus() {
        return memorySurplus;
    }

    public void setMemorySurplus(float memorySurplus) {
        this.memorySurplus = memorySurplus;
    }

    public float getStorageSurplus() {
        return storageSurplus;
    }

    public void setStorageSurplus(float storageSurplus) {
        this.storageSurplus = storageSurplus;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public String toString() {
        // Null unless the JSON build completes.
        String result = null;
        try {
            JSONObject ops = new JSONObject();
            // collect_time is not written here, unlike the other log beans' JSON.
            ops.put("client", getClient());
            ops.put("type", getType());
            // A null version, date or client is dropped from the output, because org.json removes
            // keys put with null.
            ops.put("version", getVersion());
            ops.put("date", getDate());
            ops.put("open_location", getOpenLocation());
            // These floats are widened to double. A NaN or infinite reading makes org.json throw,
            // and the method then returns null.
            ops.put("network_traffic", getNetworkTraffic());
            ops.put("memory_surplus", getMemorySurplus());
            ops.put("storage_surplus", getStorageSurplus());

            JSONObject commonBean = new JSONObject();
            // A null common throws a NullPointerException, which the catch below turns into a null
            // result.
            commonBean.put("uid", getCommon().getUid());
            commonBean.put("did", getCommon().getDid());
            commonBean.put("mobile", getCommon().getMobile());
            commonBean.put("time", getCommon().getTime());
            commonBean.put("osv", getCommon().getOsv());
            commonBean.put("platform", getCommon().getPlatform());
            commonBean.put("version", getCommon().getVersion());
            commonBean.put("device", getCommon().getDevice());
            ops.put("common", commonBean);
            // There is no addition array in this bean, so common is the last part written.
            result = ops.toString();
        } catch (Exception e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
        // Null whenever the try block threw, with a stack trace only if Globals.Debuggable is set.
        return result;
    }


}

/*
 * Maps an order-detail JSON response into fields through fastjson, where each @JSONField name is
 * the snake_case key and unannotated fields use their own names. getOrderDataShowStatus turns the
 * raw orderStatus code into one of the three STATUS_ constants. It also adapts the order to
 * IDriverDetailId: driver data comes from the flat driver fields, the task id is transTaskId, and
 * the bid data, bid status and source are fixed values.
 */
package com.nortevex.customer.order.data;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.data.interfaces.IDriverDetailId;
import com.nortevex.customer.driver.data.bean.BidInfo;
import com.nortevex.customer.driver.data.bean.DriverInfo;
import com.nortevex.customer.trans.data.bean.GpsLocationInfo;
import com.nortevex.customer.trans.data.bean.Track;

import java.util.List;

public class OrderDetailBean extends BaseBean implements IDriverDetailId {
    /**
     * The three values returned by getOrderDataShowStatus, not raw server order_status codes.
     */
    public static final int STATUS_NOT_DISTRIBUTION = 0;
    public static final int STATUS_NOT_COMPLETE = 1;
    public static final int STATUS_COMPLETE = 2;

    /**
     * Unannotated, so fastjson binds it to the key "id".
     */
    private String id;
    @JSONField(name = "origin_id")
    private String originId;
    /**
     * Raw status code from the server; getOrderDataShowStatus groups these codes.
     */
    @JSONField(name = "order_status")
    private int orderStatus;
    @JSONField(name = "sign_status")
    private int signStatus;
    @JSONField(name = "order_status_display")
    private String orderStatusDisplay;
    @JSONField(name = "customer_name")
    private String customerName;
    @JSONField(name = "dp_contact_name")
    private String dpContactName;
    @JSONField(name = "dp_contact_mobile")
    private String dpContactMobile;
    @JSONField(name = "dp_address")
    private String dpAddress;
    private String reason;
    @JSONField(name = "sign_images")
    private List<String> signImages;
    @JSONField(name = "begin_time")
    private String beginTime;
    @JSONField(name = "complete_time")
    private String completeTime;
    @JSONField(name = "car_num")
    private String carNum;
    @JSONField(name = "driver_name")
    private String driverName;
    @JSONField(name = "driver_mobile")
    private String driverMobile;
    @JSONField(name = "driver_avatar")
    private String driverAvatar;
    /**
     * Used as a number here and turned into a string in getDriverInfo.
     */
    @JSONField(name = "driver_id")
    private int driverId;
    @JSONField(name = "bid_id")
    private int bidId;
    /**
     * Backs both getTransTaskId and getTaskId.
     */
    @JSONField(name = "trans_task_id")
    private int transTaskId;
    @JSONField(name = "current_location")
    private GpsLocationInfo currentLocation;
    @JSONField(name = "dp_latitude")
    private double latitude;
    @JSONField(name = "dp_longitude")
    private double longitude;
    @JSONField(name = "warehouse_location")
    private Track warehouseLocation;
    @JSONField(name = "share_url")
    private String shareUrl;

    /**
     * Returns STATUS_NOT_DISTRIBUTION (0); the next two static getters return their constants the
     * same way.
     */
    public static int getStatusNotDistribution() {
        return STATUS_NOT_DISTRIBUTION;
    }

    public static int getStatusNotComplete() {
        return STATUS_NOT_COMPLETE;
    }

    public static int getStatusComplete() {
        return STATUS_COMPLETE;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOriginId() {
        return originId;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public String getOrderStatusDisplay() {
        return orderStatusDisplay;
    }

    public void setOrderStatusDisplay(String orderStatusDisplay) {
        this.orderStatusDisplay = orderStatusDisplay;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDpContactName() {
        return dpContactName;
    }

    public void setDpContactName(String dpContactName) {
        this.dpContactName = dpContactName;
    }

    public String getDpContactMobile() {
        return dpContactMobile;
    }

    public void setDpContactMobile(String dpContactMobile) {
        this.dpContactMobile = dpContactMobile;
    }

    public String getDpAddress() {
        return dpAddress;
    }

    public void setDpAddress(String dpAddress) {
        this.dpAddress = dpAddress;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public List<String> getSignImages() {
        return signImages;
    }

    public void setSignImages(List<String> signImages) {
        this.signImages = signImages;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getDriverAvatar() {
        return driverAvatar;
    }

    public void setDriverAvatar(String driverAvatar) {
        this.driverAvatar = driverAvatar;
    }

    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    /**
     * 获取运输任务ID
     */
    public int getTransTaskId() {
        return transTaskId;
    }

    public void setTransTaskId(int transTaskId) {
        this.transTaskId = transTaskId;
    }

    @Override
    public int getBidId() {
        return bidId;
    }

    public void setBidId(int bidId) {
        this.bidId = bidId;
    }

    public GpsLocationInfo getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(GpsLocationInfo currentLocation) {
        this.currentLocation = currentLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public Track getWarehouseLocation() {
        return warehouseLocation;
    }

    public void setWarehouseLocation(Track warehouseLocation) {
        this.warehouseLocation = warehouseLocation;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Codes 200, 250, 300, 400, 430 and 450 map to STATUS_NOT_COMPLETE, 500 maps to
     * STATUS_COMPLETE, and any other code, including an unset 0, stays STATUS_NOT_DISTRIBUTION;
     * for example 430 gives 1 and 100 gives 0.
     */
    public int getOrderDataShowStatus() {
        int showStatus = STATUS_NOT_DISTRIBUTION;

        switch (orderStatus) {
            case 200:
            case 250:
            case 300:
            case 400:
            case 430:
            case 450:
                showStatus = STATUS_NOT_COMPLETE;
                break;
            case 500:
                showStatus = STATUS_COMPLETE;
                break;
            default:
                break;
        }
        return showStatus;
    }

    @Override
    public int getTaskId() {
        return transTaskId;
    }

    @Override
    public BidInfo getBidData() {
        return null;
    }

    @Override
    public DriverInfo getDriverInfo() {
        DriverInfo driverInfo = new DriverInfo();
        driverInfo.did = String.valueOf(driverId);
        driverInfo.name = driverName;
        driverInfo.mobile = driverMobile;
        return driverInfo;
    }

    @Override
    public int getBidStatus() {
        return 0;
    }

    @Override
    public int fromWhere() {
        return 0;
    }

}

/*
 * Holds the full detail of one transport event as parsed from the detail response, with each
 * private field mapped to its JSON key through JSONField. Besides plain accessors, it carries
 * identifiers, driver and vehicle data, warehouse and rescue coordinates, accident and rescue
 * cross-references, insurance and cost texts, and a nested GPS location. The only logic is in
 * setOperationButtons. It replaces the incoming button list with the subset that the bottom bar
 * can show, ordered by a string-array resource, so Android resources must be reachable whenever
 * that setter runs.
 */
package com.nortevex.customer.trans.data.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.R;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * All ids, flags and coordinates are primitives, so any of them missing from the response read as
 * 0, 0.0 or false rather than null.
 */
public class TransDetailBean extends BaseBean {

    /**
     * 判断当前event是否是准时宝保证金线路
     */
    @JSONField(name = "is_after_probation")
    private boolean isAfterProbation;

    /**
     * 准时宝保证金线路的提示信息
     */
    @JSONField(name = "probation_msg")
    private String probationMsg;
    /**
     * 事件id
     */
    @JSONField(name = "trans_event_id")
    private int transEventId;
    /**
     * 任务id
     */
    @JSONField(name = "trans_task_id")
    private int transTaskId;
    /**
     * 客户id
     */
    @JSONField(name = "customer_id")
    private int customerId;
    /**
     * 仓库id
     */
    @JSONField(name = "warehouse_id")
    private int warehouseId;
    /**
     * 司机ID
     */
    @JSONField(name = "driver_id")
    private int driverId;
    /**
     * 竞价id
     */
    @JSONField(name = "trans_driver_bid_id")
    private int transDriverBidId;
    /**
     * 是否为加车
     */
    @JSONField(name = "is_addition")
    private int isAddition;
    /**
     * 打卡时间
     */
    @JSONField(name = "check_in_time")
    private String checkInTime;
    /**
     * 离队时间
     */
    @JSONField(name = "complete_time")
    private String completeTime;
    /**
     * 车辆类型信息
     */
    @JSONField(name = "car_type_display")
    private String carTypeDisplay;
    /**
     * 车牌号
     */
    @JSONField(name = "car_num")
    private String carNum;
    /**
     * 状态
     */
    private int status;

    /**
     * 状态文字显示
     */
    @JSONField(name = "status_display")
    private String statusDisplay;

    /**
     * 工作时间文字显示
     */
    @JSONField(name = "work_time")
    private String workTime;

    /**
     * Departure time, kept as the server's string like the other time fields.
     */
    @JSONField(name = "departure_time")
    private String departureTime;

    /**
     * 事件类型
     */
    @JSONField(name = "event_type")
    private int eventType;

    /**
     * 加车的数量
     */
    @JSONField(name = "addition_count")
    private int additionCount;

    /**
     * 加车排序
     */
    @JSONField(name = "addition_seq")
    private int additionSeq;

    /**
     * 线路名称
     */
    @JSONField(name = "task_line_name")
    private String taskLineName;

    /**
     * 司机名字
     */
    @JSONField(name = "driver_name")
    private String driverName;
    /**
     * 司机头像
     */
    @JSONField(name = "driver_avatar")
    private String driverAvatar;
    /**
     * 司机电话
     */
    @JSONField(name = "driver_mobile")
    private String driverMobile;
    /**
     * 是否救援
     */
    @JSONField(name = "is_rescue")
    private boolean isRescue;
    /**
     * Whether an accident is recorded for this event; it goes with accidentTransEventId and
     * accidentEventDisplay below.
     */
    @JSONField(name = "is_accident")
    private boolean isAccident;

    /**
     * Filled through setOperationButtons, which stores the filtered list rather than the one
     * passed in. It stays null if that setter never receives a non-empty list.
     */
    @JSONField(name = "operation_buttons")
    private List<String> operationButtons;
    /**
     * 所属仓库
     */
    @JSONField(name = "warehouse_name")
    private String warehouseName;
    /**
     * 所属仓库位置信息
     */
    @JSONField(name = "warehouse_longitude")
    private double warehouseLongitude;
    /**
     * Warehouse coordinates stay 0.0 when the response omits them, so a real 0.0 cannot be told
     * apart from a missing position.
     */
    @JSONField(name = "warehouse_latitude")
    private double warehouseLatitude;

    /**
     * 保险显示文案
     */
    @JSONField(name = "insurance_display")
    private String insuranceDisplay;

    /**
     * 出险事件ID
     */
    @JSONField(name = "accident_trans_event_id")
    private int accidentTransEventId;

    /**
     * 救援事件id
     */
    @JSONField(name = "rescue_trans_event_id")
    private int rescueTransEventId;

    /**
     * 救援位置
     */
    @JSONField(name = "rescue_position")
    private String rescuePosition;
    /**
     * Rescue coordinates follow the same rule as the warehouse ones and are 0.0 when absent.
     * rescuePosition above holds the text form of the location.
     */
    @JSONField(name = "rescue_longitude")
    private double rescueLongitude;

    @JSONField(name = "rescue_latitude")
    private double rescueLatitude;

    /*
     *出险事件
     * */
    @JSONField(name = "accident_event_display")
    private String accidentEventDisplay;

    /*
     * 救援事件
     * */
    @JSONField(name = "rescue_event_display")
    private String rescueEventDisplay;

    /*
    * 线路类型
    * */
    @JSONField(name = "task_type")
    private int taskType;

    /*
     * GPS信息
     */
    @JSONField(name = "gps_location")
    private GpsLocationInfo gpsLocation;

    /*
     * 成本信息
     */
    @JSONField(name = "cprice_total_with_tax_display")
    private String cPriceTotalWithTaxDisplay;

    /*
     * 总成本文案
     */
    @JSONField(name = "total_cprice_text")
    private String totalCPriceText;


    /**
     * Apart from setOperationButtons, the accessors below only read and write the parsed fields,
     * without converting or validating anything.
     */
    public int getTransEventId() {
        return transEventId;
    }

    public void setTransEventId(int transEventId) {
        this.transEventId = transEventId;
    }

    public int getTransTaskId() {
        return transTaskId;
    }

    public void setTransTaskId(int transTaskId) {
        this.transTaskId = transTaskId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(int warehouseId) {
        this.warehouseId = warehouseId;
    }

    public int getDriverId() {
        return driverId;
    }

    public int getTransDriverBidId() {
        return transDriverBidId;
    }

    public void setTransDriverBidId(int transDriverBidId) {
        this.transDriverBidId = transDriverBidId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public String getCarTypeDisplay() {
        return carTypeDisplay;
    }

    public void setCarTypeDisplay(String carTypeDisplay) {
        this.carTypeDisplay = carTypeDisplay;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusDisplay() {
        return statusDisplay;
    }

    public void setStatusDisplay(String statusDisplay) {
        this.statusDisplay = statusDisplay;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }


    public String getTaskLineName() {
        return taskLineName;
    }

    public void setTaskLineName(String taskLineName) {
        this.taskLineName = taskLineName;
    }

    public int getIsAddition() {
        return isAddition;
    }

    public void setIsAddition(int isAddition) {
        this.isAddition = isAddition;
    }

    public int getAdditionCount() {
        return additionCount;
    }

    public void setAdditionCount(int additionCount) {
        this.additionCount = additionCount;
    }

    public int getAdditionSeq() {
        return additionSeq;
    }

    public void setAdditionSeq(int additionSeq) {
        this.additionSeq = additionSeq;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverAvatar() {
        return driverAvatar;
    }

    public void setDriverAvatar(String driverAvatar) {
        this.driverAvatar = driverAvatar;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    /**
     * The boolean flags use is/set naming (isRescue/setRescue, isAccident/setAccident,
     * isAfterProbation/setAfterProbation) rather than get/set.
     */
    public boolean isRescue() {
        return isRescue;
    }

    public void setRescue(boolean isRescue) {
        this.isRescue = isRescue;
    }

    public boolean isAccident() {
        return isAccident;
    }

    public void setAccident(boolean isAccident) {
        this.isAccident = isAccident;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public double getWarehouseLongitude() {
        return warehouseLongitude;
    }

    public void setWarehouseLongitude(double warehouseLongitude) {
        this.warehouseLongitude = warehouseLongitude;
    }

    public double getWarehouseLatitude() {
        return warehouseLatitude;
    }

    public void setWarehouseLatitude(double warehouseLatitude) {
        this.warehouseLatitude = warehouseLatitude;
    }

    public String getInsuranceDisplay() {
        return insuranceDisplay;
    }

    public void setInsuranceDisplay(String insuranceDisplay) {
        this.insuranceDisplay = insuranceDisplay;
    }

    public int getAccidentTransEventId() {
        return accidentTransEventId;
    }

    public void setAccidentTransEventId(int accidentTransEventId) {
        this.accidentTransEventId = accidentTransEventId;
    }

    public String getRescuePosition() {
        return rescuePosition;
    }

    public void setRescuePosition(String rescuePosition) {
        this.rescuePosition = rescuePosition;
    }

    public double getRescueLongitude() {
        return rescueLongitude;
    }

    public void setRescueLongitude(double rescueLongitude) {
        this.rescueLongitude = rescueLongitude;
    }

    public double getRescueLatitude() { return rescueLatitude; }

    public void setRescueLatitude(double rescueLatitude) { this.rescueLatitude = rescueLatitude; }

    public String getAccidentEventDisplay() {
        return accidentEventDisplay;
    }

    public void setAccidentEventDisplay(String accidentEventDisplay) {
        this.accidentEventDisplay = accidentEventDisplay;
    }

    public int getRescueTransEventId() {
        return rescueTransEventId;
    }

    public void setRescueTransEventId(int rescueTransEventId) {
        this.rescueTransEventId = rescueTransEventId;
    }

    public String getRescueEventDisplay() {
        return rescueEventDisplay;
    }

    public void setRescueEventDisplay(String rescueEventDisplay) {
        this.rescueEventDisplay = rescueEventDisplay;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public boolean isAfterProbation() {
        return isAfterProbation;
    }

    public void setAfterProbation(boolean afterProbation) {
        isAfterProbation = afterProbation;
    }

    public String getProbationMsg() {
        return probationMsg;
    }

    public void setProbationMsg(String probationMsg) {
        this.probationMsg = probationMsg;
    }

    /**
     * Null when the response carried no gps_location object, so callers must check before reading
     * from it.
     */
    public GpsLocationInfo getGpsLocation() {
        return gpsLocation;
    }

    public void setGpsLocation(GpsLocationInfo gpsLocation) {
        this.gpsLocation = gpsLocation;
    }

    public List<String> getOperationButtons() {
        return operationButtons;
    }

    /**
     * Null or empty input returns at once and leaves the current list untouched, so an empty
     * update does not clear buttons stored earlier.
     */
    public void setOperationButtons(List<String> operationButtons) {
        if (operationButtons == null || operationButtons.size() == 0) { return; }

        // A new list is built on each call, so the caller's list is neither modified nor kept.
        this.operationButtons = new ArrayList<>();
        // 只保留底部可显示的按钮，按资源中的顺序
        String[] show = UIUtil.getResources().getStringArray(R.array.trans_detail_bottom);

        // The outer loop walks the resource array, so the result follows resource order, and names
        // not in the resource are dropped. For example, with resource [A, B, C] and input [C, X,
        // A, C], the result is [A, C]. If nothing matches, the field becomes an empty list, not
        // null.
        for (String showBtn : show) {
            for (String temp : operationButtons) {
                // The resource entry is the receiver of equals, so a null entry in the input
                // simply never matches.
                if (showBtn.equals(temp)) {
                    this.operationButtons.add(showBtn);
                    // Stops scanning the input after the first match; without this, a name
                    // repeated in the input would be added once per repeat.
                    break;
                }
            }
        }
    }

    /**
     * Cost text with tax, returned exactly as the server formatted it for display.
     */
    public String getcPriceTotalWithTaxDisplay() {
        return cPriceTotalWithTaxDisplay;
    }

    public void setcPriceTotalWithTaxDisplay(String cPriceTotalWithTaxDisplay) {
        this.cPriceTotalWithTaxDisplay = cPriceTotalWithTaxDisplay;
    }

    public String getTotalCPriceText() {
        return totalCPriceText;
    }

    public void setTotalCPriceText(String totalCPriceText) {
        this.totalCPriceText = totalCPriceText;
    }
}

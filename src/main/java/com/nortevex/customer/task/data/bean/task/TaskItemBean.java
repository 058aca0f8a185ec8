/*
 * Maps one task list item from JSON through fastjson. Each @JSONField name ties a snake_case key
 * to a camelCase private field. type, status and driver have no annotation and are matched by
 * their own names. The getters and setters only read and write those fields, with no checks. Keys
 * missing from the JSON leave the int fields at 0, the boolean at false and the objects at null.
 */
package com.nortevex.customer.task.data.bean.task;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.driver.data.bean.DriverInfo;

public class TaskItemBean extends BaseBean {

	/**
	 * Serialized as trans_task_id; a missing key leaves it at 0, not at the -1 default that
	 * LineTask uses.
	 */
	@JSONField(name = "trans_task_id")
	private int transTaskId;

	@JSONField(name = "warehouse_id")
	private int warehouseId;

	@JSONField(name = "line_name")
	private String lineName;

	/**
	 * No annotation, so the JSON key must be exactly "type"; the same holds for status below.
	 */
	private int type;

	private int status;

	@JSONField(name = "onboard_date")
	private String onBoardDate;

	@JSONField(name = "end_date")
	private String endDate;

	/**
	 * Kept as a String, unlike the int counts, so no number parsing happens at this point.
	 */
	@JSONField(name = "days_number")
	private String daysNumber;

	@JSONField(name = "work_begin_time")
	private String workBeginTime;

	@JSONField(name = "total_bid_count")
	private int totalBidCount;// 接标的司机数量

	@JSONField(name = "receiving_bid_end_time")
	private String receivingBidEndTime;

	@JSONField(name = "evaluating_bid_end_time")
	private String evaluatingBidEndTime;

	/**
	 * Nested object that fastjson builds from the "driver" key, or null when the key is absent.
	 */
	private DriverInfo driver;

	@JSONField(name = "match_type")
	private int matchType;

	/**
	 * The boolean getter is isHasInsurance, so the JSON key comes from this annotation and not
	 * from the getter name.
	 */
	@JSONField(name = "has_insurance")
	private boolean hasInsurance;

	@JSONField(name = "dispatch_end_time")
	private String dispatchEndTime;

	@JSONField(name = "task_first_status_display")
	private String taskFirstStatusDisplay;

	/**
	 * Holds a display string, so any price arithmetic needs its own parsing elsewhere.
	 */
	@JSONField(name = "cprice_total_with_tax_min_display")
	private String cPriceTotalWithTaxMinDisplay;

	/**
	 * The annotation repeats the field name, so the key is "uv" either way.
	 */
	@JSONField(name = "uv")
	private int uv;

	public int getTransTaskId() {
		return transTaskId;
	}

	public void setTransTaskId(int transTaskId) {
		this.transTaskId = transTaskId;
	}

	public int getWarehouseId() {
		return warehouseId;
	}

	public void setWarehouseId(int warehouseId) {
		this.warehouseId = warehouseId;
	}

	public String getLineName() {
		return lineName;
	}

	public void setLineName(String lineName) {
		this.lineName = lineName;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getOnBoardDate() {
		return onBoardDate;
	}

	public void setOnBoardDate(String onBoardDate) {
		this.onBoardDate = onBoardDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getDaysNumber() {
		return daysNumber;
	}

	public void setDaysNumber(String daysNumber) {
		this.daysNumber = daysNumber;
	}

	public String getWorkBeginTime() {
		return workBeginTime;
	}

	public void setWorkBeginTime(String workBeginTime) {
		this.workBeginTime = workBeginTime;
	}

	public int getTotalBidCount() {
		return totalBidCount;
	}

	public void setTotalBidCount(int totalBidCount) {
		this.totalBidCount = totalBidCount;
	}

	public String getReceivingBidEndTime() {
		return receivingBidEndTime;
	}

	public void setReceivingBidEndTime(String receivingBidEndTime) {
		this.receivingBidEndTime = receivingBidEndTime;
	}

	public String getEvaluatingBidEndTime() {
		return evaluatingBidEndTime;
	}

	public void setEvaluatingBidEndTime(String evaluatingBidEndTime) {
		this.evaluatingBidEndTime = evaluatingBidEndTime;
	}

	public DriverInfo getDriver() {
		return driver;
	}

	public void setDriver(DriverInfo driver) {
		this.driver = driver;
	}

	public int getMatchType() {
		return matchType;
	}

	public void setMatchType(int matchType) {
		this.matchType = matchType;
	}

	public boolean isHasInsurance() {
		return hasInsurance;
	}

	public void setHasInsurance(boolean hasInsurance) {
		this.hasInsurance = hasInsurance;
	}

	public String getDispatchEndTime() {
		return dispatchEndTime;
	}

	public void setDispatchEndTime(String dispatchEndTime) {
		this.dispatchEndTime = dispatchEndTime;
	}

	public String getTaskFirstStatusDisplay() {
		return taskFirstStatusDisplay;
	}

	public void setTaskFirstStatusDisplay(String taskFirstStatusDisplay) {
		this.taskFirstStatusDisplay = taskFirstStatusDisplay;
	}

	public int getUv() {
		return uv;
	}

	public void setUv(int uv) {
		this.uv = uv;
	}

	/**
	 * The getter and setter keep the lowercase c of the field name; the annotation on the field
	 * still fixes the JSON key.
	 */
	public String getcPriceTotalWithTaxMinDisplay() {
		return cPriceTotalWithTaxMinDisplay;
	}

	public void setcPriceTotalWithTaxMinDisplay(String cPriceTotalWithTaxMinDisplay) {
		this.cPriceTotalWithTaxMinDisplay = cPriceTotalWithTaxMinDisplay;
	}
}

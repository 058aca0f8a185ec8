/*
 * Serializable event record that always reports itself as an addition order through
 * ITransEventSubItem. String fields are converted on read: status, event id and have_sop go
 * through StringUtils.toInt, and SOP text comes from a string resource.
 */
package com.nortevex.customer.bean;

import com.nortevex.customer.R;
import com.nortevex.customer.bean.interfaces.ITransEventSubItem;

import java.io.Serializable;
import java.util.ArrayList;

import utils.StringUtils;
import utils.ViewUtils;

public class AdditionEvent implements ITransEventSubItem, Serializable{

	//事件ID
	public String event_id;
	//事件状态
	public String event_status;
    //事件状态显示用
    public String event_status_display;
    //进场时间
    public String event_work_begin_time;
    public java.util.ArrayList<String> operation_buttons;
    //是否有SOP
    public String have_sop;

    //是否临时订单
    public String is_addition;
    //整单ID
    public String source_event_id;
    public boolean insurance_icon;
    //车型车厢type
    public String car_type_id;
    public String selected_bid_id;
    public String selected_driver_id;

    @Override
    public ArrayList<String> getOperationButtons() {
        return operation_buttons;
    }

    @Override
    public Boolean isAddition() {
        // Always true, whatever is_addition holds, so every AdditionEvent is treated as a
        // temporary order.
        return true;
    }

    @Override
    public int getEventStatus() {
        return StringUtils.toInt(event_status);
    }

    @Override
    public String sopDisplay() {
        // have_sop "1" gives the order_sop_yes text; any other parsed value gives an empty string.
        return StringUtils.toInt(have_sop) == 1 ? ViewUtils.getString(R.string.order_sop_yes) : "";
    }

    @Override
    public String getBeginTime(){
        return event_work_begin_time;
    }

    @Override
    public String getEventStatusDisplay(){
        return event_status_display;
    }

    @Override
    public Boolean getInsuranceIcon(){
        // The primitive insurance_icon is autoboxed, so this never returns null.
        return insurance_icon;
    }

    @Override
    public int getTransEventId(){
        return StringUtils.toInt(event_id);
    }

}

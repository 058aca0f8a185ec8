/*
 * Holds one added-vehicle sub-item of a transport event as parsed from JSON, and exposes it
 * through ITransEventSubItem. Most fields are public and named after their JSON keys; only the two
 * time fields use JSONField mappings. The interface methods convert the string-typed status, event
 * id and SOP flag into ints or display text on every call, so nothing is cached.
 */
package com.nortevex.customer.trans.data.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.R;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.trans.data.interfaces.ITransEventSubItem;

import java.io.Serializable;
import java.util.List;

public class AdditionEvent implements ITransEventSubItem, Serializable {
    private static final long serialVersionUID = -8826637906190678279L;
    public String car_type_id;
    public String event_id;
    public String addition_seq;
    public String have_sop;
    public String source_event_id; // 父任务id
    public String selected_bid_id;
    public String selected_driver_id;
    public boolean insurance_icon;
    public String event_status;
    public String event_status_display;
    public String event_work_begin_time;
    public List<String> operation_buttons;
    @JSONField(name = "check_in_time")
    private String checkInTime;
    @JSONField(name = "complete_time")
    private String completeTime;
    public String is_addition;

    @Override
    public String getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    @Override
    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    @Override
    public List<String> getOperationButtons() {
        return operation_buttons;
    }

    /**
     * Always true for this class, whatever the is_addition field holds.
     */
    @Override
    public Boolean isAddition() {
        return true;
    }

    @Override
    public int getEventStatus() {
        // event_status arrives as a string, so it is converted with StringUtil.string2Int each
        // time it is read.
        return StringUtil.string2Int(event_status);
    }

    @Override
    public String sopDisplay() {
        // Only a have_sop that converts to 1 produces the SOP label. Any other value yields an
        // empty string.
        if (StringUtil.string2Int(have_sop) == 1) {
            return UIUtil.getString(R.string.already_conduct_sop);
        } else {
            return "";
        }
    }


    @Override
    public String getBeginTime() {
        return event_work_begin_time;
    }

    @Override
    public String getEventStatusDisplay() {
        return event_status_display;
    }

    @Override
    public Boolean getInsuranceIcon() {
        // The primitive boolean is boxed on return, so this never returns null.
        return insurance_icon;
    }

    @Override
    public int getTransEventId() {
        return StringUtil.string2Int(event_id);
    }
}

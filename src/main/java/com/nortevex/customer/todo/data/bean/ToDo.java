/*
 * Carries one to-do record as parsed from the list response, with nested driver and warehouse
 * beans. It adapts the record to IDriverDetailId by parsing its string ids and status with
 * StringUtil.string2Int. The adapter reads the display fields and the operate list. It also keeps
 * the per-row opened flag on this object, so an expanded date list follows the item rather than a
 * recycled view.
 */
package com.nortevex.customer.todo.data.bean;

import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.data.bean.Warehouse;
import com.nortevex.customer.base.data.interfaces.IDriverDetailId;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.driver.data.bean.BidInfo;
import com.nortevex.customer.driver.data.bean.DriverInfo;

import java.util.ArrayList;

/**
 * 代办bean.
 *
 */
public class ToDo extends BaseBean implements IDriverDetailId {
    public String id;
    public DriverInfo driver;
    public Warehouse warehouse;
    public String task_id;
    public String line_name;
    public String warehouse_id;
    public String updated_at;
    public String created_at;
    public String status;
    public String status_display;
    public String type;
    public String type_display;
    public String comment;
    public String is_unread;
    public String lack_driver_date;
    public String lack_driver_date_display;
    public String leave_dates;
    public String solution;
    public String task_status; // 任务当前的状态.
    public String task_type;
    public String end_result;
    public String bid_id;
    /**
     * Actions the adapter turns into buttons, matched by Operation.type against four known keys.
     */
    public ArrayList<Operation> operate;
    public ArrayList<String> operations;

    /**
     * 日期是否打开了.
     */
    public boolean opened = false;
    @Override
    public int getTaskId() {
        return StringUtil.string2Int(task_id);
    }

    @Override
    public int getBidId() {
        return StringUtil.string2Int(bid_id);
    }

    /**
     * The bid status is taken from this to-do's own status field, because the bean has no separate
     * bid status.
     */
    @Override
    public int getBidStatus() {
        return StringUtil.string2Int(status);
    }

    @Override
    public BidInfo getBidData() {
        return null;
    }

    @Override
    public DriverInfo getDriverInfo() {
        return driver;
    }

    @Override
    public int fromWhere() {
        return 1;
    }
}

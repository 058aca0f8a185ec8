/*
 * Query parameters for the calendar request, where -1 marks a filter as unset.
 */
package com.nortevex.customer.trans.data.bean;

import com.calterel.android.netframework.interfaces.IReqParam;

public class CalendarParams implements IReqParam {
    public String line_name;
    public String date;
    /**
     * Every numeric filter defaults to -1, so it is left out of the request until set. perpage is
     * the exception: it is sent as 20 by default.
     */
    public int page = -1;
    public int perpage = 20;
    public int task_type = -1;
    public int car_id = -1;
    public int have_sop = -1;
    public int warehouse_id = -1;
    public int driver_id = -1;
    public String status = String.valueOf(-1);
    public transient String status_display = "全部";
    public transient String driver_display = "全部";

    public CalendarParams() {

    }

    public CalendarParams(String date) {
        this.date = date;
    }

    // 值为 -1 的参数不参与请求
    @Override
    public Object getExcludeValue(Class clazz) {
        // Integers are compared against -1 and strings against "-1", which is why status starts as
        // "-1" rather than null. Any other type has no exclude value.
        if (clazz == Integer.class) {
            return -1;
        } else if (clazz == String.class) {
            return "-1";
        }
        return null;
    }
}

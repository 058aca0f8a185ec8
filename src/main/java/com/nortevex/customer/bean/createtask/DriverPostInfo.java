/*
 * Holds the driver requirements picked when a task is created, as integer flags plus free text.
 * showData checks each flag against 1 in a fixed order and appends a label and a comma for each
 * hit, then the free text. If nothing was added it uses a no-requirement label, and it drops the
 * final comma.
 */
package com.nortevex.customer.bean.createtask;

import com.nortevex.customer.bean.BaseBean;

import util.StringUtils;

public class DriverPostInfo extends BaseBean {

    public String driver_req = "";

    /**
     * 是否需要拆后座
     */
    public Integer is_need_clear_seats = 1;

    /**
     * 是否需要推车
     */
    public Integer is_need_tuiche = 1;

    /**
     * 尾板：0不需要  1:需要
     */
    public Integer is_with_board = 0;

    /**
     * 双灭火器
     */
    public Integer is_need_double_fire_extinguisher = 0;

    /**
     * 明锁，暗锁
     */
    public Integer is_need_lock = 0;

    /**
     * 上岗前一天需要实习
     */
    public Integer is_need_practice_before_onboard = 0;

    // 用于保存卡槽上显示的样式
    public String saveDisplay = "";

    @Override
    public String toString() {
        return "{" + "is_need_clear_seats:" + is_need_clear_seats + ", is_need_tuiche:" + is_need_tuiche
                + ", is_with_board:" + is_with_board + ", is_need_practice_before_onboard:"
                + is_need_practice_before_onboard + ", is_need_double_fire_extinguisher:"
                + is_need_double_fire_extinguisher + ", is_need_lock:" + is_need_lock + ", driver_req:'" + driver_req
                + '\'' + '}';
    }

    /**
     * 用于展示driverInfo中的数据
     */
    public String showData() {
        StringBuffer sb = new StringBuffer();
        // Integer flags unbox for == 1, so a null flag throws NullPointerException instead of
        // being skipped.
        if (is_need_clear_seats == 1) {
            sb.append("需要拆后座");
            sb.append(",");
        }
        if (is_need_tuiche == 1) {
            sb.append("需要推车");
            sb.append(",");
        }
        if (is_with_board == 1) {
            sb.append("需要尾板");
            sb.append(",");
        }
        if (is_need_practice_before_onboard == 1) {
            sb.append("需要上岗前一天实习");
            sb.append(",");
        }
        if (is_need_double_fire_extinguisher == 1) {
            sb.append("需要配备双灭火器");
            sb.append(",");
        }
        if (is_need_lock == 1) {
            sb.append("需要配备明锁/暗锁");
            sb.append(",");
        }
        if (!StringUtils.isEmpty(driver_req)) {
            sb.append(driver_req);
            sb.append(",");
        }
        // Every append above also adds a comma, so the buffer is empty here only when nothing was
        // appended; the fallback keeps the substring below from running on an empty buffer.
        if (StringUtils.isEmpty(sb.toString().trim())) {
            sb.append("无要求");
            sb.append(",");
        }
        // With the defaults (clear seats and cart set to 1, the rest 0, empty text) the buffer
        // holds "需要拆后座,需要推车," and the result is "需要拆后座,需要推车".
        String resu = sb.toString().substring(0, sb.length() - 1);
        return resu;
    }

}

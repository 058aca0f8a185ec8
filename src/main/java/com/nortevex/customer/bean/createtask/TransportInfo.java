/*
 * Holds the cargo handling choices for a task, with handling type 1 and its matching display text
 * as defaults. It renders them as a debug string or a comma-separated summary. showData always
 * starts from the handling display text, then adds the free-text request and a label for each flag
 * set to 1, each after a comma.
 */
package com.nortevex.customer.bean.createtask;

import com.nortevex.customer.bean.BaseBean;

import util.StringUtils;

public class TransportInfo extends BaseBean {

    // 搬运类型
    public Integer handling_type = 1;

    public String handling_type_display = "无需搬运";

    // 是否需要小工
    public Integer is_req_xiaogong = 0;

    // 是否需要有人帮忙装货
    public Integer is_with_load = 0;

    // 是否需要有人帮忙卸货
    public Integer is_with_unload = 0;

    // 其他搬运需求
    public String other_handling_req = "";

    // 用于保存卡槽上显示的样式
    public String saveDisplay = "";

    @Override
    public String toString() {
        return "{handling_type:" + handling_type + ", handling_type_display:'" + handling_type_display + '\''
                + ", is_req_xiaogong:" + is_req_xiaogong + ", is_with_load:" + is_with_load + ", is_with_unload:"
                + is_with_unload + ", other_handling_req:'" + other_handling_req + '\'' + '}';
    }

    /**
     * 用于展示driverInfo中的数据
     */
    public String showData() {
        StringBuffer sb = new StringBuffer();
        sb.append(handling_type_display);
        if (!StringUtils.isEmpty(other_handling_req)) {
            sb.append(",");
            sb.append(other_handling_req);
        }
        // Integer flags unbox for == 1, so a null flag throws instead of being skipped.
        if (is_req_xiaogong == 1) {
            sb.append(",");
            sb.append("自带小工");
        }
        if (is_with_load == 1) {
            sb.append(",");
            sb.append("需要有人帮忙装货");
        }
        if (is_with_unload == 1) {
            sb.append(",");
            sb.append("需要有人帮卸货");
        }
        // With the defaults this returns just "无需搬运"; with only is_with_load set to 1 it returns
        // "无需搬运,需要有人帮忙装货".
        return sb.toString();
    }
}

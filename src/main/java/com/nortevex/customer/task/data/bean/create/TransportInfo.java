/*
 * Handling requirements for a task: help flags, a free-text request and a display label, from
 * which showData builds the text shown for them. The flags are Integers where 1 means set, and
 * each starts at 0. handling_type starts at TYPE_DONT_NEED_CARRY, with its matching label read
 * from string resources when the object is built.
 */
package com.nortevex.customer.task.data.bean.create;

import com.nortevex.customer.R;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;

public class TransportInfo extends BaseBean {

    private static final long serialVersionUID = -8655440246924918607L;

    // 任务详情界面不需要显示该字段
    public Integer handling_type = TYPE_DONT_NEED_CARRY;

    public String handling_type_display = UIUtil.getString(R.string.tv_not_need_handling);// 此字段展示在任务详情界面,根据handling_type值生成,用户不可修改

    // 需要小工
    public Integer is_req_xiaogong = 0;

    // 帮司机装货
    public Integer is_with_load = 0;

    // 帮司机卸货
    public Integer is_with_unload = 0;

    // 是否需要上楼
    public Integer is_need_go_upstairs = 0;

    // 其它装卸服务:手写
    public String other_handling_req = "";

    public String saveDisplay = "";

    /**
     * 标准的装卸类型 1:不需要装卸 2:需要装卸 3:需要装卸(上楼)
     */
    public static final int TYPE_DONT_NEED_CARRY = 1;

    /**
     * If handling_type is TYPE_DONT_NEED_CARRY, this returns the label alone and ignores every
     * flag and the free text. Otherwise it joins the label, the free text, and then the upstairs,
     * extra-worker, loading and unloading texts, in that order, with "、". For example, handling
     * type 2 with free text "fragile" and is_with_load 1 gives the label, then "fragile", then the
     * loading text.
     */
    public String showData() {
        if (BaseBean.integer2Int(handling_type) == TYPE_DONT_NEED_CARRY) {
            return handling_type_display;
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(handling_type_display);

            // 其它
            if (!StringUtil.isEmpty(other_handling_req)) {
                sb.append("、");
                sb.append(other_handling_req);
            }

            // These comparisons unbox the Integer flags, so each flag must be non-null when this
            // branch runs.
            if (is_need_go_upstairs == 1) {
                sb.append("、");
                sb.append(UIUtil.getString(R.string.need_go_upstairs));
            }
            if (is_req_xiaogong == 1) {
                sb.append("、");
                sb.append(UIUtil.getString(R.string.need_worker));
            }
            if (is_with_load == 1) {
                sb.append("、");
                sb.append(UIUtil.getString(R.string.help_loading));
            }
            if (is_with_unload == 1) {
                sb.append("、");
                sb.append(UIUtil.getString(R.string.help_unloading));
            }
            return sb.toString();
        }
    }
}

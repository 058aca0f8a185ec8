/*
 * Holds one point of the sign-time chart: an hour value and the normal and rejected order counts
 * for that hour, bound from snake_case JSON keys by fastjson. It is the element type of
 * OrderDeliverData's hour trend list.
 */
package com.nortevex.customer.mine.data.bean.opdata.order;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * @Description: 图表用数据
 */
public class SignHour extends BaseBean {

    private static final long serialVersionUID = 944517610718182771L;

    /**
     * A key absent from the JSON leaves its int at 0, so an hour with no data reads as zero
     * counts.
     */
    @JSONField(name = "complete_hour")
    private int completeHour;
    @JSONField(name = "order_normal_cnt")
    private int orderNormalCnt;
    @JSONField(name = "order_reject_cnt")
    private int orderRejectCnt;

    public int getCompleteHour() {
        return completeHour;
    }

    public void setCompleteHour(int completeHour) {
        this.completeHour = completeHour;
    }

    public int getOrderNormalCnt() {
        return orderNormalCnt;
    }

    public void setOrderNormalCnt(int orderNormalCnt) {
        this.orderNormalCnt = orderNormalCnt;
    }

    public int getOrderRejectCnt() {
        return orderRejectCnt;
    }

    public void setOrderRejectCnt(int orderRejectCnt) {
        this.orderRejectCnt = orderRejectCnt;
    }
}

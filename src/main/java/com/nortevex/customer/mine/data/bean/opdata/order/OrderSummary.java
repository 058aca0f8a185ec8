/*
 * Holds the monthly summary of order figures as text, one String per figure. Only the average
 * signed duration carries @JSONField; the other fields use their own names as JSON keys.
 */
package com.nortevex.customer.mine.data.bean.opdata.order;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

public class OrderSummary extends BaseBean {

    private static final long serialVersionUID = 3594756401238656207L;
    // 本月/上月订单签收笔数
    private String sign;
    // 本月/上月订单未签收笔数
    private String unsign;
    // 本月/上月订单签收率
    private String rate;
    // 本月/上月订单完成笔数
    private String total;
    // 本月/上月订单平均签收时间
    @JSONField(name = "order_signed_duration_avg")
    private String orderSignedDurationAvg;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getUnsign() {
        return unsign;
    }

    public void setUnsign(String unsign) {
        this.unsign = unsign;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Its JSON key matches OrderData's int field, but here the value is kept as a String, so no
     * number parsing happens and any text passes through unchanged.
     */
    public String getOrderSignedDurationAvg() {
        return orderSignedDurationAvg;
    }

    public void setOrderSignedDurationAvg(String orderSignedDurationAvg) {
        this.orderSignedDurationAvg = orderSignedDurationAvg;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

}

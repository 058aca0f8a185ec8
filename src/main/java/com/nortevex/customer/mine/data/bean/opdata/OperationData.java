/*
 * Holds two groups of status counts, bound from the JSON keys event_status and order_status
 * through fastjson JSONField names. OperationData only stores and hands back the two nested
 * objects. Each nested class is a plain getter and setter holder with no checks, so a missing
 * group or field stays null. Unlike the outer class, neither nested class extends BaseBean.
 */
package com.nortevex.customer.mine.data.bean.opdata;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

public class OperationData extends BaseBean {

    private static final long serialVersionUID = 8575388937818993688L;

    /**
     * fastjson maps the snake_case key event_status onto this camelCase field, and order_status
     * below works the same way.
     */
    @JSONField(name = "event_status")
    private EventStatus eventStatus;

    @JSONField(name = "order_status")
    private OrderStatus orderStatus;

    /**
     * Returns null when event_status was absent, so callers check before reading counts.
     */
    public EventStatus getEventStatus() {
        return eventStatus;
    }

    public void setEventStatus(EventStatus eventStatus) {
        this.eventStatus = eventStatus;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Order counts, every one kept as a String, so adding or comparing sign, unsign, sending and
     * total needs parsing and a null check first.
     */
    public static class OrderStatus {
        private String sign; // 已签收数
        private String unsign; // 异常、未签收数
        private String sending; // 运输中
        /**
         * signRate is the only field in this class renamed for JSON, from sign_rate; the rest bind
         * under their own names.
         */
        @JSONField(name = "sign_rate")
        private String signRate; // 签收率
        private String total; // 工单总数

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

        public String getSending() {
            return sending;
        }

        public void setSending(String sending) {
            this.sending = sending;
        }

        public String getSignRate() {
            return signRate;
        }

        public void setSignRate(String signRate) {
            this.signRate = signRate;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

    /**
     * Event counts, all Strings; every key matches its field name, so no JSONField renames are
     * needed here.
     */
    public static class EventStatus {
        /**
         * Per its comment, total leaves out drafts, so it need not equal the sum of the other
         * counts here.
         */
        private String total; // 运输中/待审批/已完成/已取消、的总数（不含草稿）
        private String uncheckin; // 延时未签到
        private String checkin; // 到达未签到
        private String sending; // 运输中
        private String complete; // 已完成

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getUncheckin() {
            return uncheckin;
        }

        public void setUncheckin(String uncheckin) {
            this.uncheckin = uncheckin;
        }

        public String getCheckin() {
            return checkin;
        }

        public void setCheckin(String checkin) {
            this.checkin = checkin;
        }

        public String getSending() {
            return sending;
        }

        public void setSending(String sending) {
            this.sending = sending;
        }

        public String getComplete() {
            return complete;
        }

        public void setComplete(String complete) {
            this.complete = complete;
        }

    }
}

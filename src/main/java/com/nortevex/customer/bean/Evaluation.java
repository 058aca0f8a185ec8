/*
 * Evaluation record exposed through IFeedbackContent; create time and display date both come from
 * pts parsed as a long, and these methods do not read cts.
 */
package com.nortevex.customer.bean;

import com.nortevex.customer.bean.interfaces.IFeedbackContent;

import utils.StringUtils;

public class Evaluation extends BaseBean implements IFeedbackContent {
    public String cts;
    public String pts;
    public String pts_date_display;

    public String customer_name;

    public String comment;
    public String score;

    @Override
    public long getCreateTime() {
        return StringUtils.toLong(pts);
    }

    @Override
    public String getCreateTimeDisplay() {
        // The same parsed pts as getCreateTime, passed to StringUtils.formatDate.
        return StringUtils.formatDate(StringUtils.toLong(pts));
    }

    @Override
    public String getCustomerName() {
        return customer_name;
    }

    @Override
    public String getContent() {
        return comment;
    }

    @Override
    public String getScore() {
        return score;
    }
}

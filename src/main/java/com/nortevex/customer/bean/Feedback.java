/*
 * Feedback record exposed through IFeedbackContent like Evaluation, but getCreateTime parses cts
 * while getCreateTimeDisplay formats pts, so the two disagree when those fields differ. Customer
 * name and score are always null.
 */
package com.nortevex.customer.bean;

import com.nortevex.customer.bean.interfaces.IFeedbackContent;

import utils.StringUtils;

public class Feedback extends BaseBean implements IFeedbackContent {

    public String cts;
    public String cts_display;
    public String comment;
    public String type;
    public String st;
    public String driver_id;
    public String tdfid;
    public String pts;

    @Override
    public long getCreateTime() {
        return StringUtils.toLong(cts);
    }

    @Override
    public String getCreateTimeDisplay() {
        return StringUtils.formatDate(StringUtils.toLong(pts));
    }

    @Override
    public String getCustomerName() {
        // Code reading IFeedbackContent must expect null name and score from this type.
        return null;
    }

    @Override
    public String getContent() {
        return comment;
    }

    @Override
    public String getScore() {
        return null;
    }
}

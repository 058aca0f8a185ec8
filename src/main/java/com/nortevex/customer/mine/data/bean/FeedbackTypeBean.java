/*
 * Holds the list of feedback types, which fastjson reads from the "feedback_types" key and which
 * is exposed through a plain getter and setter.
 */
package com.nortevex.customer.mine.data.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.List;

/**
 * 反馈类型及反馈二级菜单
 */
public class FeedbackTypeBean extends BaseBean {

    /**
     * The annotation ties the snake_case JSON key to this camelCase field, both when parsing and
     * when serialising.
     */
    @JSONField(name = "feedback_types")
    private List<Type> feedbackTypes;

    public List<Type> getFeedbackTypes() {
        return feedbackTypes;
    }

    public void setFeedbackTypes(List<Type> feedbackTypes) {
        this.feedbackTypes = feedbackTypes;
    }
}

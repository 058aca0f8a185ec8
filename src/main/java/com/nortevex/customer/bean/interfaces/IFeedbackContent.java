/*
 * Exposes one feedback entry: content, score text, creation time with its display text, and
 * customer name.
 */
package com.nortevex.customer.bean.interfaces;

/**
 * <p/>
 * 司机反馈接口
 */
public interface IFeedbackContent {

    String getContent();

    String getScore();

    long getCreateTime();

    String getCustomerName();

    String getCreateTimeDisplay();

}

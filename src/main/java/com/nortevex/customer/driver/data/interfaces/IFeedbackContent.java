/*
 * One praise or evaluation entry as a list shows it, with its score, text, author, display time
 * and raw create time.
 */
package com.nortevex.customer.driver.data.interfaces;

public interface IFeedbackContent {

    String getScore();

    String getContent();

    String getCustomerName();

    String getCreateTimeDisplay();

    /**
     * DriverEvaluationActivity sends the last entry's value as the start time of the next praise
     * request.
     */
    long getCreateTime();
}

/*
 * A read-only view of one trip-list entry, which TransEvent implements. Because it extends
 * Serializable, every implementation must be serializable too.
 */
package com.nortevex.customer.trans.data.interfaces;

import java.io.Serializable;
import java.util.List;

public interface ITransEventSubItem extends Serializable {

    List<String> getOperationButtons();

    Boolean isAddition();

    int getEventStatus();

    String sopDisplay();

    String getBeginTime();

    String getEventStatusDisplay();

    int getTransEventId();

    String getCheckInTime();

    String getCompleteTime();

    Boolean getInsuranceIcon();
}

/*
 * Read-only view of a driver detail record, built on IBase. It gives a flag read by isShowSelect,
 * the driver and bid info, the evaluation and feedback lists as ArrayLists, and a slogan string.
 */
package com.nortevex.customer.driver.data.interfaces;

import com.nortevex.customer.base.data.interfaces.IBase;
import com.nortevex.customer.driver.data.bean.BidInfo;
import com.nortevex.customer.driver.data.bean.DriverInfo;
import com.nortevex.customer.driver.data.bean.Evaluation;
import com.nortevex.customer.driver.data.bean.Feedback;

import java.util.ArrayList;

public interface IDriverDetail extends IBase {

    boolean isShowSelect();

    DriverInfo getDriverInfo();

    BidInfo getBidInfo();

    ArrayList<Evaluation> getEvaluation();

    ArrayList<Feedback> getFeedBacks();

    String getSlogan();
}

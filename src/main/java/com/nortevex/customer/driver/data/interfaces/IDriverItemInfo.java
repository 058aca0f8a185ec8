/*
 * Accessors for one driver entry in a bid list: driver info, visit flag, bid state, display
 * strings, bonus money, price, and counts.
 */
package com.nortevex.customer.driver.data.interfaces;

import com.nortevex.customer.base.data.interfaces.IBase;
import com.nortevex.customer.driver.data.bean.DriverInfo;

public interface IDriverItemInfo extends IBase {

	DriverInfo getDriverInfo();

	int getIsVisited();

	String getBidState();

	String getStatusDisplay();

	String getBonusMoneyDisplay();

	/**
	 * Boxed types here and in getDistributionCount can return null, unlike the primitive int
	 * getters.
	 */
	Float getBonusMoney();

	String getPrice();

	String getTextDisplay();

	String getHasSopDisplay();

    Integer getDistributionCount();

	int getDeliverCount();

	String getRestrictWeek();
}

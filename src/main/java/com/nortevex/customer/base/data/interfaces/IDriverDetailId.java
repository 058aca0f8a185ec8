/*
 * Serializable view of one driver bid: the bid record, its ids and status, where it came from, and
 * the driver.
 */
package com.nortevex.customer.base.data.interfaces;

import com.nortevex.customer.driver.data.bean.BidInfo;
import com.nortevex.customer.driver.data.bean.DriverInfo;

public interface IDriverDetailId extends IBase {
	
	 BidInfo getBidData();

	 int fromWhere();

	 int getBidId();

	 int getTaskId();

	int getBidStatus();
	
	public DriverInfo getDriverInfo();
}

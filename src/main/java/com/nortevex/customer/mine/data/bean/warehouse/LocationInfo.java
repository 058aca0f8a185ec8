/*
 * Holds one located point: boxed longitude and latitude, plus a collect time, an address and a
 * name, with getters and setters for all but collect_time.
 */
package com.nortevex.customer.mine.data.bean.warehouse;

import com.nortevex.customer.base.data.bean.BaseBean;

public class LocationInfo extends BaseBean {
	public Double	longitude;
	public Double	latitude;
	
	/**
	 * collect_time has no accessor and can be reached only through the public field.
	 */
	public String	collect_time;
	public String	address;
	public String	name;

	/**
	 * A missing coordinate reads as 0.
	 */
	public double getLongitude() {
		return double2D(longitude);
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public double getLatitude() {
		return double2D(latitude);
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}

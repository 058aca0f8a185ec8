/*
 * Holds one warehouse's details as public fields that the getters return unchanged. The nested
 * detail object is stored apart from the flat fields, and no getter reads it.
 */
package com.nortevex.customer.mine.data.bean.warehouse;

import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.data.bean.Warehouse;

import java.util.List;

public class WarehouseDetail extends BaseBean {

	/**
	 * One Warehouse, whose equality depends on its name only.
	 */
	public Warehouse detail;
	
	/**
	 * Ids and coordinates are primitives, so any that are never set read as 0 rather than null.
	 */
	public int warehouse_id;
	public String name;
	public String province;
	public int province_id;
	public String city;
	public int city_id;
	public String region;
	public String contact;
	public String mobile;
	/**
	 * Either backup list stays null until it is assigned.
	 */
	public List<String> backup_names;
	public List<String> backup_telphones;
	public String location;
	public double longitude;
	public double latitude;
	public String vass_display;

	public int getWarehouseId() {
		return warehouse_id;
	}

	public String getName() {
		return name;
	}

	public String getProvince() {
		return province;
	}

	public int getProvinceId() {
		return province_id;
	}

	public String getCity() {
		return city;
	}

	public int getCityId() {
		return city_id;
	}

	public String getRegion() {
		return region;
	}

	public String getContact() {
		return contact;
	}

	public String getMobile() {
		return mobile;
	}

	/**
	 * Returns the stored list itself rather than a copy, so a caller's changes to it show up in
	 * this object.
	 */
	public List<String> getBackupNames() {
		return backup_names;
	}

	public List<String> getBackupTelphones() {
		return backup_telphones;
	}

	public String getLocation() {
		return location;
	}

	public double getLongitude() {
		return longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public String getVassDisplay() {
		return vass_display;
	}
}

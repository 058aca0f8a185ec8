/*
 * Models a customer warehouse and serves it as a key/value choice through IIntKeyValue and as a
 * grouped detail listing through INativeListData. Equality, hashing and toString all depend on
 * name alone. getDataMap turns the fields and the nested Address into two ordered groups of
 * label/value pairs and reads most of the labels from string resources.
 */
package com.nortevex.customer.bean;

import com.calterel.android.baseutils.CollectionUtils;
import com.nortevex.customer.R;
import com.nortevex.customer.bean.interfaces.IIntKeyValue;
import com.nortevex.customer.bean.interfaces.INativeListData;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.apache.http.message.BasicNameValuePair;

import u.ViewUtils;

/**
 * 仓库
 */
public class Warehouse extends BaseBean implements IIntKeyValue, INativeListData{

	public String name;
	public Address addr;
	public String city;
	public Integer city_id;
	public String loc;
	public String loc_des;
	public String memo;
	public String cts;
	public String cuid;// 客户ID
	public String st;
	public Integer type;
	public Integer wid;// 仓库ID
	public Boolean have_sop;
    public String vass_display;// # 展示的增值服务列表
    public String sop_display;// 展示SOP,

	@Override
    public boolean equals(Object o) {

        // Starts as true so that two null names count as equal; a non-null name is compared with
        // equals.
        boolean result = true;

        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Warehouse entity = (Warehouse) o;

        if (name != null) {
            result = name.equals(entity.name);
        } else if (entity.name != null) {
            result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal warehouses share a hash; a
        // null name hashes to 0.
        return name != null ? name.hashCode() : 0;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * 整个对象的details信息，按分组返回
     */
    @Override
    public LinkedHashMap<ArrayList<BasicNameValuePair>, Integer> getDataMap() {

        // LinkedHashMap keeps insertion order, so the contact group is iterated before the
        // extra-info group. Each list is a key hashed when it is put, so changing a list after
        // insertion would stop lookups from finding it.
        LinkedHashMap<ArrayList<BasicNameValuePair>, Integer> datamap = new LinkedHashMap<ArrayList<BasicNameValuePair>, Integer>();

        ArrayList<BasicNameValuePair> contact = new ArrayList<BasicNameValuePair>();
        // HOUSE_KEY and LOCATION_KEY are fixed literal keys rather than resource text, so they
        // stay the same in every locale.
        contact.add(new BasicNameValuePair("HOUSE_KEY", name));
        contact.add(new BasicNameValuePair(ViewUtils.getString(R.string.contact_name), addr.contact));
        contact.add(new BasicNameValuePair(ViewUtils.getString(R.string.contact_phone_no), addr.mobile));
        contact.add(new BasicNameValuePair("LOCATION_KEY", city + "  " + loc + "  " + addr.loc));
        datamap.put(contact, 2);
        ArrayList<BasicNameValuePair> addinfo = new ArrayList<BasicNameValuePair>();
        StringBuilder other = new StringBuilder();
        // Each phone is paired by index with addr.backup_name. For tels ["111","222"] and names
        // ["A","B"] the text becomes A:111、B:222, and an empty tels list leaves it empty.
        if (!CollectionUtils.isEmpty(addr.tels)) {
            int size = addr.tels.size();
            for (int i = 0; i < size; i++) {
                other.append(addr.backup_name.get(i)).append(":").append(addr.tels.get(i));
                if (i < size - 1) {
                    other.append("、");
                }
            }
        }
        addinfo.add(new BasicNameValuePair(ViewUtils.getString(R.string.alternative_phone), other.toString()));
        addinfo.add(new BasicNameValuePair(ViewUtils.getString(R.string.weigh_type_description), loc_des));
        addinfo.add(new BasicNameValuePair(ViewUtils.getString(R.string.receiver_demand), addr.memo));
        addinfo.add(new BasicNameValuePair(ViewUtils.getString(R.string.value_added_service_list), vass_display));
        addinfo.add(new BasicNameValuePair(ViewUtils.getString(R.string.warehouse_notes), memo));
        datamap.put(addinfo, 1);

        return datamap;

    }

	@Override
	public int getKeyId() {
		// Unboxing wid means it must be set before this is called.
		return wid;
	}

	@Override
	public String getValue() {
		return name;
	}
}

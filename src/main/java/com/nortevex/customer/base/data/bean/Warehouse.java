/*
 * Warehouse bean used both as a key/value choice and as a source of detail rows. getDataMap builds
 * two row lists in display order. The first, paired with 2, holds the name, contact, phone and a
 * combined location. The second, paired with 1, holds the backup phones, the location description,
 * the driving guide, SOP info and notes. Most rows read addr, so addr must be set. equals and
 * hashCode compare names only, the key is wid, and the text shown is name.
 */
package com.nortevex.customer.base.data.bean;

import com.calterel.android.baseutils.ArrayUtils;
import com.nortevex.customer.R;
import com.nortevex.customer.base.data.interfaces.IIntKeyValue;
import com.nortevex.customer.base.data.interfaces.INativeListData;
import com.nortevex.customer.base.utils.UIUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.apache.http.message.BasicNameValuePair;

/**
 * 仓库信息
 */
public class Warehouse extends BaseBean implements IIntKeyValue, INativeListData {
    public String st;
    public String loc;
    public Integer wid;
    public String memo;
    public Integer type; // 仓库类型
    public String name;
    public String cuid;
    public String city;
    public Address addr;
    public String loc_des; // 仓库位置描述
    public Integer city_id; // 仓库所属城市编码
    public String cts;

    public Boolean have_sop; //false:无sop服务 true:有sop服务
    public String sop_display; //sop名字
    public String vass_display; //对应的sop补充名称

    @Override
    public LinkedHashMap<ArrayList<BasicNameValuePair>, Integer> getDataMap() {
        LinkedHashMap<ArrayList<BasicNameValuePair>, Integer> map = new LinkedHashMap<ArrayList<BasicNameValuePair>,
                Integer>();
        ArrayList<BasicNameValuePair> itemList = new ArrayList<BasicNameValuePair>();
        // HOUSE_KEY and LOCATION_KEY are fixed keys, not resource labels, so they are matched as
        // literal strings rather than shown as labels.
        itemList.add(new BasicNameValuePair("HOUSE_KEY", name));
        itemList.add(new BasicNameValuePair(UIUtil.getString(R.string.contact), addr.contact));
        itemList.add(new BasicNameValuePair(UIUtil.getString(R.string.mobile_phone), addr.mobile));
        // The three parts are joined with two spaces. For example, "A", "B" and "C" give "A  B
        // C", and a null part appears as "null".
        itemList.add(new BasicNameValuePair("LOCATION_KEY", city + "  " + loc + "  " + addr.loc));
        map.put(itemList, 2);

        // A new list is needed because the first list is already a map key. Adding to it would
        // change its hash after it was stored.
        itemList = new ArrayList<BasicNameValuePair>();
        StringBuilder sBuilder = new StringBuilder();
        if (!ArrayUtils.isCollectionEmpty(addr.tels)) {
            int len = addr.tels.size();
            for (int i = 0; i < len; i++) {
                // Names and phones are paired by index. For example, tels ["111","222"] with
                // backup_name ["A","B"] gives "A:111、B:222", because the separator goes only
                // between entries. Empty tels give "".
                sBuilder.append(addr.backup_name.get(i)).append(":").append(addr.tels.get(i));
                if (i < len - 1) {
                    sBuilder.append("、");
                }
            }
        }
        itemList.add(new BasicNameValuePair(UIUtil.getString(R.string.backup_phone), sBuilder.toString()));
        itemList.add(new BasicNameValuePair(UIUtil.getString(R.string.warehouse_loc_desc), loc_des));
        itemList.add(new BasicNameValuePair(UIUtil.getString(R.string.drive_guide), addr.memo));
        itemList.add(new BasicNameValuePair(UIUtil.getString(R.string.sop_info), vass_display));
        itemList.add(new BasicNameValuePair(UIUtil.getString(R.string.supplement_info), memo));
        map.put(itemList, 1);

        return map;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Warehouse warehouse = (Warehouse) o;
        return name != null ? name.equals(warehouse.name) : warehouse.name == null;
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }

    /**
     * Unboxes wid, so the id must be set before the key is requested.
     */
    @Override
    public int getKeyId() {
        return wid.intValue();
    }

    @Override
    public String getValue() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}

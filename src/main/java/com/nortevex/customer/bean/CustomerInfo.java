/*
 * Turns a Customer into labeled display rows for INativeListData. paramsType picks which group of
 * Customer fields becomes label/value pairs, with labels from string resources, and getDataMap
 * returns a map holding that one list with value 1. customer must be set before getDataMap is
 * called, since every branch but the default reads it. The service branch shows the first vass
 * entry, or placeholder rows when there is none.
 */
package com.nortevex.customer.bean;

import com.calterel.android.baseutils.ObjectUtils;
import com.nortevex.customer.R;
import com.nortevex.customer.bean.interfaces.INativeListData;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.apache.http.message.BasicNameValuePair;

import utils.ViewUtils;

public class CustomerInfo extends BaseBean implements INativeListData {

    /**
     * The three paramsType values are 1, 2 and 4, but the switch matches exactly one value, so a
     * combined value such as 3 falls to the default and gives an empty list.
     */
    public static final int COMPANY_INFO = 1;

    public static final int CALTEREL_INFO = 2;

    public static final int SOP_INFO     = 4;

    public Customer         customer;

    /**
     * Defaults to the company group until a caller changes it.
     */
    public int              paramsType   = COMPANY_INFO;
    /**
     * 返回的是LinkedHashMap<ArrayList<BasicNameValuePair>, Integer>
     */
    @Override
    public LinkedHashMap<ArrayList<BasicNameValuePair>, Integer> getDataMap() {
        // LinkedHashMap with the row list as key; put runs exactly once, so the map always has one
        // entry.
        LinkedHashMap<ArrayList<BasicNameValuePair>, Integer> data = new LinkedHashMap<ArrayList<BasicNameValuePair>, Integer>();

        ArrayList<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
        switch (paramsType) {
            case COMPANY_INFO:
                // The row labeled with the contact string shows customer.name, not
                // customer.contact.
                values.add(new BasicNameValuePair(ViewUtils.getString(R.string.contact), customer.name));
                values.add(new BasicNameValuePair(ViewUtils.getString(R.string.home_city), customer.city));
                values.add(new BasicNameValuePair(ViewUtils.getString(R.string.trade), customer.trade));
                values.add(new BasicNameValuePair(ViewUtils.getString(R.string.company), customer.com_name));
                values.add(new BasicNameValuePair(ViewUtils.getString(R.string.bank), customer.bank));
                // The bank_account label is paired with bank_account_name; the account number gets
                // its own row below.
                values.add(new BasicNameValuePair(ViewUtils.getString(R.string.bank_account), customer.bank_account_name));
                values.add(new BasicNameValuePair(ViewUtils.getString(R.string.bank_account_num),
                                                  customer.bank_account_num));
                break;
            case CALTEREL_INFO:
                values.add(new BasicNameValuePair(ViewUtils.getString(R.string.sales), customer.sales));
                values.add(new BasicNameValuePair(ViewUtils.getString(R.string.bid), customer.bid_mgr));
                values.add(new BasicNameValuePair(ViewUtils.getString(R.string.quality_mgr),
                                                  customer.quality_mgr));
                break;
            case SOP_INFO:
                // When ObjectUtils.isEmpty judges vass empty, or its first element is null, the
                // same three placeholder rows are added.
                if (!ObjectUtils.isEmpty((Object)customer.vass)) {
                    // Only index 0 is shown: with two services in vass, the second is ignored.
                    Vass vasDetail = customer.vass[0];
                    if (vasDetail != null) {
                        values.add(new BasicNameValuePair(ViewUtils.getString(R.string.vasname),
                                                          vasDetail.name));
                        values.add(new BasicNameValuePair(ViewUtils.getString(R.string.vasorderTime),
                                                          vasDetail.action_time));
                        values.add(new BasicNameValuePair(ViewUtils.getString(R.string.sop_box),
                                                          vasDetail.spp));
                    } else {
                        addNoneInfo(values);
                    }
                } else {
                    addNoneInfo(values);
                }
                break;
            // Any other paramsType leaves values empty, so the map holds one entry with an empty
            // list.
            default:
                break;
        }
        data.put(values, 1);
        return data;
    }

    /**
     * The placeholder keeps the three labels of a filled service row, so the row count stays 3:
     * the name shows none_sop_service text and the other two are empty.
     */
    private void addNoneInfo(ArrayList<BasicNameValuePair> values) {
            values.add(new BasicNameValuePair(ViewUtils.getString(R.string.vasname),ViewUtils.getString(R.string.none_sop_service)));
            values.add(new BasicNameValuePair(ViewUtils.getString(R.string.vasorderTime),""));
            values.add(new BasicNameValuePair(ViewUtils.getString(R.string.sop_box),""));
    }
}

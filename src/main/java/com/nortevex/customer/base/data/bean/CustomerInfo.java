/*
 * Turns the wrapped Customer into label/value rows for a native list screen. paramsType selects
 * which rows are built, and it defaults to COMPANY_INFO. getDataMap always returns a map with
 * exactly one row list, paired with 1. Labels come from string resources through UIUtil, and
 * values come directly from Customer fields, so customer must be set before getDataMap is called.
 */
package com.nortevex.customer.base.data.bean;

import com.calterel.android.baseutils.ArrayUtils;
import com.nortevex.customer.R;
import com.nortevex.customer.base.data.interfaces.INativeListData;
import com.nortevex.customer.base.utils.UIUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.apache.http.message.BasicNameValuePair;

public class CustomerInfo extends BaseBean implements INativeListData {

    public Customer customer;
    /**
     * Only COMPANY_INFO and SOP_INFO produce rows. Any other value gives an empty list.
     */
    public int paramsType = COMPANY_INFO;
    public static final int COMPANY_INFO = 1;
    public static final int SOP_INFO = 4;

    @Override
    public LinkedHashMap<ArrayList<BasicNameValuePair>, Integer> getDataMap() {
        LinkedHashMap<ArrayList<BasicNameValuePair>, Integer> map = new LinkedHashMap<>();
        ArrayList<BasicNameValuePair> itemList = new ArrayList<>();
        switch (paramsType) {
            // Eight rows in a fixed order: number, login name, city, industry, full name, bank,
            // account name and account number.
            case COMPANY_INFO:
                itemList.add(new BasicNameValuePair(UIUtil.getString(R.string.customer_number), String.valueOf(customer
                        .cuid)));
                itemList.add(new BasicNameValuePair(UIUtil.getString(R.string.user_name), customer.login_name));
                itemList.add(new BasicNameValuePair(UIUtil.getString(R.string.belonged_city), customer.city));
                itemList.add(new BasicNameValuePair(UIUtil.getString(R.string.industry), customer.tclo));
                itemList.add(new BasicNameValuePair(UIUtil.getString(R.string.company_full_name), customer.com_name));
                itemList.add(new BasicNameValuePair(UIUtil.getString(R.string.account_bank), customer.bank_display));
                itemList.add(new BasicNameValuePair(UIUtil.getString(R.string.account_name), customer.bank_account_name));
                itemList.add(new BasicNameValuePair(UIUtil.getString(R.string.account_number),
                        customer.bank_account_num));
                break;
            // Only element 0 of vas_display_for_api is shown. The service and start date come from
            // that element, and the fee rate comes from the customer.
            case SOP_INFO:
                // 只显示第一个
                if (!ArrayUtils.isCollectionEmpty(customer.vas_display_for_api)) {
                    Vass vass = customer.vas_display_for_api[0];
                    if (vass != null) {
                        itemList.add(new BasicNameValuePair(UIUtil.getString(R.string.sop_service), vass.name));
                        itemList.add(new BasicNameValuePair(UIUtil.getString(R.string.start_sop_date), vass
                                .action_time));
                        itemList.add(new BasicNameValuePair(UIUtil.getString(R.string.service_cost_rate),
                                customer.vas_sop_spp_display));
                    } else {
                        // The placeholder keeps the same three labels. So a first element that is
                        // null looks the same as an empty array.
                        addNoneInfo(itemList);
                    }
                } else {
                    addNoneInfo(itemList);
                }
                break;
            default:
                break;
        }
        // The list is used as the key, and the insertion order of the LinkedHashMap is the order
        // in which rows are displayed.
        map.put(itemList, 1);
        return map;

    }

    /**
     * Builds three rows: the service value is the "none" string and the two other values are empty
     * strings, so the screen keeps its layout when there is no SOP data.
     */
    private void addNoneInfo(ArrayList<BasicNameValuePair> itemList) {
        itemList.add(new BasicNameValuePair(UIUtil.getString(R.string.sop_service), UIUtil.getString(R.string.none)));
        itemList.add(new BasicNameValuePair(UIUtil.getString(R.string.start_sop_date), ""));
        itemList.add(new BasicNameValuePair(UIUtil.getString(R.string.service_cost_rate), ""));
    }

}

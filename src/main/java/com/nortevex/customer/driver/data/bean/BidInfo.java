/*
 * Holds one driver's bid on a transport task as parsed from the server and exposes it through
 * three interfaces. These cover driver list rows, driver detail ids, and the data for the
 * transport protocol page of this bid. Most getters return a field unchanged. Integer fields that
 * may be absent become ints through BaseBean.integer2Int, and numeric strings go through
 * StringUtil.string2Int.
 */
package com.nortevex.customer.driver.data.bean;

import com.nortevex.customer.R;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.data.interfaces.IDriverDetailId;
import com.nortevex.customer.base.data.interfaces.IWebViewData;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.driver.data.interfaces.IDriverItemInfo;

import java.util.HashMap;

public class BidInfo extends BaseBean implements IDriverDetailId, IWebViewData , IDriverItemInfo {

    private static final long serialVersionUID = -7564596155619254020L;

    public DriverInfo driver;
    public String status; // 竞标状态
    public String cprice; // 总运价
    public String cprice_display;
    public String cprice_with_tax_display;// 含税价格
    public String cprice_total_with_tax_display;
    public String cprice_with_tax_and_sop_display;
    public String slogan;
    public String status_display;// 竞标状态显示
    public String trans_task_id;
    public Integer id;
    public String restrict_week;
    public String has_sop_price_text;
    public String has_price_type_text;// 运费文本显示

    public Integer distribution_point_count;// 配送点数量
    public Float bonus_money;// 运力费，如果此字段有意义，则要优先显示
    public String bonus_money_display;// 运力费显示文本
    public Integer deliver_count_for_customer;// 已完成单数
    public Integer is_visited;// 工商信息及安全认证是否已查看

    public boolean is_select_button = false; // 是否显示选择司机按钮

    @Override
    public String getBidState() {
        return status;
    }

    @Override
    public DriverInfo getDriverInfo() {

        return driver;
    }

    /**
     * Rows show the total price with tax as display text, not the raw cprice.
     */
    @Override
    public String getPrice() {
        return cprice_total_with_tax_display;
    }

    @Override
    public String getStatusDisplay() {
        return status_display;
    }

    @Override
    public String getRestrictWeek() {

        return restrict_week;
    }


    @Override
    public String getHasSopDisplay() {

        return has_sop_price_text;
    }


    @Override
    public String getTextDisplay() {

        return has_price_type_text;
    }

    @Override
    public Integer getDistributionCount() {

        return distribution_point_count;
    }

    @Override
    public Float getBonusMoney() {
        return bonus_money;
    }

    @Override
    public String getBonusMoneyDisplay() {

        return bonus_money_display;
    }

    @Override
    public int getDeliverCount() {
        return BaseBean.integer2Int(deliver_count_for_customer);
    }

    @Override
    public int getIsVisited() {

        return BaseBean.integer2Int(is_visited);
    }

    //////// 实现 IWebViewData 接口 start ////////
    @Override
    public int getTaskId() {
        return StringUtil.string2Int(trans_task_id);
    }

    @Override
    public int getBidId() {
        return id;
    }

    /**
     * Parses the same status field that getBidState returns unparsed.
     */
    @Override
    public int getBidStatus() {
        return StringUtil.string2Int(status);
    }

    @Override
    public BidInfo getBidData() {
        return this;
    }

    /**
     * A bid always reports 0 as its origin.
     */
    @Override
    public int fromWhere() {
        return 0;
    }

    /**
     * Returns null when no driver is attached. Otherwise the driver, bid and task ids go into the
     * map as strings for the request to the getUrl path.
     */
    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> data = null;

        if (driver != null) {
            data = new HashMap<String, String>();
            data.put("driver_id", driver.did);
            data.put("bid_id", String.valueOf(id));
            data.put("task_id", trans_task_id);
        }

        return data;
    }

    @Override
    public String getUrl() {
        return "/api/v2/trans_bid/protocol";
    }

    @Override
    public String getTitle() {
        return UIUtil.getString(R.string.transport_protocol);
    }

    //////// 实现 IWebViewData 接口 end ////////
}

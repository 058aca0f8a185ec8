/*
 * Holds one driver's bid on a transport task and serves it through four interfaces: detail and
 * list screens read its status, price texts and driver, the id getters turn the text fields
 * trans_task_id and status into ints with StringUtils.toInt, and getParams, getUrl and getTitle
 * describe the bid's protocol web page. getBidInfo and getBidData return this same instance, so
 * code that holds only an interface can reach the raw fields. getEvaluation, getFeedBacks and
 * getParams read driver, so driver must be set before they are called.
 */
package com.nortevex.customer.bean.bid;

import com.nortevex.customer.bean.BaseBean;
import com.nortevex.customer.bean.DriverInfo;
import com.nortevex.customer.bean.Evaluation;
import com.nortevex.customer.bean.Feedback;
import com.nortevex.customer.bean.interfaces.IDriverDetail;
import com.nortevex.customer.bean.interfaces.IDriverDetailId;
import com.nortevex.customer.bean.interfaces.IDriverItemInfo;
import com.nortevex.customer.bean.interfaces.IWebViewData;

import java.util.ArrayList;
import java.util.HashMap;

import util.StringUtils;
import util.ViewUtils;

/**
 * 司机抢单详情Bean
 */
public class BidInfo extends BaseBean implements IDriverDetail, IDriverDetailId, IDriverItemInfo, IWebViewData {

    /**
     * Boxed, so getBidId throws NullPointerException when id is null, while getParams turns a null
     * id into the text "null" through String.valueOf.
     */
    public Integer id;

    public String trans_task_id;

    public String restrict_week;

    public String slogan;

    public String status;

    public String status_display;

    public String cprice_display;

    public String cprice_with_tax_display;

    /**
     * This tax-inclusive total text is what getPrice returns, not the numeric-looking cprice.
     */
    public String cprice_total_with_tax_display;

    public String has_sop_price_text;

    public String has_price_type_text;

    public String cprice_with_tax_and_sop_display;

    public String cprice;

    // 司机
    public DriverInfo driver;

    /**
     * 获取报价状态.
     *
     * @return
     */
    @Override
    public String getBidState() {
        // The raw status text is returned here; getBidStatus parses the same field into an int.
        return status;
    }

    /**
     * 是否显示选择按钮.
     *
     * @return
     */
    @Override
    public boolean isShowSelect() {
        // Hard-coded, so a bid of this type never shows the select button, whatever its fields
        // hold.
        return false;
    }

    @Override
    public String getSlogan() {
        return null;
    }

    @Override
    public DriverInfo getDriverInfo() {
        return driver;
    }

    @Override
    public ArrayList<Evaluation> getEvaluation() {
        // Reads through driver, so a null driver throws NullPointerException here and in
        // getFeedBacks.
        return driver.evaluation;
    }

    @Override
    public ArrayList<Feedback> getFeedBacks() {
        return driver.feedbacks;
    }

    @Override
    public BidInfo getBidInfo() {
        // Returning this lets code typed against IDriverDetail reach the bid fields without a
        // cast.
        return this;
    }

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
    public int getTaskId() {
        // trans_task_id is text, so the int comes from StringUtils.toInt; what non-numeric text
        // yields depends on that helper.
        return StringUtils.toInt(trans_task_id);
    }

    @Override
    public int getBidId() {
        return id;
    }

    @Override
    public int getBidStatus() {
        // Parses the same status text that getBidState returns unchanged.
        return StringUtils.toInt(status);
    }

    @Override
    public BidInfo getBidData() {
        return this;
    }


    /**
     * 1:长期任务，0：整车任务.
     * @return
     */
    @Override
    public int fromWhere() {
        // The value is fixed and does not depend on any field of the bid.
        return 0;
    }


    @Override
    public HashMap<String, String> getParams() {
        // Builds the protocol page parameters: driver_id from driver.did, bid_id from id as text
        // and task_id passed through unchanged; e.g. id 12 and trans_task_id "34" give bid_id "12"
        // and task_id "34".
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("driver_id", driver.did);
        params.put("bid_id", String.valueOf(id));
        params.put("task_id", trans_task_id);
        return params;
    }

    @Override
    public String getUrl() {
        // A relative path that is used together with the map from getParams.
        return "/api/v2/trans_bid/protocol";
    }

    @Override
    public String getTitle() {
        // The title is looked up through ViewUtils.getString with a fixed integer key.
        return ViewUtils.getString(2131100150);
    }
}

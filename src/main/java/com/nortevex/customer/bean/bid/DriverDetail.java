/*
 * Pairs one bid with a driver profile for a driver detail screen and answers the IDriverDetail and
 * IDriverItemInfo getters from those two objects. Bid getters read bid_info and driver getters
 * read driver_info without null checks, so each call needs its object present. getRestrictWeek
 * alone tolerates a missing bid by falling back to driver_info.
 */
package com.nortevex.customer.bean.bid;

import com.nortevex.customer.bean.BaseBean;
import com.nortevex.customer.bean.DriverInfo;
import com.nortevex.customer.bean.Evaluation;
import com.nortevex.customer.bean.Feedback;
import com.nortevex.customer.bean.interfaces.IDriverDetail;
import com.nortevex.customer.bean.interfaces.IDriverItemInfo;

import java.util.ArrayList;

/**
 * 司机详情Bean
 *
 */
public class DriverDetail extends BaseBean implements IDriverDetail, IDriverItemInfo {

    public Boolean is_select_button;

    public BidInfo bid_info;

    public DriverInfo driver_info;

    /**
     * 是否显示选择按钮.
     * @return
     */
    @Override
    public boolean isShowSelect() {
        // A missing is_select_button counts as false.
        return Boolean.TRUE.equals(is_select_button);
    }

    @Override
    public String getSlogan() {
        // Throws NullPointerException when bid_info is null, as do the other getters that read
        // bid_info directly.
        return bid_info.slogan;
    }

    @Override
    public String getBidState() {
        return bid_info.status;
    }

    @Override
    public DriverInfo getDriverInfo() {
        return driver_info;
    }

    @Override
    public String getPrice() {
        return bid_info.cprice_total_with_tax_display;
    }

    @Override
    public String getStatusDisplay() {
        return bid_info.status_display;
    }

    @Override
    public String getRestrictWeek() {
        // When bid_info is null the restrict week comes from driver_info instead; when both are
        // set, the bid's value wins.
        if (bid_info != null) {
            return bid_info.restrict_week;

        } else {
            return driver_info.restrict_week;

        }
    }

    @Override
    public String getHasSopDisplay() {
        return bid_info.has_sop_price_text;
    }

    @Override
    public String getTextDisplay() {
        return bid_info.has_price_type_text;
    }

    @Override
    public ArrayList<Evaluation> getEvaluation() {
        return driver_info.evaluation;
    }

    @Override
    public ArrayList<Feedback> getFeedBacks() {
        return driver_info.feedbacks;
    }

    @Override
    public BidInfo getBidInfo() {
        // Returns the nested bid object as is, which may be null.
        return bid_info;
    }


}

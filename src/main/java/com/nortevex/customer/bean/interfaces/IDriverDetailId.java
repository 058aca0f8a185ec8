package com.nortevex.customer.bean.interfaces;

import com.nortevex.customer.bean.bid.BidInfo;

/**
 * <p/>
 * 司机详情接口
 */
public interface IDriverDetailId extends IBase {

    // 客户从哪里点击的都会有标识 以bid_id task_id bid_status 明确标识这条线
    int fromWhere();

    int getBidId();

    int getTaskId();

    int getBidStatus();

    /**
     * The full bid object, in addition to the id and status getters.
     */
    BidInfo getBidData();
}

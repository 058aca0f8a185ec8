package com.nortevex.customer.task.data.constants;

/**
 * 接标相关API
 */
public interface BidAPI {

    /** 接标列表接口 */
    public static final String PATH_BID_LIST = "/api/v2/trans_bid/list";

    /** 全部不同意 */
    public static final String PATH_DISAPPROVE_ALL = "/api/v2/trans_bid/no_select";

}

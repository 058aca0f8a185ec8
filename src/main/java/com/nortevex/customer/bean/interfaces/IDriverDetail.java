package com.nortevex.customer.bean.interfaces;

import com.nortevex.customer.bean.DriverInfo;
import com.nortevex.customer.bean.Evaluation;
import com.nortevex.customer.bean.Feedback;
import com.nortevex.customer.bean.bid.BidInfo;

import java.util.ArrayList;

/**
 * <p/>
 * 司机详情接口
 */
public interface IDriverDetail extends IBase {

    // 司机信息
    DriverInfo getDriverInfo();

    // 出价信息
    BidInfo getBidInfo();

    // 司机反馈
    ArrayList<Feedback> getFeedBacks();

    // 司机评价
    ArrayList<Evaluation> getEvaluation();

    // 司机口号
    String getSlogan();

    // 是否展示下方的选择按钮
    boolean isShowSelect();

}

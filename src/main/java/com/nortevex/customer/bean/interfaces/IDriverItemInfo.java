package com.nortevex.customer.bean.interfaces;

import com.nortevex.customer.bean.DriverInfo;

/**
 * <p/>
 * 司机列表中每一条所要显示的内容
 */
public interface IDriverItemInfo extends IBase {

    // 司机信息
    DriverInfo getDriverInfo();

    // 是否签订了SOP合同
    String getHasSopDisplay();

    // 司机试用状态
    String getStatusDisplay();

    // 限制的周
    String getRestrictWeek();

    // 司机出价
    String getPrice();

    // 司机状态 出价按钮
    String getTextDisplay();

    // 司机的出价状态
    String getBidState();
}

package com.nortevex.customer.bean.interfaces;

import java.util.ArrayList;

/**
 * <p/>
 * 运单列表中 每个运单的方法
 */
public interface ITransEventSubItem {

    // 运单号
    int getTransEventId();

    // 运单状态
    String getEventStatusDisplay();

    // sop合同时间
    String sopDisplay();

    // 对应的开始时间
    String getBeginTime();

    // 当前的状态
    int getEventStatus();

    // 操作按钮
    ArrayList<String> getOperationButtons();

    // 是否是加班状态，加班状态时 按钮背景需要修改
    Boolean isAddition();

    // 是否显示保险logo
    Boolean getInsuranceIcon();
}

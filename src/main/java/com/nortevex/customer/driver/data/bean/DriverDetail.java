/*
 * Wraps the driver detail response: the driver's profile, the driver's bid, optional task info,
 * and whether the select button shows. The item getters mostly forward to bid_info, so the row
 * code used for BidInfo can also render a detail. Evaluations and feedback come from driver_info
 * instead.
 */
package com.nortevex.customer.driver.data.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.driver.data.interfaces.IDriverDetail;
import com.nortevex.customer.driver.data.interfaces.IDriverItemInfo;

import java.util.ArrayList;

public class DriverDetail extends BaseBean implements IDriverDetail, IDriverItemInfo {

    /**
     * Nullable, so isShowSelect treats both absent and false as hidden.
     */
    public Boolean is_select_button;// 是否显示选择司机按钮

    /**
     * Filled from the task_info JSON key through fastjson's JSONField mapping, because the Java
     * field name differs.
     */
    @JSONField(name = "task_info")
    private TaskInfo   taskInfo;
    public DriverInfo driver_info;
    public BidInfo bid_info;

    @Override
    public boolean isShowSelect() {

        return Boolean.TRUE.equals(is_select_button);
    }

    @Override
    public String getSlogan() {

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

        // Only this getter falls back to driver_info when bid_info is absent; the others read
        // bid_info directly and need it set.
        return bid_info != null ? bid_info.restrict_week : driver_info.restrict_week;
    }


    @Override
    public String getHasSopDisplay() {

        return bid_info.has_sop_price_text;
    }


    @Override
    public String getTextDisplay() {

        return bid_info.has_price_type_text;
    }

    /********************************** 竞标基本信息项 start **********************************/

    @Override
    public Integer getDistributionCount() {

        return bid_info.distribution_point_count;
    }

    @Override
    public Float getBonusMoney() {

        return bid_info.bonus_money;
    }

    @Override
    public String getBonusMoneyDisplay() {

        return bid_info.bonus_money_display;
    }

    @Override
    public int getDeliverCount() {

        // Always 0 here, while BidInfo reads its completed order count.
        return 0;
    }

    @Override
    public int getIsVisited() {

        return bid_info.getIsVisited();
    }

    /********************************** 竞标基本信息项 end **********************************/


    /********************************** 评价信息 start **********************************/


    @Override
    public ArrayList<Evaluation> getEvaluation() {

        return driver_info.evaluation;
    }

    @Override
    public ArrayList<Feedback> getFeedBacks() {

        return driver_info.feedbacks;
    }

    /********************************** 评价信息 end **********************************/

    @Override
    public BidInfo getBidInfo() {

        return bid_info;
    }

    public TaskInfo getTaskInfo() {

        return taskInfo;
    }

    public void setTaskInfo(TaskInfo taskInfo) {

        this.taskInfo = taskInfo;
    }


}

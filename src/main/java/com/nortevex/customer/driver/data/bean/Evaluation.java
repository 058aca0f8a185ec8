/*
 * One customer's evaluation of a driver. It is shown through the shared feedback content
 * interface, next to Feedback.
 */
package com.nortevex.customer.driver.data.bean;

import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.driver.data.interfaces.IFeedbackContent;

public class Evaluation extends BaseBean implements IFeedbackContent {

    public String score;// 评分
    public String customer_name; // 客户名字
    public String comment; // 评论
    public String cts;// 创建时间
    public String pts; // 发布时间
    public String pts_date_display;// 发布时间显示

    /**
     * Both time getters use pts rather than cts. The text is parsed to a long first, and the
     * display string comes from StringUtil.getDateAndTime.
     */
    @Override
    public long getCreateTime() {

        return StringUtil.string2Long(pts);
    }

    @Override
    public String getCreateTimeDisplay() {

        return StringUtil.getDateAndTime(StringUtil.string2Long(pts));
    }

    @Override
    public String getCustomerName() {

        return customer_name;
    }

    @Override
    public String getContent() {

        return comment;
    }

    @Override
    public String getScore() {

        return score;
    }

}

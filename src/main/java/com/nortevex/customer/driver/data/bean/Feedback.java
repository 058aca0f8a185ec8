/*
 * One praise feedback entry for a driver, adapted to the feedback content interface. It has no
 * customer name or score, so those getters return null.
 */
package com.nortevex.customer.driver.data.bean;

import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.driver.data.interfaces.IFeedbackContent;

public class Feedback extends BaseBean implements IFeedbackContent{

    public String tdfid;
    public String driver_id;
    public String type;
    public String comment;
    public String cts;
    public String cts_display;
    public String pts;
    public String st;

    /**
     * The sortable time comes from cts while the displayed time comes from pts, so the two can
     * differ for one entry.
     */
    @Override
    public long getCreateTime() {

        return StringUtil.string2Long(cts);
    }

    @Override
    public String getCreateTimeDisplay() {

        return StringUtil.getDateAndTime(StringUtil.string2Long(pts));
    }

    @Override
    public String getCustomerName() {

        return null;
    }

    @Override
    public String getContent() {

        return comment;
    }

    @Override
    public String getScore() {
        return null;
    }

}

package com.nortevex.customer.task.data.bean.create;

import com.nortevex.customer.base.data.bean.BaseBean;

public class SOPPrejobBean extends BaseBean {


    /**
     * 返回数据
     * 
     * <pre>
     * 格式固定："yy-mm-dd"
     * 排序按时间倒序
     * 如：2016-01-05 15:00的任务，返回{"2016-01-05"}
     * </pre>
     */
    public String dates;

}

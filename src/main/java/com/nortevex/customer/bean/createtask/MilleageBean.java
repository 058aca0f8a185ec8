package com.nortevex.customer.bean.createtask;

import com.nortevex.customer.bean.BaseBean;

/**
 * 发布任务-城市配-里程 JavaBean
 */
public class MilleageBean extends BaseBean {
    /**
     * 类型
     */
    public int type = 0;

    /**
     * 标题
     */
    public String title = "";

    /**
     * 最小值
     */
    public String min = "";

    /**
     * 最大值
     */
    public String max = "";
}

package com.nortevex.customer.bean;

/**
 * 城市列表的item实体类
 */
public class CitysSelect extends BaseBean {

    /**
     * 选择状态
     */
    public int isSelect = 1;
    /**
     *  地点名称
     */
    public String name;
    /**
     *  是否有具体区域的选择
     */
    public boolean isLimit;
    /**
     * 地点id
     */
    public int id;
    /**
     * 类型
     */
    public int type;
}

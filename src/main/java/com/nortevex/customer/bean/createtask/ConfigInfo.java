package com.nortevex.customer.bean.createtask;

import com.nortevex.customer.bean.BaseBean;
import com.nortevex.customer.bean.Warehouse;

/**
 * 获取配置接口创建任务信息
 *
 */
public class ConfigInfo extends BaseBean {

    /**
     * 任务下面所挂的管理员
     */
    public BidManagerBean[] bid_mgrs;

    /**
     * 车型
     */
    public CarBean[] cars;

    /**
     * 任务所限城市
     */
    public TastCityBean[] citys;

    /**
     * 设置起价和预估价以及每日任务量信息
     */
    public OtherConfigBean other_config;

    /**
     * 管理员的配置仓库
     */
    public Warehouse[] warehouses;

}

/*
 * Holds filter values for a trip record query and is Serializable, so it can be passed or stored
 * as a single object.
 */
package com.nortevex.customer.mine.data.bean.car_record;

import java.io.Serializable;

public class CarSelectCode implements Serializable {

    private static final long serialVersionUID = 1857980744892697179L;
    /**
     * The ids start at -1, which for warehouse means all. The string filters start empty, except
     * event_type, whose default of 900 stands for all types.
     */
    public int driver_id = -1;// 司机id
    public int warehouse_id = -1;// 客户仓库id,全部 为-1
    public String task_type = "";// 任务类型(120开场)
    public String is_addition = "";// 是否附加任务(默认为不筛选)
    public String isRescue = "";// 是否是救急单
    public String event_type = "900";// 任务事件类型（900--代表所有）
    public String complete_start_date = "";// 接单日期开始
    public String complete_end_date = "";// 接单日期结束
    public String work_start_date = "";// 出工日期开始
    public String work_end_date = "";// 开工日期结束
}

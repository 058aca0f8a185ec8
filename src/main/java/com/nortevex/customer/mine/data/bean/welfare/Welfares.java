/*
 * Wraps one result of welfare records: the item list, a money summary object and a separate total
 * count that the code does not tie to the size of the list.
 */
package com.nortevex.customer.mine.data.bean.welfare;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.List;

public class Welfares extends BaseBean {

    private List<WelfareBean> list; // 列表

    @JSONField(name = "total_money")
    private WelfareMoneyBean totalMoney; // 总金额统计
    @JSONField(name = "total_count")
    private int totalCount;  // 总个数

    public List<WelfareBean> getList() {
        return list;
    }

    public void setList(List<WelfareBean> list) {
        this.list = list;
    }

    public WelfareMoneyBean getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(WelfareMoneyBean totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}

/*
 * Holds the filter and paging values for a task's bid list request and turns the filter picks into
 * request strings. genParams derives price_range from a min/max pair and experience_list from
 * eSet, plus the task's own experiences when meetTaskReq is set. clearPriceRange and clearParams
 * put the filter fields back to their defaults. equals and hashCode cover the same fields, so
 * instances that differ only in page, sort_type, car_type_display, eSet, maxPrice or minPrice
 * compare equal.
 */
package com.nortevex.customer.task.data.bean.bid;

import com.alibaba.fastjson.JSON;
import com.calterel.android.baseutils.ArrayUtils;
import com.calterel.android.netframework.interfaces.IReqParam;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * 抢单/议价列表请求参数
 */
public class BidParams implements IReqParam {

    public final int trans_task_id; // 任务id
    public String price_range; // 运费1500-3000

    /**
     * The values getExcludeValue returns for Integer, Boolean and String (-1, false, "全部") match
     * these defaults, and clearParams restores the same values.
     */
    public int yn_exp_approve = -1;
    public boolean tixi = false;
    /**
     * Transient, yet still part of equals and hashCode.
     */
    public transient boolean meetTaskReq = false;

    public int page = 1;
    public String experience_list;// 勾选的运输经验, 以逗号分隔
    public String sort_type = "default"; // 排序规则
    public int car_type = -1;
    public String car_type_display = "全部";
    public String car_num_key = "全部"; // 车辆数量

    public transient HashSet<String> eSet = new HashSet<>();
    /**
     * maxPrice and minPrice mirror the last pair passed to genPriceRange.
     */
    public transient int maxPrice = Integer.MAX_VALUE;
    public transient int minPrice = 0;

    /**
     * The Integer argument is unboxed, so a null taskId throws NullPointerException.
     */
    public BidParams(Integer taskId) {
        trans_task_id = taskId;
    }

    @Override
    public Object getExcludeValue(Class type) {
        if (type == Boolean.class) {
            return false;
        } else if (type == Integer.class) {
            return -1;
        } else if (type == String.class) {
            return "全部";
        }

        return null;
    }

    /**
     * Compares the filter's fields; page and sort_type are not part of the filter.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BidParams params = (BidParams) o;

        if (trans_task_id != params.trans_task_id) {
            return false;
        }
        if (meetTaskReq != params.meetTaskReq) {
            return false;
        }
        if (yn_exp_approve != params.yn_exp_approve || car_type != params.car_type) {
            return false;
        }
        if (car_num_key != null ? !car_num_key.equals(params.car_num_key) : params.car_num_key != null) {
            return false;
        }
        if (price_range != null ? !price_range.equals(params.price_range)
                : params.price_range != null) {
            return false;
        }

        if (tixi != params.tixi) {
            return false;
        }

        return !(experience_list != null ? !experience_list.equals(params.experience_list)
                : params.experience_list != null);

    }

    @Override
    public int hashCode() {
        int result = trans_task_id;
        result = 31 * result + (price_range != null ? price_range.hashCode() : 0);
        result = 31 * result + (meetTaskReq ? 1 : 0);
        result = 31 * result + (tixi ? 1 : 0);
        result = 31 * result + yn_exp_approve;
        result = 31 * result + car_type;
        result = 31 * result + (car_num_key != null ? car_num_key.hashCode() : 0);
        result = 31 * result + (experience_list != null ? experience_list.hashCode() : 0);
        return result;
    }

    /**
     * 运费参数 组装
     */
    public void genParams(int maxPrice, int minPrice, ArrayList<String> selectExp) {
        // eSet keeps the user's picks; the task's experiences join them only while meetTaskReq is on.
        genPriceRange(maxPrice, minPrice);
        // The copy lets the task's experiences be added without changing eSet itself.
        HashSet<String> exps = new HashSet<>(eSet);
        if (meetTaskReq && selectExp != null) {
            // 剔除租户的 强制 页面上的"无要求" 项, 其他租户的选项则为可选项
            for (String exp : selectExp) {
                if (!"无要求".equals(exp)) {
                    exps.add(exp);
                }
            }
        }
        // An empty result gives null rather than an empty string.
        if (ArrayUtils.isCollectionEmpty(exps)) {
            experience_list = null;
        } else {
            // The set is written as a JSON array and stripped of brackets and quotes, so a set of
            // A and B gives A,B. The order follows HashSet iteration, so it is not fixed.
            experience_list = JSON.toJSONString(exps).replace("[", "").replace("]", "")
                    .replace("\"", "");
        }
    }

    private void genPriceRange(int maxPrice, int minPrice) {
        this.maxPrice = maxPrice;
        this.minPrice = minPrice;
        // Only the exact pair 0 and Integer.MAX_VALUE means no range. For example, (3000, 1500)
        // gives "1500-3000" and (3000, 0) gives "0-3000".
        if (this.minPrice == 0 && this.maxPrice == Integer.MAX_VALUE) {
            price_range = null;
        } else {
            price_range = this.minPrice + "-" + this.maxPrice;
        }
    }

    /**
     * Restores the pair that genPriceRange treats as no range, without touching the experience
     * fields.
     */
    public void clearPriceRange() {
        maxPrice = Integer.MAX_VALUE;
        minPrice = 0;
        price_range = null;
    }

    /**
     * trans_task_id, page and sort_type are left as they are. eSet is replaced by a new set rather
     * than cleared, so a reference to the old set keeps its contents.
     */
    public void clearParams() {
        clearPriceRange();

        eSet = new HashSet<>();
        experience_list = null;

        yn_exp_approve = -1;
        tixi = false;
        meetTaskReq = false;
        car_type = -1;
        car_type_display = "全部";
        car_num_key = "全部";
    }
}

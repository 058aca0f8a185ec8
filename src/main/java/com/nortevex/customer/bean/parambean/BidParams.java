/*
 * Holds the query parameters for a bid search on one transport task. Besides the public fields
 * that are sent, transient fields keep the picked experiences and the price bounds. genParams
 * turns these into the comma-joined experience_list and the min-max price_range strings.
 * getExcludeValue returns false for Boolean and null for any other class. clearParams resets the
 * filters but keeps the task id, page and sort type.
 */
package com.nortevex.customer.bean.parambean;

import com.alibaba.fastjson.JSON;
import com.calterel.android.baseutils.CollectionUtils;

import i.ExcludeValueProvider;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * 值默认为不传时的参数
 */
public class BidParams implements ExcludeValueProvider {

    /**
     * Set once from the constructor's Integer argument, which is unboxed, so a null argument
     * throws NullPointerException.
     */
    public final int trans_task_id;

    public boolean tixi = false;

    public String experience_list; //逗号分隔的配送经验
    public String price_range;

    public transient boolean meetTaskReq = false; //搜索时是否满足任务经验

    public String sort_type;
    public int page = 1;

    public transient HashSet<String> eSet = new HashSet<>();

    public transient int maxPrice = Integer.MAX_VALUE;
    public transient int minPrice = 0;

    @Override
    public Object getExcludeValue(Class clazz) {
        if (clazz == Boolean.class) {
            return false;
        }
        return null;
    }

    public BidParams(Integer task_id) {
        trans_task_id = task_id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BidParams bidParams = (BidParams) o;

        // Compares task id, meetTaskReq, page, price_range, tixi and experience_list, the same
        // fields hashCode mixes; sort_type, eSet and the numeric price bounds are left out.
        return trans_task_id == bidParams.trans_task_id
            && meetTaskReq == bidParams.meetTaskReq
            && page == bidParams.page
            && (price_range != null ? price_range.equals(bidParams.price_range) : bidParams.price_range == null)
            && tixi == bidParams.tixi
            && (experience_list != null ? experience_list.equals(bidParams.experience_list) : bidParams.experience_list == null);

    }

    @Override
    public int hashCode() {
        int result = trans_task_id;
        result = 31 * result + (price_range != null ? price_range.hashCode() : 0);
        result = 31 * result + (meetTaskReq ? 1 : 0);
        result = 31 * result + (tixi ? 1 : 0);
        result = 31 * result + page;
        result = 31 * result + (experience_list != null ? experience_list.hashCode() : 0);
        return result;
    }

    /**
     * Argument order is max first, then min. Experiences build up in eSet across calls, and the
     * caller's args list loses its no-requirement entry. Example: eSet {A, B} serialises to
     * ["A","B"], and stripping the brackets and quotes leaves A,B, in HashSet iteration order.
     */
    public void genParams(int maxPrice, int minPrice, ArrayList<String> args) {
        genPriceRange(maxPrice, minPrice);

        if (meetTaskReq && args != null) {
            args.remove("无配送经验要求");
            eSet.addAll(args);
        }

        if (CollectionUtils.isEmpty(eSet)) {
            experience_list = null;
        } else {
            experience_list = JSON.toJSONString(eSet).replace("[", "").replace("]", "").replace("\"", "");
        }
    }

    private void genPriceRange(int maxPrice, int minPrice) {
        this.maxPrice = maxPrice;
        this.minPrice = minPrice;

        // The default bounds 0 and Integer.MAX_VALUE mean no price filter; for example, min 1000
        // and max 5000 give "1000-5000".
        if (this.minPrice == 0 && this.maxPrice == Integer.MAX_VALUE) {
            this.price_range = null;
        } else {
            this.price_range = this.minPrice + "-" + this.maxPrice;
        }
    }

    public void clearPriceRange() {
        maxPrice = Integer.MAX_VALUE;
        minPrice = 0;
        this.price_range = null;
    }

    public void clearParams() {
        clearPriceRange();
        eSet = new HashSet<>();
        experience_list = null;

        tixi = false;
        meetTaskReq = false;
    }
}

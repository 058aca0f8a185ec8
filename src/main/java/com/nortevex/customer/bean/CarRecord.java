/*
 * Paged car record response: an array of CarRecordInfo rows, counts and preformatted price sums.
 * show_price_detail and hide_sop_price_for_customer are boxed Booleans that may be null;
 * BaseBean.boolean2Bool reads null as false.
 */
package com.nortevex.customer.bean;

public class CarRecord extends BaseBean {
    public CarRecordInfo[] list;
    public int check_in_count;
    public String sop_price_with_tax_sum_display;
    public String cargo_insurance_price_with_tax_sum_display;
    public String cprice_per_day_with_tax_sum_display;
    public String cprice_total_with_tax_sum_display;
    /**
     * 总数
     */
    public int total_count;
    /**
     * 是否显示费用详情
     */
    public Boolean show_price_detail;
    /**
     * 是否需要隐藏sop费用
     *
     */
    public Boolean hide_sop_price_for_customer;
}

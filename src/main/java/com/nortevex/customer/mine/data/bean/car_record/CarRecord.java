/*
 * Adds a total count and an array of individual trip entries to the summary totals it inherits.
 */
package com.nortevex.customer.mine.data.bean.car_record;

public class CarRecord extends CarRecordSummary {

    private static final long serialVersionUID = -1240347188385342841L;
    public Integer total_count;

    public CarRecordInfo[] list;

}

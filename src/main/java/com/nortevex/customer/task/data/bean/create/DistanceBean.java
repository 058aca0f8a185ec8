/*
 * Holds a single int distance read from JSON; a missing key leaves it 0, which differs from the -1
 * marker.
 */
package com.nortevex.customer.task.data.bean.create;

import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * 送达点固定时的线路里程，-1 表示算不出
 */
public class DistanceBean extends BaseBean {

    private int distance;

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}

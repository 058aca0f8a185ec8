/*
 * Wraps the route's track points, read from the JSON key list; the list is null when that key is
 * absent.
 */
package com.nortevex.customer.trans.data.bean;

import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.List;

/**
 * 司机在途轨迹
 */
public class DriverTrack extends BaseBean {

    private List<Track> list;

    public List<Track> getList() {
        return list;
    }

    public void setList(List<Track> list) {
        this.list = list;
    }
}

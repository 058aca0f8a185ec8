/*
 * Route line record that implements INativeListData by building three ordered groups of
 * label/value rows. getDataMap fills a LinkedHashMap keyed by the row lists, with a per-group
 * integer as value, so iteration gives the groups in insertion order: name, warehouse and start
 * time; unloading area; then counts, distance, timing, vehicle and schedule. warehouse and sched
 * are dereferenced, so both must be set before the call.
 */
package com.nortevex.customer.bean;

import com.nortevex.customer.R;
import com.nortevex.customer.bean.interfaces.INativeListData;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.apache.http.message.BasicNameValuePair;

import utils.StringUtils;
import utils.ViewUtils;

public class Line extends BaseBean implements INativeListData {
    public String lid;
    public String cts;
    /**
     * 线路编号
     */
    public String name;
    public String st;
    public String is_back_display;
    /**
     * 显示距离
     */
    public String distance;
    public Warehouse warehouse;
    public String start_op_ts;
    public String start_op_ts_display;
    public Schedule sched;
    public String sched_short_display;
    public String dp_count;
    public String dp_count_max;
    public String dp_count_display;
    /**
     * 卸货区
     */
    public String dp_area;
    public String dp_area_waytip;
    public String ex_end_hm;
    public Boolean have_main_driver;
    public String e_wh_arrival_hm;
    public String wid;
    public String w_name;
    public String cuid;
    public String deliver_time_range;
    public String car;
    public String car_display;
    public String car_memo;
    public String city;
    public Boolean is_back;


    @Override
    public LinkedHashMap<ArrayList<BasicNameValuePair>, Integer> getDataMap() {
        // LinkedHashMap keeps the three groups in the order they are put.
        final LinkedHashMap<ArrayList<BasicNameValuePair>, Integer> data = new LinkedHashMap<>();
        {
            final ArrayList<BasicNameValuePair> values = new ArrayList();
            // This row's label is the literal "HOUSE_KEY", not a string resource, and its value is
            // the line name.
            values.add(new BasicNameValuePair("HOUSE_KEY", name));
            values.add(new BasicNameValuePair(ViewUtils.getString(R.string.w_name), warehouse.name));
            values.add(new BasicNameValuePair(ViewUtils.getString(R.string.start_op_ts),
                    StringUtils.formatTime(StringUtils.toLong(start_op_ts))));
            data.put(values, 2);
        }
        {
            final ArrayList<BasicNameValuePair> values = new ArrayList();
            values.add(new BasicNameValuePair(ViewUtils.getString(R.string.dp_area), dp_area));
            values.add(new BasicNameValuePair(ViewUtils.getString(R.string.dp_area_waytip), dp_area_waytip));
            data.put(values, 1);
        }
        {
            final ArrayList<BasicNameValuePair> values = new ArrayList();
            values.add(new BasicNameValuePair(ViewUtils.getString(R.string.dp_count),
                    dp_count + "-" + dp_count_max));
            values.add(new BasicNameValuePair(ViewUtils.getString(R.string.distance),
                    StringUtils.format(R.string.kilometer, new String[]{distance})));

            // is_back is a boxed Boolean; a null value is shown as not taken out.
            values.add(new BasicNameValuePair(ViewUtils.getString(R.string.is_taking_out_of_home),
                    Boolean.TRUE.equals(is_back) ? ViewUtils.getString(R.string.take_out)
                            : ViewUtils.getString(R.string.no_take_out)));
            values.add(new BasicNameValuePair(ViewUtils.getString(R.string.e_wh_arrival_hm),
                    e_wh_arrival_hm));
            values.add(new BasicNameValuePair(ViewUtils.getString(R.string.ex_end_hm), ex_end_hm));
            values.add(new BasicNameValuePair(ViewUtils.getString(R.string.deliver_time_range),
                    deliver_time_range));
            values.add(new BasicNameValuePair(ViewUtils.getString(R.string.car), car_display));
            values.add(new BasicNameValuePair(ViewUtils.getString(R.string.car_memo), car_memo));
            values.add(new BasicNameValuePair(ViewUtils.getString(R.string.sched),
                    StringUtils.formatDaysInWeek(sched.daysInWeek)));

            data.put(values, 2);
        }
        return data;

    }
}

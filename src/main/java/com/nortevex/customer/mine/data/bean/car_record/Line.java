/*
 * Describes a delivery line and turns it into grouped label/value rows for a native list through
 * getDataMap. Each group is a list of name/value pairs stored with an integer. Labels come from
 * string resources through UIUtil. Values come straight from the fields, except that StringUtil
 * converts the timestamp, distance and weekday list, and is_back becomes a yes or no label.
 */
package com.nortevex.customer.mine.data.bean.car_record;

import com.nortevex.customer.R;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.data.bean.Warehouse;
import com.nortevex.customer.base.data.interfaces.INativeListData;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.apache.http.message.BasicNameValuePair;

public class Line extends BaseBean implements INativeListData {

    public String lid;
    public String cuid;
    public Warehouse warehouse;
    public String name;
    public String city;
    public String w_name;
    public String car;
    public String car_display;
    public String car_memo;
    public String cts;
    public Schedule sched;
    public String e_wh_arrival_hm;
    public String ex_end_hm;
    public String distance;
    public Boolean is_back;
    public String sched_short_display;
    public String is_back_display;
    public Boolean have_main_driver;
    public String dp_area;
    public String dp_count;
    public String dp_area_waytip;
    public String start_op_ts;
    public String start_op_ts_display;
    public String dp_count_max;
    public String st;
    public String dp_count_display;
    public String wid;
    public String deliver_time_range;

    /**
     * Builds three groups. Both warehouse and sched are dereferenced without a check, so either
     * one being null makes this throw NullPointerException.
     */
    @Override
    public LinkedHashMap<ArrayList<BasicNameValuePair>, Integer> getDataMap() {
        // A LinkedHashMap keeps the groups in the order they are put. Its ArrayList keys hash by
        // content, so two groups with equal pairs would merge into one entry. The first pair uses
        // the literal key HOUSE_KEY rather than a resource label.
        LinkedHashMap<ArrayList<BasicNameValuePair>, Integer> data = new LinkedHashMap<ArrayList<BasicNameValuePair>, Integer>();

        // 线路信息
        ArrayList<BasicNameValuePair> item1 = new ArrayList<BasicNameValuePair>();
        // 线路名称
        item1.add(new BasicNameValuePair("HOUSE_KEY", name));
        // 所属仓库
        item1.add(new BasicNameValuePair(UIUtil.getString(R.string.belonged_warehose), warehouse.name));
        // 客户期望开仓日期
        long long_open_time = StringUtil.string2Long(start_op_ts);
        // StringUtil first parses start_op_ts into a long, then formats that value as a date.
        String open_time = StringUtil.getTimeToDate(long_open_time);
        item1.add(new BasicNameValuePair(UIUtil.getString(R.string.start_ops_date), open_time));

        // The line info group is stored with the value 2.
        data.put(item1, 2);

        // 仓库描述
        ArrayList<BasicNameValuePair> item2 = new ArrayList<BasicNameValuePair>();
        // 点位区域描述
        item2.add(new BasicNameValuePair(UIUtil.getString(R.string.distribution_area_description), dp_area));
        // 行车指引
        item2.add(new BasicNameValuePair(UIUtil.getString(R.string.drive_guide), dp_area_waytip));
        // The free-text area description and driving tips go in their own group, stored with the
        // value 1.
        data.put(item2, 1);

        // The point count shows as a range made by concatenation. For example, 8 and 12 give
        // "8-12", and a null side prints as "null".
        ArrayList<BasicNameValuePair> item3 = new ArrayList<BasicNameValuePair>();
        // 点位数
        item3.add(new BasicNameValuePair(UIUtil.getString(R.string.delivery_point_count), dp_count
                + "-" + dp_count_max));
        // 仓库总里程
        item3.add(new BasicNameValuePair(UIUtil.getString(R.string.warehouse_all_mileage), StringUtil
                .stringFormat(R.string.some_kilometers, distance)));
        // 是否需返仓
        boolean bool_is_back = Boolean.TRUE.equals(is_back);
        // Boolean.TRUE.equals treats a null is_back as false, so a missing value shows the no
        // label instead of throwing.
        String s_is_back = bool_is_back ? UIUtil.getString(R.string.yes) : UIUtil.getString(R.string.no);
        item3.add(new BasicNameValuePair(UIUtil.getString(R.string.whether_back), s_is_back));
        // 预计到仓时间
        item3.add(new BasicNameValuePair(UIUtil.getString(R.string.arrive_time), e_wh_arrival_hm));
        // 预计完工时间
        item3.add(new BasicNameValuePair(UIUtil.getString(R.string.tv_plan_time), ex_end_hm));
        // 运输时间
        item3.add(new BasicNameValuePair(UIUtil.getString(R.string.time_consume_total), deliver_time_range));
        // 车型
        item3.add(new BasicNameValuePair(UIUtil.getString(R.string.car_type), car_display));
        // 车型说明
        item3.add(new BasicNameValuePair(UIUtil.getString(R.string.car_type_memo), car_memo));
        // 每周送货计划
        item3.add(new BasicNameValuePair(UIUtil.getString(R.string.weekly_delivery_schedule), StringUtil
                .intListToWeekArrange(sched.daysInWeek)));
        data.put(item3, 2);

        return data;
    }
}

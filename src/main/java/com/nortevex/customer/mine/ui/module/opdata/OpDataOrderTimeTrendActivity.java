/*
 * Fetches order delivery data for the date range and id held by the base activity, then fills a
 * summary value and three line charts: the average sign duration per day, and counts per list
 * position of normal and reject orders. onCreate sets the layout and configures the charts,
 * formatters, selection listeners and scroll interception. refreshData starts the request. A
 * success passes through setData to one setter per section, and an error clears every chart.
 * Selecting a point writes that point's label and value into the header above its chart.
 */
package com.nortevex.customer.mine.ui.module.opdata;

import android.os.Bundle;

import butterknife.Bind;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.mine.data.bean.opdata.order.OrderData;
import com.nortevex.customer.mine.data.bean.opdata.order.OrderDeliverData;
import com.nortevex.customer.mine.data.bean.opdata.order.OrderSummary;
import com.nortevex.customer.mine.data.bean.opdata.order.SignHour;
import com.nortevex.customer.mine.ui.widget.ChartHeaderView;
import com.nortevex.customer.mine.ui.widget.InterceptableScrollView;
import com.nortevex.customer.mine.ui.widget.OpDataInfoView;
import com.nortevex.customer.mine.ui.widget.OpdataLineChart;
import com.nortevex.customer.mine.util.ChartUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单配送时长分析页
 *
 */
public class OpDataOrderTimeTrendActivity extends BaseOpDataActivity {

    @Bind(R.id.scroll_opdata_order_time_trend)
    protected InterceptableScrollView mScrollView;
    // 订单平均签收时长
    @Bind(R.id.v_avg_sign_time)
    protected OpDataInfoView mAvgSignTimeView;
    @Bind(R.id.v_avg_sign_time_header)
    protected ChartHeaderView mAvgSignTimeHeader;
    @Bind(R.id.chart_avg_sign_time)
    protected OpdataLineChart mAvgSignTimeChart;
    // 签收订单小时分布
    @Bind(R.id.v_sign_hour_header)
    protected ChartHeaderView mSignHourHeader;
    @Bind(R.id.chart_sign_hour)
    protected OpdataLineChart mSignHourChart;
    // 未完成订单数小时分布
    @Bind(R.id.v_unsign_hour_header)
    protected ChartHeaderView mUnsignHourHeader;
    @Bind(R.id.chart_unsign_hour)
    protected OpdataLineChart mUnsignHourChart;

    /**
     * Both hour charts share this formatter, and it labels only whole x values. For example, 3.0
     * is formatted as hour 3, while 3.5 gives an empty string, so axis ticks between points get no
     * label.
     */
    private IAxisValueFormatter mHourFormatter = new IAxisValueFormatter() {

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            int v = (int) value;
            // 过滤非整点的数据
            return v == value ? getString(R.string.format_chart_hour, v) : "";
        }
    };

    /**
     * Each entry carries the OrderData attached in setOrderData, and the header takes its date
     * from it. The y value is divided by 60, so a y of 300 is passed to format_minute as 5.0. A
     * day whose normal order count is not positive shows no_data instead.
     */
    private OnChartValueSelectedListener mAvgSignTimeChartSelectedListener = new OnChartValueSelectedListener() {

        @Override
        public void onValueSelected(Entry e, Highlight h) {
            OrderData data = (OrderData) e.getData();
            mAvgSignTimeHeader.setContent(ChartUtil.convertToHeaderDate(data.getDate()));
            if (data.getOrderNormalCnt() > 0) {
                mAvgSignTimeHeader.setValue(getString(R.string.format_minute, e.getY() / 60f));
            } else {
                mAvgSignTimeHeader.setValue(getString(R.string.no_data));
            }
        }

        @Override
        public void onNothingSelected() {
            mAvgSignTimeHeader.clearData();
        }
    };

    private OnChartValueSelectedListener mSignHourChartSelectedListener = new OnChartValueSelectedListener() {

        @Override
        public void onValueSelected(Entry e, Highlight h) {
            // The x value is the entry's position in the list built by setSignHourData, and it is
            // shown as the hour label.
            mSignHourHeader.setContent(getString(R.string.format_chart_hour, (int) e.getX()));
            mSignHourHeader.setValue(getString(R.string.format_unit, (int) e.getY()));
        }

        @Override
        public void onNothingSelected() {
            mSignHourHeader.clearData();
        }
    };

    private OnChartValueSelectedListener mUnsignHourChartSelectedListener = new OnChartValueSelectedListener() {

        @Override
        public void onValueSelected(Entry e, Highlight h) {
            mUnsignHourHeader.setContent(getString(R.string.format_chart_hour, (int) e.getX()));
            mUnsignHourHeader.setValue(getString(R.string.format_unit, (int) e.getY()));
        }

        @Override
        public void onNothingSelected() {
            mUnsignHourHeader.clearData();
        }
    };

    /**
     * Returns true only while none of the three charts reports a horizontal move. A sideways drag
     * on any chart therefore keeps the scroll view from taking the gesture.
     */
    private InterceptableScrollView.IInterceptable mIntercep = new InterceptableScrollView.IInterceptable() {

        @Override
        public boolean Interceptable() {
            // 任何一个图表在横向滑动时，禁止上下滑动
            return !mAvgSignTimeChart.isHorizontalMove() && !mSignHourChart.isHorizontalMove() && !mUnsignHourChart.isHorizontalMove();
        }
    };

    /**
     * initView configures views from the layout, so it runs only after setContentView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_op_data_order_time_trend);
        initView();

    }

    private void initView() {
        // 设置标题
        setTitle(R.string.order_delivery_time_analysis);
        // The daily chart uses the inherited date formatter, and the two hourly charts use
        // mHourFormatter.
        ChartUtil.initLineChart(mAvgSignTimeChart, mDateFormatter);
        ChartUtil.initLineChart(mSignHourChart, mHourFormatter);
        ChartUtil.initLineChart(mUnsignHourChart, mHourFormatter);
        mScrollView.setIntercept(mIntercep);

        mAvgSignTimeChart.setOnChartValueSelectedListener(mAvgSignTimeChartSelectedListener);
        mSignHourChart.setOnChartValueSelectedListener(mSignHourChartSelectedListener);
        mUnsignHourChart.setOnChartValueSelectedListener(mUnsignHourChartSelectedListener);
    }

    /**
     * Each header is reset together with its chart, so no header keeps showing a value from a
     * chart that is now empty.
     */
    private void clearData() {
        ChartUtil.clearLineChart(mAvgSignTimeHeader, mAvgSignTimeChart);
        ChartUtil.clearLineChart(mSignHourHeader, mSignHourChart);
        ChartUtil.clearLineChart(mUnsignHourHeader, mUnsignHourChart);
    }

    /**
     * A null response leaves every view as it was. Each setter then applies its own null and empty
     * checks, so a missing section leaves only that section unchanged.
     */
    private void setData(OrderDeliverData data) {
        if (data != null) {
            // 统计数据
            setSummary(data.getSummary());
            // 订单分天数据
            setOrderData(data.getOrderDataTrend());
            // 签收订单小时分布
            setSignHourData(data.getOrderSignHourTrend());
        }
    }

    private void setSummary(OrderSummary summary) {
        if (summary != null) {
            mAvgSignTimeView.setValue(summary.getOrderSignedDurationAvg());
        }
    }

    /**
     * A null or empty list leaves the chart untouched. Otherwise each day becomes an entry with x
     * set to its index, so three days give x values 0, 1 and 2. The OrderData is attached to each
     * entry for the selection listener.
     */
    private void setOrderData(List<OrderData> list) {
        if (list != null && !list.isEmpty()) {
            List<Entry> avgSignTime = new ArrayList<Entry>(list.size());
            for (int i = 0; i < list.size(); i++) {
                OrderData data = list.get(i);
                avgSignTime.add(new Entry(i, data.getOrderSignedDurationAvg(), data));
            }
            // The first element's date is taken as the chart's start, which ties index 0 to the
            // earliest day in the list.
            setChartStartDate(list.get(0).getDate());
            ChartUtil.setLineChartData(mAvgSignTimeChart, avgSignTime);
        }
    }

    /**
     * One pass builds both series from the same list with matching x indexes. Normal counts feed
     * the sign chart and reject counts feed the unsign chart. An empty list changes neither chart.
     */
    private void setSignHourData(List<SignHour> list) {
        if (list != null && !list.isEmpty()) {
            List<Entry> signHourCnt = new ArrayList<Entry>(list.size());
            List<Entry> unsignHourCnt = new ArrayList<Entry>(list.size());
            for (int i = 0; i < list.size(); i++) {
                SignHour data = list.get(i);
                signHourCnt.add(new Entry(i, data.getOrderNormalCnt()));
                unsignHourCnt.add(new Entry(i, data.getOrderRejectCnt()));
            }
            ChartUtil.setLineChartData(mSignHourChart, signHourCnt);
            ChartUtil.setLineChartData(mUnsignHourChart, unsignHourCnt);
        }
    }

    @Override
    protected void refreshData() {
        // The request uses the inherited start date, end date and mWid, and the result is
        // delivered to the NetListener bound to this activity.
        mControl.getOrderDeliverData(mStartDate, mEndDate, mWid,
                new NetListener<OrderDeliverData>(this) {

                    @Override
                    protected void onControlResponseOk(ResponseData<OrderDeliverData> rd) {
                        setData(rd.getData());
                    }

                    @Override
                    protected void onControlResponseError(ResponseData<OrderDeliverData> rd) {
                        // The base listener's error handling runs first. Then all three charts and
                        // their headers are cleared, so stale results from an earlier range are
                        // not left on screen.
                        super.onControlResponseError(rd);
                        clearData();
                    }
                });

    }

}

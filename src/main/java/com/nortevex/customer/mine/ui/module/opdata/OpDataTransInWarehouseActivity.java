/*
 * Shows warehouse-entry operating data as two summary values plus two line charts, one of average
 * duration and one of on-time rate, with one point per date. refreshData asks the control for the
 * start date, end date and warehouse held by BaseOpDataActivity. A successful reply fills the
 * summary views and builds one chart entry per list item, while an error clears both charts.
 * Selecting a point writes its date and formatted value into that chart's header, and the scroll
 * view may intercept touches only while neither chart is being dragged sideways.
 */
package com.nortevex.customer.mine.ui.module.opdata;

import android.os.Bundle;

import butterknife.Bind;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.mine.data.bean.opdata.Warehouse.TransInWarehouseData;
import com.nortevex.customer.mine.data.bean.opdata.Warehouse.WarehouseData;
import com.nortevex.customer.mine.data.bean.opdata.Warehouse.WarehouseSummary;
import com.nortevex.customer.mine.ui.widget.ChartHeaderView;
import com.nortevex.customer.mine.ui.widget.InterceptableScrollView;
import com.nortevex.customer.mine.ui.widget.OpDataInfoView;
import com.nortevex.customer.mine.ui.widget.OpdataLineChart;
import com.nortevex.customer.mine.util.ChartUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: OpDataTransInWarehouseActivity
 * @Description: 运营数据－干线入库
 */
public class OpDataTransInWarehouseActivity extends BaseOpDataActivity {

    @Bind(R.id.scroll_trans_in_warehouse)
    protected InterceptableScrollView mScrollView;
    @Bind(R.id.v_avg_time)
    protected OpDataInfoView mAvgTimeView;
    @Bind(R.id.v_on_time_rate)
    protected OpDataInfoView mOnTimeRateView;
    @Bind(R.id.v_avg_time_header)
    protected ChartHeaderView mAvgTimeHeader;
    @Bind(R.id.chart_avg_time)
    protected OpdataLineChart mAvgTimeChart;
    @Bind(R.id.v_on_time_rate_header)
    protected ChartHeaderView mOnTimeRateHeader;
    @Bind(R.id.chart_on_time_rate)
    protected OpdataLineChart mOnTimeRateChart;

    // 1小时＝3600秒
    private static final int SECOND_PER_HOUR = 3600;

    /**
     * initView reads the view fields, so it runs only after the layout has been set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_op_data_trans_in_warehouse);
        initView();
    }

    private void initView() {
        setTitle(R.string.warehouse_time_ontime_analysis);

        ChartUtil.initLineChart(mAvgTimeChart, mDateFormatter);
        ChartUtil.initLineChart(mOnTimeRateChart, mDateFormatter);

        mScrollView.setIntercept(mIntercept);

        mAvgTimeChart.setOnChartValueSelectedListener(mAvgTimeSelectedListener);
        mOnTimeRateChart.setOnChartValueSelectedListener(mOnTimeRateSelectedListener);
    }

    /**
     * Each entry carries its WarehouseData as payload, attached in setWarehouseData. The header
     * can therefore show the item's date and check whether the raw value was null, since a point
     * with some Y is plotted even for a missing source value.
     */
    private OnChartValueSelectedListener mAvgTimeSelectedListener = new OnChartValueSelectedListener() {
        @Override
        public void onValueSelected(Entry e, Highlight h) {
            WarehouseData data = (WarehouseData) e.getData();
            mAvgTimeHeader.setContent(ChartUtil.convertToHeaderDate(data.getDate()));
            if (data.getEventWarehouseDurationAvg() == null) {
                mAvgTimeHeader.setValue(getString(R.string.no_data));
            } else {
                // Y holds seconds as a float, so dividing by SECOND_PER_HOUR gives fractional
                // hours: a Y of 5400 becomes 1.5 before it is formatted.
                mAvgTimeHeader.setValue(getString(R.string.format_hour, e.getY() / SECOND_PER_HOUR));
            }
        }

        @Override
        public void onNothingSelected() {
            mAvgTimeHeader.clearData();
        }
    };

    private OnChartValueSelectedListener mOnTimeRateSelectedListener = new OnChartValueSelectedListener() {

        @Override
        public void onValueSelected(Entry e, Highlight h) {
            WarehouseData data = (WarehouseData) e.getData();
            mOnTimeRateHeader.setContent(ChartUtil.convertToHeaderDate(data.getDate()));
            if (data.getEventOnTimeRate() == null) {
                mOnTimeRateHeader.setValue(getString(R.string.no_data));
            } else {
                // The plotted rate is multiplied by 100 for the percent format string, so a Y of
                // 0.9525 becomes 95.25.
                mOnTimeRateHeader.setValue(getString(R.string.format_percent_keep_two_decimal, e.getY() * 100));
            }
        }

        @Override
        public void onNothingSelected() {
            mOnTimeRateHeader.clearData();
        }
    };

    /**
     * Allows the scroll view to intercept only when neither chart reports a horizontal move; while
     * the user drags along either chart it returns false.
     */
    private InterceptableScrollView.IInterceptable mIntercept = new InterceptableScrollView.IInterceptable() {

        @Override
        public boolean Interceptable() {
            return !mAvgTimeChart.isHorizontalMove() && !mOnTimeRateChart.isHorizontalMove();
        }
    };

    /**
     * Runs on a failed request so the headers and charts do not go on showing the previous range's
     * data.
     */
    private void clearData() {
        ChartUtil.clearLineChart(mAvgTimeHeader, mAvgTimeChart);
        ChartUtil.clearLineChart(mOnTimeRateHeader, mOnTimeRateChart);
    }

    /**
     * A null payload leaves every view unchanged, and the summary and the list are null-checked
     * separately, so one can update without the other.
     */
    private void setData(TransInWarehouseData data) {
        if (data != null) {
            setSummary(data.getSummary());
            setWarehouseData(data.getTransInWarehouse());
        }
    }

    private void setSummary(WarehouseSummary summary) {
        if (summary != null) {
            mAvgTimeView.setValue(summary.getEventWarehouseDurationAvg());
            mOnTimeRateView.setValue(summary.getEventOnTimeRate());
        }
    }

    /**
     * The x value is the list index, so the first item sits at 0 and its date is passed to
     * setChartStartDate as the origin. Both entry lists share the same WarehouseData objects. A
     * null or empty list leaves the charts and the start date untouched.
     */
    private void setWarehouseData(List<WarehouseData> list) {
        if (list != null && !list.isEmpty()) {
            List<Entry> avgTimeList = new ArrayList<Entry>(list.size());
            List<Entry> onTimeRateList = new ArrayList<Entry>(list.size());
            for (int i = 0; i < list.size(); i++) {
                WarehouseData data = list.get(i);
                // BaseBean helpers turn the boxed values into primitives for the Entry; the
                // listeners check the payload for null instead of trusting the plotted Y.
                avgTimeList.add(new Entry(i, BaseBean.integer2Int(data.getEventWarehouseDurationAvg()), data));
                onTimeRateList.add(new Entry(i, BaseBean.float2F(data.getEventOnTimeRate()), data));
            }
            setChartStartDate(list.get(0).getDate());
            ChartUtil.setLineChartData(mAvgTimeChart, avgTimeList);
            ChartUtil.setLineChartData(mOnTimeRateChart, onTimeRateList);
        }
    }

    /**
     * A success carrying null data changes nothing, while an error clears both charts after
     * NetListener's own error handling has run.
     */
    @Override
    protected void refreshData() {
        mControl.getTransInWarehouseData(mStartDate, mEndDate, mWid,
                new NetListener<TransInWarehouseData>(OpDataTransInWarehouseActivity.this) {

                    @Override
                    protected void onControlResponseError(ResponseData<TransInWarehouseData> responseData) {
                        super.onControlResponseError(responseData);
                        clearData();
                    }

                    @Override
                    protected void onControlResponseOk(ResponseData<TransInWarehouseData> responseData) {
                        setData(responseData.getData());
                    }
                });
    }

}

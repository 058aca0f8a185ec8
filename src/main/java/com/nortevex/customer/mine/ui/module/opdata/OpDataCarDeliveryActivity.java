/*
 * Shows car delivery figures: three summary values and three line charts of working count,
 * completed count and average road duration per day. refreshData requests the data for the range
 * and id held in inherited fields, and on a non-null payload setHead fills the summary views while
 * setCharts turns each day of the trend into one point per chart. Selecting a point shows its date
 * and value in that chart's header, and clearing the selection empties the header. The scroll view
 * may take a touch only while no chart is being dragged sideways.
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
import com.nortevex.customer.mine.control.OperationDataControl;
import com.nortevex.customer.mine.data.bean.opdata.trans.TransData;
import com.nortevex.customer.mine.data.bean.opdata.trans.TransEventData;
import com.nortevex.customer.mine.data.bean.opdata.trans.TransSummary;
import com.nortevex.customer.mine.ui.widget.ChartHeaderView;
import com.nortevex.customer.mine.ui.widget.InterceptableScrollView;
import com.nortevex.customer.mine.ui.widget.OpDataInfoView;
import com.nortevex.customer.mine.ui.widget.OpdataLineChart;
import com.nortevex.customer.mine.util.ChartUtil;

import java.util.ArrayList;
import java.util.List;

public class OpDataCarDeliveryActivity extends BaseOpDataActivity {

    @Bind(R.id.scroll_opdata_car_delivery)
    protected InterceptableScrollView mScrollView;
    @Bind(R.id.info_opdata_car_delivery_count)
    protected OpDataInfoView mDriverCountInfo;
    @Bind(R.id.info_opdata_car_delivery_finish)
    protected OpDataInfoView mDeliveryFinishInfo;
    @Bind(R.id.info_opdata_car_delivery_average)
    protected OpDataInfoView mSingleTimeAverageInfo;
    @Bind(R.id.header_opdata_working_cnt)
    protected ChartHeaderView mWorkingCntHeader;
    @Bind(R.id.chart_opdata_working_cnt)
    protected OpdataLineChart mWorkingCntChart;
    @Bind(R.id.header_opdata_complete_cnt)
    protected ChartHeaderView mCompleteCntHeader;
    @Bind(R.id.chart_opdata_complete_cnt)
    protected OpdataLineChart mCompleteCntChart;
    @Bind(R.id.header_opdata_road_duration_avg)
    protected ChartHeaderView mRoadDurationAvgHeader;
    @Bind(R.id.chart_opdata_road_duration_avg)
    protected OpdataLineChart mRoadDurationAvgChart;

    /**
     * Fills the working count header from the selected point: the date comes from the day's data,
     * and the value is the point's Y as a whole number of cars, or the no-data text when that
     * day's working count is zero.
     */
    private OnChartValueSelectedListener mWorkingCntChartListener = new OnChartValueSelectedListener() {

        @Override
        public void onValueSelected(Entry e, Highlight h) {
            // The cast holds because setCharts attaches each day's TransData to every entry it
            // creates.
            TransData data = (TransData) e.getData();
            mWorkingCntHeader.setContent(ChartUtil.convertToHeaderDate(data.getDate()));
            mWorkingCntHeader.setValue(
                    data.getEventWorkingCnt() == 0 ? getString(R.string.no_data) : getString(
                            R.string.format_car_unit, (int) e.getY()));
        }

        @Override
        public void onNothingSelected() {
            mWorkingCntHeader.clearData();
        }
    };

    /**
     * Follows the same pattern as the working count listener, for the completed count chart and
     * its header.
     */
    private OnChartValueSelectedListener mCompleteCntChartListener = new OnChartValueSelectedListener() {

        @Override
        public void onValueSelected(Entry e, Highlight h) {
            TransData data = (TransData) e.getData();
            mCompleteCntHeader.setContent(ChartUtil.convertToHeaderDate(data.getDate()));
            mCompleteCntHeader.setValue(
                    data.getEventWorkingCnt() == 0 ? getString(R.string.no_data) : getString(
                            R.string.format_car_unit, (int) e.getY()));
        }

        @Override
        public void onNothingSelected() {
            mCompleteCntHeader.clearData();

        }
    };

    /**
     * Y is already in hours here, so format_hour receives the float; for example, an average of
     * 5400 seconds was stored as 1.5.
     */
    private OnChartValueSelectedListener mRoadDurationChartListener = new OnChartValueSelectedListener() {

        @Override
        public void onValueSelected(Entry e, Highlight h) {
            TransData data = (TransData) e.getData();
            mRoadDurationAvgHeader.setContent(ChartUtil.convertToHeaderDate(data.getDate()));
            mRoadDurationAvgHeader
                    .setValue(data.getEventWorkingCnt() == 0 ? getString(R.string.no_data)
                            : getString(R.string.format_hour, e.getY()));
        }

        @Override
        public void onNothingSelected() {
            mRoadDurationAvgHeader.clearData();

        }
    };

    /**
     * Returns true only when none of the three charts reports a horizontal move, so a sideways
     * drag on any chart keeps the scroll view from taking the gesture.
     */
    private InterceptableScrollView.IInterceptable mIntercept = new InterceptableScrollView.IInterceptable() {

        @Override
        public boolean Interceptable() {
            return !mWorkingCntChart.isHorizontalMove() && !mCompleteCntChart.isHorizontalMove()
                    && !mRoadDurationAvgChart.isHorizontalMove();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews uses the bound chart and scroll fields, so it has to run after the layout is
        // set.
        setContentView(R.layout.activity_op_car_delivery);
        initViews();
    }

    private void initViews() {
        setTitle(R.string.car_count_delivery_time_analysis);
        ChartUtil.initLineChart(mWorkingCntChart, mDateFormatter);
        ChartUtil.initLineChart(mCompleteCntChart, mDateFormatter);
        ChartUtil.initLineChart(mRoadDurationAvgChart, mDateFormatter);
        mScrollView.setIntercept(mIntercept);
        mWorkingCntChart.setOnChartValueSelectedListener(mWorkingCntChartListener);
        mCompleteCntChart.setOnChartValueSelectedListener(mCompleteCntChartListener);
        mRoadDurationAvgChart.setOnChartValueSelectedListener(mRoadDurationChartListener);
    }

    @Override
    protected void refreshData() {
        // Only a non-null payload updates the views; when it is null, the screen keeps the figures
        // it already shows.
        new OperationDataControl().getTransEventData(mStartDate, mEndDate, mWid,
                new NetListener<TransEventData>(this) {

                    @Override
                    protected void onControlResponseOk(ResponseData<TransEventData> result) {
                        TransEventData eventData = result.getData();
                        if (eventData != null) {
                            setHead(eventData.getSummary());
                            setCharts(eventData.getTransEventTrend());
                        }
                    }
                });
    }

    /**
     * summary must be non-null, since its getters are called without a check.
     */
    public void setHead(TransSummary summary) {

        mDriverCountInfo.setValue(summary.getEventWorkingCnt());
        mDeliveryFinishInfo.setValue(summary.getEventCompleteCnt());
        // "--" marks a missing average and is shown as it is; any other value gets the hour unit
        // appended, so "2.5" becomes "2.5" followed by the hour string.
        if (!"--".equals(summary.getEventRoadDurationAvg())) {
            mSingleTimeAverageInfo.setValue(summary.getEventRoadDurationAvg()
                    + getResources().getString(R.string.hour));
        } else {
            mSingleTimeAverageInfo.setValue(summary.getEventRoadDurationAvg());
        }

    }

    /**
     * datas must be non-null. An empty list leaves the chart start date as it was.
     */
    public void setCharts(List<TransData> datas) {
        // The lists are presized to the day count; index i is the X position shared by all three
        // charts for the same day.
        List<Entry> workingCntEntries = new ArrayList<Entry>(datas.size());
        List<Entry> completeCntEntries = new ArrayList<Entry>(datas.size());
        List<Entry> roadDurationEntries = new ArrayList<Entry>(datas.size());
        for (int i = 0; i < datas.size(); i++) {
            TransData data = datas.get(i);
            workingCntEntries.add(new Entry(i, data.getEventWorkingCnt(), data));
            completeCntEntries.add(new Entry(i, data.getEventCompleteCnt(), data));
            // seconds to hours
            float duration = data.getEventRoadDurationAvg() / 3600f;
            // For example, 7200 seconds becomes 2.0 here, and the duration header later prints
            // that number with format_hour.
            roadDurationEntries.add(new Entry(i, duration, data));
        }
        // datas.get(0) would throw on an empty list, hence the guard before reading the first
        // day's date.
        if (!datas.isEmpty()) {
            setChartStartDate(datas.get(0).getDate());
        }
        // Every chart receives one entry per day in the same order, so a given X index refers to
        // the same day in all three.
        ChartUtil.setLineChartData(mWorkingCntChart, workingCntEntries);
        ChartUtil.setLineChartData(mCompleteCntChart, completeCntEntries);
        ChartUtil.setLineChartData(mRoadDurationAvgChart, roadDurationEntries);
    }
}

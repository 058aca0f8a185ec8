/*
 * Shows a cost summary and two bar charts that compare car types. Date or warehouse changes in the
 * base class call refreshData, which passes the current range and mWid to an
 * OpDataTransCostsPresenter and asks it to reload. Results come back through the
 * IOpdataEventCostContract.IView methods setHead, setCharts and setChartStartDate. Tapping a bar
 * writes its car type name and yuan value into the ChartBottomView under that chart, and clearing
 * the selection empties it.
 */
package com.nortevex.customer.mine.ui.module.opdata;

import android.os.Bundle;

import butterknife.Bind;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.nortevex.customer.R;
import com.nortevex.customer.mine.contract.IOpdataEventCostContract;
import com.nortevex.customer.mine.data.bean.opdata.cost.CarTypeCost;
import com.nortevex.customer.mine.data.bean.opdata.cost.CostSummary;
import com.nortevex.customer.mine.ui.presenter.OpDataTransCostsPresenter;
import com.nortevex.customer.mine.ui.widget.ChartBottomView;
import com.nortevex.customer.mine.ui.widget.OpDataInfoView;
import com.nortevex.customer.mine.util.ChartUtil;

import java.util.List;

/**
 * <p>Description  : 车型 top5 价格比较.</p>
 */
public class OpDataCarCostComparedActivity extends BaseOpDataActivity implements IOpdataEventCostContract.IView {

    @Bind(R.id.info_opdata_car_cost_total_cost)
    protected OpDataInfoView mTotalCostInfo;
    @Bind(R.id.info_opdata_car_cost_single_delivery_cost)
    protected OpDataInfoView mSingleDeliveryCostInfo;
    @Bind(R.id.info_opdata_car_cost_single_car_cost)
    protected OpDataInfoView mSingleCarCostInfo;


    @Bind(R.id.chart_opdata_car_cost_order)
    protected BarChart mOrderChart;
    @Bind(R.id.view_opdata_car_cost_order)
    protected ChartBottomView mOrderBottom;
    @Bind(R.id.chart_opdata_car_cost_event)
    protected BarChart mEventChart;
    @Bind(R.id.view_opdata_car_cost_event)
    protected ChartBottomView mEventBottom;

    /**
     * Created in onCreate; refreshData uses it without a null check, so no refresh may arrive
     * before initPresenter has run.
     */
    private IOpdataEventCostContract.IPresenter mPresenter;

    private OnChartValueSelectedListener mOrderChartListener = new OnChartValueSelectedListener() {

        @Override
        public void onValueSelected(Entry e, Highlight h) {
            // Assumes every entry carries a CarTypeCost as its data. The label shows its car type
            // name and the value shows the bar's y through format_yuan.
            CarTypeCost data = (CarTypeCost) e.getData();
            mOrderBottom.setLabel(data.getCarTypeName());
            mOrderBottom.setValue(getString(R.string.format_yuan, e.getY()));
        }

        @Override
        public void onNothingSelected() {
            mOrderBottom.clear();
        }
    };

    private OnChartValueSelectedListener mEventChartListener = new OnChartValueSelectedListener() {

        @Override
        public void onValueSelected(Entry e, Highlight h) {
            // Same handling as the order chart, but written into the event chart's bottom view.
            CarTypeCost data = (CarTypeCost) e.getData();
            mEventBottom.setLabel(data.getCarTypeName());
            mEventBottom.setValue(getString(R.string.format_yuan, e.getY()));
        }

        @Override
        public void onNothingSelected() {
            mEventBottom.clear();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view comes first because initViews configures the charts bound from it.
        setContentView(R.layout.activity_op_data_car_cost_compared);
        initViews();
        initPresenter();
    }

    private void initViews() {
        setTitle(R.string.car_top5_cost_compared);

        ChartUtil.initBarChart(mOrderChart, null);
        ChartUtil.initBarChart(mEventChart, null);

        // 设置值选中监听.
        mOrderChart.setOnChartValueSelectedListener(mOrderChartListener);
        mEventChart.setOnChartValueSelectedListener(mEventChartListener);
    }

    private void initPresenter() {
        mPresenter = new OpDataTransCostsPresenter(this);
        // The title's string resource id also serves as the data type tag sent to the presenter.
        mPresenter.setDataType(R.string.car_top5_cost_compared);
    }

    @Override
    protected void refreshData() {
        // Pushes the latest range and warehouse before the reload so the request uses them; before
        // any warehouse is picked, mWid is still -1.
        mPresenter.setDurationDate(mStartDate, mEndDate);
        mPresenter.setWareHouseId(mWid);
        mPresenter.refreshData(this);
    }

    @Override
    public void setHead(CostSummary summary) {
        // Each value is shown as String.valueOf renders it, with no extra rounding or unit text.
        mTotalCostInfo.setValue(String.valueOf(summary.getEventCustomerPriceTotal()));
        mSingleDeliveryCostInfo.setValue(String.valueOf(summary.getPriceTotalPerOrder()));
        mSingleCarCostInfo.setValue(String.valueOf(summary.getPriceTotalPerEvent()));
    }

    @Override
    public void setCharts(int type, List<? extends Entry> chartValues) {
        // Unchecked cast: the elements are not checked here, so callers must pass BarEntry lists,
        // because any other element fails only when it is read as a BarEntry.
        setChart(type, (List<BarEntry>) chartValues);
    }

    public void setChart(int type, List<BarEntry> chartValues){
        // type is a string resource id; any id other than the two below is ignored and both charts
        // stay unchanged.
        switch (type) {
            case R.string.price_total_per_order_chart:
                ChartUtil.setBarChartData(mOrderChart, chartValues);
                break;

            case R.string.price_total_per_event_chart:
                ChartUtil.setBarChartData(mEventChart, chartValues);
                break;

            default:
                break;
        }
    }

    @Override
    public void setChartStartDate(String startDate) {
        // Public here, so callers outside the class can set the start date that the base
        // mDateFormatter labels from.
        super.setChartStartDate(startDate);
    }
}

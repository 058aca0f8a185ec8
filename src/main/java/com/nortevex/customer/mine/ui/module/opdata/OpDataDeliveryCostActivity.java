/*
 * Shows delivery cost data as three summary values plus three line charts, each chart with a
 * header that echoes the point the user selects. onCreate sets the layout, configures the charts
 * and scroll behaviour, then creates a presenter. refreshData hands the presenter the inherited
 * date range and warehouse id and asks it to reload. The presenter answers through setHead for the
 * summary and through setCharts for each series, which is routed to a chart by its data type id.
 * The scroll view checks all three charts before intercepting touches.
 */
package com.nortevex.customer.mine.ui.module.opdata;

import android.os.Bundle;

import butterknife.Bind;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.nortevex.customer.R;
import com.nortevex.customer.mine.contract.IOpdataEventCostContract;
import com.nortevex.customer.mine.data.bean.opdata.cost.CostSummary;
import com.nortevex.customer.mine.ui.presenter.OpDataTransCostsPresenter;
import com.nortevex.customer.mine.ui.widget.ChartHeaderView;
import com.nortevex.customer.mine.ui.widget.InterceptableScrollView;
import com.nortevex.customer.mine.ui.widget.OpDataInfoView;
import com.nortevex.customer.mine.ui.widget.OpdataLineChart;
import com.nortevex.customer.mine.util.ChartUtil;

import java.util.List;

/**
 * 交付成本
 */
public class OpDataDeliveryCostActivity extends BaseOpDataActivity
        implements IOpdataEventCostContract.IView {

    @Bind(R.id.scroll_opdata_delivery_cost)
    protected InterceptableScrollView mScrollView;
    @Bind(R.id.info_opdata_delivery_cost_total_cost)
    protected OpDataInfoView mTotalCostInfo;
    @Bind(R.id.info_opdata_delivery_cost_single_delivery_cost)
    protected OpDataInfoView mSingleDeliveryCostInfo;
    @Bind(R.id.info_opdata_delivery_cost_single_car_cost)
    protected OpDataInfoView mSingleCarCostInfo;

    /**
     * Each header shows the date and value selected on the chart that follows it.
     */
    @Bind(R.id.header_opdata_customer_price)
    protected ChartHeaderView     mCustomerPriceHeader;
    @Bind(R.id.chart_opdata_customer_price)
    protected OpdataLineChart mCustomerPriceChart;
    @Bind(R.id.header_opdata_price_per_order)
    protected ChartHeaderView     mPricePerOrderHeader;
    @Bind(R.id.chart_opdata_price_per_order)
    protected OpdataLineChart mPricePerOrderChart;
    @Bind(R.id.header_opdata_price_per_event)
    protected ChartHeaderView     mPricePerEventHeader;
    @Bind(R.id.chart_opdata_price_per_event)
    protected OpdataLineChart mPricePerEventChart;

    /**
     * Set in initPresenter; refreshData dereferences it, so refreshData must not run before
     * initPresenter.
     */
    private IOpdataEventCostContract.IPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initViews, which uses the chart and scroll fields and needs
        // them non-null.
        setContentView(R.layout.activity_op_data_delivery_cost);
        initViews();
        // Created after the views are configured, so the charts are set up before any data is
        // requested.
        initPresenter();
    }

    private void initViews() {
        setTitle(R.string.total_cost_analysis);
        // All three charts share the inherited mDateFormatter, so their axes format dates the same
        // way.
        ChartUtil.initLineChart(mCustomerPriceChart, mDateFormatter);
        ChartUtil.initLineChart(mPricePerOrderChart, mDateFormatter);
        ChartUtil.initLineChart(mPricePerEventChart, mDateFormatter);
        // The listener fields are initialized when the activity is constructed, before onCreate,
        // so they are non-null here.
        mCustomerPriceChart.setOnChartValueSelectedListener(mPriceChartListener);
        mPricePerOrderChart.setOnChartValueSelectedListener(mOrderChartListener);
        mPricePerEventChart.setOnChartValueSelectedListener(mEventChartListener);
        mScrollView.setIntercept(mIntercept);
    }

    private void initPresenter() {
        mPresenter = new OpDataTransCostsPresenter(this);
        // The screen title's string id doubles as the data type passed to the presenter.
        mPresenter.setDataType(R.string.total_cost_analysis);
    }

    @Override
    protected void refreshData() {
        // Uses the inherited date range and warehouse id as they stand at call time; they are
        // pushed to the presenter before refreshData so the reload sees the new values.
        mPresenter.setDurationDate(mStartDate, mEndDate);
        mPresenter.setWareHouseId(mWid);
        mPresenter.refreshData(this);
    }

    @Override
    public void setHead(CostSummary costSummary) {
        // Total info shows getEventCustomerPriceTotal, single delivery shows the per-order total,
        // and single car shows the per-event total; values go through String.valueOf with no
        // formatting.
        mTotalCostInfo.setValue(String.valueOf(costSummary.getEventCustomerPriceTotal()));
        mSingleDeliveryCostInfo.setValue(String.valueOf(costSummary.getPriceTotalPerOrder()));
        mSingleCarCostInfo.setValue(String.valueOf(costSummary.getPriceTotalPerEvent()));
    }

    @Override
    public void setCharts(int dataType, List<? extends Entry> entryList) {
        // Generics are erased, so the cast passes the same list object on unchanged.
        setChart(dataType, (List<Entry>) entryList);
    }

    public void setChart(int dataType, List<Entry> entryList) {
        // dataType is a string resource id naming the series: customer price goes to the first
        // chart, per-order to the second, per-event to the third, and any other id is ignored.
        switch (dataType) {
            case R.string.customer_price_total_analysis:
                ChartUtil.setLineChartData(mCustomerPriceChart, entryList);
                break;
            case R.string.price_total_per_order_analysis:
                ChartUtil.setLineChartData(mPricePerOrderChart, entryList);
                break;
            case R.string.price_total_per_event_analysis:
                ChartUtil.setLineChartData(mPricePerEventChart, entryList);
                break;
            default:
                break;
        }
    }

    @Override
    public void setChartStartDate(String startDate) {
        super.setChartStartDate(startDate);
    }

    private OnChartValueSelectedListener mPriceChartListener = new OnChartValueSelectedListener() {
        @Override
        public void onValueSelected(Entry entry, Highlight highlight) {
            // Entry data must be a String date for this cast. The header then shows that date
            // converted by ChartUtil, and the Y value formatted through format_yuan.
            mCustomerPriceHeader.setContent(ChartUtil.convertToHeaderDate((String)entry.getData()));
            mCustomerPriceHeader.setValue(getString(R.string.format_yuan, entry.getY()));
        }
        @Override
        public void onNothingSelected() {
            // Deselecting clears the header so it does not keep showing the last selected point.
            mCustomerPriceHeader.clearData();
        }
    };

    private OnChartValueSelectedListener mOrderChartListener = new OnChartValueSelectedListener() {
        @Override
        public void onValueSelected(Entry entry, Highlight highlight) {
            mPricePerOrderHeader.setContent(ChartUtil.convertToHeaderDate((String)entry.getData()));
            mPricePerOrderHeader.setValue(getString(R.string.format_yuan, entry.getY()));
        }
        @Override
        public void onNothingSelected() {
            mPricePerOrderHeader.clearData();
        }
    };

    private OnChartValueSelectedListener mEventChartListener = new OnChartValueSelectedListener() {
        @Override
        public void onValueSelected(Entry entry, Highlight highlight) {
            mPricePerEventHeader.setContent(ChartUtil.convertToHeaderDate((String)entry.getData()));
            mPricePerEventHeader.setValue(getString(R.string.format_yuan, entry.getY()));
        }
        @Override
        public void onNothingSelected() {
            mPricePerEventHeader.clearData();
        }
    };

    private InterceptableScrollView.IInterceptable mIntercept = new InterceptableScrollView.IInterceptable() {
        // Returns true only when none of the three charts reports horizontal movement. If, for
        // example, the per-order chart is being dragged sideways, it returns false and the scroll
        // view is told not to intercept.
        @Override
        public boolean Interceptable() {
            return !mCustomerPriceChart.isHorizontalMove()
                    && !mPricePerOrderChart.isHorizontalMove()
                    && !mPricePerEventChart.isHorizontalMove();
        }
    };
}

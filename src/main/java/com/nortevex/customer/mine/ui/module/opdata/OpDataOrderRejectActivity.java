/*
 * Shows the unsigned-order analysis screen: a summary count, a daily unsigned line chart, a bar
 * chart of reject reasons, and a per-reason trend line chart switched by a row of checkable reason
 * buttons. refreshData requests OrderDeliverData for mStartDate, mEndDate and mWid; on success
 * setData passes each part to a setter that stores its list in a field, which the formatter, click
 * handler and trend builder read later. On error the two line charts are cleared. Each trend entry
 * takes its data object from the daily list at the same index, so setOrderData must run before
 * setOrderRejectTrendData.
 */
package com.nortevex.customer.mine.ui.module.opdata;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckedTextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.mine.data.bean.opdata.order.OrderData;
import com.nortevex.customer.mine.data.bean.opdata.order.OrderDeliverData;
import com.nortevex.customer.mine.data.bean.opdata.order.OrderReject;
import com.nortevex.customer.mine.data.bean.opdata.order.OrderSummary;
import com.nortevex.customer.mine.ui.widget.ChartBottomView;
import com.nortevex.customer.mine.ui.widget.ChartHeaderView;
import com.nortevex.customer.mine.ui.widget.InterceptableScrollView;
import com.nortevex.customer.mine.ui.widget.OpDataInfoView;
import com.nortevex.customer.mine.ui.widget.OpdataLineChart;
import com.nortevex.customer.mine.util.ChartUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 下单运营数据--未签收分析
 *
 */
public class OpDataOrderRejectActivity extends BaseOpDataActivity {

    @Bind(R.id.scroll_opdata_order_reject)
    protected InterceptableScrollView mScrollView;

    // 未签收统计
    @Bind(R.id.v_unsign_count)
    protected OpDataInfoView mUnsignCountView;

    // 未签收
    @Bind(R.id.v_unsign_header)
    protected ChartHeaderView mUnsignHeader;
    @Bind(R.id.chart_unsign)
    protected OpdataLineChart mUnsignChart;

    // 签收失败原因占比
    @Bind(R.id.v_reject_scale)
    protected ChartBottomView mRejectScaleBottom;
    @Bind(R.id.chart_reject_scale)
    protected BarChart mRejectScaleChart;

    // 各原因趋势
    @Bind(R.id.v_unsign_reason_trend_header)
    protected ChartHeaderView mUnsignReasonTrendHeader;
    @Bind(R.id.chart_unsign_reason_trend)
    protected OpdataLineChart mUnsignReasonTrendChart;
    @Bind(R.id.layout_unsign_reason)
    protected ViewGroup mUnsignReasonLayout;
    @Bind(R.id.ctv_wrong_goods)
    protected CheckedTextView mWrongGoodsCtv;

    /**
     * These three lists are replaced on each successful response and stay null until the first one
     * arrives.
     */
    private List<OrderData> mOrderDatas;
    private List<OrderData> mOrderRejectScales;
    /**
     * Read by index alongside mOrderDatas when the trend chart is built.
     */
    private List<OrderReject> mOrderRejectDatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView because initView uses the bound views.
        setContentView(R.layout.activity_op_data_order_reject);

        initView();
    }

    /**
     * 初始化UI
     */
    private void initView() {
        // 设置标题
        setTitle(R.string.order_delivery_fail_reason_analysis);

        // 初始化chart
        ChartUtil.initLineChart(mUnsignChart, mDateFormatter);
        // The bar chart gets mScaleFormatter, so its axis labels show reject rates rather than
        // dates.
        ChartUtil.initBarChart(mRejectScaleChart, mScaleFormatter);
        ChartUtil.initLineChart(mUnsignReasonTrendChart, mDateFormatter);

        // scroll分发对横向移动的处理
        mScrollView.setIntercept(mIntercept);

        // 监听chart选中事件
        mUnsignChart.setOnChartValueSelectedListener(mUnsignChartSelectedListener);
        mRejectScaleChart.setOnChartValueSelectedListener(mRejectScaleChartSelectedListener);
        mUnsignReasonTrendChart.setOnChartValueSelectedListener(mUnsignReasonTrendChartSelectedListener);

        // 调整原因布局宽度
        mUnsignReasonLayout.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    /**
     * Runs once after the first layout, when widths are measured, and gives the order-error and
     * other buttons the wrong-goods button's width; for example, if that button measures 240 px,
     * both become 240 px wide.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            //调整原因布局宽度
            int height = mWrongGoodsCtv.getWidth();
            int[] arr = new int[]{R.id.ctv_order_error, R.id.ctv_other};
            for (int id : arr) {
                View view = mUnsignReasonLayout.findViewById(id);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = height;
                view.setLayoutParams(params);
            }

            // 移除
            mUnsignReasonLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    };

    /**
     * Turns a bar axis position into that bar's reject rate as a percentage.
     */
    private IAxisValueFormatter mScaleFormatter = new IAxisValueFormatter() {

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            String valueStr = "";

            // Only whole positions inside the list get a label; for example, 2.0 with five items
            // and a rate of 0.125 gives format_percent of 12.5, while 1.5 or 7.0 gives an empty
            // string.
            if ((int) value == value && mOrderRejectScales.size() > value) {
                float percent = mOrderRejectScales.get((int) value).getOrderRejectRate();
                valueStr = getString(R.string.format_percent, percent * 100);
            }
            return valueStr;
        }
    };

    private OnChartValueSelectedListener mUnsignChartSelectedListener = new OnChartValueSelectedListener() {

        @Override
        public void onNothingSelected() {
            mUnsignHeader.clearData();
        }

        @Override
        public void onValueSelected(Entry e, Highlight h) {
            // The entry's data is the daily OrderData attached in setOrderData.
            OrderData data = (OrderData) e.getData();
            // 标题数据
            mUnsignHeader.setContent(ChartUtil.convertToHeaderDate(data.getDate()));
            // A day with no orders shows no_data instead of a count of 0, so empty days can be
            // told apart from days with zero rejects.
            if (data.getOrderTotal() > 0) {
                // The Y value is the day's reject count, truncated to an int for display.
                mUnsignHeader.setValue(getString(R.string.format_unit, (int) e.getY()));
            } else {
                mUnsignHeader.setValue(getString(R.string.no_data));
            }
        }
    };

    private OnChartValueSelectedListener mRejectScaleChartSelectedListener = new OnChartValueSelectedListener() {

        @Override
        public void onNothingSelected() {
            mRejectScaleBottom.clear();
        }

        @Override
        public void onValueSelected(Entry e, Highlight h) {
            // The bar carries its OrderData, so the bottom view shows the reason name and its
            // absolute reject count rather than the rate on the axis.
            OrderData orderData = (OrderData) e.getData();
            mRejectScaleBottom.setLabel(orderData.getRejectReason());
            mRejectScaleBottom.setValue(getString(R.string.format_unit, orderData.getOrderRejectCnt()));
        }
    };

    private OnChartValueSelectedListener mUnsignReasonTrendChartSelectedListener = new OnChartValueSelectedListener() {

        @Override
        public void onNothingSelected() {
            mUnsignReasonTrendHeader.clearData();
        }

        @Override
        public void onValueSelected(Entry e, Highlight h) {
            // The data here comes from mOrderDatas, so the date and the no-data check use the
            // day's totals, while Y is the count for the selected reason.
            OrderData orderData = (OrderData) e.getData();
            // 标题数据
            mUnsignReasonTrendHeader.setContent(ChartUtil.convertToHeaderDate(orderData.getDate()));
            if (orderData.getOrderTotal() > 0) {
                mUnsignReasonTrendHeader.setValue(getString(R.string.format_unit, (int) e.getY()));
            } else {
                mUnsignReasonTrendHeader.setValue(getString(R.string.no_data));
            }
        }
    };

    /**
     * Makes the reason buttons behave as a single-choice group.
     */
    @OnClick({ R.id.ctv_wrong_goods, R.id.ctv_late_delivery, R.id.ctv_quality_problem, R.id.ctv_can_not_contact,
               R.id.ctv_packing_damage, R.id.ctv_repeat_order, R.id.ctv_rejection_unopened, R.id.ctv_order_error,
               R.id.ctv_rejection_opened, R.id.ctv_other })
    protected void onClickUnsignReason(View view) {
        int[] arr = new int[]{ R.id.ctv_wrong_goods, R.id.ctv_late_delivery, R.id.ctv_quality_problem,
                               R.id.ctv_can_not_contact, R.id.ctv_packing_damage, R.id.ctv_repeat_order,
                               R.id.ctv_rejection_unopened, R.id.ctv_order_error, R.id.ctv_rejection_opened,
                               R.id.ctv_other };
        for (int id : arr) {
            CheckedTextView ctv = (CheckedTextView) mUnsignReasonLayout.findViewById(id);
            // Clicking the button that is already checked changes nothing and does not rebuild the
            // chart; every other button is unchecked.
            if (ctv.getId() == view.getId()) {
                if (!ctv.isChecked()) {
                    ctv.setChecked(true);
                    // The button's text is the key compared with getRejectReason, so a reason only
                    // gets values when its label matches that string exactly.
                    updateUnsignReasonTrendChart(ctv.getText().toString());
                }
            } else {
                if (ctv.isChecked()) {
                    ctv.setChecked(false);
                }
            }
        }
    }

    private InterceptableScrollView.IInterceptable mIntercept = new InterceptableScrollView.IInterceptable() {

        @Override
        public boolean Interceptable() {
            // Returns false while either line chart is being dragged sideways, so the scroll view
            // leaves that gesture to the chart; the bar chart is not checked.
            return !(mUnsignChart.isHorizontalMove() || mUnsignReasonTrendChart.isHorizontalMove());
        }
    };


    /**
     * Only the two line charts and their headers are reset; the summary count and the bar chart
     * keep their last values.
     */
    private void clearData() {
        ChartUtil.clearLineChart(mUnsignHeader, mUnsignChart);
        ChartUtil.clearLineChart(mUnsignReasonTrendHeader, mUnsignReasonTrendChart);
    }

    /**
     * 设置数据
     * @param data
     */
    private void setData(OrderDeliverData data) {
        // A null body leaves every view unchanged.
        if (data != null) {
            // 未签收
            setSummary(data.getSummary());
            // 未签收趋势
            setOrderData(data.getOrderDataTrend());
            // 未签收原因占比
            setOrderRejectScaleData(data.getOrderRejectScale());
            // 各原因趋势
            setOrderRejectTrendData(data.getOrderRejectTrend());
        }
    }

    /**
     * 设置统计数据
     * @param summary
     */
    private void setSummary(OrderSummary summary) {
        if (summary != null) {
            mUnsignCountView.setValue(summary.getUnsign());
        }
    }

    /**
     * 设置未签收趋势数据
     * @param orderDatas
     */
    private void setOrderData(List<OrderData> orderDatas) {
        mOrderDatas = orderDatas;

        // On a null or empty list the field is still overwritten, but the chart keeps its previous
        // entries.
        if (mOrderDatas != null && !mOrderDatas.isEmpty()) {
            List<Entry> entries = new ArrayList<>(mOrderDatas.size());
            for (int x = 0; x < mOrderDatas.size(); x++) {
                OrderData data = mOrderDatas.get(x);
                // X is the list position, Y is the reject count, and the OrderData is attached for
                // the selection listener and the trend builder.
                entries.add(new Entry(x, data.getOrderRejectCnt(), data));
            }

            // The first day's date is passed to setChartStartDate as the start of the series.
            OrderData data = mOrderDatas.get(0);
            setChartStartDate(data.getDate());
            ChartUtil.setLineChartData(mUnsignChart, entries);
        }
    }

    /**
     * 设置未签收占比数据
     * @param orderDatas
     */
    private void setOrderRejectScaleData(List<OrderData> orderDatas) {
        mOrderRejectScales = orderDatas;

        // Unlike the line chart setter, an empty list is still handed to the chart.
        if (mOrderRejectScales != null) {
            List<BarEntry> entries = new ArrayList<>(mOrderRejectScales.size());
            for (int x = 0; x < mOrderRejectScales.size(); x++) {
                OrderData data = mOrderRejectScales.get(x);
                entries.add(new BarEntry(x, data.getOrderRejectCnt(), data));
            }

            // Bar colours come from the bar_chart_colors resource array.
            ChartUtil.setBarChartData(mRejectScaleChart, entries, getResources().getIntArray(R.array.bar_chart_colors));
        }
    }

    /**
     * 设置未签收各原因趋势数据
     * @param list
     */
    private void setOrderRejectTrendData(List<OrderReject> list) {
        mOrderRejectDatas = list;

        // If wrong goods is already checked, the chart is rebuilt directly, because
        // onClickUnsignReason skips a button that is already checked. Otherwise the click path
        // checks it and builds the chart, so every load returns the selection to wrong goods.
        if (mWrongGoodsCtv.isChecked()) {
            updateUnsignReasonTrendChart(mWrongGoodsCtv.getText().toString());
        } else {
            onClickUnsignReason(mWrongGoodsCtv);
        }
    }

    private void updateUnsignReasonTrendChart(String rejectReason) {
        // With no data the trend chart keeps whatever it last showed.
        if (mOrderRejectDatas == null || mOrderRejectDatas.isEmpty()) {
            return;
        }

        List<Entry> entries = new ArrayList<>(mOrderRejectDatas.size());
        for (int x = 0; x < mOrderRejectDatas.size(); x++) {
            OrderReject orderReject = mOrderRejectDatas.get(x);
            List<OrderData> orderdatas = orderReject.getList();
            // Each day starts at 0, so days without the selected reason plot 0; the data object
            // comes from mOrderDatas at the same index for the header listener.
            Entry entry = new Entry(x, 0, mOrderDatas.get(x));
            entries.add(entry);

            if (orderdatas != null && !orderdatas.isEmpty()) {
                for (OrderData orderData : orderdatas) {
                    // If the reason appears more than once in a day's list, the last match sets
                    // the value.
                    if (rejectReason.equals(orderData.getRejectReason())) {
                        entry.setY(orderData.getOrderRejectCnt());
                    }
                }
            }
        }

        ChartUtil.setLineChartData(mUnsignReasonTrendChart, entries);
    }

    @Override
    protected void refreshData() {
        // The date range and mWid come from the base activity's fields at the time of the call.
        mControl.getOrderDeliverData(mStartDate, mEndDate, mWid, new NetListener<OrderDeliverData>(this) {

            @Override
            protected void onControlResponseOk(ResponseData<OrderDeliverData> data) {
                setData(data.getData());
            }

            @Override
            protected void onControlResponseError(ResponseData<OrderDeliverData> data) {
                // The base error handling runs first, then the line charts are emptied so stale
                // values are not shown.
                super.onControlResponseError(data);
                clearData();
            }
        });
    }
}

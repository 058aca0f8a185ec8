/*
 * Shows order delivery trends as four summary figures and four line charts: order count, normal
 * sign rate, sign count and reject count, all filled from one OrderDeliverData response. onCreate
 * sets the layout and runs initView, which prepares the charts with the inherited date formatter,
 * installs the scroll intercept check and attaches one selection listener per chart. refreshData
 * requests data for the inherited date range and mWid. On success the data flows through setData
 * into setSummary and setOrderData; on error the charts are emptied. Each chart point carries its
 * OrderData, which the listeners read back to fill the matching header.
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
import com.nortevex.customer.mine.data.bean.opdata.order.OrderData;
import com.nortevex.customer.mine.data.bean.opdata.order.OrderDeliverData;
import com.nortevex.customer.mine.data.bean.opdata.order.OrderSummary;
import com.nortevex.customer.mine.ui.widget.ChartHeaderView;
import com.nortevex.customer.mine.ui.widget.InterceptableScrollView;
import com.nortevex.customer.mine.ui.widget.OpDataInfoView;
import com.nortevex.customer.mine.ui.widget.OpdataLineChart;
import com.nortevex.customer.mine.util.ChartUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单趋势
 *
 */
public class OpDataOrderTrendActivity extends BaseOpDataActivity {

	@Bind(R.id.scroll_opdata_order_trend)
	protected InterceptableScrollView mScrollView;

	/** 订单数量 */
	@Bind(R.id.v_order_count)
	protected OpDataInfoView mOrderCountView;

	/** 签收数量 */
	@Bind(R.id.v_sign_count)
	protected OpDataInfoView mSignCountView;

	/** 拒收数量 */
	@Bind(R.id.v_unsign_count)
	protected OpDataInfoView mUnsignCountView;

	/** 正常签收率 */
	@Bind(R.id.v_normal_rate)
	protected OpDataInfoView mNormalRateView;

	/** 订单数量趋势Header */
	@Bind(R.id.v_order_header)
	protected ChartHeaderView mOrderHeader;

	/** 订单数量趋势Chart */
	@Bind(R.id.chart_order)
	protected OpdataLineChart mOrderChart;

	/** 签收率趋势Header */
	@Bind(R.id.v_sign_rate_header)
	protected ChartHeaderView mSignRateHeader;

	/** 签收率趋势Chart */
	@Bind(R.id.chart_sign_rate)
	protected OpdataLineChart mSignRateChart;

	/** 签收数量趋势Header */
	@Bind(R.id.v_sign_header)
	protected ChartHeaderView mSignHeader;

	/** 签收数量趋势Chart */
	@Bind(R.id.chart_sign)
	protected OpdataLineChart mSignChart;

	/** 拒收数量Header */
	@Bind(R.id.v_unsign_header)
	protected ChartHeaderView mUnsignHeader;

	/** 拒收数趋势Chart */
	@Bind(R.id.chart_unsign)
	protected OpdataLineChart mUnsignChart;

	/**
	 * Writes the selected day's date and order count into mOrderHeader, and clears the header when
	 * the selection is removed.
	 */
	private OnChartValueSelectedListener mOrderChartSelectedListener = new OnChartValueSelectedListener() {

		@Override
		public void onValueSelected(Entry e, Highlight h) {
			// The cast holds because setOrderData attaches an OrderData as the data of every entry
			// it builds.
			OrderData orderData = (OrderData) e.getData();
			mOrderHeader.setContent(ChartUtil.convertToHeaderDate(orderData.getDate()));
			// A day with no orders shows the no-data text instead of a zero count.
			if (orderData.getOrderTotal() > 0) {
				// The float y value is truncated to an int, so 12.0 becomes 12 in the unit format.
				mOrderHeader.setValue(getString(R.string.format_unit, (int) e.getY()));
			} else {
				mOrderHeader.setValue(getString(R.string.no_data));
			}
		}

		@Override
		public void onNothingSelected() {
			mOrderHeader.clearData();
		}
	};

	private OnChartValueSelectedListener mSignRateChartSelectedListener = new OnChartValueSelectedListener() {

		@Override
		public void onValueSelected(Entry e, Highlight h) {
			OrderData orderData = (OrderData) e.getData();
			mSignRateHeader.setContent(ChartUtil.convertToHeaderDate(orderData.getDate()));
			// The check uses the order total, not the rate, so a day with zero orders shows no
			// data rather than a percentage.
			if (orderData.getOrderTotal() > 0) {
				// The rate is stored as a fraction: a y of 0.9512 is passed as 95.12 to the
				// two-decimal percent format.
				mSignRateHeader.setValue(getString(R.string.format_percent_keep_two_decimal, e.getY() * 100));
			} else {
				mSignRateHeader.setValue(getString(R.string.no_data));
			}
		}

		@Override
		public void onNothingSelected() {
			mSignRateHeader.clearData();
		}
	};

	/**
	 * The sign and reject listeners repeat the order count logic for their own header and chart,
	 * and they still test the day's order total.
	 */
	private OnChartValueSelectedListener mSignChartSelectedListener = new OnChartValueSelectedListener() {

		@Override
		public void onValueSelected(Entry e, Highlight h) {
			OrderData orderData = (OrderData) e.getData();
			mSignHeader.setContent(ChartUtil.convertToHeaderDate(orderData.getDate()));
			if (orderData.getOrderTotal() > 0) {
				mSignHeader.setValue(getString(R.string.format_unit, (int) e.getY()));
			} else {
				mSignHeader.setValue(getString(R.string.no_data));
			}
		}

		@Override
		public void onNothingSelected() {
			mSignHeader.clearData();
		}
	};

	private OnChartValueSelectedListener mUnsignChartSelectedListener = new OnChartValueSelectedListener() {

		@Override
		public void onValueSelected(Entry e, Highlight h) {
			OrderData orderData = (OrderData) e.getData();
			mUnsignHeader.setContent(ChartUtil.convertToHeaderDate(orderData.getDate()));
			if (orderData.getOrderTotal() > 0) {
				mUnsignHeader.setValue(getString(R.string.format_unit, (int) e.getY()));
			} else {
				mUnsignHeader.setValue(getString(R.string.no_data));
			}
		}

		@Override
		public void onNothingSelected() {
			mUnsignHeader.clearData();
		}
	};

	/**
	 * Answers the scroll view's intercept question: true only while none of the four charts
	 * reports a horizontal move, so a sideways drag on any chart makes it return false.
	 */
	private InterceptableScrollView.IInterceptable mIntercept = new InterceptableScrollView.IInterceptable() {
		@Override
		public boolean Interceptable() {
			return !(mOrderChart.isHorizontalMove() || mSignRateChart.isHorizontalMove()
					|| mSignChart.isHorizontalMove() || mUnsignChart.isHorizontalMove());
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initView dereferences the view fields, so it runs only after the layout is set.
		setContentView(R.layout.activity_op_data_order_trend);
		initView();
	}

	private void initView() {
		setTitle(R.string.order_delivery_rate_analysis);

		ChartUtil.initLineChart(mOrderChart, mDateFormatter);
		ChartUtil.initLineChart(mSignRateChart, mDateFormatter);
		ChartUtil.initLineChart(mSignChart, mDateFormatter);
		ChartUtil.initLineChart(mUnsignChart, mDateFormatter);

		mScrollView.setIntercept(mIntercept);

		mOrderChart.setOnChartValueSelectedListener(mOrderChartSelectedListener);
		mSignRateChart.setOnChartValueSelectedListener(mSignRateChartSelectedListener);
		mSignChart.setOnChartValueSelectedListener(mSignChartSelectedListener);
		mUnsignChart.setOnChartValueSelectedListener(mUnsignChartSelectedListener);
	}

	/**
	 * Resets each header together with its chart; the summary info views keep their last values.
	 */
	private void clearData() {
		ChartUtil.clearLineChart(mOrderHeader, mOrderChart);
		ChartUtil.clearLineChart(mSignRateHeader, mSignRateChart);
		ChartUtil.clearLineChart(mSignHeader, mSignChart);
		ChartUtil.clearLineChart(mUnsignHeader, mUnsignChart);
	}

	/**
	 * A null response body leaves every view unchanged.
	 */
	private void setData(OrderDeliverData data) {
		if (data != null) {
			setSummary(data.getSummary());
			setOrderData(data.getOrderDataTrend());
		}
	}

	/**
	 * Each summary value goes straight into its info view; a null summary leaves those views as
	 * they were.
	 */
	private void setSummary(OrderSummary summary) {
		if (summary != null) {
			mOrderCountView.setValue(summary.getTotal());
			mUnsignCountView.setValue(summary.getUnsign());
			mSignCountView.setValue(summary.getSign());
			mNormalRateView.setValue(summary.getRate());
		}
	}

	private void setOrderData(List<OrderData> orderData) {
	    // A null or empty list returns without touching the charts, so they keep whatever they
	    // showed before.
	    if (orderData != null && !orderData.isEmpty()) {
            List<Entry> orderEntries = new ArrayList<Entry>(orderData.size());
            List<Entry> signRateEntries = new ArrayList<Entry>(orderData.size());
            List<Entry> signEntries = new ArrayList<Entry>(orderData.size());
            List<Entry> unsignEntries = new ArrayList<Entry>(orderData.size());
            // The x value of each point is its list index, so the four lists built in one pass
            // stay aligned day by day; for example, the third day is x = 2 in every chart.
            for (int i = 0; i < orderData.size(); i++) {
                OrderData data = orderData.get(i);
                orderEntries.add(new Entry(i, data.getOrderTotal(), data));
                signRateEntries.add(new Entry(i, data.getOrderNormalRate(), data));
                signEntries.add(new Entry(i, data.getOrderNormalCnt(), data));
                unsignEntries.add(new Entry(i, data.getOrderRejectCnt(), data));
            }

            // 设置图表起始时间
            setChartStartDate(orderData.get(0).getDate());

            ChartUtil.setLineChartData(mOrderChart, orderEntries);
            ChartUtil.setLineChartData(mSignRateChart, signRateEntries);
            ChartUtil.setLineChartData(mSignChart, signEntries);
            ChartUtil.setLineChartData(mUnsignChart, unsignEntries);
	    }
	}

	@Override
	protected void refreshData() {
		// mStartDate, mEndDate and mWid are inherited fields and are passed unchanged to the
		// request.
		mControl.getOrderDeliverData(mStartDate, mEndDate, mWid, new NetListener<OrderDeliverData>(this) {
			@Override
			protected void onControlResponseOk(ResponseData<OrderDeliverData> rd) {
				setData(rd.getData());
			}

			@Override
			protected void onControlResponseError(ResponseData<OrderDeliverData> rd) {
				// The parent handler runs first; the charts are then emptied so that stale data
				// does not stay on screen after a failed request.
				super.onControlResponseError(rd);
				clearData();
			}
		});
	}

}

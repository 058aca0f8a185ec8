/*
 * Shows a list of stay points with a total count, filtered by a minimum stay duration in minutes.
 * The first data, the duration and an id arrive in intent extras; initDatas shows that data and
 * checks the duration box that matches. The toggle checkbox opens and closes a panel of eight
 * duration options. Picking a different option collapses the panel, keeps only one box checked,
 * requests new data through TransEventControl for the stored id and duration, and logs the choice.
 * A successful response replaces the list and the total.
 */
package com.nortevex.customer.trans.ui.module;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.trans.control.TransEventControl;
import com.nortevex.customer.trans.data.bean.StayPointListBean;
import com.nortevex.customer.trans.ui.adapter.StayPointAdapter;

import java.util.HashMap;
import java.util.Map;

public class StayPointInfoActivity extends BaseTitleActivity {

	@Bind(R.id.tv_stay_point_total)
	protected TextView tvStayPoint;

	@Bind(R.id.lv_stay_point)
	protected ListView lvStayPoint;

	@Bind(R.id.cb_stay_point_filter)
	protected CheckBox cbFilter;

	@Bind(R.id.layout_stay_point_filter)
	protected RelativeLayout layoutFilter;

	/**
	 * The eight options map to 5, 10, 15, 30, 60, 180, 360 and 720 minutes, a mapping written out
	 * in both initDatas and onFilterClick.
	 */
	@Bind(R.id.cb_stay_point_filter_5_minutes)
	protected CheckBox cbStay5min;
	@Bind(R.id.cb_stay_point_filter_10_minutes)
	protected CheckBox cbStay10min;
	@Bind(R.id.cb_stay_point_filter_15_minutes)
	protected CheckBox cbStay15min;
	@Bind(R.id.cb_stay_point_filter_30_minutes)
	protected CheckBox cbStay30min;
	@Bind(R.id.cb_stay_point_filter_1_hour)
	protected CheckBox cbStay1h;
	@Bind(R.id.cb_stay_point_filter_3_hours)
	protected CheckBox cbStay3h;
	@Bind(R.id.cb_stay_point_filter_6_hours)
	protected CheckBox cbStay6h;
	@Bind(R.id.cb_stay_point_filter_12_hours)
	protected CheckBox cbStay12h;

	private TransEventControl mController;

	/**
	 * Last data shown, replaced on each successful response.
	 */
	private StayPointListBean mStayPointList;
	private StayPointAdapter mAdapter;

	/**
	 * The checked duration box, or null when the incoming duration matches none of the eight
	 * options; onFilterClick uses it to uncheck the previous choice.
	 */
	private CheckBox mCurrentFilterView;
	/**
	 * Duration in minutes sent with each request; it starts at 60 when the intent carries no
	 * duration.
	 */
	private int mDuration;
	/**
	 * Id passed with every stay point request.
	 */
	private String mTid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_stay_point_info);

		initViews();
		initDatas();
	}

	private void initViews() {

		// 标题
		setTitle(R.string.stay_detail);

		// 没有数据时
		View ev = UIUtil.createListEmptyView(R.string.no_record, R.drawable.icon_wdb);
		((ViewGroup) lvStayPoint.getParent()).addView(ev);
		// The empty view is first added to the list's parent because setEmptyView only switches
		// its visibility, so it must already be in the view hierarchy.
		lvStayPoint.setEmptyView(ev);
	}

	private void initDatas() {

		mController = new TransEventControl();
		mAdapter = new StayPointAdapter(this);

		// With no "data" extra the default 60 selects the one-hour box below.
		mDuration = getIntent().getIntExtra("data", 60);
		mTid = getIntent().getStringExtra("EXT_DATA_ID");
		mStayPointList = (StayPointListBean) getIntent().getSerializableExtra("data_other");

		// A missing bean is swapped for an empty one so the total and list calls below have an
		// object to read.
		if (null == mStayPointList) {
			mStayPointList = new StayPointListBean();
		}
		// The label reads "共 N 条", the total count from the bean.
		tvStayPoint.setText("共 " + mStayPointList.getTotal() + " 条");
		mAdapter.refreshData(mStayPointList.getTableList());
		lvStayPoint.setAdapter(mAdapter);

		// 时长单位为分钟
		switch (mDuration) {

		case 5:
			cbFilter.setText(getString(R.string.stay_point_5_minutes));
			cbStay5min.setChecked(true);
			mCurrentFilterView = cbStay5min;
			break;

		case 10:
			cbFilter.setText(getString(R.string.stay_point_10_minutes));
			cbStay10min.setChecked(true);
			mCurrentFilterView = cbStay10min;

			break;

		case 15:
			cbFilter.setText(getString(R.string.stay_point_15_minutes));
			cbStay15min.setChecked(true);
			mCurrentFilterView = cbStay15min;
			break;

		case 30:
			cbFilter.setText(getString(R.string.stay_point_30_minutes));
			cbStay30min.setChecked(true);
			mCurrentFilterView = cbStay30min;
			break;

		case 60:
			cbFilter.setText(getString(R.string.stay_point_1_hour));
			cbStay1h.setChecked(true);
			mCurrentFilterView = cbStay1h;
			break;

		case 180:
			cbFilter.setText(getString(R.string.stay_point_3_hours));
			cbStay3h.setChecked(true);
			mCurrentFilterView = cbStay3h;
			break;

		case 360:
			cbFilter.setText(getString(R.string.stay_point_6_hours));
			cbStay6h.setChecked(true);
			mCurrentFilterView = cbStay6h;
			break;

		case 720:
			cbFilter.setText(getString(R.string.stay_point_12_hours));
			cbStay12h.setChecked(true);
			mCurrentFilterView = cbStay12h;
			break;

		// An unmatched duration, for example 45, checks no box, leaves the toggle text as is and
		// keeps mCurrentFilterView null.
		default:
			break;
		}
	}

	@OnClick(R.id.cb_stay_point_filter)
	protected void onClick(View v) {

		// Visible becomes gone; gone or invisible becomes visible.
		switch (v.getId()) {

		case R.id.cb_stay_point_filter:
			if (layoutFilter.getVisibility() == View.VISIBLE) {
				layoutFilter.setVisibility(View.GONE);
			} else {
				layoutFilter.setVisibility(View.VISIBLE);
			}
			break;

		default:
			break;
		}
	}

	@OnClick({ R.id.cb_stay_point_filter_5_minutes, R.id.cb_stay_point_filter_10_minutes,
			R.id.cb_stay_point_filter_15_minutes, R.id.cb_stay_point_filter_30_minutes,
			R.id.cb_stay_point_filter_1_hour, R.id.cb_stay_point_filter_3_hours, R.id.cb_stay_point_filter_6_hours,
			R.id.cb_stay_point_filter_12_hours })
	protected void onFilterClick(View v) {

		// The panel collapses and the toggle unchecks on every pick, including a repeat of the
		// current one.
		cbFilter.setChecked(false);
		layoutFilter.setVisibility(View.GONE);
		// Tapping the current option ends here with no reload; any other option unchecks the
		// previous box so only one stays checked.
		if (null != mCurrentFilterView) {
			// 点击的是上次筛选项 则只折叠筛选卡
			if (mCurrentFilterView.getId() == v.getId()) {
				return;
			} else {
				mCurrentFilterView.setChecked(false);
			}
		}
		mCurrentFilterView = (CheckBox) v;
		String s = null;
		// Each of the eight ids sets both the label and the minutes; for example, tapping the
		// 3-hour box gives the 3-hour string and 180.
		mDuration = 0;
		switch (v.getId()) {

		case R.id.cb_stay_point_filter_5_minutes:
			s = getString(R.string.stay_point_5_minutes);
			mDuration = 5;
			break;
		case R.id.cb_stay_point_filter_10_minutes:
			s = getString(R.string.stay_point_10_minutes);
			mDuration = 10;
			break;
		case R.id.cb_stay_point_filter_15_minutes:
			s = getString(R.string.stay_point_15_minutes);
			mDuration = 15;
			break;
		case R.id.cb_stay_point_filter_30_minutes:
			s = getString(R.string.stay_point_30_minutes);
			mDuration = 30;
			break;
		case R.id.cb_stay_point_filter_1_hour:
			s = getString(R.string.stay_point_1_hour);
			mDuration = 60;
			break;
		case R.id.cb_stay_point_filter_3_hours:
			s = getString(R.string.stay_point_3_hours);
			mDuration = 180;
			break;
		case R.id.cb_stay_point_filter_6_hours:
			s = getString(R.string.stay_point_6_hours);
			mDuration = 360;
			break;
		case R.id.cb_stay_point_filter_12_hours:
			s = getString(R.string.stay_point_12_hours);
			mDuration = 720;
			break;
		}

		cbFilter.setText(s);
		// The request uses mDuration and mTid as just set, so the switch above must run first.
		this.loadStayPoint();

		// 记录停留详情过滤数据
		HashMap<String, Object> params = new HashMap<String, Object>();
		// The log stores the label text s, not the minutes.
		params.put("stay_duration", s);
		UserBehaviorCollecter.collectWithParams("DriverStayListDetail_FilterStayduration", params);
	}

	private void loadStayPoint() {
		mController.getStayPointDetail(mTid, mDuration, false, new NetListener<StayPointListBean>(this) {

			@Override
			protected void onControlResponseOk(ResponseData<StayPointListBean> responseData) {

				// A null response or null data leaves the previous list and total on screen.
				if (null != responseData && null != responseData.getData()) {
					mStayPointList = responseData.getData();
					tvStayPoint.setText("共 " + mStayPointList.getTotal() + " 条");
					mAdapter.refreshData(mStayPointList.getTableList());
				}
			}

		});
	}
}

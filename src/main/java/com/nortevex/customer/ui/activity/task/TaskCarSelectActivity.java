/*
 * Shows the car types passed in the launching Intent as a grouped list with refresh disabled, and
 * returns the chosen ones when the user goes back. initView reads the list, dealData reorders it
 * into seven groups each led by a header row of type 1, and the adapter displays the result. On
 * back, back() merges the adapter's selection with the items flagged select == 1. It then writes a
 * comma-joined name string and a ctid array into both the shared CreateLineTaskBean and the result
 * Intent.
 */
package com.nortevex.customer.ui.activity.task;

import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;
import com.nortevex.customer.bean.createtask.CarBean;
import com.nortevex.customer.bean.createtask.CreateLineTaskBean;
import com.nortevex.customer.ui.activity.BaseTitleActivity;
import com.nortevex.customer.ui.activity.TitleBar;
import adapter.CarSelectAdapter;
import util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择车型，type为1表示分组标题。name表示显示的名称
 * select表示该项最初始是否选中，1表示选中
 *
 */
public class TaskCarSelectActivity extends BaseTitleActivity {

	private CarSelectAdapter mAdapter;

    @Bind(R.id.pull_list)
	PullToRefreshListView mPullToRefreshListView;

	private List<CarBean> mList;
	private List<CarBean> mDealData;
	/**
	 * dealBackData fills this only when something is selected; otherwise it keeps its earlier
	 * value, which is null on the first back.
	 */
	int[] backCars;
	/**
	 * Static bean from CreateTaskStepActivity, captured when this instance is built; back() stores
	 * the chosen cars into it.
	 */
	CreateLineTaskBean mCreateLineTaskBean = CreateTaskStepActivity.mCreateLineTaskBean;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	};

    protected void initView() {
        super.setContentView(R.layout.task_car_select_activity);
        // The "data" extra must be a non-null list of CarBean, since dealData iterates it
        // directly.
        mList = (List<CarBean>) getIntent().getSerializableExtra("data");
        ButterKnife.bind(this);
        mPullToRefreshListView.setEmptyView(ViewUtils.createEmptyView(
                R.string.result_no_content, R.drawable.icon_no_data));
        mAdapter = new CarSelectAdapter(this);

        mPullToRefreshListView.setAdapter(mAdapter);
        // 禁用下拉刷新上拉加载功能
        mPullToRefreshListView.setMode(Mode.DISABLED);
        // mDealData is built only here, so this call must come before setItems.
        dealData();
        mAdapter.setItems(mDealData);

    }

	@Override
	protected void customizeTitle(TitleBar mTitleBar) {
        mTvTitle.setText("选择车型");
        mBack.setOnClickListener(new ModifyWarehouseCallback(this));
	}

    /**
     * Starts from the adapter's selection and appends each item of mList flagged select == 1 that
     * contains() does not find there. It then joins the names with commas and collects the ctid
     * values in the same order. For picks named A and B it returns "A,B" and sets backCars to
     * their two ctids; with no picks it returns an empty string.
     */
    private String dealBackData() {
		List<CarBean> mapoints = mAdapter.getSelected();
		for (int j = 0; j < mList.size(); j++) {
			if (mList.get(j).select == 1 && !mapoints.contains(mList.get(j))) {
				mapoints.add(mList.get(j));
			}
		}
		String data = "";
		if (mapoints.size() > 0) {
			StringBuffer temp = new StringBuffer();
			backCars = new int[mapoints.size()];
			for (int i = 0; i < mapoints.size(); i++) {
				temp.append(mapoints.get(i).name);
				backCars[i] = mapoints.get(i).ctid;
				temp.append(",");
			}
			// Drops the comma appended after the last name.
			data = temp.substring(0, temp.length() - 1);
		}
		return data;

	}

	/**
	 * 处理数据，显示时规格顺序
	 *
	 */
	private void dealData() {
		mDealData = new ArrayList<CarBean>();
		List<CarBean> q0 = new ArrayList<CarBean>();
		List<CarBean> q1 = new ArrayList<CarBean>();
		List<CarBean> q2 = new ArrayList<CarBean>();
		List<CarBean> q3 = new ArrayList<CarBean>();
		List<CarBean> q4 = new ArrayList<CarBean>();
		List<CarBean> q5 = new ArrayList<CarBean>();
		List<CarBean> q6 = new ArrayList<CarBean>();
		boolean firsttemp1 = true;
		boolean firsttemp2 = true;
		boolean firsttemp3 = true;
		boolean firsttemp4 = true;
		boolean firsttemp5 = true;
		boolean firsttemp6 = true;
		boolean firsttemp7 = true;
		for (int i = 0; i < mList.size(); i++) {
			if (mList.get(i).group.equals("1")) {
				if (firsttemp1) {
					firsttemp1 = false;
					CarBean temp = new CarBean();
					temp.type = 1;
					temp.name = "其他";
					q0.add(temp);
				}
				q0.add(mList.get(i));
			} else if (mList.get(i).group.equals("2")) {
				if (firsttemp2) {
					firsttemp2 = false;
					CarBean temp = new CarBean();
					temp.type = 1;
					temp.name = "厢式货车";
					q1.add(temp);
				}
				q1.add(mList.get(i));
			} else if (mList.get(i).group.equals("3")) {
				if (firsttemp3) {
                    firsttemp3 = false;
                    CarBean temp = new CarBean();
                    temp.type = 1;
                    temp.name = "冷藏车";
                    q2.add(temp);
                }
                q2.add(mList.get(i));
			} else if (mList.get(i).group.equals("4")) {
				if (firsttemp4) {
                    firsttemp4 = false;
                    CarBean temp = new CarBean();
                    temp.type = 1;
                    temp.name = "敞车";
                    q3.add(temp);
                }
                q3.add(mList.get(i));
			} else if (mList.get(i).group.equals("5")) {
				if (firsttemp5) {
                    firsttemp5 = false;
                    CarBean temp = new CarBean();
                    temp.type = 1;
                    temp.name = "高栏";
                    q4.add(temp);
                }
                q4.add(mList.get(i));
			} else if (mList.get(i).group.equals("6")) {
				if (firsttemp6) {
					firsttemp6 = false;
					CarBean temp = new CarBean();
					temp.type = 1;
					temp.name = "平板";
					q5.add(temp);
				}
				q5.add(mList.get(i));
			} else if (mList.get(i).group.equals("7")) {
				if (firsttemp7) {
                    firsttemp7 = false;
                    CarBean temp = new CarBean();
                    temp.type = 1;
                    temp.name = "栏板";
                    q6.add(temp);
                }
                q6.add(mList.get(i));
			}
		}
		mDealData.addAll(q0);
		mDealData.addAll(q1);
		mDealData.addAll(q2);
		mDealData.addAll(q3);
		mDealData.addAll(q4);
		mDealData.addAll(q5);
		mDealData.addAll(q6);
	}

	@Override
	public void onBackPressed() {
		// back() runs first so that the result is set before the activity finishes.
		back();
		super.onBackPressed();
	}

	/**
	 * dealBackData runs twice, and the second call rebuilds backCars before it is read. The names
	 * go out as "data" and the ctid array as "data_other", and both are also stored in the shared
	 * bean.
	 */
	final void back() {
		Intent mIntent = new Intent();
		mCreateLineTaskBean.cars_display = dealBackData();
		mIntent.putExtra("data", dealBackData());
		mIntent.putExtra("data_other", backCars);
		mCreateLineTaskBean.cars = backCars;
		setResult(RESULT_OK, mIntent);
	}
}

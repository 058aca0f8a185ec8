/*
 * Lets the user pick restricted-region rules from the cached config and hands the chosen values
 * back to the caller. The rule list is read from the stored config, and items whose value appears
 * in the incoming "data" int array are marked with type 1. The adapter then shows that list. On
 * the confirm button, the values of all items with type 1 are returned under "data" as an int
 * array with RESULT_OK.
 */
package com.nortevex.customer.task.ui.module.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.task.data.bean.create.ConfigInfo;
import com.nortevex.customer.task.data.bean.create.ConfigNumberCommmonBean;
import com.nortevex.customer.task.ui.adapter.TaskRestrictedRegionAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TaskRestrictedRegionActivity extends BaseTitleActivity {

	private List<ConfigNumberCommmonBean> mDataList;
	private TaskRestrictedRegionAdapter mAdapter;

	@Bind(R.id.list_view)
	protected ListView mListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_restricted_region);

		setTitle(R.string.restricted_region_description);
		setRightText(R.string.confirm);

		// initData must run before initView, because the adapter is filled from mDataList.
		initData();
		initView();
	}

	private void initData() {
		ConfigInfo configInfo = (ConfigInfo) PreferenceUtil.getObject("config");
		if (configInfo == null || configInfo.other_config == null
				|| configInfo.other_config.traffic_control_rule == null) {
			// Missing config yields an immutable empty list, so the screen shows nothing and
			// confirm returns an empty array.
			mDataList = Collections.emptyList();
		} else {
			mDataList = Arrays.asList(configInfo.other_config.traffic_control_rule);
		}

		int[] ids = getIntent().getIntArrayExtra("data");
		if (ids != null) {
			for (ConfigNumberCommmonBean item : mDataList) {
				for (int id : ids) {
					// Marks the item selected in place, and the break stops scanning ids once one
					// matches; items not found in ids keep whatever type they already had.
					if (item.value == id) {
						item.type = 1;
						break;
					}
				}
			}
		}
	}

	private void initView() {
		mAdapter = new TaskRestrictedRegionAdapter(this);
		mAdapter.refreshData(mDataList);
		mListView.setAdapter(mAdapter);
	}

	@Override
	protected void onClickRight(View v) {
		confirm();
	}

	private void confirm() {
		List<Integer> values = new ArrayList<Integer>();
		for (ConfigNumberCommmonBean item : mDataList) {
			if (item.type == 1) {
				values.add(item.value);
			}
		}

		int[] ids = new int[values.size()];
		for (int i = 0; i < ids.length; ++i) {
			ids[i] = values.get(i);
		}
		Intent it = new Intent();
		it.putExtra("data", ids);
		setResult(RESULT_OK, it);
		finish();
	}
}

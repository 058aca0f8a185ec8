/*
 * Screen listing a driver's resume entries. It reads the DriverInfo passed as the "bean" extra,
 * wraps its resumes array in a list and shows it through DriverResumeAdapter.
 */
package com.nortevex.customer.driver.ui.module;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.driver.data.bean.DriverInfo;
import com.nortevex.customer.driver.data.bean.DriverResume;
import com.nortevex.customer.driver.ui.adapter.DriverResumeAdapter;

import java.util.Arrays;
import java.util.List;

public class DriverResumeListActivity extends BaseTitleActivity {

	@Bind(R.id.show_listview_handle_in)
	protected ListView mListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_driver_resume_list);
		initView();
	}

	protected void initView() {
		setTitle(R.string.driver_resume);

		// The "bean" extra and its resumes array are required here; there is no fallback when they
		// are absent.
		DriverInfo data = (DriverInfo) getIntent().getSerializableExtra("bean");
		// Arrays.asList is backed by the array without copying, so the adapter shows the same
		// DriverResume objects.
		List<DriverResume> list = Arrays.asList(data.resumes);
		DriverResumeAdapter adapter = new DriverResumeAdapter(this);
		mListView.setAdapter(adapter);
		adapter.refreshData(list);
	}
}

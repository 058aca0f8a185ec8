/*
 * Form for ending a driver's bid. Reasons from ConfigListProvider fill a list whose entries with
 * status 1 are sent. The end date defaults to today and can be replaced through a date picker, and
 * free text adds one more reason. onCreate runs initView, initData and initEvent in that order, so
 * the views and the bid id exist before any listener can submit. postData sends bid_id, end_date
 * and a comma-joined comment through DriverDetailApi and closes the screen on success.
 */
package com.nortevex.customer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nortevex.customer.R;
import com.nortevex.customer.bean.ReasonPost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import adapter.ActivityCommonAmAdapter;
import control.DriverDetailApi;
import util.ConfigListProvider;
import util.Logger;
import util.StringUtils;
import util.ViewUtils;

public class DriverTerminationActivity extends BaseTitleActivity {

	private Button mSubmit;

	private TextView mSetTime;

	private TextView mOtherReason;

	private EditText mReason;

	private TextView mSecondTitle;

	private ListView mListView;

	private DriverDetailApi mControl;

	private int mBidId;

	private ActivityCommonAmAdapter mActivityCommonAmAdapter;
    private List<ReasonPost> mList;

	protected void initView() {
		setContentView(R.layout.activity_driver_termination);
		findViewByIds();
	}

	@Override
	protected void customizeTitle(TitleBar titleBar) {
		setTitleText(getResources().getString(R.string.lab_driver_termination));
	}

	private void findViewByIds() {
		mSetTime = (TextView) findViewById(R.id.tv_set_time);
		mSecondTitle = (TextView) findViewById(R.id.tv_second_title);
		mOtherReason = (TextView) findViewById(R.id.tv_fly_other_reason);
		mReason = (EditText) findViewById(2131558493);
		mSubmit = (Button) findViewById(R.id.btn_submit);
		mListView = (ListView) findViewById(R.id.lv_reason);
		mActivityCommonAmAdapter = new ActivityCommonAmAdapter(this);
		mListView.setAdapter(mActivityCommonAmAdapter);
		// The same list objects go to the adapter and are later scanned by getReasonDesc, so their
		// status values decide what is sent.
		mList = ConfigListProvider.getTerminationReasons();
		mActivityCommonAmAdapter.setData(mList);
		// 设置ListView的高度

        ViewUtils.setListViewHeight(mListView);

		// The end date is today until a valid pick replaces it.
		mSetTime.setText(StringUtils.getCurrentDate());
		mSecondTitle.setText(getResources().getString(R.string.title_decide_termination));
		mOtherReason.setText(getResources().getString(2131099986));
		mReason.setHint(getResources().getString(R.string.tv_hint_reason_termination));
	}

	protected void initEvent() {

		mSetTime.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(DriverTerminationActivity.this,
						ChooseDateInputActivity.class);
				startActivityForResult(intent,
                    103);

			}
		});

		mSubmit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				postData();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful pick with data is applied. An invalid date keeps the previous text and
		// shows a warning toast.
		if (requestCode == 103 && resultCode == RESULT_OK && data != null) {
			String time = data
					.getStringExtra("EXT_PICKER_VALUE");
			Logger.debug("===========" + time);
			if (StringUtils.isInvalidDate(time)){
                ViewUtils.showToast(R.string.tip_warn_time);
			} else {
                mSetTime.setText(time);
			}

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initData();
		initEvent();
	}

	protected void initData() {
		mControl = new DriverDetailApi();
		// Falls back to 0 when EXT_BID_ID is absent.
		mBidId = this.getIntent().getIntExtra("EXT_BID_ID", 0);
	}

	final void postData() {
		String str = mReason.getText().toString().trim();
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("bid_id", mBidId);
		map.put("end_date", mSetTime.getText().toString().trim());
		ArrayList<String> aList = getReasonDesc(mList);
		Logger.info("reasonDesc=======" + aList);
		// Blocks only when no reason is chosen and the typed text has five or fewer characters.
		// Example: no reasons plus "too late now" (12) passes, and so do two chosen reasons with
		// empty text. The typed text is always added as the last element before joining.
		if (aList.size() <= 0 && str.length() <= 5) {
            ViewUtils.showToast(R.string.tip_warn_reason);
			return;
		} else {
			aList.add(str);
			map.put("comment", StringUtils.join(aList, ","));
			mControl.submitTermination(map, new UiDataCallback<String>(this) {

				@Override
				public void success(String data) {
					ViewUtils.showToast(R.string.tip_submit_ok);
					finish();
				}
			});
		}
	}

	/**
	 * 选择的理由转换为要发送给服务器的数据
	 * 
	 * @param list
	 */
	private ArrayList<String> getReasonDesc(List<ReasonPost> list) {
		// Keeps the source order; entries with any status other than 1 are skipped.
		ArrayList<String> aList = new ArrayList<String>();
		for (ReasonPost obj : list) {
			if (obj.status == 1) {
				aList.add(obj.reason);
			}
		}
		return aList;
	}
}

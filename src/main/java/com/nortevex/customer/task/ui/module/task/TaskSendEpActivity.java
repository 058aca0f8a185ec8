/*
 * Lets the user choose how experience is distributed: either not at all, or as a set of options
 * from the passed-in config. The incoming "data" config and "data_other" text decide the starting
 * toggle state and which options start selected, while the toggle itself only shows or hides the
 * option list. On confirm, postData builds a value string such as "[301,302]" and a description
 * from the toggle and the selections, and returns both under "data". An empty value string shows a
 * warning instead.
 */
package com.nortevex.customer.task.ui.module.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.calterel.android.baseutils.DialogStyleBuilder;
import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.ui.view.ToggleButton;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.task.data.bean.create.ConfigNumberCommmonBean;
import com.nortevex.customer.task.data.bean.create.OtherConfigBean;
import com.nortevex.customer.task.ui.adapter.TaskSendEpAdapter;

import java.util.ArrayList;
import java.util.List;

public class TaskSendEpActivity extends BaseTitleActivity {

	private String mExperience;
	private List<ConfigNumberCommmonBean> mList;

	@Bind(R.id.tb_is_need_send_exp)
	ToggleButton mTbIsNeedSendExp;

	@Bind(R.id.v_line_horizontal)
	View vLineHorizontal;

	@Bind(R.id.layout_send_exp)
	ListView mListView;

	TaskSendEpAdapter mAdapter;

	/**
	 * The option whose value is 305; it is kept out of the displayed list and is used for the
	 * result only when the toggle is off.
	 */
	private ConfigNumberCommmonBean mNoSendExp;

	private boolean mNeedSendExp = false;

	private OtherConfigBean mBean;

	// 无需派发
	private static final int NO_SEND_EXPERIENCE = 305;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_ep);
		initTitle();
		initData();
		initEvent();
	}

	private void initTitle() {
		setTitle(R.string.tv_experience_distribution);
		setRightText(R.string.confirm);
	}

	protected void initData() {
		mBean = (OtherConfigBean) getIntent().getSerializableExtra("data");
		mExperience = getIntent().getStringExtra("data_other");
		if (mExperience == null) {
			mExperience = "";
		}

		mList = new ArrayList<>();
		// Splits the configured options: the 305 entry goes to mNoSendExp and every other one to
		// the displayed list. If several entries have 305, the last one wins.
		for (int i = 0; i < mBean.deliver_experience_type.length; i++) {
			if (mBean.deliver_experience_type[i].value == NO_SEND_EXPERIENCE) {
				mNoSendExp = mBean.deliver_experience_type[i];
			}
			else {
				mList.add(mBean.deliver_experience_type[i]);
			}
		}

		// Matching is done on the values in the passed-in text. A value of 305 turns the toggle off.
		// Otherwise every value found in the text is pre-selected and turns the toggle on.
		if (containsValue(mExperience, NO_SEND_EXPERIENCE)) {
			mNeedSendExp = false;
		}
		else {
			for (int i = 0; i < mBean.deliver_experience_type.length; i++) {
				if (containsValue(mExperience, mBean.deliver_experience_type[i].value)) {
					// Marking here also covers the entries in mList, since they are the same
					// objects.
					mBean.deliver_experience_type[i].type = 1;
					mNeedSendExp = true;
				}
			}
		}

		mTbIsNeedSendExp.setToggle(mNeedSendExp);
		if (mNeedSendExp) {
			UIUtil.setVisible(vLineHorizontal, mListView);
		}
		else {
			UIUtil.setGone(vLineHorizontal, mListView);
		}

		mAdapter = new TaskSendEpAdapter(this);
		mListView.setAdapter(mAdapter);
		mAdapter.refreshData(mList);
	}

	private boolean containsValue(String list, int value) {
		// Strips the brackets and splits on commas, so "[301, 305]" gives "301" and " 305", which
		// are trimmed and compared as text.
		for (String item : list.replace("[", "").replace("]", "").split(",")) {
			if (item.trim().equals(String.valueOf(value))) {
				return true;
			}
		}
		return false;
	}

	protected void initEvent() {
		mTbIsNeedSendExp.setOnToggleChanged(new ToggleButton.OnToggleChanged() {

			@Override
			public void onToggle(boolean on) {
				if (on) {
					UIUtil.setVisible(vLineHorizontal, mListView);
				}
				else {
					UIUtil.setGone(vLineHorizontal, mListView);
				}
			}
		});
	}

	@Override
	protected void onClickRight(View v) {
		// The value string is empty only when the toggle is on and no option is chosen; that case
		// shows the warning and keeps the screen open.
		if (StringUtil.isEmpty(postData()[0])) {
			showWarning();
		}
		else {
			setResult();
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	private void showWarning() {
		new DialogStyleBuilder(this).title(R.string.tv_experience_distribution)
				.content(R.string.tv_need_send_experience_warning).singleButton(R.string.know).buildAndShow();
	}

	/**
	 * 设置result
	 */
	private void setResult() {
		Intent intent = new Intent();
		intent.putExtra("data", postData());
		setResult(RESULT_OK, intent);
	}

	private String[] postData() {
		String[] strings = new String[2];
		if (!mTbIsNeedSendExp.isToggleOn()) {
			strings[0] = "[" + mNoSendExp.value + "]";
			strings[1] = mNoSendExp.desc;
		}
		else {
			StringBuffer valueBuffer = new StringBuffer();
			StringBuffer descBuffer = new StringBuffer();
			List<ConfigNumberCommmonBean> chooseList = mAdapter.getChooseData();
			for (int i = 0; i < mList.size(); i++) {
				// Items marked type 1 at start are appended to the list from getChooseData if
				// missing, so pre-selected options are returned even when the adapter does not
				// report them.
				if (mList.get(i).type == 1 && !chooseList.contains(mList.get(i))) {
					chooseList.add(mList.get(i));
				}
			}
			String desc = "";
			if (chooseList.size() > 0) {
				valueBuffer.append("[");
				for (int i = 0; i < chooseList.size(); i++) {
					valueBuffer.append(chooseList.get(i).value);
					valueBuffer.append(",");
					descBuffer.append(chooseList.get(i).desc);
					descBuffer.append("，");
				}
				// Both buffers end with a separator, which is removed here. For values 301 and 302
				// the value text becomes "[301,302]", and the description joins the names with a
				// full-width comma.
				desc = descBuffer.toString().substring(0, descBuffer.toString().length() - 1);
				valueBuffer.deleteCharAt(valueBuffer.toString().length() - 1);
				valueBuffer.append("]");
			}
			strings[0] = valueBuffer.toString();
			strings[1] = desc;
		}
		return strings;
	}
}

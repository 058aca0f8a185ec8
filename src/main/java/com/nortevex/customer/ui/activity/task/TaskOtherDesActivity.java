/*
 * Shows a task's supplementary descriptions as one row per configured item and, in the
 * task-creation mode, lets the user edit them. initData reads the config items and the task bean,
 * then initScrollView builds each row with formOne, which fills it from the bean through getData.
 * getData, setData and isFieldValueEmpty link a config item to a field of CreateTaskOtherdescBean
 * by reflection, matching the item's value against the field name. The map holds item texts keyed
 * by config value, and onBackPressed refuses to leave while any of them is empty or null.
 */
package com.nortevex.customer.ui.activity.task;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.bean.createtask.ConfigStringCommmonBean;
import com.nortevex.customer.bean.createtask.CreateLineTaskBean;
import com.nortevex.customer.bean.createtask.OtherConfigBean;
import com.nortevex.customer.ui.activity.BaseTitleActivity;
import com.nortevex.customer.ui.activity.TitleBar;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import utils.Logger;
import utils.StringUtils;
import utils.ViewUtils;

/**
 * 其他描述
 *
 */
public class TaskOtherDesActivity extends BaseTitleActivity {
	@Bind(R.id.mll_container)
	LinearLayout mlLContainer;

	OtherConfigBean mBean;
	List<ConfigStringCommmonBean> mList;

	CreateLineTaskBean mCreateLineTaskBean;
	String type = "";
	/**
	 * Appended to the key text of the "cargo" and "cargo_weight_exp" items, and coloured red there
	 * by formOne.
	 */
	String important = "（重要）";
	/**
	 * Config value to the item's text; getData adds an entry for each item whose field already
	 * holds text, and onBackPressed checks the values for "" or null.
	 */
	HashMap<String, String> map = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	protected void initView() {
		super.setContentView(R.layout.activity_task_move_two);
		ButterKnife.bind(this);
	}

	@Override
	protected void customizeTitle(TitleBar titleBar) {
		mTvTitle.setText(getResources().getString(R.string.title_other_des));
		mBack.setOnClickListener(new ItemClickListener(this));
	}

	protected void initData() {
		mBean = (OtherConfigBean) getIntent().getSerializableExtra("data");
		// The extra may be missing and leave type null; every check compares the literal first, so
		// a null type matches neither mode.
		type = getIntent().getStringExtra("type_from");
		if ("type_from_taskdetail".equals(type)) {
			// In detail mode the bean is a copy from the intent, while creation mode shares
			// CreateTaskStepActivity's static bean so that setData edits the bean that activity
			// holds.
			mCreateLineTaskBean = (CreateLineTaskBean) getIntent().getSerializableExtra("data_other");
		} else if ("type_from_taskcreate".equals(type)) {
			mCreateLineTaskBean = CreateTaskStepActivity.mCreateLineTaskBean;
		}
		mList = new ArrayList<ConfigStringCommmonBean>();
		if (mBean != null) {
			mList.addAll(Arrays.asList(mBean.trans_task_supplementary_description));
		}
		initScrollView();
	}

	protected void initEvent() {

	}

	@Override
	public void onBackPressed() {
		// A non-empty map with an empty or null value shows a toast and keeps the screen open; an
		// empty map lets the user leave.
		if (isMapValueEmpty(map)) {
			ViewUtils.showToast("请先填写勾选项内容");
		} else {
			// Only creation mode reports RESULT_OK; detail mode just closes.
			if ("type_from_taskcreate".equals(type)) {
				setResult(Activity.RESULT_OK);
			}
			super.onBackPressed();
		}
	}

	private RelativeLayout formOne(ConfigStringCommmonBean bean) {
		RelativeLayout rLayout = (RelativeLayout) View.inflate(this, R.layout.listitem_other_desc, null);
		RelativeLayout mRl = (RelativeLayout) rLayout.findViewById(R.id.mRlLeft);
		TextView key = (TextView) rLayout.findViewById(R.id.value_key);
		EditText value = (EditText) rLayout.findViewById(R.id.value);
		CheckBox checkBox = (CheckBox) rLayout.findViewById(R.id.cb_review_next_tip);
		TextView tvvalue = (TextView) rLayout.findViewById(R.id.tv_value);
		// Creation mode shows the editable field and checkbox; any other mode shows only the
		// read-only text.
		if ("type_from_taskcreate".equals(type)) {
			value.setVisibility(View.VISIBLE);
			checkBox.setVisibility(View.VISIBLE);
			tvvalue.setVisibility(View.GONE);
		} else {
			value.setVisibility(View.GONE);
			checkBox.setVisibility(View.GONE);
			tvvalue.setVisibility(View.VISIBLE);
		}
		key.setText(bean.desc);
		if (bean.value.equals("cargo") || bean.value.equals("cargo_weight_exp")) {
			SpannableString ss = new SpannableString(bean.desc + important);
			// The span starts at the end of desc, so only the appended suffix is red and the
			// description keeps its colour.
			ss.setSpan(new ForegroundColorSpan(Color.RED), bean.desc.length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			key.setText(ss);
		}
		// Filling happens before the listeners are attached, so the prefilled text and checked
		// state do not fire them.
		getData(bean, value, tvvalue, checkBox);
		value.addTextChangedListener(new MessageListCallback(this, bean, checkBox));
		checkBox.setOnCheckedChangeListener(new MarkReadListCallback(this, value, bean));
		return rLayout;
	}

	// 动态加载scrollview
	private void initScrollView() {
		// In detail mode items whose field holds no text are skipped; in every mode the four fixed
		// values below never get a row.
		for (ConfigStringCommmonBean bean : mList) {
			if ("type_from_taskdetail".equals(type)) {
				if (isFieldValueEmpty(bean)) {
					continue;
				}
			}
			if (bean.value.equals("cargo") || bean.value.equals("cargo_weight_exp") || bean.value.equals("one_day_practice_exp")
					|| bean.value.equals("punish_rules_exp")) {
				continue;
			}
			RelativeLayout layoutChild = formOne(bean);
			layoutChild.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			mlLContainer.addView(layoutChild);

			// Adds a 1-pixel divider below each row.
			View v = new View(this);
			v.setBackgroundColor(getResources().getColor(R.color.figure_b));
			LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
			v.setLayoutParams(lp);
			mlLContainer.addView(v);
		}
	}

	/**
	 * 给字段赋值
	 *
	 * @param bean
	 * @param values
	 */
	final void setData(ConfigStringCommmonBean bean, String values) {
		try {
			// Field names of CreateTaskOtherdescBean must equal the config values; an item with no
			// matching field changes nothing.
			Class<?> clazz = Class.forName("com.nortevex.customer.bean.createtask.CreateTaskOtherdescBean");
			Field[] fields = clazz.getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				String name = fields[i].getName();
				if (bean != null && bean.value.equals(name)) {
					// Any exception from the lookup or the write is caught below and only logged.
					fields[i].set(mCreateLineTaskBean.other_desc, values);
				}
			}
			Logger.debug("setData-------" + "other_desc_display=====" + mCreateLineTaskBean.other_desc.showText());
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	/**
	 * 获得对象中字段的值，并赋值给控件
	 *
	 * @param bean
	 */
	private void getData(ConfigStringCommmonBean bean, EditText tvValue, TextView tvScrollView, CheckBox checkBox) {
		try {
			Class<?> clazz = Class.forName("com.nortevex.customer.bean.createtask.CreateTaskOtherdescBean");
			Field[] fields = clazz.getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				String name = fields[i].getName();
				if (bean != null && bean.value.equals(name)) {
					// The value counts as present only when non-null and its String.valueOf form
					// is not empty; the same text then fills both views, ticks the checkbox and
					// goes into map.
					if (fields[i].get(mCreateLineTaskBean.other_desc) != null && !StringUtils.isEmpty(String.valueOf(fields[i].get(mCreateLineTaskBean.other_desc)))) {
						tvValue.setText(String.valueOf(fields[i].get(mCreateLineTaskBean.other_desc)));
						tvScrollView.setText(String.valueOf(fields[i].get(mCreateLineTaskBean.other_desc)));
						checkBox.setChecked(true);
						map.put(bean.value, String.valueOf(fields[i].get(mCreateLineTaskBean.other_desc)));
					}
				}
			}
			Logger.debug("getData-------" + "other_desc_display=====" + mCreateLineTaskBean.other_desc.showText());
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	/**
	 * 判断字段值是否为null
	 *
	 * @param bean
	 */
	private boolean isFieldValueEmpty(ConfigStringCommmonBean bean) {
		// Starts true, so an item with no matching field, or an exception, counts as empty and is
		// skipped in detail mode.
		boolean flag = true;
		try {
			Class<?> clazz = Class.forName("com.nortevex.customer.bean.createtask.CreateTaskOtherdescBean");
			Field[] fields = clazz.getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				String name = fields[i].getName();
				if (bean != null && bean.value.equals(name)) {
					if (fields[i].get(mCreateLineTaskBean.other_desc) != null && !StringUtils.isEmpty(String.valueOf(fields[i].get(mCreateLineTaskBean.other_desc)))) {
						flag = false;
					}
				}
			}
			Logger.debug("getFieldValue-------" + "other_desc=====" + mCreateLineTaskBean.other_desc.showText());
		} catch (Exception e) {
			Logger.error(e);
		}
		return flag;
	}

	/**
	 * 判断map中的value是否有为null或者空字符串的对象存在。存在返回true；不存在返回false
	 */
	final boolean isMapValueEmpty(HashMap<String, String> map) {
		boolean flag = false;
		// An empty map returns false, so nothing recorded means nothing blocks leaving.
		if (!map.isEmpty()) {
			Collection<String> collection = map.values();
			if (collection.contains("") || collection.contains(null)) {
				flag = true;
			}
		}
		return flag;
	}

}

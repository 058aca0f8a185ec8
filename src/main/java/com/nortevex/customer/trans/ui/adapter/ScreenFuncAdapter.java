/*
 * Fills filter rows, each described by a TransFilterPresenter.ScreenFunction. Rows with
 * targetPackerID 21 or 23 become autocomplete fields for warehouse or driver. They are prefilled
 * from mCalendarParams, and the matching id is written back into it as the user edits. The choices
 * come from a ConfigInfo and a Drivers object read from PreferenceUtil once, in the constructor.
 * setCalendarParams must be called before those rows are bound or edited, because they use
 * mCalendarParams without a null check.
 */
package com.nortevex.customer.trans.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.nortevex.customer.R;
import com.nortevex.customer.base.data.bean.Drivers;
import com.nortevex.customer.base.data.interfaces.IIntKeyValue;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.mine.ui.adapter.CarRecordFilterAdapter;
import com.nortevex.customer.task.data.bean.create.ConfigInfo;
import com.nortevex.customer.trans.data.bean.CalendarParams;
import com.nortevex.customer.trans.ui.presenter.TransFilterPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScreenFuncAdapter extends
		CommonAdapter<TransFilterPresenter.ScreenFunction> {

	/**
	 * Name-to-id pairs for the warehouse row, used for lookups in both directions. It is cleared
	 * and refilled on each bind of that row.
	 */
	private ArrayList<IIntKeyValue> wareHouseList = new ArrayList<>();
	private CalendarParams mCalendarParams;

	private ArrayList<IIntKeyValue> driverList = new ArrayList<>();

	private ConfigInfo mConfigInfo;
	private Drivers mDrivers;

	/**
	 * Both objects are read only here, so later changes stored under those keys reach this adapter
	 * only through a new instance.
	 */
	public ScreenFuncAdapter(Context context, int layoutResID) {
		super(context, layoutResID);
		mConfigInfo = (ConfigInfo) PreferenceUtil
				.getObject("config");

		mDrivers = (Drivers) PreferenceUtil
				.getObject("trans_event_select_drivers");
	}

	public void setCalendarParams(CalendarParams mCalendarParams) {
		this.mCalendarParams = mCalendarParams;
	}

	/**
	 * Returns the key of the first entry whose value equals the text exactly, or -1 otherwise.
	 * Partial or empty text gives -1.
	 */
	private int getKey(List<IIntKeyValue> values, String value) {
		int size = values.size();
		for (int i = 0; i < size; i++) {
			IIntKeyValue tmp = values.get(i);
			if (value.equals(tmp.getValue())) {
				return tmp.getKeyId();
			}
		}
		return -1;
	}

	/**
	 * Returns the value of the first entry with a matching key, or null. A null handed to setText
	 * leaves the field empty.
	 */
	private String getValue(List<IIntKeyValue> values, int key) {
		int size = values.size();
		for (int i = 0; i < size; i++) {
			IIntKeyValue tmp = values.get(i);
			if (tmp.getKeyId() == key) {
				return tmp.getValue();
			}
		}
		return null;
	}

	@Override
	public void convert(MyViewHolder holder, final TransFilterPresenter.ScreenFunction item) {
		TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
		TextView tvButton = (TextView) holder.getView(R.id.tv_button);

		final AutoCompleteTextView contentAuto = (AutoCompleteTextView) holder
				.getView(R.id.auto_tv_content);
		// Views are recycled, so the watcher from an earlier bind is kept in the view's tag and
		// removed here. Otherwise edits would also run the earlier item's switch.
		Object oldWatcher = contentAuto.getTag();
		if (oldWatcher instanceof TextWatcher) {
			contentAuto.removeTextChangedListener((TextWatcher) oldWatcher);
		}

		tvTitle.setText(item.title);
		int offset = (int) mContext.getResources().getDimension(
				R.dimen.dimens_6dp);
		contentAuto.setDropDownVerticalOffset(offset);

		// bit 1 of styleFlag: show the button
		if ((item.styleFlag & 1) == 0) {
			tvButton.setVisibility(View.GONE);
		} else {
			tvButton.setVisibility(View.VISIBLE);
			tvButton.setText(item.buttonStr);
		}
		switch (item.targetPackerID) {
			case 21: // warehouse
				tvButton.setVisibility(View.GONE);
				contentAuto.setVisibility(View.VISIBLE);
				contentAuto.setHint(mContext
						.getString(R.string.trans_event_filte_warehouse_name));
				if (null != mConfigInfo) {
					wareHouseList.clear();
					wareHouseList.addAll(Arrays.asList(mConfigInfo.warehouses));
					// Runs before the new watcher is added, so filling in the stored name does not
					// write back into mCalendarParams.
					contentAuto.setText(getValue(wareHouseList,
							mCalendarParams.warehouse_id));
					contentAuto.setAdapter(new CarRecordFilterAdapter<>(
							mContext, Arrays.asList(mConfigInfo.warehouses)));
				}
				break;

			case 23: // drivers
				tvButton.setVisibility(View.GONE);
				contentAuto.setVisibility(View.VISIBLE);
				contentAuto.setHint(mContext
						.getString(R.string.trans_event_filte_driver_name));
				if (null != mDrivers) {
					driverList.clear();
					driverList.addAll(mDrivers.drivers);
					contentAuto.setText(getValue(driverList,
							mCalendarParams.driver_id));
					contentAuto.setAdapter(new CarRecordFilterAdapter<>(
							mContext, mDrivers.drivers));
				}
				break;

			default:
				break;
		}

		TextWatcher watcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				switch (item.targetPackerID) {
					case 21:
						// Text that is not an exact warehouse name, including empty text, stores
						// -1.
						mCalendarParams.warehouse_id = getKey(wareHouseList, contentAuto
						        .getText().toString());
						break;
					case 23:
						// Uses the same exact-match rule, so a driver name that is only partly
						// typed stores -1.
						mCalendarParams.driver_id = getKey(driverList, contentAuto
						        .getText().toString());
						break;
					default:
						break;
				}
			}
		};
		contentAuto.addTextChangedListener(watcher);
		// The tag keeps this watcher so the next bind of this view can remove it.
		contentAuto.setTag(watcher);
	}
}

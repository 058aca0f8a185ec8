/*
 * Shows a single-choice cargo type list built from a recent list and a full list, plus a final
 * "others" row with a text field. setCargoTypes rebuilds mDatas. convert binds each row by its
 * kind and lets a tap select or clear mCheckedType, and mOtherWatcher copies text typed in the
 * others row into mOtherType. getCheckedType then checks the choice and joins "others" with that
 * text.
 */
package com.nortevex.customer.task.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.calterel.android.baseutils.adapter.CommonAdapter;
import com.calterel.android.baseutils.adapter.ViewHolder;
import com.nortevex.customer.R;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.task.data.bean.create.CargoTypeBean;
import com.nortevex.customer.task.data.bean.create.CargoTypeConfigBean;

import java.util.ArrayList;
import java.util.List;

public class TaskCargoTypeAdapter extends CommonAdapter<CargoTypeBean> {

	private static final int CARGO_TYPE_COMMON = 0;
	private static final int CARGO_TYPE_OTHER = 1;

	/**
	 * An empty string means nothing is chosen; otherwise it holds the chosen row's cargo text.
	 */
	private String mCheckedType = "";
	private String mOtherType = "";

	public TaskCargoTypeAdapter(Context context) {
		super(context, R.layout.item_cargo_type_list);
	}

	/**
	 * Returns null after a toast when nothing is chosen, or when others is chosen with no text;
	 * others with text X gives the others label, a hyphen and X, and any other choice is returned
	 * as it is.
	 */
	public String getCheckedType() {
		String cargoType = null;
		if (mCheckedType == null || mCheckedType.isEmpty()) {
			UIUtil.showToast(R.string.please_choose_cargo_type);
		} else if (getString(R.string.others).equals(mCheckedType)) {
			if (mOtherType == null || mOtherType.isEmpty()) {
				UIUtil.showToast(R.string.please_input_other_cargo_type);
			} else {
				cargoType = mCheckedType + "-" + mOtherType;
			}
		} else {
			cargoType = mCheckedType;
		}
		return cargoType;
	}

	/**
	 * Replaces mDatas with a new list; each non-empty group carries its heading on its first entry
	 * only, and the others row is always appended last, even when both groups are empty.
	 */
	public void setCargoTypes(CargoTypeConfigBean cargoTypes) {
		mDatas = new ArrayList<>();

		if (!(cargoTypes.getLatest().length == 0)) {
			List<CargoTypeBean> cargoTypeList = new ArrayList<>();
			for (String t : cargoTypes.getLatest()) {
				cargoTypeList.add(new CargoTypeBean(t));
			}
			cargoTypeList.get(0).setTitle(getString(R.string.last_choose));
			mDatas.addAll(cargoTypeList);
		}

		if (!(cargoTypes.getList().length == 0)) {
			List<CargoTypeBean> cargoTypeList = new ArrayList<>();
			for (String t : cargoTypes.getList()) {
				cargoTypeList.add(new CargoTypeBean(t));
			}
			cargoTypeList.get(0).setTitle(getString(R.string.all_cargo_type));
			mDatas.addAll(cargoTypeList);
		}

		CargoTypeBean others = new CargoTypeBean(getString(R.string.others));
		mDatas.add(others);

		notifyDataSetChanged();
	}

	@Override
	public void convert(ViewHolder holder, final CargoTypeBean t) {

		// The row kind comes from comparing the cargo text with the others string, not from the
		// position.
		switch (getItemViewType(t)) {

			case CARGO_TYPE_COMMON:
				// Untitled common rows show the top separator line in place of a heading.
				if (t.getTitle() == null || t.getTitle().isEmpty()) {
					holder.getView(R.id.tv_cargo_type_title).setVisibility(View.GONE);
					holder.getView(R.id.view_cargo_type_top_line).setVisibility(View.VISIBLE);
				} else {
					holder.setText(R.id.tv_cargo_type_title, t.getTitle());
					holder.getView(R.id.tv_cargo_type_title).setVisibility(View.VISIBLE);
					holder.getView(R.id.view_cargo_type_top_line).setVisibility(View.GONE);
				}

				holder.getView(R.id.et_cargo_type_other).setVisibility(View.GONE);
				holder.getView(R.id.view_cargo_type_edit_line).setVisibility(View.GONE);

				EditText etOther = (EditText) holder.getView(R.id.et_cargo_type_other);
				// Removing the watcher when a view is bound as a common row keeps it attached only
				// to views currently bound as the others row.
				etOther.removeTextChangedListener(mOtherWatcher);
				break;

			case CARGO_TYPE_OTHER:
				// The title view stays visible but with empty text for the others row.
				holder.setText(R.id.tv_cargo_type_title, "");
				holder.getView(R.id.tv_cargo_type_title).setVisibility(View.VISIBLE);
				holder.getView(R.id.view_cargo_type_top_line).setVisibility(View.GONE);

				holder.getView(R.id.et_cargo_type_other).setVisibility(View.VISIBLE);
				holder.getView(R.id.view_cargo_type_edit_line).setVisibility(View.VISIBLE);

				EditText eOthers = (EditText) holder.getView(R.id.et_cargo_type_other);
				EditText et = eOthers;
				et.addTextChangedListener(mOtherWatcher);
				break;

			default:
				break;
		}

		holder.setText(R.id.tv_cargo_type_cargo, t.getCargoType());
		// The check mark compares text with mCheckedType, so a name found in both the recent and
		// full lists is marked in both places.
		if (t.getCargoType().equals(mCheckedType)) {
			holder.getView(R.id.iv_cargo_type_check).setVisibility(View.VISIBLE);
		} else {
			holder.getView(R.id.iv_cargo_type_check).setVisibility(View.GONE);
		}

		holder.getView(R.id.layout_cargo_type_cargo).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the selected row clears the choice, and tapping any other row replaces
				// it.
				if (t.getCargoType().equals(mCheckedType)) {
					mCheckedType = "";
				} else {
					mCheckedType = t.getCargoType();
				}

				notifyDataSetChanged();
			}
		});
	}

	private TextWatcher mOtherWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			mOtherType = s.toString();
		}
	};

	/**
	 * Overload taking the bean, used by convert; it returns CARGO_TYPE_OTHER only for a row whose
	 * text equals the others string.
	 */
	public int getItemViewType(CargoTypeBean t) {
		return getString(R.string.others).equals(t.getCargoType()) ? CARGO_TYPE_OTHER : CARGO_TYPE_COMMON;
	}
}

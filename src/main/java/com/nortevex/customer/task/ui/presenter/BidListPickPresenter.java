/*
 * Shows a list of key/value options over the bid filter screen and writes the chosen option into
 * the screen's shared BidParams. fillData takes the option list from data and fetches the params
 * through PushUtil under BidScreenPresenter's tag. It then seeds the selection for type 20 or 21
 * and fills the adapter. Taps change selectedItem or selectedList and redraw the list. Confirm
 * copies selectedItem into the params, and both confirm and cancel finish in onBackPressed.
 */
package com.nortevex.customer.task.ui.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calterel.android.baseutils.ArrayUtils;
import com.calterel.android.baseutils.push.PushMsg;
import com.calterel.android.baseutils.push.PushUtil;
import com.nortevex.customer.R;
import com.nortevex.customer.base.data.interfaces.IIntKeyValue;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.base.ui.presenter.BaseDataPresenter;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.task.data.bean.bid.BidParams;
import com.nortevex.customer.task.ui.module.bid.BidListActivity;

import java.util.ArrayList;
import java.util.List;

public class BidListPickPresenter extends BaseDataPresenter<Object, BidListActivity> implements
		AdapterView.OnItemClickListener {

	@Bind(R.id.lv_pick)
	ListView mLvPick;

	private List<IIntKeyValue> mDataList;
	private PickAdapter mAdapter;
	private BidParams mBidParam;
	/**
	 * When true the selection is kept in selectedItem, and when false in selectedList; PickAdapter
	 * reads the same flag to decide which one to draw.
	 */
	private boolean mSingleSelect = true;

	/**
	 * Holds the picked keys in multi-select mode, and containing -1 marks the whole-list entry as
	 * picked.
	 */
	private ArrayList<Integer> selectedList = new ArrayList<Integer>();

	private int selectedItem;

	private final int mType;

	/**
	 * Returns the key of the first entry whose value equals the text. It returns -1 for empty
	 * text, an empty list or no match, so -1 is also the not-found result.
	 */
	private int getKey(List<IIntKeyValue> list, String value) {
		if (StringUtil.isEmpty(value)) {
			return -1;
		}
		if (ArrayUtils.isCollectionEmpty(list)) {
			return -1;
		}
		for (int i = 0, size = list.size(); i < size; i++) {
			IIntKeyValue bean = list.get(i);
			if (bean.getValue().equals(value)) {
				return bean.getKeyId();
			}
		}
		return -1;
	}

	/**
	 * Does the reverse of getKey. When no key matches it returns the same fallback label that
	 * BidScreenPresenter shows for the experience row.
	 */
	private String getValue(List<IIntKeyValue> list, int key) {
		for (int i = 0, size = list.size(); i < size; i++) {
			IIntKeyValue bean = list.get(i);
			if (bean.getKeyId() == key) {
				return bean.getValue();
			}
		}
		return "全部";
	}

	public BidListPickPresenter(BidListActivity context, int type) {
		this(context, type, true);
	}

	public BidListPickPresenter(BidListActivity context, int type,
			boolean isSinglePick) {
		super(context, R.layout.v_list_pick);
		View title = mContentView.findViewById(R.id.tv_title);
		title.setVisibility(View.INVISIBLE);
		UIUtil.adjustHeadLayout(mContentView.findViewById(R.id.fl_tltle));
		mType = type;
		this.mSingleSelect = isSinglePick;
	}

	/**
	 * 单选或者多选
	 */
	public void setSelectMode(boolean singleSelect) {
		this.mSingleSelect = singleSelect;
	}

	@OnClick(R.id.tv_cancel)
	public void cancelClick(View v) {
		onBackPressed();
	}

	@OnClick(R.id.tv_confirm)
	public void confirmClick(View v) {
		switch (mType) {
		case 20: {
			// Type 20 stores both the key and its text. Type 21 stores only the text, which
			// refreshSelected turns back into a key with getKey.
			mBidParam.car_type = selectedItem;
			mBidParam.car_type_display = getValue(mDataList, selectedItem);
			break;
		}

		case 21: {
			mBidParam.car_num_key = getValue(mDataList, selectedItem);
			break;
		}
		default:
			break;
		}
		onBackPressed();
	}

	@Override
	protected View fillData() {
		mDataList = (List<IIntKeyValue>) data;
		// The tag is BidScreenPresenter's simple class name, which that presenter returns from
		// getSubsriberTag, and its onDataFetched answers with its mParams.
		mBidParam = (BidParams) PushUtil.getInstance().fetchDataByTag(
				new PushMsg(0), BidScreenPresenter.class.getSimpleName());
		mAdapter = new PickAdapter(context, R.layout.item_pick);
		mLvPick.setAdapter(mAdapter);
		mLvPick.setOnItemClickListener(this);
		// The selection is seeded before the first refreshList so that the first rows drawn
		// already show the current pick.
		refreshSelected();
		refreshList();
		return mContentView;
	}

	private void refreshList() {
		mAdapter.refreshData(mDataList);
	}

	private void refreshSelected() {

		switch (mType) {
		case 20: {
			selectedItem = mBidParam.car_type;
			break;
		}

		case 21: {
			selectedItem = getKey(mDataList, mBidParam.car_num_key);
			break;
		}
		default:
			break;
		}
	}

	@Override
	public boolean onBackPressed() {
		context.updateFromScreen(18);
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (mSingleSelect) {
			// The row id, not the position, is used as the index into mDataList.
			selectedItem = mDataList.get((int) id).getKeyId();
		} else {

			// Example with keys -1, 1, 2: picking 1 and then 2 gives [1, 2], whose size is the
			// list size minus one, so showAll makes it [-1, 1, 2]. Tapping 1 then removes -1
			// through cancelAll and also removes 1, leaving [2]. Tapping -1 while it is picked
			// clears the list.
			if (selectedList.contains(mDataList.get((int) id).getKeyId())) {
				if (mDataList.get((int) id).getKeyId() == -1) {
					selectedList.clear();
				} else {
					cancelAll();
					// The Integer cast selects remove(Object); a plain int would be treated as an
					// index.
					selectedList.remove((Integer) mDataList.get((int) id)
							.getKeyId());
				}
			} else {
				if (mDataList.get((int) id).getKeyId() == -1) {
					showAll();
				} else {
					selectedList.add(mDataList.get((int) id).getKeyId());
					if (selectedList.size() == mDataList.size() - 1) {
						showAll();
					}
				}
			}
		}
		refreshList();
	}

	private void showAll() {
		selectedList.clear();
		for (IIntKeyValue value : mDataList) {
			selectedList.add(value.getKeyId());
		}
	}

	private void cancelAll() {
		if (selectedList.contains(-1)) {
			selectedList.remove((Integer) (-1));
		}
	}

	/**
	 * Draws each entry's text and shows the check icon when the entry's key is in the current
	 * single or multi selection.
	 */
	class PickAdapter extends CommonAdapter<IIntKeyValue> {

		public PickAdapter(Context context, int layoutId) {
			super(context, layoutId);
		}

		@Override
		public void convert(MyViewHolder holder, IIntKeyValue t) {
			TextView tvName = (TextView) holder.getView(R.id.tv_name);
			ImageView ivPick = (ImageView) holder.getView(R.id.iv_pick);
			tvName.setText(t.getValue());
			if (mSingleSelect) {
				if (t.getKeyId() == selectedItem) {
					ivPick.setVisibility(View.VISIBLE);
				} else {
					ivPick.setVisibility(View.GONE);
				}
			} else {
				if (selectedList.contains(t.getKeyId())) {
					ivPick.setVisibility(View.VISIBLE);
				} else {
					ivPick.setVisibility(View.GONE);
				}
			}
		}

	}

}

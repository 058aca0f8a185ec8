/*
 * Shows the transport filter tags as a RecyclerView of checkable labels, each a TransEventStatus
 * built once in the constructor from a string array. setCount fills in per-status totals and
 * derives the "all" and "available" totals. changeSelectState enforces the selection rules.
 * onBindViewHolder shows each tag's name and count and sends every tap through behavior logging,
 * then changeSelectState, then the registered OnTagClickListener, with all state kept in mList.
 */
package com.nortevex.customer.trans.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.trans.data.bean.TransEventStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流管理Adapter
 */
public class TransFilterAdapter extends RecyclerView.Adapter<TransFilterAdapter.ViewHolder> {

	public interface OnTagClickListener {
		void onTagClick(int status);
	}

	private Context mContext;

	/**
	 * Negative codes keep these two synthetic tags apart from the positive codes assigned in
	 * initData and matched in setCount.
	 */
	public static final int EVENT_STATUS_AVAILABLE = -2; // 有效运输
	public static final int EVENT_STATUS_ALL = -1; // 所有运输

	List<TransEventStatus> mList;

	private OnTagClickListener mListener;

	public TransFilterAdapter(Context context) {
		mContext = context;
		initData();
	}

	/**
	 * Maps each localized name in R.array.trans_status_types to a status code by comparing it with
	 * individual string resources, so the array order sets the tag order. A name matching none of
	 * them is still added, but it keeps whatever status TransEventStatus starts with.
	 */
	private void initData() {
		// 初始化数据源
		String[] arrays = mContext.getResources().getStringArray(R.array.trans_status_types);
		mList = new ArrayList<>();

		for (String str : arrays) {
			TransEventStatus status = new TransEventStatus();
			status.setName(str);
			if (mContext.getString(R.string.trans_event_filter_available).equals(str)) {
				status.setStatus(EVENT_STATUS_AVAILABLE);
			} else if (mContext.getString(R.string.all).equals(str)) {
				status.setStatus(EVENT_STATUS_ALL);
			} else if (mContext.getString(R.string.not_sign).equals(str)) {
				status.setStatus(100);
			} else if (mContext.getString(R.string.event_type_check_in).equals(str)) {
				status.setStatus(400);
			} else if (mContext.getString(R.string.trans_event_filter_leave_warehouse).equals(str)) {
				status.setStatus(800);
			} else if (mContext.getString(R.string.trans_event_filter_complete).equals(str)) {
				status.setStatus(900);
			} else if (mContext.getString(R.string.set_no_send).equals(str)) {
				status.setStatus(700);
			} else if (mContext.getString(R.string.trans_event_filter_leave).equals(str)) {
				status.setStatus(600);
			} else if (mContext.getString(R.string.trans_event_filter_cancel).equals(str)) {
				status.setStatus(950);
			}
			mList.add(status);
		}
	}

	public List<TransEventStatus> getmList() {
		return mList;
	}

	/**
	 * Resets every tag's count, then copies each incoming count onto the tag with the same code,
	 * while the pass for the ALL tag sums every incoming count instead. Codes missing from list
	 * stay at 0. Example: incoming 100→3, 400→2, 800→1, 900→4, 950→5 gives ALL 15 and AVAILABLE
	 * 3+2+1+4 = 10.
	 */
	public void setCount(List<TransEventStatus> list) {
		// 所有运输的总数
		int count = 0;
		for (int i = 0; i < mList.size(); i++) {
			mList.get(i).setCount(0);
			for (TransEventStatus status : list) {
				// 所有
				if (mList.get(i).getStatus() == EVENT_STATUS_ALL) {
					// 累加出总数
					count += status.getCount();
				} else if (mList.get(i).getStatus() == status.getStatus()) {
					mList.get(i).setCount(status.getCount());
					notifyItemChanged(i);
					// Stops at the first match, so for a duplicate code in list only the first
					// entry's count is used.
					break;
				}

			}
		}

		// getStatus returns null for a missing code, so these lookups require the string array to
		// contain the all, available, 100, 400, 800 and 900 tags.
		getStatus(EVENT_STATUS_ALL).setCount(count);
		// 有效运输 = 未签到 + 已签到 + 已出库 + 已完成
		int validcount = getStatus(100).getCount()
				+ getStatus(400).getCount()
				+ getStatus(800).getCount()
				+ getStatus(900).getCount();


		getStatus(EVENT_STATUS_AVAILABLE).setCount(validcount);
		notifyDataSetChanged();
	}

	/**
	 * ALL and AVAILABLE exclude every other tag, while the other tags toggle and can be combined.
	 * Tapping an ALL or AVAILABLE tag that is already selected leaves the selection unchanged.
	 */
	public void changeSelectState(int status) {

		TransEventStatus selectedStatus = getStatus(status);

		// "有效运输"和"所有"与其他标签互斥
		if (status == EVENT_STATUS_ALL || status == EVENT_STATUS_AVAILABLE) {
			if (!selectedStatus.isSelected()) {
				for (TransEventStatus transEventStatus : mList) {
					transEventStatus.setSelected(false);
				}
				selectedStatus.setSelected(true);
			}
		} else {
			//非"有效运输"和"所有"
			if (!selectedStatus.isSelected()) {
				// Selecting a specific status clears both exclusive tags; for example, with
				// AVAILABLE selected, tapping 400 leaves only 400 selected.
				selectedStatus.setSelected(true);
				// 去掉"有效运输"和"所有"选中状态
				getStatus(EVENT_STATUS_AVAILABLE).setSelected(false);
				getStatus(EVENT_STATUS_ALL).setSelected(false);

			} else {
				// 取消选中状态
				selectedStatus.setSelected(false);

				// 状态标签均没选中的处理
				boolean isAllUnSelected = true;
				for (TransEventStatus ts : mList) {
					if (ts.isSelected()) {
						isAllUnSelected = false;
						notifyDataSetChanged();
						break;
					}
				}
				// Deselecting the last selected tag falls back to AVAILABLE, so this tap cannot
				// leave the filter empty.
				if (isAllUnSelected) {
					// 所有状态标签均未选中，默认选择"有效运输"
					getStatus(EVENT_STATUS_AVAILABLE).setSelected(true);
					notifyDataSetChanged();
				}

				// Returns early because each path above has already notified the adapter.
				return;
			}
		}

		notifyDataSetChanged();
	}

	private TransEventStatus getStatus(int status) {
		TransEventStatus ts = null;
		for (TransEventStatus transEventStatus : mList) {
			if (transEventStatus.getStatus() == status) {
				ts = transEventStatus;
				break;
			}
		}
		return ts;
	}

	/**
	 * A null listener is ignored, and any previously set listener is kept.
	 */
	public void setListener(OnTagClickListener listener) {
		if (listener != null) {
			mListener = listener;
		}
	}

	protected class ViewHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.ctv_trans_event_tag)
		protected CheckedTextView tvTag;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trans_event_tag, parent, false);
		ViewHolder holder = new ViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(final TransFilterAdapter.ViewHolder holder, final int position) {
		holder.tvTag.setText(mContext.getString(R.string.format_trans_tag, mList.get(position).getName(),
				mList.get(position).getCount()));
		if (mList.get(position).isSelected()) {
			holder.tvTag.setChecked(true);
		} else {
			holder.tvTag.setChecked(false);
		}
		// Logs a behavior event chosen by the tag's localized name, then updates the selection
		// before calling the listener, so the listener sees the new state. setListener must have
		// been called before the first tap.
		holder.tvTag.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (mContext.getString(R.string.trans_event_filter_available).equals(mList.get(position).getName())) {
					UserBehaviorCollecter.collect("transevent_switchEffective");
				} else if (mContext.getString(R.string.all).equals(mList.get(position).getName())) {
					UserBehaviorCollecter.collect("transevent_switchAll");
				} else if (mContext.getString(R.string.not_sign).equals(mList.get(position).getName())) {
					UserBehaviorCollecter.collect("transevent_switchInplan");
				} else if (mContext.getString(R.string.event_type_check_in).equals(mList.get(position).getName())) {
					UserBehaviorCollecter.collect("transevent_switchCheckin");
				} else if (mContext.getString(R.string.trans_event_filter_leave_warehouse)
						.equals(mList.get(position).getName())) {
					UserBehaviorCollecter.collect("transevent_switchDepature");
				} else if (mContext.getString(R.string.trans_event_filter_complete)
						.equals(mList.get(position).getName())) {
					UserBehaviorCollecter.collect("transevent_switchComplete");
				} else if (mContext.getString(R.string.set_no_send).equals(mList.get(position).getName())) {
					UserBehaviorCollecter.collect("transevent_switchLeave");
				} else if (mContext.getString(R.string.trans_event_filter_leave).equals(mList.get(position).getName())) {
					UserBehaviorCollecter.collect("transevent_switchCancelTransport");
				} else if (mContext.getString(R.string.trans_event_filter_cancel).equals(mList.get(position).getName())) {
					UserBehaviorCollecter.collect("transevent_switchCancelComplete");
				}

				changeSelectState(mList.get(position).getStatus());
				mListener.onTagClick(mList.get(position).getStatus());
			}
		});
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}
}

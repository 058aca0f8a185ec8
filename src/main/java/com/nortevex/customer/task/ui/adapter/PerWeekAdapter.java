/*
 * Shows a weekly day picker where row 0 acts as a whole-week toggle and rows 1 onward as single
 * days, each with a state of 1 for checked or 0. A click flips state in mDatas through one of the
 * two reset helpers, chosen by whether the row is position 0. Both helpers keep row 0 at 1 only
 * when every day is 1. notifyDataSetChanged then redraws the check marks.
 */
package com.nortevex.customer.task.ui.adapter;

import android.content.Context;
import android.view.View;

import com.nortevex.customer.R;
import com.nortevex.customer.base.data.bean.DayInWeek;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;

public class PerWeekAdapter extends CommonAdapter<DayInWeek> {

	public PerWeekAdapter(Context context) {
		super(context, R.layout.item_perweek);
	}

	/**
	 * 重置数据源，看所有一周还是具体几天
	 */
	private void resetDataByAll() {
		// Row 0 flips first and then every day copies it, so one tap checks or clears the whole
		// week.
		mDatas.get(0).state = (mDatas.get(0).state == 1) ? 0 : 1;

		for (int pos = 1; pos < mDatas.size(); pos++) {
			mDatas.get(pos).state = mDatas.get(0).state;
		}
	}

	/**
	 * Turning a day on sets row 0 back to 1 only if no other day is still 0; turning a day off
	 * always clears row 0.
	 */
	private void resetDataByOne(int position) {
		mDatas.get(position).state = (mDatas.get(position).state == 1) ? 0 : 1;

		if (mDatas.get(position).state != 0) {
			mDatas.get(0).state = 1;
			for (int pos = 1; pos < mDatas.size(); pos++) {
				if (mDatas.get(pos).state == 0) {
					mDatas.get(0).state = 0;
					break;
				}
			}
		} else {
			mDatas.get(0).state = 0;
		}
	}

	@Override
	public void convert(final MyViewHolder holder, DayInWeek t) {

		holder.getView(R.id.iv_weekday).setVisibility(
				mDatas.get(holder.getPosition()).state == 1 ? View.VISIBLE
						: View.GONE);

		holder.getView(R.id.show_week).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (holder.getPosition() == 0) {
							resetDataByAll();
						} else {
							resetDataByOne(holder.getPosition());
						}
						notifyDataSetChanged();
					}
				});

		holder.setText(R.id.tv_weekday, mDatas.get(holder.getPosition()).day);

	}
}

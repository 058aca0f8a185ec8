/*
 * Shows TransEventStatus filters in a grid and styles each cell by its selected flag, using two
 * background drawables and two colors resolved once in the constructor.
 */
package com.nortevex.customer.trans.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.trans.data.bean.TransEventStatus;
import com.nortevex.customer.trans.utils.TransEventUtil;

/**
 * 订单状态Adapter
 */
public class TransStatusGridAdapter extends CommonAdapter<TransEventStatus> {

	private int mSelectedColor;
	private int mNormalColor;

	public TransStatusGridAdapter(Context context) {
		super(context, R.layout.item_trans_status_gridview);

		Resources resources = context.getResources();
		// Both colors are read once here and reused for every cell that convert styles.
		mNormalColor = resources.getColor(R.color.common_dark_black);
		mSelectedColor = resources.getColor(R.color.brand_color);
	}

	/**
	 * Both branches set text color and background, so a reused cell never keeps the previous
	 * item's style; TransEventUtil.refreshTag then updates the same TextView from the filter.
	 */
	@Override
	public void convert(MyViewHolder holder, TransEventStatus filter) {
		TextView tvFilterName = (TextView) holder.getView(R.id.tv_name);
		tvFilterName.setSelected(filter.isSelected());
		if (filter.isSelected()) {
			tvFilterName.setTextColor(mSelectedColor);
			tvFilterName.setBackgroundResource(R.drawable.bg_trans_status_grid_item_s);
		} else {
			tvFilterName.setTextColor(mNormalColor);
			tvFilterName.setBackgroundResource(R.drawable.bg_trans_status_grid_item_n);
		}

		TransEventUtil.refreshTag(tvFilterName, filter);
	}
}

/*
 * Shows feedback types as text rows, with a check icon on the one whose code equals the id given
 * at construction; nothing here changes that id afterwards.
 */
package com.nortevex.customer.mine.ui.adapter;

import android.content.Context;
import android.view.View;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.mine.data.bean.Type;

public class FeedbackTypeAdapter extends CommonAdapter<Type> {

	private int mSelectedId;

	public FeedbackTypeAdapter(Context context, int selectedId) {
		super(context, R.layout.item_list_default);
		this.mSelectedId = selectedId;
	}

	@Override
	public void convert(MyViewHolder holder, Type type) {
		holder.setText(R.id.tv_text, type.getName());
		// GONE, not INVISIBLE, so unselected rows keep no space for the icon.
		holder.getView(R.id.iv_check).setVisibility(
				mSelectedId == type.getCode() ? View.VISIBLE : View.GONE);
	}

}

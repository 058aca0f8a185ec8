/*
 * Lists cities with a check icon for those in mCitySet and lets taps add or remove them, up to
 * five. The set can come from the caller, and the adapter then changes that same object. Each
 * change redraws the list and calls PushUtil's postAll with a PushMsg built from 2.
 */
package com.nortevex.customer.task.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calterel.android.baseutils.push.PushMsg;
import com.calterel.android.baseutils.push.PushUtil;
import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.task.data.bean.create.TaskCityBean;

import java.util.LinkedHashSet;

public class TaskCitySelectAdapter extends CommonAdapter<TaskCityBean> {

	private LinkedHashSet<TaskCityBean> mCitySet;

	public TaskCitySelectAdapter(Context context) {
		this(context, new LinkedHashSet<TaskCityBean>());
	}

	public TaskCitySelectAdapter(Context context,
			LinkedHashSet<TaskCityBean> citySet) {
		super(context, R.layout.item_textview_select);
		this.mCitySet = citySet;
	}

	@Override
	public void convert(MyViewHolder holder, final TaskCityBean t) {

		TextView item_text = (TextView) holder.getView(R.id.tv_item_select);
		item_text.setText(t.name);
		
		// Left padding is forced to 0 while the other sides keep their current values.
		item_text.setPadding(0, item_text.getPaddingTop(), item_text.getPaddingRight(), item_text.getPaddingBottom());

		// mCitySet must be non-null before any row binds. The one-argument constructor gives it an
		// empty set.
		if (mCitySet.contains(t)) {
			item_text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_check, 0);
		} else {
			item_text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}

		item_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mCitySet.contains(t)) {
					mCitySet.remove(t);
					refresh();
				} else {
					// Adding stops once five cities are held: only the toast shows, and the set
					// and list stay unchanged.
					if (mCitySet.size() >= 5) {
						UIUtil.showToast(R.string.tv_task_citys_warning);
						return;
					}
					mCitySet.add(t);
					refresh();
				}
			}

		});

	}

	/**
	 * Used after both adding and removing; it redraws the list first, then posts the message.
	 */
	private void refresh() {

		this.notifyDataSetChanged();
		PushUtil.getInstance().postAll(new PushMsg(2));
	}

}

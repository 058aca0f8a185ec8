/*
 * Adapter for a list of IFeedbackContent entries, praise and evaluations alike. The caller
 * supplies the row layout id, and each row is bound entirely by UIUtil.driverEvaluationInflate
 * with the holder and the entry.
 */
package com.nortevex.customer.driver.ui.adapter;

import android.content.Context;

import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.driver.data.interfaces.IFeedbackContent;

public class DriverEvaluationAdapter extends CommonAdapter<IFeedbackContent> {

	public DriverEvaluationAdapter(Context context, int layoutId) {
		super(context, layoutId);
	}

	@Override
	public void convert(MyViewHolder holder, IFeedbackContent evaluation) {
		UIUtil.driverEvaluationInflate(holder, evaluation);
	}
}

/*
 * Adapter that shows each DriverResume as a row. A row holds its date range, one tag label per
 * experience_list entry laid out in a FlowLayout, and its summary, with the bottom divider always
 * made visible.
 */
package com.nortevex.customer.driver.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.base.ui.view.FlowLayout;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.driver.data.bean.DriverResume;

public class DriverResumeAdapter extends CommonAdapter<DriverResume> {

    public DriverResumeAdapter(Context context) {
        super(context, R.layout.item_driver_info_bottom);
    }

    @Override
    public void convert(MyViewHolder holder, DriverResume data) {
        TextView tView = (TextView) holder.getView(R.id.show_time);
        // For start_date "A" and end_date_display "B" the label reads "A 到 B".
        tView.setText(data.start_date + " 到 " + data.end_date_display);
        ((FlowLayout) holder.getView(R.id.fl_show_ex)).removeAllViews();
        // experience_list must be non-null; an empty array leaves the flow empty.
        for (int i = 0; i < data.experience_list.length; i++) {
            TextView tv = new TextView(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The margins are 5dp on each side and 10dp on top, with no bottom margin; the padding
            // is 5dp horizontally and 2dp vertically, all converted to pixels by UIUtil.dip2px.
            lp.setMargins(UIUtil.dip2px(5), UIUtil.dip2px(10), UIUtil.dip2px(5), 0);
            tv.setLayoutParams(lp);
            tv.setPadding(UIUtil.dip2px(5), UIUtil.dip2px(2), UIUtil.dip2px(5), UIUtil.dip2px(2));
            tv.setText(data.experience_list[i]);
            tv.setBackgroundColor(mContext.getResources().getColor(R.color.common_light_yellow));
            ((FlowLayout) holder.getView(R.id.fl_show_ex)).addView(tv);
        }
        if (!StringUtil.isEmpty(data.summary)) {
            ((TextView) holder.getView(R.id.tv_show_info_detail)).setText(data.summary);
        }
        View view = holder.getView(R.id.line_bottom);
        view.setVisibility(View.VISIBLE);
    }
}

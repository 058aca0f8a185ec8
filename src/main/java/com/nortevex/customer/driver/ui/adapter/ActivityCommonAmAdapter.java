/*
 * List adapter that shows each ReasonPost as a checkbox labelled with its reason. It keeps the
 * item's status field in step with the box, using 1 for checked and 0 for unchecked.
 */
package com.nortevex.customer.driver.ui.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.nortevex.customer.R;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.base.utils.LogUtil;
import com.nortevex.customer.driver.data.bean.ReasonPost;

public class ActivityCommonAmAdapter extends CommonAdapter<ReasonPost> {

    public ActivityCommonAmAdapter(Context context) {
        super(context, R.layout.item_check);
    }

    @Override
    public void convert(MyViewHolder holder, final ReasonPost item) {

        holder.setText(R.id.cb_check, item.reason);

        final CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_check);
        // Rows are recycled, so the box may still hold the previous item's listener. Clearing it
        // first stops the setChecked below from writing into that old item's status.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.status == 1);
        // The listener captures this row's item, so a toggle updates that ReasonPost in place.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (Globals.Debuggable) {
                        LogUtil.d("====选中");
                    }
                    // CompoundButton.setChecked with the value it already holds fires no listener,
                    // so these calls do not recurse.
                    checkBox.setChecked(true);
                    item.status = 1;
                } else {
                    if (Globals.Debuggable) {
                        LogUtil.d("====未选中");
                    }
                    checkBox.setChecked(false);
                    item.status = 0;
                }
            }
        });
    }
}

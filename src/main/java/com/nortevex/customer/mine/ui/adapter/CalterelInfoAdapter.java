/*
 * Shows a list of contacts, one row each with a label taken by row position from a string array
 * resource, the contact's nick and its mobile number. Tapping the mobile number opens a dial-phone
 * dialog for that number.
 */
package com.nortevex.customer.mine.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calterel.android.baseutils.DialogStyleBuilder;
import com.nortevex.customer.R;
import com.nortevex.customer.base.data.bean.Contact;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;

public class CalterelInfoAdapter extends CommonAdapter<Contact> {
    private String[] mLabels;
    /**
     * One listener is shared by every row and keeps no per-row state: it reads the number back
     * from the tapped TextView's text, and an empty text opens no dialog.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view instanceof TextView) {
                String mobile = ((TextView) view).getText().toString();
                if (!TextUtils.isEmpty(mobile)) {
                    new DialogStyleBuilder(getContext()).buildShowDialPhone(mobile);
                }
            }
        }
    };

    public CalterelInfoAdapter(Context context) {
        super(context, R.layout.item_contact_info);
        // Labels are loaded once here and convert indexes them by row position, so the array order
        // must follow the row order.
        mLabels = context.getResources().getStringArray(R.array.yn_contact_info_labels);
    }

    @Override
    public void convert(MyViewHolder holder, Contact item) {
        // Rows whose position is past the last label get no label set, so the array may be shorter
        // than the list.
        if (holder.getPosition() < mLabels.length) {
            holder.setText(R.id.tv_name_label, mLabels[holder.getPosition()]);
        }
        holder.setText(R.id.tv_name, item.getNick());
        holder.setText(R.id.tv_mobile, item.getMobile());
        holder.getView(R.id.tv_mobile).setOnClickListener(mOnClickListener);
    }
}

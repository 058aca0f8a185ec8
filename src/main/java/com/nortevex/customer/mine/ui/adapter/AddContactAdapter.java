/*
 * Binds a list of editable contact rows, each with a name field, a phone field and a delete
 * button, to the AddContact items held in mDatas. Edits are written straight back into the
 * matching list entry as the user types, and a delete removes the entry and refreshes the list, so
 * reading mDatas gives the contacts as currently entered.
 */
package com.nortevex.customer.mine.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.mine.data.bean.warehouse.AddContact;

public class AddContactAdapter extends CommonAdapter<AddContact> {

    public AddContactAdapter(Context context) {
        super(context, R.layout.item_add_standbycontact);
    }

    @Override
    public void convert(final MyViewHolder holder, final AddContact item) {
        final EditText etName = (EditText) holder.getView(R.id.edit_name);
        final EditText etPhone = (EditText) holder.getView(R.id.edit_phone);
        TextView tvDelete = (TextView) holder.getView(R.id.tv_delete);
        etName.setText(item.getName());
        etPhone.setText(item.getPhone());
        // With one row left the button is made INVISIBLE rather than GONE, keeping its space so
        // the row layout does not shift, and the last contact cannot be deleted.
        tvDelete.setVisibility(getCount() > 1 ? View.VISIBLE : View.INVISIBLE);
        tvDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Removes by the holder's position, not by the captured item, then hands the same
                // shortened list to refreshData.
                mDatas.remove(holder.getPosition());
                refreshData(mDatas);
            }
        });
        etName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Looks the entry up by the holder's position at the moment the text changes,
                // rather than using the item captured when the row was bound.
                mDatas.get(holder.getPosition()).setName(s.toString());
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mDatas.get(holder.getPosition()).setPhone(s.toString());
            }
        });
    }
}

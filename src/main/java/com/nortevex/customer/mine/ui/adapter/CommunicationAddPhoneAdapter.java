/*
 * Binds AddPhone entries to rows that each have a label, a phone field and a delete button, and
 * copies typed text straight back into each entry. The field's tag holds its current TextWatcher,
 * so a recycled row can drop the previous entry's watcher before it shows a new one. After
 * setEdit(true), a long press marks one row for deletion, a tap clears all marks, and the delete
 * button removes that entry. Each of these changes mDatas and then hands it to refreshData. With
 * editing off, the field is disabled and all three listeners are cleared.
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
import com.nortevex.customer.mine.data.bean.personal.AddPhone;

public class CommunicationAddPhoneAdapter extends CommonAdapter<AddPhone> {

    /**
     * Kept to read the string resource used as the first row's label.
     */
    private Context mContext;

    /**
     * 用于确定该备用号码是否处于可编辑状态
     */
    private boolean isEdit = false;

    public CommunicationAddPhoneAdapter(Context context) {
        super(context, R.layout.item_communication_addphone);
        this.mContext = context;
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    @Override
    public void convert(MyViewHolder holder, final AddPhone item) {
        // Only the row at position 0 has its name replaced by the resource label; other entries
        // keep whatever name they carry.
        if (getPosition() == 0) {
            item.name = mContext.getResources().getString(R.string.beiyongdianhua);
        }

        final TextView delete = (TextView) holder.getView(R.id.delete_phone);
        if (item.delete == 1) {
            delete.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so rows do not shift when marks
            // change.
            delete.setVisibility(View.INVISIBLE);
        }

        ((TextView) holder.getView(R.id.show_text)).setText(item.name);
        final EditText textPhone = (EditText) holder.getView(R.id.et_phone_alternate);
        // A reused row drops the watcher of the entry it showed before.
        textPhone.removeTextChangedListener((TextWatcher) textPhone.getTag(R.id.et_phone_alternate));
        // The text is set before the new watcher is attached, so filling the field does not run
        // afterTextChanged.
        textPhone.setText(item.phone);
        TextWatcher watcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies typed text back into this row's entry, so mDatas holds the edited numbers.
                item.phone = s.toString();
            }
        };
        textPhone.addTextChangedListener(watcher);
        // Stored under the field's own id so the next bind of this view can find and remove it.
        textPhone.setTag(R.id.et_phone_alternate, watcher);

        if (isEdit) {
            textPhone.setEnabled(true);
            textPhone.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View arg0) {

                    initDelete();
                    // 如果是长按, 当前点击的item需要显示删除
                    item.delete = 1;
                    refreshData(mDatas);
                    return true;
                }
            });

            // 点击事件用于重置所有item的delete状态
            textPhone.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    initDelete();
                    refreshData(mDatas);
                    textPhone.requestFocus();
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View paramView) {

                    mDatas.remove(item);
                    refreshData(mDatas);
                }
            });
        } else {
            textPhone.setEnabled(false);
            // Cleared explicitly because a recycled view may still carry listeners from a bind
            // made while editing was on.
            textPhone.setOnLongClickListener(null);
            textPhone.setOnClickListener(null);
            delete.setOnClickListener(null);
        }
    }

    /**
     * 重置所有item的delete状态
     */
    private void initDelete() {
        // Clearing every flag first is what lets a long press leave exactly one row with its
        // delete button showing.
        for (int i = 0; i < mDatas.size(); i++) {
            AddPhone item = mDatas.get(i);
            item.delete = 0;
        }
    }
}

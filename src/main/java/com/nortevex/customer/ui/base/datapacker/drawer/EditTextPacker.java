/*
 * Edits one text filter value for a MainActivity screen. createView fetches the shared
 * CalendarParams from the event bus and shows the field chosen by the item's targetPackerID;
 * confirm writes the text back, broadcasts code 291 and dismisses, while cancel only dismisses.
 * Only id 22, line_name, is handled; other ids show and save nothing.
 */
package com.nortevex.customer.ui.base.datapacker.drawer;

import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortevex.customer.R;
import com.nortevex.customer.bean.parambean.CalendarParams;
import com.nortevex.customer.ui.activity.MainActivity;
import com.nortevex.customer.ui.base.datapacker.BaseDataPacker;
import com.nortevex.customer.ui.fragment.ScreenFragment;

import event.BusEvent;
import event.EventBus;
import util.StringUtils;

/**
 * @description : 编辑筛选内容的Packer
 */
public class EditTextPacker extends BaseDataPacker<Object, MainActivity> {

    @Bind(R.id.et_text_content)
    EditText mEtText;

    private PackerItem packerParams;

    private CalendarParams calendarParams;

    public EditTextPacker(final MainActivity context, final PackerItem params) {
        super(context, R.layout.layout_edit_text);
        packerParams = params;
    }

    @Override
    protected View createView() {

        calendarParams = (CalendarParams) EventBus.getInstance().request(new BusEvent(0),
            ScreenFragment.class.getSimpleName());

        String s = null;
        switch (packerParams.targetPackerID) {
            case 22:
                s = calendarParams.line_name;
                break;
            default:
                break;
        }

        mEtText.setText(s);

        return view;
    }

    @OnClick(R.id.tv_confirm)
    public void confirmClick(View view) {
        String content = mEtText.getText().toString();
        // Empty input is stored as null, so line_name becomes null rather than an empty string.
        if (StringUtils.isEmpty(content)) {
            content = null;
        }

        switch (packerParams.targetPackerID) {
            case 22:
                calendarParams.line_name = content;
                break;
            default:
                break;
        }

        // Sent before dismiss, after the shared params object has been updated.
        EventBus.getInstance().sendCode(291);

        dismiss();
    }

    @OnClick(R.id.tv_cancel)
    public void cancelClick(View view) {
        dismiss();
    }

    @Override
    public boolean dismiss() {
        // Dismissing posts event 11 carrying a new PackerItem instead of closing anything here,
        // and always reports true.
        EventBus.getInstance().send(new BusEvent(11, new PackerItem(0, 0, "", 16, null)));
        return true;
    }
}

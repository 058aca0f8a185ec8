/*
 * Builds the app's common dialogs on DialogStyleBuilder: a one-button notice, a server address
 * picker and a value picker. The two pickers wrap the caller's InfoDialog.DialogCallback: on
 * confirm they first write the chosen value through PreferenceUtil and then call the caller's
 * confirmCallback, so the caller can read the new value at once. Cancel goes straight through to
 * the caller.
 */
package com.nortevex.customer.base.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calterel.android.baseutils.DialogStyleBuilder;
import com.calterel.android.baseutils.views.InfoDialog;
import com.nortevex.customer.R;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.constants.AppConstant;

/**
 * 常用对话框
 */
public class DialogUtil {

    /**
     * Preset addresses, listed as radio buttons in this order; the editable field below allows any
     * other address.
     */
    private static final String[] SERVERS = {
            Globals.SERVER_PRODUCT,
            Globals.SERVER_PRODUCT_BACKUP,
            Globals.SERVER_M1,
            Globals.SERVER_F1,
            Globals.SERVER_STAGING,
            Globals.SERVER_102
    };

    /**
     * 只有一个按钮的提示框
     */
    public static void showNotification(Activity activity, String msg) {
        // Does nothing for a null or finishing activity, since the dialog would have no window to
        // attach to.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new DialogStyleBuilder(activity).content(msg).singleButton(R.string.know).buildAndShow();
    }

    /**
     * 服务器地址选择框: 确定时把选中(或输入)的地址存入 "server_ip" 再回调
     */
    public static void showIpListDialog(Activity activity, final InfoDialog.DialogCallback callback) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText editText = new EditText(activity);
        editText.setSingleLine();
        // Prefills with the stored address, falling back to the current server URL when none is
        // stored.
        editText.setText(PreferenceUtil.getString(AppConstant.SERVER_IP, Globals.getServerURL()));
        RadioGroup group = new RadioGroup(activity);
        for (final String server : SERVERS) {
            RadioButton button = new RadioButton(activity);
            button.setText(server);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a preset copies it into the edit box, which is what confirm reads,
                    // so editing the box afterwards overrides the checked radio.
                    editText.setText(server);
                }
            });
            group.addView(button);
            // Checked after addView, because RadioGroup gives an id-less RadioButton its id only
            // when the button is added.
            if (server.equals(Globals.getServerURL())) {
                group.check(button.getId());
            }
        }
        layout.addView(group);
        layout.addView(editText);

        new DialogStyleBuilder(activity, layout).buttons(R.string.cancel, R.string.confirm)
                .callback(new InfoDialog.DialogCallback() {
                    @Override
                    public void confirmCallback(InfoDialog dialog) {
                        String url = editText.getText().toString().trim();
                        // A blank entry keeps the stored address unchanged, yet the caller's
                        // confirm callback still runs.
                        if (!TextUtils.isEmpty(url)) {
                            PreferenceUtil.putString(AppConstant.SERVER_IP, url);
                        }
                        callback.confirmCallback(dialog);
                    }

                    @Override
                    public void cancelCallback(InfoDialog dialog) {
                        callback.cancelCallback(dialog);
                    }
                }).buildAndShow();
    }

    /**
     * 数字选择框: 确定时把选中的值存入 "min" 再回调
     */
    public static void showNumberPickerDialog(Activity activity, String title, final String[] values,
                                              final InfoDialog.DialogCallback callback) {
        // Positions 0..values.length-1 show the strings in values, so values needs at least one
        // entry.
        final NumberPicker picker = new NumberPicker(activity);
        picker.setDisplayedValues(values);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        // With wrapping off, scrolling stops at the last entry instead of cycling back to the
        // first.
        picker.setWrapSelectorWheel(false);
        // Blocks focus on the inner edit field so the keyboard does not open and values cannot be
        // typed over.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        DialogStyleBuilder builder = new DialogStyleBuilder(activity, picker);
        if (!TextUtils.isEmpty(title)) {
            builder.title(title);
        }
        builder.buttons(R.string.cancel, R.string.confirm)
                .callback(new InfoDialog.DialogCallback() {
                    @Override
                    public void confirmCallback(InfoDialog dialog) {
                        // Stores the displayed string, not the index, under the key "min": values
                        // {"5", "10"} at position 1 stores "10".
                        PreferenceUtil.putString("min", values[picker.getValue()]);
                        callback.confirmCallback(dialog);
                    }

                    @Override
                    public void cancelCallback(InfoDialog dialog) {
                        callback.cancelCallback(dialog);
                    }
                }).buildAndShow();
    }
}

/*
 * Wraps one InfoDialog in a fluent builder: each setter forwards its argument to the dialog and
 * returns the builder, so calls can be chained before build or buildAndShow hands the dialog back.
 * A static DialogStyle set through setDefaultStyle is read only by the single-argument
 * constructor, so it must be set before that builder is created to take effect. The three
 * buildShow shortcuts fill in the content text and a confirm callback that starts an intent (send
 * SMS, dial, or copy text and open a chat app), then show the dialog at once.
 */
package com.calterel.android.baseutils;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresPermission;
import android.support.annotation.StringRes;
import android.support.annotation.UiThread;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.calterel.android.baseutils.views.CustomProgressDialog;
import com.calterel.android.baseutils.views.InfoDialog;

/**
 * 统一配置Dialog风格的风格，同时支持常用操作快捷操作
 * 设置按钮
 *
 */
public class DialogStyleBuilder {

    private final Context context;
    /**
     * Shared by every builder; changing it later does not alter dialogs already created, because
     * it is read only inside the constructor.
     */
    private static DialogStyle defaultStyle;
    /**
     * Not final because buildShowProgressDialog sets it to null; after that, any setter, build or
     * buildAndShow on this builder would throw a NullPointerException.
     */
    private InfoDialog dialog;

    public DialogStyleBuilder(@NonNull Context context) {
        this.context = context;
        // With no default style set, the InfoDialog keeps its own built-in look.
        if (DialogStyleBuilder.defaultStyle==null)
            dialog = new InfoDialog(context);
        else
            dialog = new InfoDialog(context,DialogStyleBuilder.defaultStyle);
    }


    public static void setDefaultStyle(DialogStyle style) {
        DialogStyleBuilder.defaultStyle = style;
    }

    /**
     * This constructor never reads defaultStyle, so a custom-view dialog does not get the global
     * style.
     */
    public DialogStyleBuilder(@NonNull Context context, View customView) {
        this.context = context;
        dialog = new InfoDialog(context, customView);
    }

    public DialogStyleBuilder title(CharSequence title) {
        dialog.setTitleText(title);
        return this;
    }

    public DialogStyleBuilder contentViewLayoutParams(RelativeLayout.LayoutParams layoutParams) {
        dialog.setLayoutParams(layoutParams);
        return this;
    }

    /**
     * Arguments go through in the order height then width, the reverse of the usual
     * width-then-height order.
     */
    public DialogStyleBuilder contentViewLayoutParamsInt(int height,int width) {
        dialog.setLayoutParamsInt(height,width);
        return this;
    }

    /**
     * The text is looked up through UIUtils, not through this builder's context.
     */
    public DialogStyleBuilder title(@StringRes int titleId) {
        dialog.setTitleText(UIUtils.getString(titleId));
        return this;
    }

    public DialogStyleBuilder content(CharSequence text) {
        dialog.setContent(text);
        return this;
    }

    public DialogStyleBuilder content(@StringRes int contentId) {
        dialog.setContent(UIUtils.getString(contentId));
        return this;
    }

    public DialogStyleBuilder callback(InfoDialog.DialogCallback callback) {
        dialog.setCallback(callback);
        return this;
    }

    public DialogStyleBuilder dismissCallback(InfoDialog.DismissCallback disCallback) {
        dialog.setDisCallback(disCallback);
        return this;
    }

    /**
     * Drops the InfoDialog and shows a separate CustomProgressDialog, so this builder cannot be
     * used for an info dialog afterwards. Cancelable is applied after show().
     */
    public ProgressDialog buildShowProgressDialog(boolean cancelable) {
        dialog = null;
        ProgressDialog progressDialog = new CustomProgressDialog(context);
        progressDialog.show();
        progressDialog.setCancelable(cancelable);
        return progressDialog;
    }

    /**
     * 显示对话发送短信给另一个人
     * @param phone 电话号码
     */
    @UiThread
    public void buildShowSendMsgTo(final String phone){
        // The phone number is formatted into a string resource as the content; no title is set
        // here, so any title given earlier in the chain is kept.
        content(StringUtils.stringFormat(R.string.sure_to_send_to,phone))
                .callback(new InfoDialog.DialogCallback() {
                    @Override
                    public void confirmCallback(InfoDialog dialog) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SENDTO);
                        // The number is appended as is, without encoding; for example "12345"
                        // becomes "smsto:12345".
                        intent.setData(Uri.parse("smsto:" + phone));
                        context.startActivity(intent);
                    }

                    @Override
                    public void cancelCallback(InfoDialog dialog) {

                    }
                }).buildAndShow();
    }

    /**
     * 显示对话框打电话，需要注意的CALL_PHONE权限
     * @param phone 电话号码
     */
    @UiThread
    @RequiresPermission("android.permission.CALL_PHONE")
    public void buildShowDialPhone(final String phone){
        content(StringUtils.stringFormat(R.string.sure_to_call,phone))
                .callback(new InfoDialog.DialogCallback() {
                    @Override
                    public void confirmCallback(InfoDialog dialog) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_DIAL);//表示进入拨打电话界面,但是没有拨打
                        intent.setData(Uri.parse("tel:" + phone));
                        try {
                            // ACTION_DIAL only opens the dialer. If starting it throws, the
                            // fallback switches the same intent to ACTION_CALL, which places the
                            // call directly and needs CALL_PHONE. If that also throws, only a
                            // toast is shown.
                            context.startActivity(intent);
                        } catch (Exception intentE) {
                            try {
                                intent.setAction(Intent.ACTION_CALL);//表示进入拨打电话界面后,自动拨打
                                context.startActivity(intent);
                            } catch (Exception e) {
                                UIUtils.showToast("无法拨打电话");
                            }
                        }
                    }

                    @Override
                    public void cancelCallback(InfoDialog dialog) {

                    }
                }).buildAndShow();
    }

    /**
     * 显示复制到微信聊天
     * @param content 复制文本内容
     */
    @UiThread
    public void buildShowCopyToWX(final String content){
        content(StringUtils.stringFormat(R.string.sure_to_copy_to_clipboard_open_wx,content))
                .callback(new InfoDialog.DialogCallback() {
                    @Override
                    public void confirmCallback(InfoDialog dialog) {
                        // Uses the older android.text.ClipboardManager. The text is copied before
                        // the install check, so it is on the clipboard in both branches.
                        ClipboardManager cm = (ClipboardManager) context.getSystemService (Context.CLIPBOARD_SERVICE);
                        cm.setText(content);
                        // The launcher activity is started only when the package is installed;
                        // otherwise the user just gets a toast saying the text was copied.
                        if (AppUtils.isPackageInstalled("com.tencent.mm")) {
                            Intent intent = new Intent();
                            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                            intent.setAction(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            // NEW_TASK is needed for startActivity to work when the context is not
                            // an Activity; the SMS and dial intents above do not set it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(cmp);
                            context.startActivity(intent);
                        }else {
                            UIUtils.showToast("您的手机没有安装微信，文本已经复制到剪切板");
                        }
                    }

                    @Override
                    public void cancelCallback(InfoDialog dialog) {

                    }
                }).buildAndShow();
    }

    public DialogStyleBuilder autoDismiss(boolean dismiss) {
        dialog.setAutoDismiss(dismiss);
        return this;
    }

    public DialogStyleBuilder buttons(CharSequence positive, CharSequence negative) {
        dialog.setButton(positive, negative);
        return this;
    }

    public DialogStyleBuilder buttons(@StringRes int positive, @StringRes int negative) {
        dialog.setButton(positive, negative);
        return this;
    }

    public DialogStyleBuilder buttonTextColor(@ColorRes int positive, @ColorRes int negative) {
        dialog.setButtonTextColor(positive, negative);
        return this;
    }

    public DialogStyleBuilder titleTextColor(@ColorRes int color) {
        dialog.setTitleTextColorId(color);
        return this;
    }

    public DialogStyleBuilder buttonTextColorList(@ColorRes int positive, @ColorRes int negative) {
        dialog.setButtonTextColorList(positive, negative);
        return this;
    }

    /**
     * After switching to one-button mode, the same text is passed for both the positive and the
     * negative slot.
     */
    public DialogStyleBuilder singleButton(CharSequence buttonText) {
        dialog.setOneButton();
        dialog.setButton(buttonText, buttonText);
        return this;
    }

    public DialogStyleBuilder switchButton() {
        dialog.switchButton();
        return this;
    }

    /**
     * Same as the CharSequence overload, but with the text given as a string resource id.
     */
    public DialogStyleBuilder singleButton(@StringRes int buttonTextId) {
        dialog.setOneButton();
        dialog.setButton(buttonTextId, buttonTextId);
        return this;
    }

    /**
     * Returns the configured dialog without showing it; the caller decides when to call show().
     */
    public InfoDialog build() {
        return dialog;
    }

    @UiThread
    public InfoDialog buildAndShow() {
        dialog.show();
        return dialog;
    }

    /**
     * dialog 默认风格，用于统一配置全局dialog的风格(如果需要作出较大改观也可以修改drawable对应背景文件或者建议其他通用库进行自定义设置)
     */
    public static class DialogStyle {
        /**
         * Public mutable fields. A style's values are read only when a builder's constructor
         * passes it to InfoDialog.
         */
        public float contentTextSize;
        public int paddingTop;
        public int paddingBottom;
        public int paddingLeft;
        public int paddingRight;

        public DialogStyle(float contentTextSize, int paddingTop, int paddingBottom, int paddingLeft, int paddingRight) {
            this.contentTextSize = contentTextSize;
            this.paddingTop = paddingTop;
            this.paddingBottom = paddingBottom;
            this.paddingLeft = paddingLeft;
            this.paddingRight = paddingRight;
        }

        /**
         * Leaves the text size and all paddings at zero until the caller assigns the public
         * fields.
         */
        public DialogStyle() {
        }
    }

}

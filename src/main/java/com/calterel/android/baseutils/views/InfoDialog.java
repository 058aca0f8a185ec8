/*
 * Builds a prompt dialog with a title, two buttons and either text or a caller-supplied view. Its
 * setters only store values, and onCreate applies them when the dialog is first created. onCreate
 * inflates the layout, looks up the views, wires the buttons, fills content, title, colours and
 * labels, and sizes the window. A button click records the close reason in a key-value map, runs
 * the confirm or cancel callback and may dismiss. A dismiss listener then reads that reason,
 * resets it and reports it to the dismiss callback.
 */
package com.calterel.android.baseutils.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calterel.android.baseutils.DialogStyleBuilder;
import com.calterel.android.baseutils.R;
import com.calterel.android.baseutils.StringUtils;
import com.calterel.android.baseutils.UIUtils;

import java.util.HashMap;

/**
 * 提示弹窗（双按钮，标题，内容）
 *
 */
public class InfoDialog extends Dialog {
    private RelativeLayout mRlContentZone;
    private RelativeLayout mRlHeartZone;
    private View mVLineV;
    private TextView mTvContent;
    private Button mBtnDialogLeft;
    private Button mBtnDialogRight;
    private LinearLayout mLlBtn;
    private TextView mTvTitle;
    private Context context;
    private View content = null;
    private View mDialogView;
    /**
     * When true, a click records the close reason and dismisses after the callback. When false,
     * the dialog stays open and the recorded reason is unchanged.
     */
    private boolean mAutoDismiss = true;
    private CharSequence leftButtonText = UIUtils.getString(R.string.cancel);
    private CharSequence rightButtonText = UIUtils.getString(R.string.confirm);
    private CharSequence titleText;
    private boolean oneButton = false;
    private CharSequence contentStr;
    /**
     * Holds caller extras and, under DISMISSED_BY_WHAT, the pending close reason read by the
     * dismiss listener.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Close reasons passed to DismissCallback. OTHER is the value left in place for any dismiss
     * not caused by a button, because it is stored in onCreate and restored after each dismiss.
     */
    public static final int DISMISSED_BY_CONFIRM = 0x11;
    public static final int DISMISSED_BY_CANCEL = 0x12;
    public static final int DISMISSED_BY_OTHER = 0x13;
    private boolean switchButton = false;
    private static final String DISMISSED_BY_WHAT = "DISMISSED_BY_WHAT";
    /**
     * Button colours start as a colour-selector resource id. The two is...TextColorList flags tell
     * onCreate whether each field holds such an id, which is resolved to a ColorStateList, or an
     * already resolved colour.
     */
    private final int defaultTextColor = R.drawable.select_text_sky_blue;
    private int leftButtonTextColor = defaultTextColor;
    private int rightButtonTextColor = defaultTextColor;
    private boolean isLeftTextColorList = true;
    private boolean isRightTextColorList = true;
    private DialogCallback callback;
    private DismissCallback dismissCallback;
    private int layoutWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * When null, addMyView builds layout params from layoutWidth and layoutHeight instead.
     */
    private RelativeLayout.LayoutParams layoutParams;
    private static final int CONTENT_ID = 123;
    /**
     * Zero means no title colour was chosen, so the layout's colour is kept.
     */
    private int titleTextColorId = 0;
    private DialogStyleBuilder.DialogStyle defaultContentStyle;

    public TextView getTitleTextView() {
        return mTvTitle;
    }

    public TextView getContentTextView() {
        return mTvContent;
    }

    public Button getLeftButton() {
        return mBtnDialogLeft;
    }

    public Button getRightButton() {
        return mBtnDialogRight;
    }

    public void setAutoDismiss(boolean mAutoDismiss) {
        this.mAutoDismiss = mAutoDismiss;
    }

    /**
     * Needs the views looked up by onCreate; onCreate calls it itself when a custom view replaces
     * the text.
     */
    public void removeTvContent() {
        mRlContentZone.removeView(mTvContent);
    }

    public void addMyView(View v) {
        v.setId(CONTENT_ID);
        RelativeLayout.LayoutParams params;
        if (layoutParams == null) {//如果没有设置过布局就使用下面的默认布局
            params = new RelativeLayout.LayoutParams(layoutWidth, layoutHeight);
        } else {//如果设置过就恢复
            params = layoutParams;
        }
        // A full-height view is capped at 68% of UIUtils.getHeight(), e.g. 2000 gives 1360. When
        // params were supplied by the caller, that same object gets the new height.
        if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) {//如果要添加的将界面撑满了屏幕就改为一个固定值
            params.height = (int) (UIUtils.getHeight() * 0.68);
        }
        v.setLayoutParams(params);
        //作为动态控件必须要有id，不添加id会报错
        //Between parent and child views should have an id
        mRlHeartZone.addView(v);
    }

    public InfoDialog(Context context) {
        super(context, R.style.info_dialog);
        this.context = context;
    }

    /**
     * The view given here replaces the default text content when onCreate runs.
     */
    public InfoDialog(Context context, View content) {
        super(context, R.style.info_dialog);
        this.context = context;
        this.content = content;
    }

    /**
     * The style's paddings and sp text size apply only to the default text, and only when no
     * custom view was given.
     */
    public InfoDialog(Context context, DialogStyleBuilder.DialogStyle style) {
        super(context, R.style.info_dialog);
        this.context = context;
        this.defaultContentStyle = style;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);         //去除Android默认title栏
        mDialogView = View.inflate(context, R.layout.dialog_info, null);
        putParams(DISMISSED_BY_WHAT, DISMISSED_BY_OTHER);//默认是这种关闭方式，必须放到initEvent()之前，不然你用的时候肯定不会去改这个参数的
        assignViews();
        initEvent();//初始化点击事件这个方法必须在assignViews();()之后要不容易空指针
        if (content != null) {
            removeTvContent();
            addMyView(content);
        } else {
            if (defaultContentStyle != null) {
                mTvContent.setPadding(defaultContentStyle.paddingLeft, defaultContentStyle.paddingTop, defaultContentStyle.paddingRight, defaultContentStyle.paddingBottom);
                mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultContentStyle.contentTextSize);
            }
            mTvContent.setText(contentStr);
        }
        setContentView(mDialogView);
        if (!StringUtils.isEmpty(titleText)) {//判断是否设置了标题栏文字如果有内容就显示出来
            mTvTitle.setText(titleText);
            mTvTitle.setVisibility(View.VISIBLE);
        }

        // A colour from setButtonTextColor is a resolved colour and is applied directly. Otherwise
        // the field holds a resource id, which is turned into a ColorStateList; this is the
        // default.
        if (!isLeftTextColorList) {
            mBtnDialogLeft.setTextColor(leftButtonTextColor);
        } else {
            //使用TextView无法给textview设置颜色选择器
            mBtnDialogLeft.setTextColor(UIUtils.getColorStateList(leftButtonTextColor));
        }

        if (!isRightTextColorList) {
            mBtnDialogRight.setTextColor(rightButtonTextColor);
        } else {
            mBtnDialogRight.setTextColor(UIUtils.getColorStateList(rightButtonTextColor));
        }

        if (titleTextColorId != 0)
            mTvTitle.setTextColor(UIUtils.getColor(titleTextColorId));

        // With one button, the left button and the divider are hidden. The visible right button
        // then shows the right label, or the left label when switched.
        if (oneButton) {
            mBtnDialogLeft.setVisibility(View.GONE);
            mVLineV.setVisibility(View.GONE);
        } else {
            //这里两个按钮时才设置一下文字显示
            mBtnDialogLeft.setText(switchButton ? rightButtonText : leftButtonText);
        }
        mBtnDialogRight.setText(switchButton ? leftButtonText : rightButtonText);

        // The listener is registered only if a dismiss callback was set before creation. It resets
        // the reason to OTHER before calling back, so a later back-key or outside-touch dismiss is
        // not reported with an earlier button's reason.
        if (dismissCallback != null) {
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    int what = getParams(DISMISSED_BY_WHAT);
                    putParams(DISMISSED_BY_WHAT, DISMISSED_BY_OTHER);
                    dismissCallback.dismissCallback(InfoDialog.this, what);
                }
            });
        }

        WindowManager.LayoutParams params = window.getAttributes();
        // With UIUtils.getWith() returning 1080, the window width becomes 900.
        params.width = UIUtils.getWith() * 5 / 6;//让窗口自适应屏幕
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        onWindowAttributesChanged(params);
    }

    //给两个按钮添加点击事件
    private void initEvent() {
        // The right button means confirm, or cancel after switchButton(). With no callback set, it
        // still dismisses when auto-dismiss is on, but the recorded reason stays OTHER.
        mBtnDialogRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    if (switchButton) {
                        if (mAutoDismiss) {
                            putParams(DISMISSED_BY_WHAT, DISMISSED_BY_CANCEL);
                        }
                        callback.cancelCallback(InfoDialog.this);
                    } else {
                        if (mAutoDismiss) {
                            //这里在关闭时放到回调方法里面会导致如果在关闭的回调方法中还有弹框这样肯定会报错
                            putParams(DISMISSED_BY_WHAT, DISMISSED_BY_CONFIRM);
                        }
                        callback.confirmCallback(InfoDialog.this);
                    }
                }
                if (mAutoDismiss) {
                    InfoDialog.this.dismiss();
                }
            }
        });
        // The left button is looked up here, not in assignViews, so onCreate's later use of it
        // depends on initEvent having run.
        mBtnDialogLeft = (Button) mDialogView.findViewById(R.id.btn_dialog_cancel);
        // This mirrors the right button: it means cancel, or confirm when switched.
        mBtnDialogLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    if (switchButton) {
                        if (mAutoDismiss) {
                            putParams(DISMISSED_BY_WHAT, DISMISSED_BY_CONFIRM);
                        }
                        callback.confirmCallback(InfoDialog.this);
                    } else {
                        if (mAutoDismiss) {
                            putParams(DISMISSED_BY_WHAT, DISMISSED_BY_CANCEL);
                        }
                        callback.cancelCallback(InfoDialog.this);
                    }
                }
                if (mAutoDismiss) {
                    InfoDialog.this.dismiss();
                }
            }
        });
    }

    /**
     * Every lookup needs mDialogView to be inflated first.
     */
    private void assignViews() {
        mRlContentZone = (RelativeLayout) mDialogView.findViewById(R.id.rl_content_zone);
        mRlHeartZone = (RelativeLayout) mDialogView.findViewById(R.id.rl_heart_zone);
        mVLineV = (View) mDialogView.findViewById(R.id.v_line);
        mBtnDialogRight = (Button) mDialogView.findViewById(R.id.btn_dialog_confirm);
        mTvContent = (TextView) mDialogView.findViewById(R.id.tv_content);
        mTvTitle = (TextView) mDialogView.findViewById(R.id.tv_title);
        mLlBtn = (LinearLayout) mDialogView.findViewById(R.id.ll_btn);
    }

    /**
     * A no-op adapter, so callers override only the callback they need.
     */
    public static class SimpleDialogCallback implements DialogCallback {

        @Override
        public void confirmCallback(InfoDialog dialog) {

        }

        @Override
        public void cancelCallback(InfoDialog dialog) {

        }
    }

    public View getDialogView() {
        return mDialogView;
    }

    /**
     * Like the other setters, this only stores the value for onCreate, which Android runs once, so
     * a change after the first show is not reapplied.
     */
    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
    }

    public void setContent(CharSequence content) {
        this.contentStr = content;
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    public void setDisCallback(DismissCallback disCallback) {
        this.dismissCallback = disCallback;
    }

    /**
     * 设置左右两边按钮的标题
     *
     * @param leftButton
     * @param rightButton
     */
    public void setButton(CharSequence leftButton, CharSequence rightButton) {
        this.leftButtonText = leftButton;
        this.rightButtonText = rightButton;
    }

    /**
     * 设置左右两边按钮的标题
     *
     * @param leftButtonRes
     * @param rightButtonRes
     */
    public void setButton(int leftButtonRes, int rightButtonRes) {
        this.leftButtonText = UIUtils.getString(leftButtonRes);
        this.rightButtonText = UIUtils.getString(rightButtonRes);
    }

    /**
     * 只用的一个按钮
     */
    public void setOneButton() {
        // In onCreate the left button and divider are hidden. The right button's click still
        // reports confirm, or cancel when switched.
        this.oneButton = true;
    }


    /**
     * 设置标题栏内容
     *
     * @param titleRes
     */
    public void setTitleText(int titleRes) {
        this.titleText = UIUtils.getString(titleRes);
    }

    /**
     * 将点击按钮的意义互换
     */
    public void switchButton() {
        // Swaps both the labels and the roles: the right button then reports cancel and the left
        // one confirm.
        this.switchButton = true;
    }


    /**
     * 修改两个按钮的文字颜色
     *
     * @param leftButtonTextColor
     * @param rightButtonTextColor
     */
    public void setButtonTextColor(int leftButtonTextColor, int rightButtonTextColor) {
        // A zero argument leaves that button's colour unchanged, e.g. (id, 0) recolours only the
        // left button. Non-zero ids are resolved to a colour now and marked as plain colours.
        if (leftButtonTextColor != 0) {
            isLeftTextColorList = false;
            this.leftButtonTextColor = UIUtils.getColor(leftButtonTextColor);
        }
        if (rightButtonTextColor != 0) {
            isRightTextColorList = false;
            this.rightButtonTextColor = UIUtils.getColor(rightButtonTextColor);
        }
    }

    /**
     * 修改两个按钮的文字颜色
     *
     * @param leftButtonTextColor
     * @param rightButtonTextColor
     */
    public void setButtonTextColorList(int leftButtonTextColor, int rightButtonTextColor) {
        // Non-zero values are kept as resource ids and resolved to ColorStateLists in onCreate, so
        // pressed and other state colours apply.
        if (leftButtonTextColor != 0) {
            isLeftTextColorList = true;
            this.leftButtonTextColor = leftButtonTextColor;
        }
        if (rightButtonTextColor != 0) {
            isRightTextColorList = true;
            this.rightButtonTextColor = rightButtonTextColor;
        }
    }

    /**
     * Used by addMyView in place of the width/height pair, so it must be set before the content
     * view is added.
     */
    public void setLayoutParams(RelativeLayout.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    /**
     * Used only when no RelativeLayout.LayoutParams were set; the defaults are MATCH_PARENT width
     * and WRAP_CONTENT height.
     */
    public void setLayoutParamsInt(int width, int height) {
        this.layoutHeight = height;
        this.layoutWidth = width;
    }

    /**
     * 给标题栏文字颜色
     *
     * @param titleTextColor
     */
    public void setTitleTextColorId(int titleTextColor) {
        titleTextColorId = titleTextColor;
    }

    /**
     * 要在点击时添加额外内容时使用
     *
     * @param key
     * @param value
     */
    public void putParams(String key, Object value) {
        // Caller extras share the map with the close-reason key, so writing DISMISSED_BY_WHAT
        // changes the reason reported on dismiss.
        map.put(key, value);
    }

    /**
     * 获得添加的额外内容
     *
     * @param key
     * @param <T>
     * @return
     */
    public <T> T getParams(String key) {
        T value = null;
        // Because of erasure the cast cannot throw here, so a wrong type surfaces as a
        // ClassCastException at the caller's assignment. A missing key returns null.
        try {
            value = (T) map.get(key);
        } catch (Exception e) {
        }
        return value;
    }


    /**
     * Invoked from a button click before any automatic dismiss.
     */
    public interface DialogCallback {
        /**
         * 确定回调
         */
        void confirmCallback(InfoDialog infoDialog);

        /**
         * 取消回调
         */
        void cancelCallback(InfoDialog infoDialog);
    }

    public interface DismissCallback {
        /**
         * 不管以何种方式关闭（按钮，点外围，返回键）dialog后都执行该方法
         *
         * @param infoDialog view
         * @param dismissedWay 关闭类型：
         *                     InfoDialog#DISMISSED_BY_CONFIRM
         *                     InfoDialog#DISMISSED_BY_CANCEL
         *                     InfoDialog#DISMISSED_BY_OTHER   其他方式关闭时的默认值
         */
        void dismissCallback(InfoDialog infoDialog, int dismissedWay);
    }
}

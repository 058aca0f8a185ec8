/*
 * Builds a row of equal-width radio tabs from a string array attribute, with a strip beneath
 * holding a floater image one tab wide and a thin divider below that. A checked change goes
 * through onCheckedChanged, which turns the button id back into an index, slides the floater from
 * the old slot to the new one and notifies the listener. Button ids are ID_START plus the index,
 * and mCurrentIndex holds the floater's slot between calls. initAttr must run before initView,
 * because the tab count, text size and titles it reads drive the build loop.
 */
package com.nortevex.customer.base.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.nortevex.customer.R;
import com.nortevex.customer.base.utils.UIUtil;

import java.util.ArrayList;

/**
 * 带浮动横线的TAB
 */
public class AnimatedTabView extends RelativeLayout implements RadioGroup.OnCheckedChangeListener {
    /**
     * Tab index i gets id ID_START + i, so index 2 has id 125; onCheckedChanged subtracts ID_START
     * to get the index back.
     */
    private static final int ID_START = 123;
    private final Context context;

    /**
     * Tab count, fixed at construction by the array length; setTabContent accepts only arrays of
     * this same length.
     */
    private int size;

    private RadioGroup mGroup;

    /**
     * Slot the floater is drawn at; each new animation starts from mCurrentIndex times the floater
     * width.
     */
    private int mCurrentIndex;

    private LinearLayout mLlFloat;
    private ImageView    mIvFloater;

    private int      textSize;

    /**
     * Cleared only inside setCurrentIndexNoListen, so the floater still moves but tabListener is
     * skipped.
     */
    private boolean              activateListener = true;
    private ArrayList<RadioButton> buttonList       = new ArrayList<RadioButton>();

    /**
     * 获取当前TAB索引
     * @return 返回当前TAB索引
     */
    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    /**
     * 设置当前TAB索引
     * @param index tab索引
     */
    public void setCurrentIndex(int index) {
        // Checking the button makes the group call onCheckedChanged, which moves the floater and
        // notifies; re-checking the current tab changes nothing and fires no callback. An index
        // outside 0..size-1 throws from the list.
        buttonList.get(index).setChecked(true);
    }

    /**
     * 设置当前TAB并禁止切换
     * @param index tab索引
     * @param isClickable 是否响应点击事件
     */
    public void setCurrentIndexClickable(int index, boolean isClickable) {
        buttonList.get(index).setChecked(true);
        // Passing true does not re-enable buttons that an earlier call disabled.
        if (!isClickable) {
            for (int i = 0; i < size; i++) {
                buttonList.get(i).setEnabled(false);
            }
        }
    }

    public void setCurrentIndexNoListen(int index) {
        // The group calls back from inside setChecked, so the flag is off for that callback and
        // must be restored right after.
        activateListener = false;
        buttonList.get(index).setChecked(true);
        activateListener = true;
    }

    public AnimatedTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // initAttr sets size, textSize and contentArray, which initView's loop needs, so the order
        // matters.
        initAttr(attrs);
        initView();
    }

    public AnimatedTabView(Context context) {
        this(context, null);
    }

    public AnimatedTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initAttr(AttributeSet attrs) {
        // Styled index 0 holds the string array resource and index 1 the text size, which defaults
        // to 14. The array is required: without it arrayId stays -1 and getStringArray fails.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AnimatedTabView);
        int arrayId = array.getResourceId(0, -1);
        textSize = array.getInteger(1, 14);
        array.recycle();
        contentArray = getResources().getStringArray(arrayId);
        size = contentArray.length;
    }

    private void initView() {
        mGroup = new RadioGroup(context);
        mGroup.setOrientation(LinearLayout.HORIZONTAL);
        // This id and the strip's id 12 let the RelativeLayout stack the views with BELOW rules.
        mGroup.setId(11);

        int color = getResources().getColor(R.color.common_divider);
        getResources().getDimensionPixelSize(R.dimen.dimens_10dp);
        for (int i = 0; i < size; i++) {
            RadioButton button = new RadioButton(context);
            button.setText(contentArray[i]);
            button.setTextColor(getResources().getColorStateList(R.color.select_text_color_brand_gray));
            // Zero width with weight 1 splits the row evenly between the tabs.
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(0, LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1f;
            button.setLayoutParams(layoutParams);
            button.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
            button.setPadding(0, button.getPaddingTop(), button.getPaddingRight(), button.getPaddingBottom());
            button.setGravity(Gravity.CENTER);
            button.setTextSize(textSize);
            // The first tab is checked before the listener is attached, so no callback fires and
            // mCurrentIndex correctly stays 0.
            if (i == 0) {
                button.setChecked(true);
            }
            button.setId(ID_START + i);
            buttonList.add(button);
            mGroup.addView(button);
        }

        mGroup.setOnCheckedChangeListener(this);
        RelativeLayout.LayoutParams paramsOfRG = getRelParams();
        paramsOfRG.height = getResources().getDimensionPixelSize(R.dimen.dimens_40dp);
        mGroup.setLayoutParams(paramsOfRG);
        addView(mGroup);

        mLlFloat = new LinearLayout(context);
        mLlFloat.setId(12);
        // With weightSum = size and a weight of 1, the floater is one tab wide, and that width is
        // the step used by every slide.
        mLlFloat.setWeightSum(size);
        RelativeLayout.LayoutParams paramsOfLL = getRelParams();
        paramsOfLL.height = getResources().getDimensionPixelSize(R.dimen.dimens_2dp);
        paramsOfLL.addRule(BELOW, 11);
        mLlFloat.setLayoutParams(paramsOfLL);
        addView(mLlFloat);

        mIvFloater = new ImageView(context);
        mIvFloater.setImageResource(R.drawable.shape_anim_tab_view_line);
        // as 3:2
        int padding = UIUtil.getWith() / size / 4 / 2 * 3;
        mIvFloater.setPadding(padding, 0, padding, 0);
        LinearLayout.LayoutParams paramsOfI = getLinParams();
        paramsOfI.weight = 1f;
        paramsOfI.height = LayoutParams.MATCH_PARENT;
        paramsOfI.width = 0;
        mIvFloater.setLayoutParams(paramsOfI);
        mLlFloat.addView(mIvFloater);
        mIvFloater.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A tab picked before the first layout could not be placed, so place it now.
                if (oldRight - oldLeft == 0 && right - left != 0 && mCurrentIndex != 0) {
                    // fillAfter keeps the zero-duration move in place; for example, index 2 with a
                    // 360-pixel floater puts it at x=720.
                    float x = mCurrentIndex * (right - left);
                    TranslateAnimation animation = new TranslateAnimation(x, x, 0, 0);
                    animation.setFillAfter(true);
                    mIvFloater.startAnimation(animation);
                }
            }
        });

        View view = new View(context);
        RelativeLayout.LayoutParams paramsOfV = getRelParams();
        paramsOfV.width = LayoutParams.MATCH_PARENT;
        // Height is 2 raw pixels, not dp, under the strip with id 12.
        paramsOfV.height = 2;
        view.setBackgroundColor(color);
        paramsOfV.addRule(BELOW, 12);
        view.setLayoutParams(paramsOfV);
        addView(view);
    }

    private RelativeLayout.LayoutParams getRelParams() {
        return new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private LinearLayout.LayoutParams getLinParams() {
        return new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // For example, checkedId 124 gives index 1.
        int currentIndex = checkedId - ID_START;
        int width = mIvFloater.getWidth();
        // Because fillAfter leaves the floater laid out at slot 0, offsets are measured from slot
        // 0: moving from 1 to 3 with width 200 animates from 200 to 600.
        float x = mCurrentIndex * width;
        float y = (currentIndex - mCurrentIndex) * width;
        TranslateAnimation animation = new TranslateAnimation(x, x + y, 0, 0);
        animation.setDuration(250);
        animation.setFillAfter(true);
        mIvFloater.startAnimation(animation);
        // The index is stored before the listener runs, so getCurrentIndex already returns the new
        // tab inside onTabChanged.
        mCurrentIndex = currentIndex;
        if (tabListener != null && activateListener) {
            tabListener.onTabChanged(currentIndex);
        }
    }

    private String[] contentArray;

    /**
     * 改变tab的标题内容（个数必须保持一样）
     * @param content tab名字
     */
    public void setTabContent(String[] content) {
        // A null array or one of a different length is ignored without error; the buttons are kept
        // and only their text changes.
        if (content != null && content.length == buttonList.size()) {
            contentArray = content;
            for (int i = 0; i < buttonList.size(); i++) {
                buttonList.get(i).setText(contentArray[i]);
            }
        }
    }

    private AnimatedTabListener tabListener;

    public interface AnimatedTabListener {
        /**
         * @param position position
         */
        void onTabChanged(int position);
    }

    /**
     * Monitor TAB selections.
     * @param tabListener tabListener
     */
    public void setTabListener(AnimatedTabListener tabListener) {
        this.tabListener = tabListener;
    }
}

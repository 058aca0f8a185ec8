/*
 * A horizontally scrolling row of radio tabs, one per id in a list, where each id is both the view
 * id and the string resource for the label. Up to three tabs share the screen width; more get a
 * fixed width, and the view scrolls to keep the checked tab visible. onCheckedChanged works out
 * the orange indicator's bounds from the index and the first tab's width, notifies when the index
 * changes and invalidates. onLayout replays it so the bounds follow real widths, and onDraw paints
 * the bar.
 */
package com.nortevex.customer.base.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.nortevex.customer.R;
import com.nortevex.customer.base.utils.UIUtil;

import java.util.Iterator;
import java.util.List;

/**
 * 司机类型tab,可显示动态数量
 * 
 */
public class DriverTypeView extends HorizontalScrollView implements RadioGroup.OnCheckedChangeListener {

    private static final int MODE_SCROLLABLE = 0;
    private static final int MODE_FIXED = 1;

    /**
     * MODE_SCROLLABLE turns on the auto-scroll in onCheckedChanged; MODE_FIXED leaves the scroll
     * position alone.
     */
    private int mMode = MODE_FIXED;

    /**
     * Fixed in pixels when the class loads.
     */
    private static final int INDICATOR_WIDTH = UIUtil.dip2px(80);
    private static final int INDICATOR_HEIGHT = UIUtil.dip2px(2);

    // 底部小条在tab内居中的偏移
    private int mIndicatorOffsetX;

    private int mIndicatorLeft, mIndicatorRight;

    private RadioGroup      mRadioGroup;
    /**
     * Starts at 0; onDraw draws nothing when it is outside the child range, as with -1 when no tab
     * is checked.
     */
    private int             mCheckedIndex;
    private Paint           mIndicatorPaint; // 底部的小条
    private OnTabCheckedListener mOnTabCheckedListener;

    public DriverTypeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public DriverTypeView(Context context) {
        this(context, null);
    }

    public DriverTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        // Without this flag the scroll view would skip onDraw and the indicator would never be
        // painted.
        setWillNotDraw(false);

        mRadioGroup = new RadioGroup(getContext());
        mRadioGroup.setOrientation(LinearLayout.HORIZONTAL);
        // -1 is MATCH_PARENT for both width and height.
        addView(mRadioGroup, -1, -1);

        mIndicatorPaint = new Paint();
        mIndicatorPaint.setColor(getResources().getColor(R.color.common_orange));

        mRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Tab widths are 0 until layout, so the indicator bounds are worked out again after every
        // layout.
        setUpIndicator();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mCheckedIndex < 0 || mCheckedIndex >= mRadioGroup.getChildCount()) {
            return;
        }

        // The canvas is already shifted by the scroll offset, so bounds in content coordinates
        // keep the bar under its tab while scrolling.
        canvas.drawRect(mIndicatorLeft, getHeight() - INDICATOR_HEIGHT, mIndicatorRight, getHeight(), mIndicatorPaint);
    }

    /**
     * 确定底部小条的位置与绘制
     */
    private void setUpIndicator() {
        if (mRadioGroup.getChildCount() == 0) {
            return;
        }
        int itemWidth = mRadioGroup.getChildAt(0).getWidth();
        // For example, a 360-pixel tab with a 240-pixel indicator gives an offset of 60, so the
        // bar spans 60 to 300.
        mIndicatorOffsetX = (itemWidth - INDICATOR_WIDTH) / 2;// (宽度-长度)/2
        mIndicatorLeft = mIndicatorOffsetX;
        mIndicatorRight = itemWidth - mIndicatorOffsetX;

        if (mRadioGroup.getChildCount() > mCheckedIndex) {
            // This replays the checked id to move the bar to real widths; with nothing checked the
            // id is -1, so the index becomes -1 and onDraw skips the bar.
            onCheckedChanged(mRadioGroup, mRadioGroup.getCheckedRadioButtonId());
        }
    }

    /**
     * 根据status，更新所有tab。必须至少留一个tab，因此自动第一个
     *
     * @param allStatus status后退顺序的类型
     */
    public void setSupportTypeIds(List<Integer> allStatus) {
        if (allStatus == null || allStatus.size() == 0)
            return;

        // 规则: <=3时，均分屏幕; >3时，固定宽度
        ViewGroup.LayoutParams groupParams = mRadioGroup.getLayoutParams();
        int itemWidth = 0;
        // For example, three ids each get a third of the screen width, and four ids each get 100
        // dp with scrolling.
        if (allStatus.size() <= 3) {
            mMode = MODE_FIXED;
            groupParams.width = LayoutParams.MATCH_PARENT;
            itemWidth = UIUtil.getScreenWidth() / allStatus.size();
        } else {
            mMode = MODE_SCROLLABLE;
            groupParams.width = LayoutParams.WRAP_CONTENT;
            itemWidth = UIUtil.dpToPx(100);
        }
        mRadioGroup.setLayoutParams(groupParams);
        mRadioGroup.removeAllViews();

        Iterator<Integer> iterator = allStatus.iterator();
        while (iterator.hasNext()) {
            int status = iterator.next();
            RadioButton tab = generateTabView(itemWidth);
            // The id is also used as the label's string resource; an id of 0 or less gets null
            // text.
            tab.setId(status);
            tab.setText(getTypeName(status));
            mRadioGroup.addView(tab);
        }
        // 默认选中第一个
        chooseFirst();
    }

    private RadioButton generateTabView(int itemWidth) {
        RadioButton tab = new RadioButton(getContext());
        // With no button drawable, only the text shows.
        tab.setButtonDrawable(null);
        tab.setGravity(Gravity.CENTER);
        tab.setTextColor(getResources().getColorStateList(R.color.select_text_orange));
        tab.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT));
        return tab;
    }

    /**
     * 司机类型的名字
     *
     * @param resId 司机类型id
     * @return 类型名字，id无效时为null
     */
    private String getTypeName(int resId) {
        return resId > 0 ? getResources().getString(resId) : null;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        int num = mRadioGroup.getChildCount();
        for (int i = 0; i < num; i++) {
            mRadioGroup.getChildAt(i).setEnabled(enabled);
        }
    }

    /**
     * 选中第一个tab
     */
    public void chooseFirst() {
        if (mRadioGroup.getChildCount() > 0) {
            setCurrentView(mRadioGroup.getChildAt(0).getId());
        }
    }

    /**
     * 根据id set当前的tab
     *
     * @param id 司机tab id
     */
    public void setCurrentView(int id) {
        RadioButton view = (RadioButton) mRadioGroup.findViewById(id);
        if (view != null) {
            // An already-checked tab gets no group callback, so the listener is called directly
            // with false and a repeat selection still reaches it.
            if (view.isChecked()) {
                if (mOnTabCheckedListener != null) {
                    mOnTabCheckedListener.onTabChecked(view.getId(), false);
                }
            } else {
                // A change goes through the group to onCheckedChanged, which notifies with true.
                view.setChecked(true);
            }
        }
    }

    /**
     * 根据司机状态和调度类型设置当前tab
     *
     * @param scheduleType 调度类型
     * @param status 司机状态
     */
    public void setCurrentType(int scheduleType, int status) {
        // An unknown status leaves -1, no view has that id, so setCurrentView does nothing; a
        // match also needs a tab whose id is that string resource.
        int id = -1;
        switch (status) {
            // scheduleType 100 selects the plain label and any other value the dispatch label;
            // status 300 ignores scheduleType.
            case 100:
                id = scheduleType == 100 ? R.string.temp_driver
                        : R.string.dispatch_temp_driver;
                break;
            case 200:
                id = scheduleType == 100 ? R.string.main_driver
                        : R.string.dispatch_main_driver;
                break;
            case 300:
                id = R.string.contract_driver;
                break;
            default:
                break;
        }
        setCurrentView(id);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int checkedIndex = mRadioGroup.indexOfChild(mRadioGroup.findViewById(checkedId));

        // Tabs are assumed equal width, so the first tab's width is the step; this path only runs
        // when the group has children.
        int itemWidth = mRadioGroup.getChildAt(0).getWidth();
        mIndicatorLeft = checkedIndex * itemWidth + mIndicatorOffsetX;
        mIndicatorRight = (checkedIndex + 1) * itemWidth - mIndicatorOffsetX;

        // Layout replays keep the same index and so stay silent; mCheckedIndex is updated only at
        // the end, so this compares with the previous tab.
        if (mOnTabCheckedListener != null && checkedIndex != mCheckedIndex) {
            mOnTabCheckedListener.onTabChecked(checkedId, true);
        }

        // 当一排全部显示时，不需要处理
        if (mMode == MODE_SCROLLABLE) {
            // 在可滚动情况下，只在选中图标超出边缘时处理
            int itemLeft = 0;
            if (checkedIndex >= 0) {
                itemLeft = mRadioGroup.getChildAt(checkedIndex).getLeft();
            }
            int itemRight = itemLeft + itemWidth;
            // For example, with 300-pixel tabs, a tab at 900 while scrollX is 1000 scrolls to 750.
            // A tab ending at 1200 with scrollX 0 and width 1080 scrolls to 270.
            if (getScrollX() > itemLeft) {
                smoothScrollTo(itemLeft - itemWidth / 2, 0);
            } else if (getScrollX() + getWidth() < itemRight) {
                smoothScrollTo(itemRight - getWidth() + itemWidth / 2, 0);
            }
        }

        // postInvalidate makes onDraw repaint the bar at its new bounds.
        postInvalidate();
        mCheckedIndex = checkedIndex;
    }

    /**
     * Monitor TAB selections.
     * 
     * @param onTabCheckedListener tab选中的监听
     */
    public void setOnTabCheckedListener(OnTabCheckedListener onTabCheckedListener) {
        this.mOnTabCheckedListener = onTabCheckedListener;
    }

    public interface OnTabCheckedListener {
        /**
         * @param checkedId The unique identifier of the newly checked radio button
         * @param fromUser true if the checked tab changed, false if the already checked tab was selected again
         */
        void onTabChecked(int checkedId, boolean fromUser);
    }
}

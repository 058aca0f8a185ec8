/*
 * A horizontally scrolling row of text tabs with an underline that slides under the selected tab.
 * The constructor inflates the layout into this view, reads sizes from XML attributes, finds the
 * tab group and underline, then builds the tabs. setTabList creates one RadioButton per name and,
 * after the next layout pass, checks the saved position and moves the underline. Clicks and
 * setCurrentPosition update mPosition, then animate the underline from the last stored left margin
 * to the new tab.
 */
package com.dorlalor.animtabview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

public class AnimTabScrollView extends HorizontalScrollView {

    /**
     * Tab名称
     */
    private List<String> mTabList;
    /**
     * 当前选中位置
     */
    private int mPosition;
    /**
     * 上下文
     */
    private final Context mContext;
    /**
     * 整体布局视图
     */
    private final View mView;
    /**
     * Tab容器布局
     */
    private RadioGroup mTabGroup;
    /**
     * 底部横线视图
     */
    private View mBottomLine;
    /**
     * 底部横线左边距
     */
    private int mBottomMarginLeft;
    /**
     * 底部横线参数
     */
    private LinearLayout.LayoutParams mBottomLineParams;
    /**
     * 底部横线样式
     */
    private int mBottomLineBackground;
    /**
     * 底部横线高
     */
    private int mBottomLineHeight;
    /**
     * 底部横线宽
     */
    private int mBottomLineWidth;
    /**
     * Tab点击事件监听器
     */
    private OnTabClickListener mTabClickListener;
    /**
     * Tab字体大小
     */
    private float mTextSize;
    /**
     * Tab字体颜色
     */
    private int mTextColor;
    /**
     * Tab内边距（左右）
     */
    private int mTabPadding;
    /**
     * Tab分割线宽度
     */
    private int mDividerWidth;

    public AnimTabScrollView(Context context) {
        this(context, null);
    }

    public AnimTabScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimTabScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With this view passed as root, the layout is attached as its child and inflate returns
        // the root, so mView is this view and findViewById searches the inflated children.
        mView = LayoutInflater.from(context).inflate(R.layout.view_anim_tab, this);

        mContext = context;

        // Order matters: initView uses the background, width and height read by initAttr, and
        // refreshView reads mTabList created by initData; here the list is still empty, so
        // refreshView returns at once.
        initAttr(attrs);
        initView();
        initData();

        refreshView();
    }

    private void initAttr(AttributeSet attrs) {
        TypedArray array = mContext.obtainStyledAttributes(attrs, R.styleable.AnimTabScrollView);

        // Defaults when an attribute is absent are 14sp text, a 2dp by 30dp underline, 5dp tab
        // padding and a 10dp gap; the int casts truncate, so 2dp at density 1.5 gives 3 px.
        mTextSize = array.getDimension(R.styleable.AnimTabScrollView_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0F, mContext.getResources().getDisplayMetrics()));
        mBottomLineHeight = (int) array.getDimension(R.styleable.AnimTabScrollView_bottomLineHeight,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0F, mContext.getResources().getDisplayMetrics()));
        mBottomLineWidth = (int) array.getDimension(R.styleable.AnimTabScrollView_bottomLineWidth,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0F, mContext.getResources().getDisplayMetrics()));
        mBottomLineBackground = array.getResourceId(R.styleable.AnimTabScrollView_bottomLineBackground, R.drawable.shape_anim_tab_bottom_line);
        mTabPadding = (int) array.getDimension(R.styleable.AnimTabScrollView_tabPadding,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, mContext.getResources().getDisplayMetrics()));
        mDividerWidth = (int) array.getDimension(R.styleable.AnimTabScrollView_dividerWidth,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, mContext.getResources().getDisplayMetrics()));

        array.recycle();
    }

    private void initView() {
        mTabGroup = mView.findViewById(R.id.layout_tab_group);
        mBottomLine = mView.findViewById(R.id.view_tab_bottom_line);
        mBottomLine.setBackgroundResource(mBottomLineBackground);
        // The underline's size is fixed here; later moves only change the left margin of these
        // same params.
        mBottomLineParams = new LinearLayout.LayoutParams(mBottomLineWidth, mBottomLineHeight);
    }

    private void initData() {
        mTabList = new ArrayList<>();
    }

    /**
     * Tab名称容器
     *
     * @param tabList Tab名称集合
     */
    public void setTabList(List<String> tabList) {
        // A null or empty list is ignored and the current tabs stay as they are.
        if (tabList == null || tabList.size() == 0) {
            return;
        }
        mTabList.clear();
        mTabList.addAll(tabList);
        // A saved position past the new end falls back to the first tab, e.g. position 4 with 3
        // names becomes 0.
        if (mPosition >= mTabList.size()) {
            mPosition = 0;
        }

        refreshView();

        // The new buttons have no position or width until layout, and moveBottomLine reads both,
        // so the check and move wait for the next layout pass; the listener removes itself so it
        // runs once per call.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mTabGroup.check(mTabGroup.getChildAt(mPosition).getId());
                moveBottomLine();
            }
        });
    }

    /**
     * Tab点击事件监听器
     *
     * @param tabClickListener Tab点击事件监听器
     */
    public void setOnTabClickListener(OnTabClickListener tabClickListener) {
        if (tabClickListener != null) {
            mTabClickListener = tabClickListener;
        }
    }

    /**
     * 设置当前选中位置
     *
     * @param position 选中位置
     * @return 是否成功（如果传入位置超出数量将失败）
     */
    public boolean setCurrentPosition(int position) {
        // Out of range leaves everything unchanged and returns false; with no tabs every position
        // fails.
        if (position < 0 || position >= mTabList.size()) {
            return false;
        }
        mPosition = position;
        // Unlike a click, this path does not call the tab click listener.
        mTabGroup.check(mTabGroup.getChildAt(position).getId());
        moveBottomLine();

        return true;
    }

    /**
     * 获取当前选中位置
     *
     * @return 当前选中位置
     */
    public int getPosition() {
        return mPosition;
    }

    /**
     * 获取当前选中Tab的内容
     */
    public String getTab() {
        // With no tabs, mPosition is 0 and get(0) on the empty list throws
        // IndexOutOfBoundsException.
        return mTabList.get(mPosition);
    }

    /**
     * 刷新视图
     */
    private void refreshView() {
        if (mTabList.size() == 0) {
            return;
        }
        // Old buttons are dropped and rebuilt; the index stored as each button's tag is read back
        // on click.
        mTabGroup.removeAllViews();
        int len = mTabList.size();
        for (int i = 0; i < len; i++) {
            RadioButton radioButton = new RadioButton(mContext);
            radioButton.setTag(i);
            radioButton.setText(mTabList.get(i));
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            radioButton.setTextColor(getResources().getColorStateList(R.color.tab_text_color));
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setBackgroundResource(android.R.color.transparent);
            // A transparent button drawable and background hide the radio circle, so only the text
            // shows.
            radioButton.setButtonDrawable(getResources().getDrawable(android.R.color.transparent));
            radioButton.setPadding(mTabPadding, 0, mTabPadding, 0);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.MATCH_PARENT);
            // Only tabs after the first get a left gap: three tabs with a 10 px gap get margins 0,
            // 10, 10.
            params.setMargins(i == 0 ? 0 : mDividerWidth, 0, 0, 0);
            radioButton.setLayoutParams(params);
            mTabGroup.addView(radioButton);
            radioButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The RadioGroup updates the checked state on its own; this handler records
                    // the index, notifies the listener, then moves the underline.
                    mPosition = ((int) v.getTag());
                    if (mTabClickListener != null) {
                        mTabClickListener.onTabClick(mPosition, mTabList.get(mPosition));
                    }
                    moveBottomLine();
                }
            });
        }
    }

    /**
     * 移动下划线
     */
    private void moveBottomLine() {
        // Default animation length is 300 ms.
        moveBottomLine(300);
    }

    /**
     * 移动下方横线
     *
     * @param duration 动画时长
     */
    private void moveBottomLine(long duration) {
        View view = mTabGroup.getChildAt(mPosition);
        int left = view.getLeft();
        ValueAnimator animator = ValueAnimator.ofInt(mBottomMarginLeft, (view.getWidth() - mBottomLineWidth) / 2 + left);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mBottomLineParams.setMargins((int) animation.getAnimatedValue(), 0, 0, 0);
                // Reapplying the params on each frame makes the parent lay out the underline at
                // the new margin.
                mBottomLine.setLayoutParams(mBottomLineParams);
                invalidate();
            }
        });
        animator.start();
        // The target is stored as soon as the animation starts, so the next move starts from here
        // even if this one has not finished.
        mBottomMarginLeft = (view.getWidth() - mBottomLineWidth) / 2 + left;
    }

}

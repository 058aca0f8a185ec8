/*
 * A horizontally scrollable row of tab buttons built from an array of titles, with one RadioButton
 * per title inside a HorizontalScrollView. initData must be called before use. It stores the
 * listener and titles, then iniController rebuilds the RadioGroup, checks the first button and
 * only then registers this class as the group's checked-change listener. On each tab change,
 * onCheckedChanged moves the red underline drawable to the new tab, reports the index and scrolls
 * so the previous tab stays in view. mCurrentButtonPosition is the state that every step reads.
 */
package com.nortevex.customer.base.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.nortevex.customer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 包装一套水平滚动的TabLayout
 */
public class HorizontalScrollLayout extends LinearLayout implements RadioGroup.OnCheckedChangeListener {

	private Context mContext;
	private OnTabChangeListener mOnTabChangedListener;
	/**
	 * -99 means no tab has been reported yet. Any value outside 0..size-1 skips the uncheck step
	 * in onCheckedChanged.
	 */
	private int mCurrentButtonPosition = -99;
	private String[] mTitles;
	/**
	 * The left edge of the current tab in pixels, assuming every button is exactly
	 * R.dimen.rdo_button wide.
	 */
	private float mCurrentCheckedRadioLeft;
	private RadioGroup mRadioGroup;
	private List<RadioButton> mButtons;

	private int mTextSize = 14;

	private HorizontalScrollView mHorizontalScrollView;// 上层容器,可滚动的滑动View
	/**
	 * The underline is built once by getDrawable and moved from tab to tab.
	 */
	private Drawable drawable;

	public HorizontalScrollLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		mContext = context;
		// Inflates the scroll view and radio group into this layout. They are looked up only
		// later, in iniController.
		inflate(mContext, R.layout.v_tasklist_horizontalscrollview, this);
	}

	public HorizontalScrollLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public void setOnTabChangeListener(OnTabChangeListener listener) {
		mOnTabChangedListener = listener;
	}

	public void setTitles(String[] titles) {
		mTitles = titles;
	}

	public interface OnTabChangeListener {
		public void onTabChange(int currentPosition);
	}

	/**
	 * Calling this again rebuilds all buttons, because iniController empties the group first.
	 */
	public void initData(OnTabChangeListener listener, String[] titles) {
		setOnTabChangeListener(listener);
		setTitles(titles);
		iniController();
	}

	/**
	 * 初始化控制器
	 */
	private void iniController() {

		mRadioGroup = (RadioGroup) findViewById(R.id.radioGroup);
		mHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
		mButtons = new ArrayList<RadioButton>();

		mRadioGroup.removeAllViews();

		// The same dimension drives the scroll math, so every button must keep this width with no
		// spacing between buttons.
		int width = new Float(this.getResources().getDimension(R.dimen.rdo_button)).intValue();

		// mTitles must be set and non-empty, because the first button is checked right after this
		// loop.
		for (int i = 0; i < mTitles.length; ++i) {
			// The button is inflated with no parent, so its layout params are set by hand below.
			RadioButton rb = (RadioButton) View.inflate(mContext, R.layout.v_radio_button,null);
			// The id equals the index, which onItemChecked relies on when it passes an index as an
			// id.
			rb.setId(i);
			rb.setText(mTitles[i]);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LayoutParams.MATCH_PARENT);
			rb.setPadding(0, 0, 0,0);
			rb.setLayoutParams(params);
			rb.setTextSize(mTextSize);
			mRadioGroup.addView(rb);
			mButtons.add(rb);
		}

		// 默认选择第一个
		mButtons.get(0).setChecked(true);

		// It is attached after the default check, so the first tab is not reported and
		// mCurrentButtonPosition stays -99 until the first change.
		mRadioGroup.setOnCheckedChangeListener(this);

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		final RadioButton radio = (RadioButton) group.findViewById(checkedId);

		// Maps the checked view back to its index in mButtons.
		int checkedIndex = mButtons.indexOf(radio);

		if (mCurrentButtonPosition != checkedIndex) {

			if (mCurrentButtonPosition >= 0 && mCurrentButtonPosition < mButtons.size()) {
				mButtons.get(mCurrentButtonPosition).setChecked(false);
				// Removes the underline from the tab being left.
				mButtons.get(mCurrentButtonPosition).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			}

			// Updated before the check below, whose callback then finds this tab current and
			// does not report it a second time; the left edge is computed from it too.
			mCurrentButtonPosition = checkedIndex;
			mButtons.get(checkedIndex).setChecked(true);

			// This is called without a null check, so a listener must be set before any tab
			// change.
			mOnTabChangedListener.onTabChange(checkedIndex);

			// The underline is shown as the bottom compound drawable of the current tab.
			mButtons.get(checkedIndex).setCompoundDrawablesWithIntrinsicBounds(null, null, null, getDrawable());

			mCurrentCheckedRadioLeft = getCurrentCheckedRadioLeft();

			// Example: with buttons 80px wide and tab 3 chosen, the left edge is 240. The view
			// scrolls to 160, which keeps tab 2 visible on the left.
			mHorizontalScrollView.smoothScrollTo((int) mCurrentCheckedRadioLeft
					- (int) getResources().getDimension(R.dimen.rdo_button), 0);

			requestLayout();
		}
	}

	/**
	 * 获取当前选中按钮的左边位置
	 */
	private float getCurrentCheckedRadioLeft() {

		// Example: position 3 with a 80px button width gives 240.
		float mDimension = this.getResources().getDimension(R.dimen.rdo_button);

		return mCurrentButtonPosition * mDimension;

	}

	/**
	 * 点击
	 */
	public void onItemChecked(int which) {
		// which is taken as a button id, which equals its index. This bypasses the RadioGroup, so
		// it can report tab 0 while mCurrentButtonPosition is still -99.
		onCheckedChanged(mRadioGroup, which);
	}

	/**
	 * 获取底部红线条的Drawable
	 */
	private Drawable getDrawable() {
		// The inflated view has no parent and gets no layout pass. It is laid out by hand to
		// two_button by dimens_7dp so its drawing cache has a size. The bitmap is then wrapped and
		// cached.
		if (drawable == null) {
			// 构建一个动态的Drawable
			View view = View.inflate(mContext, R.layout.v_task_topbutton_redline, null);
			View findViewById = view.findViewById(R.id.mbottom);

			findViewById.layout(0, 0, (int) getResources().getDimension(R.dimen.two_button), (int) getResources()
					.getDimension(R.dimen.dimens_7dp));
			findViewById.buildDrawingCache();
			Bitmap drawingCache = findViewById.getDrawingCache();

			drawable = new BitmapDrawable(drawingCache);
		}

		return drawable;
	}

}

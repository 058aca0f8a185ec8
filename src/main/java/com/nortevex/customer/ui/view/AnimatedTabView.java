/*
 * A tab strip built from a string-array attribute: a row of equal-width RadioButtons with vertical
 * dividers, an indicator row below it holding one image a tab wide, and a 2 px line under that.
 * Checking a button by touch, setCurrentIndex, selectTab or setCurrentIndexNoListen leads to
 * onCheckedChanged. That method slides the indicator from the old tab to the new one, tells the
 * AnimatedTabListener unless listening is switched off, and records currentIndex. The constructor
 * must call readAttributes before initViews, because the titles and tabCount come from the
 * attribute.
 */
package com.nortevex.customer.ui.view;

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

import java.util.ArrayList;

import util.ViewUtils;

/**
 * 选项卡
 * 
 */
public class AnimatedTabView extends RelativeLayout implements RadioGroup.OnCheckedChangeListener {

	/**
	 * Each button's id is RADIO_ID_BASE plus its index so that onCheckedChanged can get the index
	 * back; the literal 123 subtracted there must match this value.
	 */
	private static final int RADIO_ID_BASE = 123;
	private final Context context;
	private String[] titles;
	private ImageView indicator;
	private RadioGroup tabGroup;
	private LinearLayout indicatorRow;
	/**
	 * The tab the indicator currently sits under; only onCheckedChanged updates it.
	 */
	private int currentIndex;
	private ArrayList<RadioButton> tabButtons = new ArrayList<RadioButton>();
	private AnimatedTabListener tabListener;
	private int tabCount;
	private boolean listenEnabled = true;

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void setCurrentIndex(int currentIndex) {
		// Any change reaches currentIndex through onCheckedChanged. If that tab is already checked
		// nothing changes, so no animation or listener call follows. An index outside the list
		// throws from ArrayList.
		tabButtons.get(currentIndex).setChecked(true);
	}

	/**
	 * @param position
	 * @param isEnable
	 *            是否可以选中 true 可以 false不可以
	 */
	public void selectTab(int position, boolean isEnable) {
		tabButtons.get(position).setChecked(true);
		// The check comes first, so the change event fires before the lockout. Every button is
		// then disabled, including the selected one, and no method here enables them again.
		if (!isEnable) {
			for (int index = 0; index < tabCount; index++) {
				tabButtons.get(index).setEnabled(false);
			}
		}
	}

	public void setCurrentIndexNoListen(int currentIndex) {
		// Works because RadioGroup calls onCheckedChanged inside setChecked, while the flag is
		// still false; the indicator still animates.
		listenEnabled = false;
		tabButtons.get(currentIndex).setChecked(true);
		listenEnabled = true;
	}

	public AnimatedTabView(Context context) {
		this(context, null);
	}

	public AnimatedTabView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AnimatedTabView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		readAttributes(attrs);
		initViews();
	}

	private void readAttributes(AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AnimatedTabView);
		// Reads the first entry of the styleable as a string-array resource id; without the
		// attribute the id is -1 and getStringArray cannot resolve it.
		int res = a.getResourceId(0, -1);
		titles = getResources().getStringArray(res);
		tabCount = titles.length;
	}

	@SuppressWarnings("deprecation")
	private void initViews() {

		// Tab 按钮
		tabGroup = new RadioGroup(context);
		tabGroup.setOrientation(RadioGroup.HORIZONTAL);
		// Ids 11 and 12 are the anchors for the BELOW rules used further down.
		tabGroup.setId(11);
		int color = getResources().getColor(R.color.divider);
		int dividerMargin = getResources().getDimensionPixelSize(R.dimen.common_margin_top);
		for (int i = 0; i < tabCount; i++) {
			RadioButton button = new RadioButton(context);
			button.setText(titles[i]);
			button.setTextColor(getResources().getColorStateList(R.drawable.album_title));
			// Width 0 with weight 1 splits the row equally between the buttons; each divider takes
			// a fixed 2 px.
			RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(0, LayoutParams.MATCH_PARENT);
			params.weight = 1f;
			button.setLayoutParams(params);
			// A transparent button drawable hides the radio circle, and the left padding is zeroed
			// so the text centres without the space kept for it.
			button.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
			button.setPadding(0, button.getPaddingTop(), button.getPaddingRight(), button.getPaddingBottom());
			button.setGravity(Gravity.CENTER);
			button.setTextSize(14);
			if (i == 0) {
				// The first tab is checked before the listener is attached, so it produces no
				// callback; currentIndex starts at 0 to match.
				button.setChecked(true);
			}
			button.setId(i + RADIO_ID_BASE);
			tabButtons.add(button);
			tabGroup.addView(button);
			// Dividers go only between tabs, tabCount - 1 in all.
			if (i != tabCount - 1) {
				View line = new View(context, null, R.attr.verticalDivider);
				RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(2, -1);
				lp.setMargins(0, dividerMargin, 0, dividerMargin);
				line.setLayoutParams(lp);
				line.setBackgroundColor(color);
				tabGroup.addView(line);
			}
		}
		tabGroup.setOnCheckedChangeListener(this);
		RelativeLayout.LayoutParams rlp = getRelParams();
		rlp.height = getResources().getDimensionPixelSize(R.dimen.normal_tab_height);
		tabGroup.setLayoutParams(rlp);
		addView(tabGroup);

		// 指示条容器
		indicatorRow = new LinearLayout(context);
		indicatorRow.setId(12);
		// With weightSum equal to tabCount and weight 1, the indicator is exactly one tab wide.
		indicatorRow.setWeightSum(tabCount);
		RelativeLayout.LayoutParams lrll = getRelParams();
		lrll.height = getResources().getDimensionPixelSize(R.dimen.indicator_row_height);
		lrll.addRule(RelativeLayout.BELOW, 11);
		indicatorRow.setLayoutParams(lrll);
		addView(indicatorRow);

		// 指示条
		indicator = new ImageView(context);
		indicator.setImageResource(R.drawable.indicator_1);
		// Each side gets a quarter of a screen-width share, so the image fills the middle half.
		// Example: screen 1080 px, 3 tabs: 360 per tab, padding 90, image area 180.
		int inid = (ViewUtils.getScreenWidth() / tabCount) / 4;
		indicator.setPadding(inid, 0, inid, 0);
		LinearLayout.LayoutParams indicatorParams = getLinParams();
		indicatorParams.weight = 1f;
		indicatorParams.height = LayoutParams.MATCH_PARENT;
		indicatorParams.width = 0;
		indicator.setLayoutParams(indicatorParams);
		indicatorRow.addView(indicator);

		// TabButtons 底部的水平分隔线
		View horizontalLine = new View(context);
		RelativeLayout.LayoutParams hlp = getRelParams();
		hlp.width = LayoutParams.MATCH_PARENT;
		hlp.height = 2;
		horizontalLine.setBackgroundColor(color);
		// The stacking order is the tab group, then the indicator row below id 11, then this line
		// below id 12.
		hlp.addRule(RelativeLayout.BELOW, 12);
		horizontalLine.setLayoutParams(hlp);
		addView(horizontalLine);
	}

	private RelativeLayout.LayoutParams getRelParams() {
		return new RelativeLayout.LayoutParams(-1, -2);
	}

	private LinearLayout.LayoutParams getLinParams() {
		return new LinearLayout.LayoutParams(-1, -2);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int id = checkedId - 123;
		// The indicator is always laid out under tab 0, and TranslateAnimation offsets are
		// relative to that position, so the start is width x currentIndex and the end is width x
		// id. Example: width 200, from tab 1 to tab 3: 200 to 600. fillAfter keeps it at the end
		// position.
		int indicatorLeft = indicator.getWidth() * currentIndex;
		int indicatorOffset = indicator.getWidth() * (id - currentIndex);
		TranslateAnimation animation = new TranslateAnimation(indicatorLeft, indicatorLeft + indicatorOffset, 0, 0);
		int d = 250;
		animation.setDuration(d);
		animation.setFillAfter(true);
		indicator.startAnimation(animation);
		// The listener runs before currentIndex is updated, so getCurrentIndex inside the callback
		// still returns the previous tab.
		if (tabListener != null && listenEnabled) {
			tabListener.onTabChanged(id);
		}
		currentIndex = id;
	}

	public void setTabListener(AnimatedTabListener listener) {
		// 设置按钮监听
		this.tabListener = listener;
	}
}

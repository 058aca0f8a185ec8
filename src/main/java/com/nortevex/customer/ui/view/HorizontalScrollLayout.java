/*
 * A LinearLayout that inflates a horizontal scroller holding a RadioGroup, and after setup fills
 * the group with one fixed-width RadioButton per title. A tap or selectTab goes to
 * onCheckedChanged. That method unchecks every button, checks the matching one, gives it a cached
 * underline bitmap, calls HorizontalTabListener only when the index has changed, and scrolls so
 * the chosen tab sits one tab width in from the left. setup must run before any selection, because
 * radioGroup, scrollView and radioButtons are only assigned in initTabs.
 */
package com.nortevex.customer.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.nortevex.customer.R;

import java.util.ArrayList;
import java.util.List;

public class HorizontalScrollLayout extends LinearLayout implements RadioGroup.OnCheckedChangeListener {
	
	private HorizontalScrollView scrollView;
	private RadioGroup radioGroup;
	private String titles[];
	private List<RadioButton> radioButtons;
	//当前被选中的RadioButton
	private RadioButton checkedButton;
	//当前被点中的RadioButton的左侧位置，用来计算滚动位置
	private float checkedLeft;
	//当前选中的Radio对应的序号，切换Button时触发事件使用
	private int currentIndex = -99;
	/**
	 * onCheckedChanged calls this without a null check whenever the index changes, so it must be
	 * set before the first selection.
	 */
	private HorizontalTabListener tabChangeListener;
	private Drawable lineDrawable;
	/**
	 * Passed to setTextSize(float), so it is read in sp.
	 */
	private int textSize = 14;
	private Context context;
	
	public HorizontalScrollLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		// Inflating with this view as root attaches the scroller and group, which initTabs later
		// finds by id.
		inflate(context, R.layout.hlayout_item_scroller, this);
	}

	public HorizontalScrollLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public void setOnTabChangeListener(HorizontalTabListener listener) {

		this.tabChangeListener = listener;
	}

	public void setTitles(String[] titles) {
		this.titles = titles;
	}

	public void setup(HorizontalTabListener listener , String[] titles){
		setOnTabChangeListener(listener);
		setTitles(titles);
		initTabs();
	}
	
	private void initTabs() {
		radioGroup = (RadioGroup) findViewById(R.id.scroll_main);
		scrollView = (HorizontalScrollView) findViewById(R.id.scroll);
		radioButtons = new ArrayList<RadioButton>();
		radioGroup.removeAllViews();
		// The dimension in pixels, truncated to an int; it sets each button's width and also the
		// scroll step.
		int width = new Float(getResources().getDimension(R.dimen.horizontal_scroll_width)).intValue();
		for (int i = 0; i < titles.length; i++) {
			RadioButton radioButton = (RadioButton) View.inflate(context, R.layout.hlayout_radio_button, null);
			// Ids are the indexes 0 to n-1, which onCheckedChanged compares checkedId against
			// directly.
			radioButton.setId(i);
			radioButton.setText(titles[i]);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					width, LayoutParams.MATCH_PARENT);
			radioButton.setPadding(0, 0, 0, 0);
			radioButton.setLayoutParams(params);
			radioButton.setTextSize(textSize);
			radioGroup.addView(radioButton);
			radioButtons.add(radioButton);
		}
		// The first tab is checked before the listener is attached, so setup sends no tab event;
		// currentIndex stays at -99 and no underline appears until the first selection. An empty
		// title array throws here.
		radioButtons.get(0).setChecked(true);		
		radioGroup.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
	    //重置所有按钮的选中状态和下划线
		int size = radioButtons.size();
		for (int i = 0; i < size; i++) {
			radioButtons.get(i).setChecked(false);
			radioButtons.get(i).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}
		//被点中的序号
		for (int i = 0; i < size; i++) {
			if (checkedId == i) {
				checkedButton =  radioButtons.get(i);
				radioButtons.get(i).setChecked(true);
				//checkedId没有变化，视为重复点击，不触发切换Tab
				if(currentIndex!=i){
					tabChangeListener.onTabSelected(i);
					currentIndex = i;
				} 
				radioButtons.get(i).setCompoundDrawablesWithIntrinsicBounds(null, null, null,getDrawable());
			}
		}
		
		//计算选中项的left，并滚动到对应位置
		checkedLeft = getCurrentCheckedRadioLeft();
		Log.i("HorizontalScrollLayout", "getCurrentCheckedRadioLeft=" + getCurrentCheckedRadioLeft());
		Log.i("HorizontalScrollLayout", "getDimension=" +getResources().getDimension(R.dimen.horizontal_scroll_width));
		scrollView.smoothScrollTo((int) checkedLeft - (int) getResources()
				.getDimension(R.dimen.horizontal_scroll_width), 0);
		requestLayout();
	}
	
	private float getCurrentCheckedRadioLeft() {
		return currentIndex * getResources().getDimension(R.dimen.horizontal_scroll_width);
	}
	
	public void selectTab(int index){
		// An index with no matching button unchecks every tab and leaves currentIndex unchanged.
		onCheckedChanged(radioGroup, index);
	}
	
	private Drawable getDrawable() {
		// Built once and shared by every button: the line view is inflated, laid out at line_width
		// x line_height, and its drawing cache is wrapped as a BitmapDrawable.
		if(lineDrawable == null){
			View line =  View.inflate(context, R.layout.child_scroll, null).findViewById(R.id.child_scroll_line);
	      	line.layout(0, 0, (int) getResources().getDimension(R.dimen.line_width),(int) getResources().getDimension(R.dimen.line_height));
	      	line.buildDrawingCache();
	       	Bitmap bitmap = line.getDrawingCache();
	      	lineDrawable = new BitmapDrawable(bitmap);
		}
		
		return lineDrawable;
	}

}

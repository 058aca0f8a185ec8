/*
 * A GridView that grows to the height of all its rows instead of scrolling itself.
 */
package com.nortevex.customer.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不带滚动的 GridView
 *
 */
public class NoScrollGridView extends GridView {

	public NoScrollGridView(Context context) {
		super(context);
	}

	public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 重写该方法，不受ScrollView滚动的干扰
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// Shifting by two keeps the size inside the 30 bits a MeasureSpec leaves after its mode;
		// AT_MOST then gives every row room.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}

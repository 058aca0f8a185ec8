/*
 * A ViewGroup that places its children left to right and starts a new row when the next child,
 * margins included, would go past the available width. onMeasure measures every child and adds up
 * row heights to get a content size. onLayout repeats the same row split using the real width,
 * stores the rows in allViews and lineHeight, and then positions each child row by row from the
 * top-left corner. The row split depends on every child having MarginLayoutParams, which the
 * generateLayoutParams overrides supply. The layout's own padding is not taken into account.
 */
package com.nortevex.customer.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签布局
 * 
 */
public class FlowLayout extends ViewGroup {

	private static final String TAG = "FlowLayout";

	// 存储所有的View,按行记录
	private List<List<View>> allViews = new ArrayList<List<View>>();
	// 记录每一行的最大高度
	private List<Integer> lineHeight = new ArrayList<Integer>();

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected LayoutParams generateLayoutParams(LayoutParams p) {
		// Converts plain params to margin params, so the MarginLayoutParams casts in onMeasure and
		// onLayout succeed for views added with ordinary LayoutParams.
		return new MarginLayoutParams(p);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new MarginLayoutParams(getContext(), attrs);
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new MarginLayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
	}

	// 测量本身并且设置所有子view的宽和高
	// 如果子view是ViewGroup将递归设置
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// The size set here is only a default; setMeasuredDimension at the end replaces it.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
		// Each child is measured with the parent's specs as given; the height is not reduced as
		// rows pile up.
		int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
		int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
		int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

		// wrap_content
		int width = 0;
		int height = 0;

		// 记录每一行的宽度和高度
		int lineWidth = 0;
		int lineHeight = 0;

		// 得到内部元素个数
		int cCount = getChildCount();

		// 遍历每个子元素
		for (int i = 0; i < cCount; i++) {
			View child = getChildAt(i);
			// 测量每一个child的宽和高
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			// 得到child的lp
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			// 当前子空间实际占据的宽度
			int childWidth = child.getMeasuredWidth() + lp.leftMargin
					+ lp.rightMargin;
			// 当前子空间实际占据的高度
			int childHeight = child.getMeasuredHeight() + lp.topMargin
					+ lp.bottomMargin;

			/**
			 * 如果加入当前child，则超出最大宽度，则的到目前最大宽度给width，累加height，然后开启新行
			 */
			if (lineWidth + childWidth > sizeWidth) {
				// On a wrap, the finished row's width is counted. childWidth is also compared, so
				// a child wider than sizeWidth on its own still widens the result. Example:
				// sizeWidth 300, row at 250, next child 80: 330 > 300, so width becomes 250, the
				// new row starts at 80, and the previous row's height is added.
				width = Math.max(width, Math.max(lineWidth, childWidth));// 取最大的
				lineWidth = childWidth; // 重新开启新行，开始记录
				// 叠加当前高度，
				height += lineHeight;
				// 开启记录下一行的高度
				lineHeight = childHeight;
			} else { // 否则累加值lineWidth,lineHeight取最大高度
				lineWidth += childWidth;
				lineHeight = Math.max(lineHeight, childHeight);
			}
			// 如果是最后一个，则将当前记录的最大宽度和当前lineWidth做比较
			if (i == cCount - 1) {
				// The last child closes the open row. With no children the loop never runs, so the
				// content size is 0 x 0.
				width = Math.max(width, lineWidth);
				height += lineHeight;
			}

		}

		// EXACTLY takes the spec size. AT_MOST and UNSPECIFIED both take the content size, even
		// when it is larger than an AT_MOST limit.
		setMeasuredDimension((modeWidth == MeasureSpec.EXACTLY) ? sizeWidth
				: width, (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight
				: height);

	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// onLayout can run many times, so the row lists must be emptied first or rows would pile
		// up across passes.
		allViews.clear();// 生成分行
		lineHeight.clear();// 每行的高度，累加至lineHeight

		// Uses the laid-out width rather than the measure spec; the wrap test is the same as in
		// onMeasure, so the rows normally agree.
		int width = getWidth();

		int lineWidth = 0;
		int lineHeight = 0;
		// 记录当前行的view
		List<View> lineViews = new ArrayList<View>();
		int cCount = getChildCount();

		// 遍历所有的孩子
		for (int i = 0; i < cCount; i++) {
			View child = getChildAt(i);
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();

			// 如果已经需要换行
			if (childWidth + lp.leftMargin + lp.rightMargin + lineWidth > width) {
				// When the very first child is wider than the layout, an empty row with height 0
				// is saved before it.
				allViews.add(lineViews); // 保存当前行的viewS
				this.lineHeight.add(lineHeight);// 记录当前行的高度
				// 重置行宽
				lineWidth = 0;
				lineHeight = 0;
				lineViews = new ArrayList<View>();
			}
			/**
			 * 如果不需要换行，则累加
			 */
			lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
			lineHeight = Math.max(lineHeight, childHeight + lp.topMargin
					+ lp.bottomMargin);
			lineViews.add(child);
		}
		// 记录最后一行
		allViews.add(lineViews);
		this.lineHeight.add(lineHeight);

		int left = 0;
		int top = 0;

		int lineNum = allViews.size();

		for (int i = 0; i < lineNum; i++) {
			// 当前行的所有的view
			lineViews = allViews.get(i);// 每一行记录一个集合
			// 当前行的最大高度
			lineHeight = FlowLayout.this.lineHeight.get(i);
			
			for (int j = 0; j < lineViews.size(); j++) {
				
				View child = lineViews.get(j);
				// GONE children still take part in the row split above, but here they are skipped
				// and do not move left forward.
				if (child.getVisibility() == View.GONE) {
					continue;
				}
				MarginLayoutParams lp = (MarginLayoutParams) child
						.getLayoutParams();
				// Coordinates are relative to this layout, with each child's left and top margins
				// added inside its slot.
				int lc = left + lp.leftMargin;
				int tc = top + lp.topMargin;
				int rc = lc + child.getMeasuredWidth();
				int bc = tc + child.getMeasuredHeight();
				child.layout(lc, tc, rc, bc);
				left += child.getMeasuredWidth() + lp.rightMargin+ lp.leftMargin;
			}
			left = 0;
			// The next row starts below this row's tallest child, margins included.
			top += lineHeight;

		}

	}

}

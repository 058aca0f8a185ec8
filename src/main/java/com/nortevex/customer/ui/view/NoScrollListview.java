/*
 * A ListView measured against a very large AT_MOST height, so it sizes itself to show every row
 * instead of scrolling, for example when placed inside another scrolling container.
 */
package com.nortevex.customer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoScrollListview extends ListView {

    public NoScrollListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 用 AT_MOST 和足够大的高度测量，使列表展开显示全部条目
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifted right by 2 because a measure spec keeps its size in the low 30 bits and its mode
        // in the top two.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}

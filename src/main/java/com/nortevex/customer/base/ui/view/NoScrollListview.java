/*
 * A ListView measured with an AT_MOST height of Integer.MAX_VALUE >> 2. It takes the height of all
 * its items and leaves scrolling to an enclosing scroll container.
 */
package com.nortevex.customer.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoScrollListview extends ListView {

    public NoScrollListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Integer.MAX_VALUE >> 2,值为536870911,x>>2 表示 x 除以 4
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer
                .MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}

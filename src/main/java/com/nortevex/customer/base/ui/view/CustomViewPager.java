/*
 * A ViewPager that claims a gesture from its children once a move has gone further horizontally
 * than vertically from the down point.
 */
package com.nortevex.customer.base.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 继承后优先处理横向事件
 *
 */
public class CustomViewPager extends ViewPager {
    private float downX;
    private float downY;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is the origin for every later comparison in the same gesture.
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, dx 30 and dy 10 intercepts. A tie or a mostly vertical move falls
                // through to the ViewPager's own check.
                if (Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                    return true;
                }
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}

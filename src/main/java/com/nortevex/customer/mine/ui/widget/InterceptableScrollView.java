/*
 * ScrollView whose touch interception can be vetoed by an optional callback; with no callback set
 * it behaves like a plain ScrollView.
 */
package com.nortevex.customer.mine.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class InterceptableScrollView extends ScrollView {
    public InterceptableScrollView(Context context) {
        super(context);
    }

    public InterceptableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The super call runs on every event so ScrollView keeps tracking the gesture even when
        // its answer is overridden.
        boolean parentIntercept = super.onInterceptTouchEvent(ev);
        if (mIntercept != null) {
            // The callback can only block interception, never force it: if ScrollView would not
            // intercept, the result stays false whatever the callback returns.
            return parentIntercept && mIntercept.Interceptable();
        }
        return parentIntercept;
    }

    /**
     * 可以控制是否可以拦截事件
     */
    public interface IInterceptable {

        /**
         *
         * @return true允许拦截, false不允许
         */
        boolean Interceptable();
    }

    /**
     * 接口 可拦截
     */
    private IInterceptable mIntercept;

    /**
     * Passing null removes the callback and restores plain ScrollView behaviour.
     */
    public void setIntercept(IInterceptable intercept) {
        mIntercept = intercept;
    }
}

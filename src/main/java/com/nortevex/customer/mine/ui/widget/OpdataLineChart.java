/*
 * Watches each gesture alongside the chart's own touch handling and records whether it has turned
 * into a horizontal drag, which isHorizontalMove exposes to an enclosing view. The flag is cleared
 * when a gesture starts and when it ends. It is set once the finger has moved past the touch slop
 * further horizontally than vertically.
 */
package com.nortevex.customer.mine.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.charts.LineChart;

/**
 * 运营数据折线图，记录当前手势是否为横向拖动，供外层 ScrollView 决定是否拦截。
 */
public class OpdataLineChart extends LineChart {

    /**
     * The system's touch slop in pixels for this context, so the threshold scales with screen
     * density.
     */
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mHorizontalMove;

    public OpdataLineChart(Context context) {
        this(context, null);
    }

    public OpdataLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mHorizontalMove = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - mDownX);
                float dy = Math.abs(event.getY() - mDownY);
                // Distances are measured from the down point, not from the previous move. Example
                // with a slop of 16: dx 20, dy 5 sets the flag, while dx 20, dy 25 or dx 10, dy 0
                // do not. Once set, the flag stays true until up or cancel, even if the finger
                // later turns vertical.
                if (!mHorizontalMove && dx > mTouchSlop && dx > dy) {
                    mHorizontalMove = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cleared at the end of a gesture, so a read after release reports no drag.
                mHorizontalMove = false;
                break;
            default:
                break;
        }
        // Tracking never consumes the event; the chart's own handling still decides the return
        // value.
        return super.onTouchEvent(event);
    }

    /**
     * 当前手势是否在横向拖动图表
     */
    public boolean isHorizontalMove() {
        return mHorizontalMove;
    }
}

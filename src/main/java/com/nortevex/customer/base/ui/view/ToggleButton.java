/*
 * A custom switch view that draws a rounded track and a white knob and flips its state on each
 * click. Clicks go through setToggle, which redraws and notifies the OnToggleChanged listener only
 * when the state really changes. setToggleOn and setToggleOff set the state and redraw without
 * notifying, for syncing the view to data without firing the listener.
 */
package com.nortevex.customer.base.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮: 点击切换开/关并通知 OnToggleChanged
 */
public class ToggleButton extends View implements View.OnClickListener {

    private static final int COLOR_ON = Color.parseColor("#4CD964");
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    /**
     * Starts off; onDraw reads it to pick the track color and which side the knob sits on.
     */
    private boolean mToggleOn = false;

    private OnToggleChanged mListener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view is its own click listener, so a later setOnClickListener from outside replaces
        // the toggling.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        setToggle(!mToggleOn);
    }

    public boolean isToggleOn() {
        return mToggleOn;
    }

    /**
     * 设置开关状态, 状态改变时通知监听器
     */
    public void setToggle(boolean on) {
        // Setting the same state twice neither redraws nor fires the listener.
        if (mToggleOn == on) {
            return;
        }
        mToggleOn = on;
        invalidate();
        if (mListener != null) {
            mListener.onToggle(on);
        }
    }

    /**
     * 设为开, 不通知监听器
     */
    public void setToggleOn(boolean animate) {
        mToggleOn = true;
        invalidate();
    }

    /**
     * 设为关, 不通知监听器
     */
    public void setToggleOff(boolean animate) {
        mToggleOn = false;
        invalidate();
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Default size 50x30 dp: resolveSize returns it for UNSPECIFIED, caps it under AT_MOST and
        // gives way to an EXACTLY spec; at density 2 that is 100x60 px.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2;
        // The track is a pill with corner radius h/2; the knob's radius is h/2 minus a border of
        // h/15, e.g. h=60 gives radius 30, border 4, knob radius 26.
        float border = h / 15;

        mPaint.setColor(mToggleOn ? COLOR_ON : COLOR_OFF);
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);

        mPaint.setColor(Color.WHITE);
        // The knob center sits one radius from the right edge when on and from the left edge when
        // off, jumping between them on redraw.
        float cx = mToggleOn ? w - radius : radius;
        canvas.drawCircle(cx, radius, radius - border, mPaint);
    }

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }
}

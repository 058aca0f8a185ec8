/*
 * Draws an on/off switch as a gray track, an onColor overlay whose alpha follows the thumb, a
 * white thumb and optional left and right text. onMeasure sizes the view and calls resetLayout,
 * which derives the thumb range from minPosition to maxPosition and places the thumb according to
 * isOpen. Touch moves the thumb inside that range, and on release animateToggle runs it toward one
 * end. setState sets isOpen directly, rebuilds the layout, redraws and calls the SlideListener's
 * open or close. isOpen is saved in a Bundle next to the superclass state and read back on
 * restore.
 */
package com.nortevex.customer.ui.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.nortevex.customer.R;

/**
 * A sliding on/off switch drawn either as a rectangle or as a rounded track.
 */
@SuppressLint("NewApi")
public class SlideSwitch extends View {
    /**
     * This is for rectangular shape.
     */
    public static final int SHAPE_RECT = 1;

    /**
     * This is for ellipse shape.
     */
    public static final int SHAPE_ROUND = 2;

    /**
     * Inset in pixels between track edge and thumb; it is also minPosition, the thumb's leftmost
     * x.
     */
    private static final int PADDING = 6;

    private static final int DEFAULT_COLOR = Color.parseColor("#ff00ee00");

    /**
     * Thumb left-edge x range and current x, in pixels, set by resetLayout and changed by
     * dragging.
     */
    int minPosition;
    int maxPosition;
    int position;
    boolean isOpen;
    /**
     * Thumb x when the current drag began; each MOVE adds its offset to this value.
     */
    int startPosition = PADDING;
    private int dragOffset = 0;
    private int shapeType;
    private boolean slideable = true;
    private int downX, moveX;
    private int width;
    private int height;
    /**
     * Alpha from 0 to 255 of the onColor overlay: 0 when closed, 255 when open.
     */
    int overlayAlpha;
    SlideListener slideListener = null;
    private Paint paint = new Paint();
    private Rect bounds;
    private Rect thumbRect;
    private RectF boundsF;
    private RectF thumbRectF;
    private int onColor;
    private String leftText;
    private String rightText;

    public SlideSwitch(Context context) {
        this(context, null);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setAntiAlias(true);
        // Attributes are read by index, so indices 0 to 4 must follow the declared order of the
        // slideswitch styleable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.slideswitch);
        this.onColor = typedArray.getColor(0, DEFAULT_COLOR);
        this.isOpen = typedArray.getBoolean(1, false);
        this.shapeType = typedArray.getInt(4, SHAPE_RECT);
        this.leftText = typedArray.getString(2);
        this.rightText = typedArray.getString(3);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Defaults are 280 by 140 pixels; measureDimension decides whether the spec overrides
        // them.
        width = measureDimension(280, widthMeasureSpec);
        height = measureDimension(140, heightMeasureSpec);
        // Round shape needs width at least equal to height, even under an exact spec: 100 wide and
        // 140 high becomes 280 wide.
        if (shapeType == SHAPE_ROUND && width < height) {
            width = height * 2;
        }
        setMeasuredDimension(width, height);
        // resetLayout reads getMeasuredWidth and getMeasuredHeight, so it must run after
        // setMeasuredDimension.
        resetLayout();
    }

    /**
     * Recompute the track bounds and the thumb position from the current state.
     */
    public void resetLayout() {
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        boundsF = new RectF();
        thumbRectF = new RectF();
        thumbRect = new Rect();
        bounds = new Rect(0, 0, measuredWidth, measuredHeight);
        minPosition = PADDING;
        if (shapeType == SHAPE_RECT) {
            // The rectangular thumb is half the width minus padding, so its left edge stops at the
            // midpoint: 280 wide gives max 140 and a thumb spanning 140 to 274.
            maxPosition = measuredWidth / 2;
        } else {
            // The round thumb is a square of side height minus 2 PADDING; for 280 by 140 the side
            // is 128 and max is 280 - 128 - 6 = 146, leaving the right edge 6 px from the track
            // end.
            maxPosition = measuredWidth - (measuredHeight - 2 * PADDING) - PADDING;
        }
        if (isOpen) {
            position = maxPosition;
            overlayAlpha = 255;
        } else {
            position = PADDING;
            overlayAlpha = 0;
        }
        // The next drag then starts from the settled thumb position.
        startPosition = position;
    }

    /**
     * Calculate the dimension of this view.
     */
    public int measureDimension(int defaultSize, int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        int result = defaultSize;
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else if (mode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, size);
        }
        return result;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        if (shapeType == SHAPE_RECT) {
            // draw background
            paint.setColor(Color.GRAY);
            canvas.drawRect(bounds, paint);
            // draw alpha overlay

            paint.setColor(onColor);
            // Alpha is set after setColor because setColor also replaces the paint's alpha with
            // the color's own.
            paint.setAlpha(overlayAlpha);

            canvas.drawRect(bounds, paint);
            // draw thumb
            thumbRect.set(position, PADDING, position + getMeasuredWidth() / 2 - PADDING,
                    getMeasuredHeight() - PADDING);
            paint.setColor(Color.WHITE);

            canvas.drawRect(thumbRect, paint);
        } else {
            // draw background
            int ovalRadius = bounds.height() / 2 - PADDING;
            paint.setColor(Color.GRAY);
            boundsF.set(bounds);

            canvas.drawRoundRect(boundsF, ovalRadius, ovalRadius, paint);
            // draw alpha overlay
            paint.setColor(onColor);
            paint.setAlpha(overlayAlpha);
            canvas.drawRoundRect(boundsF, ovalRadius, ovalRadius, paint);
            // draw thumb
            thumbRect.set(position, PADDING, position + bounds.height() - 2 * PADDING,
                    bounds.height() - PADDING);
            thumbRectF.set(thumbRect);

            paint.setColor(Color.WHITE);

            canvas.drawRoundRect(thumbRectF, ovalRadius, ovalRadius, paint);
        }
        paint.setColor(Color.WHITE);
        paint.setTextSize(32);
        if (rightText != null) {
            // Text uses the width and height fields from onMeasure at 32 px: right text from 4/7
            // of the width, left from 1/10, baseline at 3/5 of the height.
            canvas.drawText(rightText, width * 4 / 7, height * 3 / 5, paint);
        }
        paint.setColor(Color.WHITE);
        paint.setTextSize(32);
        if (leftText != null) {
            canvas.drawText(leftText, width / 10, height * 3 / 5, paint);
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (!slideable) {
            // When dragging is disabled, default View handling applies and no drag or toggle
            // happens.
            return super.onTouchEvent(event);
        }
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                break;

            case MotionEvent.ACTION_MOVE:
                moveX = (int) event.getRawX();
                dragOffset = moveX - downX;
                int newPosition = startPosition + dragOffset;
                // Clamped to the range: start 6 and drag +200 with max 146 gives 146; drag -50
                // gives 6.
                newPosition = newPosition > maxPosition ? maxPosition : newPosition;
                newPosition = newPosition < minPosition ? minPosition : newPosition;
                if (newPosition >= minPosition && newPosition <= maxPosition) {
                    position = newPosition;
                    // Alpha is proportional to position: 73 of 146 gives 127.
                    overlayAlpha = (int) (255f * position / maxPosition);
                    refreshView();
                }
                break;
            case MotionEvent.ACTION_UP:
                int upDragOffset = (int) (event.getRawX() - downX);

                startPosition = position;
                // A tap under 3 px flips the side the thumb is on; a drag settles on the nearer
                // side: with max 146, release at 100 opens and at 40 closes.
                boolean half = startPosition > maxPosition / 2;
                boolean state = false;
                // a tap toggles, a drag settles on the nearer side
                if (Math.abs(upDragOffset) < 3) {
                    state = !half;
                } else {
                    state = half;
                }
                animateToggle(state);

                break;

            default:
                break;
        }
        // Consuming every event, DOWN included, keeps MOVE and UP arriving at this view.
        return true;
    }

    /**
     * Update the view in the main thread.
     */
    final void refreshView() {
        // invalidate on the main thread, postInvalidate from any other thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    /**
     * Register the state change listener.
     */
    public void setSlideListener(final SlideListener slideListener) {
        this.slideListener = slideListener;
    }

    /**
     * Animate the thumb to the position of the given state.
     */
    @SuppressLint("NewApi")
    public void animateToggle(boolean b) {
        final boolean open = b;
        // The target is one end of the range; the animator runs 200 ms from the current position.
        int nextPosition = open ? maxPosition : minPosition;
        ValueAnimator animator = ValueAnimator.ofInt(position, nextPosition);
        animator.setDuration(200);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
        animator.addUpdateListener(new SlideAnimationUpdateListener(this));
        animator.addListener(new SlideAnimatorListener(this, open));
    }

    /**
     * Set the state of the switch.
     */
    public void setState(final boolean open) {
        // Jumps without animation, and the listener is called on every call even when the state is
        // unchanged.
        this.isOpen = open;
        resetLayout();
        refreshView();
        if (slideListener != null) {
            if (open) {
                slideListener.open();
            } else {
                slideListener.close();
            }
        }
    }

    /**
     * Set the shape type of the switch. {@link #SHAPE_RECT} for rectangular.<br>
     * {@link #SHAPE_ROUND} for ellipse.<br>
     */
    public void setShapeType(int shapeType) {
        // onDraw reads shapeType directly, while maxPosition depends on it and is recomputed only
        // by resetLayout.
        this.shapeType = shapeType;
    }

    /**
     * Disable or enable manually drag.
     */
    public void setSlideable(boolean slideable) {
        this.slideable = slideable;
    }

    @Override
    protected void onRestoreInstanceState(final Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // Only isOpen is restored; the thumb follows when resetLayout next runs from onMeasure
            // or setState.
            isOpen = bundle.getBoolean("isOpen");
            super.onRestoreInstanceState(bundle.getParcelable("instanceState"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The keys must match the ones read in onRestoreInstanceState.
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putBoolean("isOpen", isOpen);
        return bundle;
    }
}

// Stand-in for MPAndroidChart (com.github.mikephil.charting): the base of the bar and line charts. It lays out the
// plot, draws the axes, grid, labels, values, legend and selection on a Canvas, and selects the value nearest a tap
// or drag, telling the OnChartValueSelectedListener. It never zooms.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.Locale;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    private String mNoDataText = "No chart data available.";
    private String mDescription;
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mDrawGridBackground;
    private int mGridBackgroundColor = Color.rgb(240, 240, 240);
    private int mMaxVisibleValueCount = 100;
    // offsets in dp
    private float mMinOffset = 15f;
    private float mExtraLeftOffset, mExtraRightOffset, mExtraBottomOffset;

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private OnChartValueSelectedListener mSelectionListener;
    private Highlight mHighlight;

    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The plot area and the value ranges it shows, set by computeBounds(). */
    protected final RectF mContent = new RectF();
    protected float mXMin, mXMax, mYMin, mYMax;

    private final int mTouchSlop;
    private float mDownX;
    private boolean mMoved;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Sized in sp here; MPAndroidChart's axis text defaults to 10 dp, which font scaling does
        // not change.
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    // ---- data ----

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data: the chart shows its no-data text until new data is set. */
    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    /** Takes in changes made to the data after setData; a selection whose value is gone is dropped. */
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        mData.notifyDataChanged();
        if (mHighlight != null && mData.getEntryForHighlight(mHighlight) == null) {
            mHighlight = null;
        }
    }

    // ---- style ----

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    /** A text drawn at the bottom right; null draws none. */
    public void setDescription(String description) {
        mDescription = description;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** With drag on, moving a finger across the chart moves the selection along. */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /** This chart never zooms, so there is no scaling to switch. */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    /** Values are written beside the entries only while the chart holds fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleValueCount = count;
    }

    public void setMinOffset(float dp) {
        mMinOffset = dp;
    }

    public void setExtraLeftOffset(float dp) {
        mExtraLeftOffset = dp;
    }

    public void setExtraRightOffset(float dp) {
        mExtraRightOffset = dp;
    }

    public void setExtraBottomOffset(float dp) {
        mExtraBottomOffset = dp;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    // ---- selection ----

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Selects the entry nearest x in the data set and tells the listener (nothing selected if there is none). */
    public void highlightValue(float x, int dataSetIndex) {
        if (mData == null || dataSetIndex < 0 || dataSetIndex >= mData.getDataSetCount()) {
            highlightValue(null, true);
        } else {
            highlightValue(new Highlight(x, Float.NaN, dataSetIndex), true);
        }
    }

    public void highlightValue(Highlight highlight, boolean callListener) {
        Entry e = highlight == null || mData == null ? null : mData.getEntryForHighlight(highlight);
        mHighlight = e == null ? null : new Highlight(e.getX(), e.getY(), highlight.getDataSetIndex());
        if (callListener && mSelectionListener != null) {
            if (mHighlight == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, mHighlight);
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mMoved && Math.abs(event.getX() - mDownX) > mTouchSlop) {
                    mMoved = true;
                }
                if (mMoved && mDragEnabled) {
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    if (h != null && !sameValue(h, mHighlight)) {
                        highlightValue(h, true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    // a tap selects the nearest value; tapping the selected one again clears the selection
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    highlightValue(sameValue(h, mHighlight) ? null : h, true);
                    performClick();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private static boolean sameValue(Highlight a, Highlight b) {
        return a != null && b != null && a.getX() == b.getX() && a.getDataSetIndex() == b.getDataSetIndex();
    }

    /** The entry whose x is nearest the touched point (the nearest in y among equals), or null. */
    private Highlight getHighlightByTouchPoint(float touchX, float touchY) {
        computeBounds();
        if (mContent.width() <= 0) {
            return null;
        }
        // Any distance counts here; MPAndroidChart selects nothing when the nearest value is
        // farther from the touch than its maximum highlight distance.
        float x = mXMin + (touchX - mContent.left) / mContent.width() * (mXMax - mXMin);
        Highlight best = null;
        float bestDx = 0, bestDy = 0;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = Math.abs(e.getX() - x);
                float dy = Math.abs(toPixelY(e.getY()) - touchY);
                if (best == null || dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    best = new Highlight(e.getX(), e.getY(), s);
                    bestDx = dx;
                    bestDy = dy;
                }
            }
        }
        return best;
    }

    // ---- drawing ----

    /** Half the room around the outermost x values, e.g. half a bar. */
    protected float getXSpace() {
        return 0f;
    }

    protected abstract void drawData(Canvas canvas);

    protected abstract void drawHighlight(Canvas canvas, Entry e, IDataSet<? extends Entry> set);

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected float toPixelX(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    protected float toPixelY(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    private float textHeight() {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private void computeBounds() {
        boolean empty = mData.getEntryCount() == 0;
        float space = getXSpace();
        mXMin = empty ? 0f : mData.getXMin() - space;
        mXMax = empty ? 1f : mData.getXMax() + space;
        if (mXMax - mXMin <= 0f) {
            mXMin -= 0.5f;
            mXMax += 0.5f;
        }
        float dataMin = empty ? 0f : mData.getYMin();
        float dataMax = empty ? 1f : mData.getYMax();
        float range = dataMax - dataMin;
        // Only the left axis's custom minimum is read and both y axes share this one range here;
        // MPAndroidChart gives each y axis its own range from its own settings and the data sets
        // bound to it.
        mYMin = mAxisLeft.hasCustomMinimum() ? mAxisLeft.getAxisMinimum() : dataMin - range * 0.1f;
        mYMax = Math.max(dataMax, mYMin) + range * 0.1f;
        if (mYMax - mYMin <= 0f) {
            mYMax = mYMin + 1f;
        }

        float labelRow = textHeight() + dp(4);
        float left = getPaddingLeft() + dp(mMinOffset + mExtraLeftOffset) + yLabelWidth(mAxisLeft);
        float right = getWidth() - getPaddingRight() - dp(mMinOffset + mExtraRightOffset) - yLabelWidth(mAxisRight);
        float top = getPaddingTop() + dp(mMinOffset) + (legendShown() ? labelRow : 0f);
        float bottom = getHeight() - getPaddingBottom() - dp(mMinOffset + mExtraBottomOffset);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                top += labelRow;
            } else {
                bottom -= labelRow;
            }
        }
        mContent.set(left, top, Math.max(left, right), Math.max(top, bottom));
    }

    private float yLabelValue(AxisBase axis, int i) {
        // Labels split the range evenly from its minimum here; MPAndroidChart rounds the label
        // interval to a round number and puts labels on its multiples unless the label count is
        // forced.
        return mYMin + i * (mYMax - mYMin) / (axis.getLabelCount() - 1);
    }

    private float yLabelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        float widest = 0f;
        for (int i = 0; i < axis.getLabelCount(); i++) {
            widest = Math.max(widest, mTextPaint.measureText(axis.getFormattedLabel(yLabelValue(axis, i))));
        }
        return widest + dp(4);
    }

    private boolean legendShown() {
        if (!mLegend.isEnabled() || mData == null) {
            return false;
        }
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            if (mData.getDataSetByIndex(s).getLabel() != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setPathEffect(null);
        if (mData == null) {
            if (mNoDataText != null) {
                // Grey here; MPAndroidChart draws the no-data text in its own info colour, which
                // its setNoDataTextColor changes.
                mTextPaint.setColor(Color.GRAY);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        computeBounds();
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        drawXAxis(canvas);
        drawData(canvas);
        if (mHighlight != null) {
            Entry e = mData.getEntryForHighlight(mHighlight);
            if (e != null) {
                drawHighlight(canvas, e, mData.getDataSetByIndex(mHighlight.getDataSetIndex()));
            }
        }
        drawValues(canvas);
        drawLegend(canvas);
        if (mDescription != null) {
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, getWidth() - getPaddingRight() - dp(mMinOffset),
                    getHeight() - getPaddingBottom() - dp(4), mTextPaint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.5f));
        mPaint.setColor(axis.getGridColor());
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float labelX = left ? mContent.left - dp(4) : mContent.right + dp(4);
        for (int i = 0; i < axis.getLabelCount(); i++) {
            float value = yLabelValue(axis, i);
            float y = toPixelY(value);
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(axis.getFormattedLabel(value), labelX, y + textHeight() / 3f, mTextPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            float x = left ? mContent.left : mContent.right;
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.5f));
        mPaint.setColor(mXAxis.getGridColor());
        float first = (float) Math.ceil(mXMin);
        int count = (int) (Math.floor(mXMax) - first) + 1;
        if (count > 0) {
            // labels sit on whole x positions; every step-th one is drawn so they stay within the
            // label count and do not overlap
            int step = Math.max(1, (int) Math.ceil(count / (double) mXAxis.getLabelCount()));
            float unit = mContent.width() / (mXMax - mXMin);
            if (mXAxis.isDrawLabelsEnabled()) {
                float widest = 0f;
                for (int i = 0; i < count; i++) {
                    widest = Math.max(widest, mTextPaint.measureText(mXAxis.getFormattedLabel(first + i)));
                }
                while (step < count && step * unit < widest + dp(4)) {
                    step++;
                }
            }
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float labelY = bottom ? mContent.bottom + dp(4) - fm.ascent : mContent.top - dp(4) - fm.descent;
            for (int i = 0; i < count; i += step) {
                float x = toPixelX(first + i);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
                }
                if (mXAxis.isDrawLabelsEnabled()) {
                    canvas.drawText(mXAxis.getFormattedLabel(first + i), x, labelY, mTextPaint);
                }
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            float y = bottom ? mContent.bottom : mContent.top;
            canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
        }
    }

    private void drawValues(Canvas canvas) {
        if (mData.getEntryCount() >= mMaxVisibleValueCount) {
            return;
        }
        // Fixed dark grey here; MPAndroidChart uses each data set's value text colour, black by
        // default.
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                String text = e.getY() == (long) e.getY() ? String.valueOf((long) e.getY())
                        : String.format(Locale.US, "%.1f", e.getY());
                canvas.drawText(text, toPixelX(e.getX()), toPixelY(e.getY()) - dp(5), mTextPaint);
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!legendShown()) {
            return;
        }
        float x = mContent.left;
        // The legend sits above the plot here; MPAndroidChart places it at the bottom left by
        // default.
        float baseline = getPaddingTop() + dp(mMinOffset) + textHeight();
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            if (set.getLabel() == null) {
                continue;
            }
            float mid = baseline - textHeight() / 3f;
            mPaint.setColor(set.getColor(0));
            // Line data sets always get a line sample here; in MPAndroidChart every set gets the
            // legend's form, a square by default, unless its own form is set.
            if (set instanceof LineDataSet) {
                LineDataSet line = (LineDataSet) set;
                float size = dp(line.getFormSize());
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(line.getFormLineWidth()));
                mPaint.setPathEffect(line.getFormLineDashEffect());
                canvas.drawLine(x, mid, x + size, mid, mPaint);
                mPaint.setPathEffect(null);
                x += size + dp(4);
            } else {
                float size = dp(8);
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, mid - size / 2, x + size, mid + size / 2, mPaint);
                x += size + dp(4);
            }
            canvas.drawText(set.getLabel(), x, baseline, mTextPaint);
            x += mTextPaint.measureText(set.getLabel()) + dp(10);
        }
    }
}

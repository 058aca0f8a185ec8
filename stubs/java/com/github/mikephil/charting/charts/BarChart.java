// Stand-in for MPAndroidChart (com.github.mikephil.charting): a chart that draws each entry as a bar standing on zero.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() {
        return mData;
    }

    @Override
    protected float getXSpace() {
        return mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                mPaint.setColor(set.getColor(i));
                drawBar(canvas, set.getEntryForIndex(i));
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, Entry e, IDataSet<? extends Entry> set) {
        mPaint.setStyle(Paint.Style.FILL);
        int color = set.getHighLightColor();
        // Alpha fixed at 120 here; MPAndroidChart takes the data set's highlight alpha, which is
        // 120 unless set.
        mPaint.setColor(Color.argb(120, Color.red(color), Color.green(color), Color.blue(color)));
        drawBar(canvas, e);
    }

    private void drawBar(Canvas canvas, Entry e) {
        float half = mData.getBarWidth() / 2f;
        float base = Math.max(mYMin, Math.min(0f, mYMax));
        float top = toPixelY(Math.max(e.getY(), base));
        float bottom = toPixelY(Math.min(e.getY(), base));
        canvas.drawRect(toPixelX(e.getX() - half), top, toPixelX(e.getX() + half), bottom, mPaint);
    }
}

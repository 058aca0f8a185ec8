// Stand-in for MPAndroidChart (com.github.mikephil.charting): a chart that joins the entries of each data set by a
// line, with optional fill below it and circles on the points.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    private final Path mPath = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet s : mData.getDataSets()) {
            // LineDataSet is the one kind of line data set, and it carries the line style
            LineDataSet set = (LineDataSet) s;
            int count = set.getEntryCount();
            if (count == 0) {
                continue;
            }
            mPath.reset();
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    mPath.moveTo(toPixelX(e.getX()), toPixelY(e.getY()));
                } else {
                    mPath.lineTo(toPixelX(e.getX()), toPixelY(e.getY()));
                }
            }
            // The fill always closes at the plot bottom with alpha 85, while the library closes it
            // at its fill formatter's line and uses the set's fill alpha.
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(mPath);
                fill.lineTo(toPixelX(set.getEntryForIndex(count - 1).getX()), mContent.bottom);
                fill.lineTo(toPixelX(set.getEntryForIndex(0).getX()), mContent.bottom);
                fill.close();
                int color = set.getFillColor();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(Color.argb(85, Color.red(color), Color.green(color), Color.blue(color)));
                canvas.drawPath(fill, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            // One colour covers the whole line; when a set has several colours, the library
            // colours each segment from them.
            mPaint.setColor(set.getColor(0));
            canvas.drawPath(mPath, mPaint);

            // Circles are always drawn here, unlike the library, which checks
            // isDrawCirclesEnabled.
            mPaint.setStyle(Paint.Style.FILL);
            float radius = dp(set.getCircleRadius());
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = toPixelX(e.getX());
                float y = toPixelY(e.getY());
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, radius / 2f, mPaint);
                }
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, Entry e, IDataSet<? extends Entry> set) {
        float x = toPixelX(e.getX());
        float y = toPixelY(e.getY());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1f));
        mPaint.setColor(set.getHighLightColor());
        canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        if (((LineDataSet) set).isHorizontalHighlightIndicatorEnabled()) {
            canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
        }
    }
}

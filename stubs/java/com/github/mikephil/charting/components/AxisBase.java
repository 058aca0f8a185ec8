// Stand-in for MPAndroidChart (com.github.mikephil.charting): the style and labels shared by the X and Y axes.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.Locale;

public abstract class AxisBase {

    private boolean mEnabled = true;
    private boolean mDrawLabels = true;
    private boolean mDrawAxisLine = true;
    private boolean mDrawGridLines = true;
    private int mTextColor = Color.BLACK;
    private int mGridColor = Color.GRAY;
    private int mLabelCount = 6;
    private IAxisValueFormatter mValueFormatter;
    private boolean mCustomMinimum;
    private float mAxisMinimum;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    /** The most labels drawn along the axis. */
    public void setLabelCount(int count) {
        // Raises values below 2 to 2, but unlike the library does not lower values above 25 to 25.
        mLabelCount = Math.max(2, count);
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /** Fixes the lower end of the axis instead of taking it from the data. */
    public void setAxisMinimum(float min) {
        mCustomMinimum = true;
        mAxisMinimum = min;
    }

    public boolean hasCustomMinimum() {
        return mCustomMinimum;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    /** The label of a position: through the formatter when one is set, else the number itself. */
    public String getFormattedLabel(float value) {
        if (mValueFormatter != null) {
            return mValueFormatter.getFormattedValue(value, this);
        }
        // Without a formatter, 3.0 gives "3" and 1.26 gives "1.3"; the library then uses a default
        // formatter whose decimals follow the axis range.
        return value == (long) value ? String.valueOf((long) value) : String.format(Locale.US, "%.1f", value);
    }
}

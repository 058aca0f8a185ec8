// Stand-in for MPAndroidChart (com.github.mikephil.charting): one point of a chart, with an optional payload.
package com.github.mikephil.charting.data;

public class Entry {

    /**
     * Final here, while the library's Entry has setX.
     */
    private final float mX;
    private float mY;
    private final Object mData;

    public Entry(float x, float y) {
        this(x, y, null);
    }

    public Entry(float x, float y, Object data) {
        mX = x;
        mY = y;
        mData = data;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public void setY(float y) {
        mY = y;
    }

    /** The object handed in with the entry, given back when the entry is selected. */
    public Object getData() {
        return mData;
    }
}

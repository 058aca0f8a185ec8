// Stand-in for MPAndroidChart (com.github.mikephil.charting): what a chart reads from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {

    int getEntryCount();

    T getEntryForIndex(int index);

    /** The colour of the entry at the index; the colours repeat when there are fewer of them. */
    int getColor(int index);

    String getLabel();

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);

    int getHighLightColor();
}

// Stand-in for MPAndroidChart (com.github.mikephil.charting): a vertical value axis on the left or right of the plot.
package com.github.mikephil.charting.components;

/**
 * Empty here, while the library's YAxis adds settings such as inversion and a zero line.
 */
public class YAxis extends AxisBase {
}

/*
 * Holds shared MPAndroidChart setup for line and bar charts and date helpers that turn
 * "yyyy-MM-dd" strings into short axis or header labels. The expected order is to style a chart
 * once with initLineChart or initBarChart, then call setLineChartData or setBarChartData on each
 * refresh. The data setters reuse the chart's first data set when one exists and only build and
 * style a new one otherwise. All three date formats are static and shared by every caller, and
 * each uses Locale.CHINA.
 */
package com.nortevex.customer.mine.util;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.nortevex.customer.R;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.ui.widget.ChartHeaderView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ChartUtil {

    /**
     * Parses the input of getChartDate and convertToHeaderDate.
     */
    private static final SimpleDateFormat FORMAT_YYYY_MM_DD = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Month and day without zero padding, so month 3 and day 5 print as "3/5".
     */
    private static final SimpleDateFormat FORMAT_M_D = new SimpleDateFormat("M/d", Locale.CHINA);
    /**
     * Same as FORMAT_M_D but with 月 between month and day, e.g. "3月5".
     */
    private static final SimpleDateFormat FORMAT_M_D_ZH = new SimpleDateFormat("M月d", Locale.CHINA);

    /**
     * 计算图表X轴主要时间
     */
    public static String getChartDate(String startDate, int dayIndex) {
        // getInstance starts at the current time, which remains the base if parsing fails below.
        Calendar calendar = Calendar.getInstance();
        try {
            // A date that cannot be parsed leaves the calendar at now, so the label becomes today
            // plus dayIndex rather than failing.
            calendar.setTime(FORMAT_YYYY_MM_DD.parse(startDate));
        } catch (ParseException e) {
            if (Globals.Debuggable) e.printStackTrace();
        }
        // Adding to DAY_OF_MONTH rolls over month and year ends, so index 2 from the 30th of a
        // 31-day month gives day 1 of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, dayIndex);
        return FORMAT_M_D.format(calendar.getTime());
    }

    /**
     * 初始化LineChart
     */
    public static void initLineChart(LineChart lineChart, IAxisValueFormatter valueFormatter) {
        // no description text
        lineChart.setDescription(null);
        // Text the chart shows while it has no data, including after clearLineChart sets its data
        // to null.
        lineChart.setNoDataText(UIUtil.getString(R.string.no_data));
        lineChart.setTouchEnabled(true);

        // enable dragging, disable scaling
        lineChart.setDragEnabled(true);
        // Scaling is turned off so a drag only pans and the visible range stays fixed.
        lineChart.setScaleEnabled(false);
        lineChart.setDrawGridBackground(true);
        lineChart.setGridBackgroundColor(UIUtil.getColor(R.color.chart_bg));
        // Zero minimum offset, then fixed extra padding on the left, right and bottom so edge
        // points and bottom labels are not clipped.
        lineChart.setMinOffset(0f);
        lineChart.setExtraLeftOffset(15f);
        lineChart.setExtraRightOffset(15f);
        lineChart.setExtraBottomOffset(10f);
        lineChart.getLegend().setEnabled(false);

        // 设置X轴样式
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The caller's formatter turns each x value into a label, for example one built from
        // getChartDate.
        xAxis.setValueFormatter(valueFormatter);
        xAxis.setTextColor(UIUtil.getColor(R.color.line_chart_text));

        // 设置Y轴样式
        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setEnabled(true);
        // The left axis draws only its horizontal grid lines, with no labels or axis line.
        yAxis.setDrawLabels(false);
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(true);
        yAxis.setGridColor(UIUtil.getColor(R.color.line_chart_grid));
        // Pins the y range to start at zero so areas and bars fill up from the baseline.
        yAxis.setAxisMinimum(0f);

        // Only the left axis is used; turning off the right axis avoids a second scale.
        lineChart.getAxisRight().setEnabled(false);
    }

    /**
     * 初始化BarChart
     */
    public static void initBarChart(BarChart barChart, IAxisValueFormatter valueFormatter) {
        // no description text
        barChart.setDescription(null);
        // Same base styling as initLineChart, so line and bar charts look alike.
        barChart.setNoDataText(UIUtil.getString(R.string.no_data));
        barChart.setTouchEnabled(true);

        // enable dragging, disable scaling
        barChart.setDragEnabled(true);
        barChart.setScaleEnabled(false);
        barChart.setDrawGridBackground(true);
        barChart.setGridBackgroundColor(UIUtil.getColor(R.color.chart_bg));
        barChart.setMinOffset(0f);
        barChart.setExtraLeftOffset(15f);
        barChart.setExtraRightOffset(15f);
        barChart.setExtraBottomOffset(10f);
        // A max visible value count of zero keeps value text from being drawn above the bars.
        barChart.setMaxVisibleValueCount(0);
        barChart.getLegend().setEnabled(false);

        // 设置X轴样式
        XAxis xAxis = barChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A null formatter hides the x labels entirely; setBarChartData then skips setting a label
        // count.
        if (valueFormatter == null) {
            xAxis.setDrawLabels(false);
        } else {
            xAxis.setValueFormatter(valueFormatter);
            xAxis.setTextColor(UIUtil.getColor(R.color.line_chart_text));
        }

        // 设置Y轴样式
        YAxis yAxis = barChart.getAxisLeft();
        yAxis.setEnabled(true);
        yAxis.setDrawLabels(false);
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(true);
        yAxis.setGridColor(UIUtil.getColor(R.color.line_chart_grid));
        // Bars grow up from zero, and the hidden left axis only supplies grid lines.
        yAxis.setAxisMinimum(0f);

        barChart.getAxisRight().setEnabled(false);
    }

    /**
     * 初始化LineDataSet
     */
    public static void initLineDataSet(LineDataSet lineDataSet) {
        // Applied only to data sets that setLineChartData creates; reused data sets keep the style
        // they already have.
        lineDataSet.setDrawIcons(false);
        lineDataSet.setHighLightColor(UIUtil.getColor(R.color.line_chart_highlight));
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setColor(UIUtil.getColor(R.color.line_chart_line));
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setCircleColor(UIUtil.getColor(R.color.line_chart_line));
        lineDataSet.setDrawCircleHole(true);
        lineDataSet.setCircleColorHole(Color.WHITE);
        lineDataSet.setDrawValues(false);
        lineDataSet.setFormLineWidth(1f);
        // The dash pattern draws 10 px on and 5 px off for the legend form line.
        lineDataSet.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        lineDataSet.setFormSize(15.f);
        // Fills the area under the line, which shows against the grid background colour set in
        // initLineChart.
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillColor(UIUtil.getColor(R.color.line_chart_fill));
    }

    /**
     * 设置LineChart数据
     */
    public static void setLineChartData(LineChart lineChart, List<Entry> values) {
        // A null chart or list leaves the chart untouched.
        if (lineChart == null || values == null) {
            return;
        }

        // When a data set already exists its entries are replaced in place, so its style stays and
        // both the data and the chart must be told the data changed.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            // Assumes data set 0 is a LineDataSet, as setLineChartData itself creates.
            LineDataSet lineDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            lineDataSet.setValues(values);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // First call: wraps the entries in one styled data set with no label.
            LineDataSet lineDataSet = new LineDataSet(values, null);
            initLineDataSet(lineDataSet);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(lineDataSet);
            LineData data = new LineData(dataSets);
            data.setDrawValues(false);
            lineChart.setData(data);
        }
        // invalidate redraws, then the first point of data set 0 is highlighted so the chart
        // always opens with a selection.
        lineChart.invalidate();
        lineChart.highlightValue(0, 0);
    }

    /**
     * 设置BarChart数据
     */
    public static void setBarChartData(BarChart barChart, List<BarEntry> values) {
        // The null check is repeated in the three-argument overload, which does the work.
        if (barChart == null || values == null) {
            return;
        }
        // Passing null colors gives every bar the single chart_bar colour when a new data set is
        // built.
        setBarChartData(barChart, values, null);
    }

    /**
     * 设置BarChart数据
     */
    public static void setBarChartData(BarChart barChart, List<BarEntry> values, int[] colors) {
        // A null chart or list leaves the chart untouched.
        if (barChart == null || values == null) {
            return;
        }

        // When a data set already exists only its entries change; the colors argument is ignored
        // on this path.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            // Assumes data set 0 is a BarDataSet, as this method creates.
            BarDataSet barDataSet = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            barDataSet.setValues(values);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet barDataSet = new BarDataSet(values, null);
            // With a colors array MPAndroidChart assigns them to the bars in turn, wrapping round
            // when there are more bars than colors.
            if (colors == null) {
                barDataSet.setColor(UIUtil.getColor(R.color.chart_bar));
            } else {
                barDataSet.setColors(colors);
            }
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet);
            BarData data = new BarData(dataSets);
            data.setDrawValues(false);
            barChart.setData(data);
        }

        // One x label per bar, but only when initBarChart was given a formatter so labels are
        // drawn.
        XAxis xAxis = barChart.getXAxis();
        if (xAxis.isDrawLabelsEnabled()) {
            xAxis.setLabelCount(values.size());
        }
        barChart.invalidate();
        // Highlights the first bar of data set 0 before the empty case below is checked.
        barChart.highlightValue(0, 0);

        // An empty list clears the chart so it shows the no-data text instead of an empty plot.
        if (values.isEmpty()) {
            barChart.clear();
        } else {
            // Fewer than 8 bars scale the width by 0.1125 each, e.g. 4 bars give 0.45 and 7 give
            // 0.7875; 8 or more stay at the 0.9 cap.
            barChart.getBarData().setBarWidth(values.size() < 8 ? values.size() * 0.1125f : 0.9f);
        }
    }

    /**
     * 格式化成M月d形式的日期
     *
     * @param time "yyyy-MM-dd"
     * @return M月d
     */
    public static String convertToHeaderDate(String time) {
        // Stays null and is returned as null when the input cannot be parsed.
        String res = null;
        try {
            res = FORMAT_M_D_ZH.format(FORMAT_YYYY_MM_DD.parse(time));
        } catch (ParseException e) {
            // Unlike getChartDate this prints the stack trace whatever the Globals.Debuggable
            // setting.
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 清除LineChart
     */
    public static void clearLineChart(final ChartHeaderView headerView, final LineChart lineChart) {
        // Both arguments must be non-null; the header is reset first, then the chart's data is
        // removed.
        headerView.clearData();
        // Null data makes the next setLineChartData build a new data set instead of reusing the
        // old one.
        lineChart.setData(null);
        lineChart.invalidate();
    }
}

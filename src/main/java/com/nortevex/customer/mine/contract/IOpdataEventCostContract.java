/*
 * Declares the presenter and view for a cost-data screen. The presenter takes a data type, a date
 * range and a warehouse id through setters, and reloads through refreshData with an Activity. The
 * view receives a CostSummary for its header, chart entries tagged with the data type, and the
 * chart's start date.
 */
package com.nortevex.customer.mine.contract;

import android.app.Activity;

import com.github.mikephil.charting.data.Entry;
import com.nortevex.customer.mine.data.bean.opdata.cost.CostSummary;

import java.util.List;

public interface IOpdataEventCostContract {

  interface IPresenter {

    void setDataType(int dataType);

    void setDurationDate(String startQueryDate, String endQueryDate);

    void setWareHouseId(int wareHouseId);

    void refreshData(Activity activity);

  }

  interface IView {
    void setHead(CostSummary costData);

    void setCharts(int dataType, List<? extends Entry> chartData);

    void setChartStartDate(String startDate);
  }
}

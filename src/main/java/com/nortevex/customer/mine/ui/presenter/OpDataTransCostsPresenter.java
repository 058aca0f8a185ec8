/*
 * Loads transport cost data for a date range and warehouse and turns it into chart entries for the
 * view. setDurationDate and setWareHouseId store the query and setDataType picks which charts to
 * build; refreshData then sends the request and, on a non-null result, sets the head summary
 * before building entries. mDataType holds a string resource id: total_cost_analysis gives three
 * line series from the trend list, car_top5_cost_compared gives two bar series from the car type
 * list, and any other value sets only the head.
 */
package com.nortevex.customer.mine.ui.presenter;

import android.app.Activity;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.ui.presenter.BasePresenter;
import com.nortevex.customer.mine.contract.IOpdataEventCostContract.IPresenter;
import com.nortevex.customer.mine.contract.IOpdataEventCostContract.IView;
import com.nortevex.customer.mine.control.OperationDataControl;
import com.nortevex.customer.mine.data.bean.opdata.cost.CarTypeCost;
import com.nortevex.customer.mine.data.bean.opdata.cost.TransCost;
import com.nortevex.customer.mine.data.bean.opdata.cost.TransCostsData;

import java.util.ArrayList;
import java.util.List;

public class OpDataTransCostsPresenter extends BasePresenter<IView> implements IPresenter {

    private int mDataType;
    private String mStartTime;
    private String mEndTime;
    private int mWareHouseId;

    public OpDataTransCostsPresenter(IView pView) {
        super(pView);
    }

    @Override
    public void setDataType(int pType) {
        this.mDataType = pType;
    }

    @Override
    public void refreshData(Activity pActivity) {
        // A new control is made for each call, and the query uses whatever range and warehouse id
        // were stored, which are null times and id 0 if the setters were never called.
        OperationDataControl control = new OperationDataControl();
        control.getTransCostsData(mStartTime, mEndTime, mWareHouseId, new NetListener<TransCostsData>(pActivity) {

            @Override
            protected void onControlResponseOk(ResponseData<TransCostsData> pResponseData) {
                TransCostsData data = pResponseData.getData();
                if (data != null) {
                    mView.setHead(data.getSummary());
                    setEntryToChart(data);
                }
            }
        });
    }

    private void setEntryToChart(TransCostsData pData) {
        if (mDataType == R.string.total_cost_analysis) {
            List<TransCost> transCosts = pData.getTransCostsTrend();
            List<Entry> customerPriceTotalEntries = new ArrayList<Entry>();
            List<Entry> pricePerOrderEntries = new ArrayList<Entry>();
            List<Entry> pricePerEventEntries = new ArrayList<Entry>();
            // Each trend point becomes one entry per series, with its list index as x, its value
            // divided by 100 as y and its date attached; a value of 12345 at index 2 gives the
            // point (2, 123.45).
            for (int i = 0; i < transCosts.size(); i++) {
                TransCost transCost = transCosts.get(i);
                customerPriceTotalEntries.add(new Entry(i, transCost.getEventCustomerPriceTotal() / 100f, transCost.getDate()));
                pricePerOrderEntries.add(new Entry(i, transCost.getPriceTotalPerOrder() / 100f, transCost.getDate()));
                pricePerEventEntries.add(new Entry(i, transCost.getPriceTotalPerEvent() / 100f, transCost.getDate()));
            }
            // The chart start date comes from the first trend point, when there is one.
            if (!transCosts.isEmpty()) {
                mView.setChartStartDate(transCosts.get(0).getDate());
            }
            // Each series is passed with the string id that names it, so the view can tell the
            // three apart.
            mView.setCharts(R.string.customer_price_total_analysis, customerPriceTotalEntries);
            mView.setCharts(R.string.price_total_per_order_analysis, pricePerOrderEntries);
            mView.setCharts(R.string.price_total_per_event_analysis, pricePerEventEntries);
        } else if (mDataType == R.string.car_top5_cost_compared) {
            List<CarTypeCost> carTypeCosts = pData.getCarTypeCosts();
            List<BarEntry> pricePerOrderEntries = new ArrayList<BarEntry>();
            List<BarEntry> pricePerEventEntries = new ArrayList<BarEntry>();
            // Only the first five car types are charted: 8 entries give 5 bars, and 3 give 3.
            int size = carTypeCosts.size() > 5 ? 5 : carTypeCosts.size();
            for (int i = 0; i < size; i++) {
                // Bar entries carry the whole CarTypeCost, whereas the line entries above carry
                // only the date.
                pricePerOrderEntries.add(new BarEntry(i, carTypeCosts.get(i).getPriceTotalPerOrder() / 100f, carTypeCosts.get(i)));
                pricePerEventEntries.add(new BarEntry(i, carTypeCosts.get(i).getPriceTotalPerEvent() / 100f, carTypeCosts.get(i)));
            }
            mView.setCharts(R.string.price_total_per_order_chart, pricePerOrderEntries);
            mView.setCharts(R.string.price_total_per_event_chart, pricePerEventEntries);
        }

    }

    @Override
    public void setDurationDate(String pStartTime, String pEndTime) {
        mStartTime = pStartTime;
        mEndTime = pEndTime;
    }

    @Override
    public void setWareHouseId(int pWareHouseId) {
        mWareHouseId = pWareHouseId;
    }
}

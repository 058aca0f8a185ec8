/*
 * Holds the shared base for operation-data screens that filter by a date range and a warehouse.
 * The date listener and the warehouse picker result update mStartDate, mEndDate or mWid and then
 * call the subclass's refreshData, which reads those fields to reload. initView attaches the
 * listener after every setContentView. mDateFormatter labels whole-number chart positions with
 * dates counted from the value given to setChartStartDate.
 */
package com.nortevex.customer.mine.ui.module.opdata;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.nortevex.customer.R;
import com.nortevex.customer.base.data.bean.Warehouse;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.mine.control.OperationDataControl;
import com.nortevex.customer.mine.ui.module.warehouse.WarehouseListActivity;
import com.nortevex.customer.mine.ui.widget.OpDataDateView;
import com.nortevex.customer.mine.util.ChartUtil;

/**
 * <p>Description  : 运营数据基类.</p>
 */
public abstract class BaseOpDataActivity extends  BaseTitleActivity{

    /**
     * Request code that onActivityResult matches to recognise the warehouse list's reply.
     */
    protected static final int RQ_WAREHOUSE  = 127;

    @Bind(R.id.date_view)
    protected OpDataDateView mDateView;

    protected OperationDataControl mControl;

    protected String mStartDate;
    protected String mEndDate;

    private String mChartStartDate;
    /**
     * Stays -1 until a warehouse is picked, is sent to the picker as the current choice, and is
     * compared with the returned wid.
     */
    protected int mWid = -1;

    private OpDataDateView.DateChangeListener mDateChangeListener = new OpDataDateView.DateChangeListener() {

        @Override
        public void onDateChanged(String startDate, String endDate) {
            mStartDate = startDate;
            mEndDate = endDate;
            refreshData();

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RQ_WAREHOUSE: // 仓库选择返回
                    final Warehouse warehouse = (Warehouse) data.getSerializableExtra("data");
                    // Reloads only on a different warehouse, so picking wid 5 again while mWid is
                    // 5 skips the refresh.
                    if (warehouse != null &&  mWid != warehouse.wid) {
                        mWid = warehouse.wid;
                        refreshData();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mControl = new OperationDataControl();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 尚未选择日期时，切换到最近一周tab
        if (TextUtils.isEmpty(mStartDate)) {
            mDateView.checkWeek();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // initView uses mDateView, so the view must be bound by the time super.setContentView
        // returns.
        initView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initView();
    }

    private void initView() {
        setRightImage(R.drawable.ic_warehouse);
        mDateView.setDateChangeListener(mDateChangeListener);
    }

    @Override
    protected void onClickRight(View view) {
        WarehouseListActivity.launchForResult(this, RQ_WAREHOUSE, 2, true,true, mWid);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Cancels any tasks mControl still tracks once the activity is torn down.
        mControl.cancelAllTasks();
    }

    /**
     * Subclasses reload here from mStartDate, mEndDate and mWid; both the date listener and the
     * warehouse result call it.
     */
    protected abstract void refreshData();

    /**
     * @param chartStartDate the chartStartDate to set
     */
    protected void setChartStartDate(String chartStartDate) {
        mChartStartDate = chartStartDate;
    }

    /**
     * 填写该折线下沿日期
     */
    protected IAxisValueFormatter mDateFormatter = new IAxisValueFormatter() {
        
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Only whole positions get a label: 3.0 gives ChartUtil.getChartDate(mChartStartDate,
            // 3), while 2.5 truncates to 2, fails the equality test and returns "".
            int pos = (int) value;
            return pos == value ? ChartUtil.getChartDate(mChartStartDate, pos) : "";
        }
    };


}

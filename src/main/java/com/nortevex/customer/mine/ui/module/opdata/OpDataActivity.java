/*
 * Shows the operation-data menu and sends each of its seven history entries to its own chart
 * screen. The header view is attached on each resume and detached on stop. A tap on an entry is
 * logged with its label text before the matching activity starts.
 */
package com.nortevex.customer.mine.ui.module.opdata;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortevex.customer.R;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.mine.ui.widget.OpDataHeadView;

/**
 * 运营数据.
 */
public class OpDataActivity extends BaseTitleActivity {

    @Bind(R.id.layout_opdata_head)
    protected OpDataHeadView mHeadLayout;

    @Bind(R.id.layout_opdata_delivery_cost)
    protected LinearLayout mDeliveryCostLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place first, because mDeliveryCostLayout is used just below.
        setContentView(R.layout.activity_op_data);
        setTitle(R.string.operation_data);

        if(AppUtil.isCustomerFengZhuang()) {
            // GONE rather than INVISIBLE, so the hidden row takes up no space in the menu.
            mDeliveryCostLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mHeadLayout.attach();
    }

    @Override
    protected void onStop() {
        mHeadLayout.detach();
        super.onStop();
    }

    @OnClick({  R.id.tv_opdata_history_delivery_rate,
                R.id.tv_opdata_history_delivery_fail_reason,
                R.id.tv_opdata_history_delivery_time,
                R.id.tv_opdata_history_delivery_cost,
                R.id.tv_opdata_history_car_compared,
                R.id.tv_opdata_history_car_delivery,
                R.id.tv_opdata_history_warehouse_analysis })
    protected void onClickHistoryItem(View v) {
        // The cast assumes every bound id belongs to a TextView; the label text, not the id, is
        // what gets logged.
        CollectBILogUtil.collectOperateDataDiagramLog(((TextView) v).getText().toString());
        // Stays null for any id not listed below, in which case the tap is logged but no screen
        // opens.
        Intent i = null;
        switch (v.getId()) {
        case R.id.tv_opdata_history_car_compared:
            i = new Intent(this, OpDataCarCostComparedActivity.class);
            break;
        case R.id.tv_opdata_history_car_delivery:
            i = new Intent(this, OpDataCarDeliveryActivity.class);
            break;
        case R.id.tv_opdata_history_delivery_cost:
            i = new Intent(this, OpDataDeliveryCostActivity.class);
            break;
        case R.id.tv_opdata_history_delivery_fail_reason:
            i = new Intent(this, OpDataOrderRejectActivity.class);
            break;
        case R.id.tv_opdata_history_delivery_rate:
            i = new Intent(this, OpDataOrderTrendActivity.class);
            break;
        case R.id.tv_opdata_history_delivery_time:
            i = new Intent(this, OpDataOrderTimeTrendActivity.class);
            break;
        case R.id.tv_opdata_history_warehouse_analysis:
            i = new Intent(this, OpDataTransInWarehouseActivity.class);
            break;
        default:
            break;
        }
        if (i != null) {
            startActivity(i);
        }
    }

}

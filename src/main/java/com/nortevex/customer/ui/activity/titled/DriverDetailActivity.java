/*
 * Shows a driver's details in a view that DriverDetailDataPacker builds, not in a layout resource.
 * createLayoutView creates the packer and returns its view. onCreate reads the detail ID from the
 * arguments and asks the packer to load it, and a bus event of type 2457 runs the same load again.
 * The activity registers with the EventBus in onCreate and unregisters in onDestroy, so it gets
 * events only while it exists.
 */
package com.nortevex.customer.ui.activity.titled;

import android.os.Bundle;
import android.view.View;

import com.nortevex.customer.R;
import com.nortevex.customer.bean.interfaces.IDriverDetailId;
import com.nortevex.customer.ui.base.datapacker.DriverDetailDataPacker;

import event.BusEvent;
import event.EventBus;

/**
 * 司机详情
 *
 */
public class DriverDetailActivity extends BaseTitledActivity {


    // 司机详情布局
    private DriverDetailDataPacker mPacker;

    // 司机或车辆ID
    private IDriverDetailId mDetailId;

    @Override
    public WarehouseTitleSetting getTitleSetting() {

        return new WarehouseTitleSetting(getString(R.string.title_driver_detail), false, true, null, null);
    }

    @Override
    public int getLayoutId() {
        // Returns View.NO_ID in place of a layout resource; the content view is built in
        // createLayoutView.
        return View.NO_ID;
    }

    @Override
    public View createLayoutView() {

        // 初始化司机信息布局
        mPacker = new DriverDetailDataPacker(context);

        return mPacker.createView();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getInstance().register(this);

        // 司机或车辆ID
        mDetailId = (IDriverDetailId) getArguments().get("EXT_DETAIL_ID_IMPL");

        // 司机详情
        mPacker.loadDetail(mDetailId);
    }


    @Override
    public boolean onEvent(BusEvent event) {
        boolean consumed = true;

        // Only type 2457 reloads the detail, and it returns false; every other type leaves
        // consumed at true.
        switch (event.type) {
            case 2457:

                // 再次获取司机详情
                mPacker.loadDetail(mDetailId);
                consumed = false;
                break;
        }
        return consumed;
    }


    @Override
    protected void onDestroy() {

        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }
}

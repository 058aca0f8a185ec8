/*
 * Shows one warehouse's details. It reads a Warehouse from the "bean" extra for the title and id,
 * and a WarehouseDetailPresenter loads the detail into the add_view frame. A right-hand modify
 * action opens CreateWareHouseActivity with the loaded detail. PushUtil registration spans
 * onCreate to onDestroy. A warehouse-detail-update push reloads the detail and marks the screen,
 * so that back then returns RESULT_OK to the caller.
 */
package com.nortevex.customer.mine.ui.module.warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.calterel.android.baseutils.push.PushMsg;
import com.calterel.android.baseutils.push.PushUtil;
import com.nortevex.customer.R;
import com.nortevex.customer.base.constants.PushConstant;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.data.bean.Warehouse;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.ui.presenter.DataCallback;
import com.nortevex.customer.mine.data.bean.warehouse.WarehouseDetail;
import com.nortevex.customer.mine.ui.presenter.WarehouseDetailPresenter;

public class WareHouseActivity extends BaseTitleActivity {
    private FrameLayout mFrameLayout;
    private WarehouseDetail mDetail;

    private Warehouse mBean;
    /**
     * Set by an update push and reported to the caller through RESULT_OK on back.
     */
    private boolean hasUpdate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_detail);
        PushUtil.getInstance().register(this);
        mFrameLayout = (FrameLayout) findViewById(R.id.add_view);
        mBean = (Warehouse) getIntent().getSerializableExtra("bean");
        if (mBean != null) {
            setTitle(mBean.name);
            // The modify action text is set only when a Warehouse extra was passed in.
            setRightText(R.string.modify);
        }
        requestDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PushUtil.getInstance().unRegister(this);
        // The presenter's data is released and the reference dropped, so a late callback finds no
        // presenter here.
        if (mPacker != null) {
            mPacker.releaseData();
            mPacker = null;
        }
    }

	@Override
	public void onBackPressed() {
		if(hasUpdate){
			// The result is set before super.onBackPressed finishes the activity, so the caller
			// receives it.
			setResult(RESULT_OK);
		}
		super.onBackPressed();
	}

	@Override
    protected void onClickRight(View v) {
        // Modify does nothing until onDataGot has stored a detail.
        if (mDetail != null) {

            Intent intent = new Intent(this, CreateWareHouseActivity.class);
            intent.putExtra("EXT_WAREHOUSE_OBJ", mDetail);
            startActivity(intent);
            CollectBILogUtil.collectWarehouseChangeLog(mDetail.getWarehouseId());
        }

    }

    @Override
    public boolean onEvent(PushMsg msg) {
        switch (msg.what) {
            case PushConstant.NOTIFY_WAREHOUSE_DETAIL_UPDATE:
            	hasUpdate = true;
                requestDetail();
                break;
        }

        // Every push, handled or not, is also passed on to the base class.
        return super.onEvent(msg);
    }

    private void requestDetail() {
        // Each reload empties the frame before adding the new presenter's view, so the frame holds
        // a single content view.
        mFrameLayout.removeAllViews();
        mPacker = new WarehouseDetailPresenter(this);
        mPacker.requestFromId(2, BaseBean.integer2Int(mBean.wid), new DataCallback<WarehouseDetail>() {
            @Override
            public void onDataGot(WarehouseDetail bean) {
                mDetail = bean;
                // Once the detail arrives, the title switches from the passed-in name to the
                // loaded detail's name.
                setTitle(mDetail.getName());
            }
        });
        mFrameLayout.addView(mPacker.getContentView());
    }

    WarehouseDetailPresenter mPacker;

}

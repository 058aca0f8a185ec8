/*
 * Shows one warehouse passed in as the Serializable extra "bean", with its name as the title and
 * an edit action. The content is a NativeDataListPacker view placed inside the fl_container frame.
 * It is rebuilt on creation and whenever a bus event of type 2450 arrives. The edit action opens
 * CreateWareHouseActivity with the same warehouse. The activity registers on the EventBus in
 * onCreate and unregisters in onDestroy.
 */
package com.nortevex.customer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.nortevex.customer.R;
import com.nortevex.customer.bean.BaseBean;
import com.nortevex.customer.bean.Warehouse;
import com.nortevex.customer.ui.activity.titled.BaseTitledActivity;
import com.nortevex.customer.ui.activity.titled.WarehouseTitleSetting;
import com.nortevex.customer.ui.base.datapacker.NativeDataListPacker;

import event.BusEvent;
import event.EventBus;

public class WareHouseActivity extends BaseTitledActivity implements View.OnClickListener {

    private FrameLayout mFrameLayout;
    /**
     * Warehouse shown on this screen, read from the intent in onCreate; its name is the title and
     * its wid selects the data loaded.
     */
    Warehouse bean;
    NativeDataListPacker mPacker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ware_house;
    }

    @Override
    public WarehouseTitleSetting getTitleSetting() {
        // The title's right-hand text uses this activity as click listener, so taps on it reach
        // onClick.
        return new WarehouseTitleSetting(bean.name, getString(R.string.edit_info), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getInstance().register(this);
        // bean must be set before requestUpdate, which reads bean.wid.
        bean = (Warehouse) getIntent().getSerializableExtra("bean");
        mFrameLayout = (FrameLayout) findViewById(R.id.fl_container);
        requestUpdate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_editinfo:
                Intent mIntent = new Intent(this, CreateWareHouseActivity.class);
                mIntent.putExtra("EXT_WAREHOUSE_OBJ", bean);
                startActivity(mIntent);
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onEvent(BusEvent event) {
        switch (event.type) {
            case 2450:
                requestUpdate();
                break;
        }
        return super.onEvent(event);
    }

    private void requestUpdate() {
        // Old views are removed first, so repeated updates replace the list instead of stacking
        // one packer view on another.
        mFrameLayout.removeAllViews();
        mPacker = new NativeDataListPacker(WareHouseActivity.this);
        // The packer is created fresh on each update and loads with a fixed first argument and the
        // warehouse id converted by BaseBean.integer2Int; WarehouseListCallback gets the results.
        mPacker.loadData(2, BaseBean.integer2Int(bean.wid),
                new WarehouseListCallback(this));
        mFrameLayout.addView((mPacker.getView()));
    }
}

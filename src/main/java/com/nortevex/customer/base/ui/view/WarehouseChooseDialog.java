/*
 * Shows a bottom-anchored dialog from which the user picks a warehouse. The constructor inflates
 * the layout and binds views at once, so mListView exists before onCreate. onCreate then attaches
 * that view, sizes the window and creates the adapter over mWarehouseList. Picking a row records
 * analytics, stores the warehouse as current, broadcasts a change notification and dismisses. The
 * dialog is registered with PushUtil only between onStart and onStop.
 */
package com.nortevex.customer.base.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.calterel.android.baseutils.push.ISubscriber;
import com.calterel.android.baseutils.push.PushMsg;
import com.calterel.android.baseutils.push.PushUtil;
import com.nortevex.customer.R;
import com.nortevex.customer.base.constants.PushConstant;
import com.nortevex.customer.base.loghelper.UmengEventUtil;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.ui.adapter.WarehouseChooseAdapter;
import com.nortevex.customer.base.utils.CurrentShowWarehouse;
import com.nortevex.customer.mine.data.bean.warehouse.Warehouse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WarehouseChooseDialog extends Dialog implements ISubscriber {

    @Bind(R.id.lv_warehouse_choose_dialog)
    protected ListView mListView;

    /**
     * The dialog owns this list, and the adapter is refreshed with it, so list positions index
     * straight into it.
     */
    private ArrayList<Warehouse> mWarehouseList;

    private WarehouseChooseAdapter mAdapter;

    private Context mContext;


    /**
     * Inflated once in the constructor; the same view is bound and later given to setContentView.
     */
    private final View mView;

    public WarehouseChooseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_warehouse_choose, null);
        ButterKnife.bind(this, mView);

        // Starts empty, so a dialog shown before any data arrives lists nothing.
        mWarehouseList = new ArrayList<>();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mView);
        initDialog();
        initView();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop ties the subscription to the time the
        // dialog is visible.
        PushUtil.getInstance().register(this);
    }

    @Override
    protected void onStop() {
        // Unregisters before super.onStop runs.
        PushUtil.getInstance().unRegister(this);
        super.onStop();
    }

    private void initDialog() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // 设置窗口显示位置和大小
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width, with height fitted to the list, together with bottom gravity.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    private void initView() {
        mAdapter = new WarehouseChooseAdapter(mContext);
        mListView.setAdapter(mAdapter);

        mAdapter.refreshData(mWarehouseList);
    }


    @OnClick(R.id.iv_warehouse_choose_dialog_close)
    protected void closeClick(View view) {
        // cancel, not dismiss, so a cancel listener also fires; choosing a warehouse uses dismiss
        // instead.
        this.cancel();
    }

    @OnItemClick(R.id.lv_warehouse_choose_dialog)
    protected void onItemClick(int position) {
        HashMap<String, String> map = new HashMap<>();
        // The behaviour collector receives the warehouse's real name.
        map.put("warehouse_name", mWarehouseList.get(position).getName());
        UserBehaviorCollecter.collectWithParams("workbench_click_warehouse", map);

        HashMap<String, String> umengMap = new HashMap<>();
        // Umeng receives only a category: id -1 maps to the all_warehouses2 string, and any other
        // id maps to not_all_warehouses.
        umengMap.put("warehouse_name",
                mWarehouseList.get(position).getWarehouseId() == -1 ? mContext.getString(R.string.all_warehouses2) :
                        mContext.getString(R.string.not_all_warehouses));
        UmengEventUtil.collectEventWithParams("workbench_click_warehouse", umengMap);

        // Set before the broadcast so that receivers see the new warehouse.
        CurrentShowWarehouse.setInstance(mWarehouseList.get(position));

        PushUtil.getInstance().postAll(PushConstant.NOTIFY_MAIN_WAREHOUSE_CHANGE);

        this.dismiss();
    }

    /**
     * Must run after onCreate, because mAdapter is only created in initView.
     */
    public void setWarehouseList(List<Warehouse> data) {

        // Null or empty input returns early, keeping the previous list and what the adapter shows.
        if (data == null || data.size() == 0) {
            return;
        }
        mWarehouseList.clear();
        mWarehouseList.addAll(data);
        mAdapter.refreshData(mWarehouseList);

    }

    @Override
    public void onEventMainThread(PushMsg pushMsg) {

    }

    @Override
    public Object onDataFetched(PushMsg pushMsg) {
        return null;
    }

    @Override
    public boolean onEvent(PushMsg pushMsg) {
        // Returns false for every message; this class handles none of them.
        return false;
    }

    @Override
    public String getSubsriberTag() {
        return null;
    }
}

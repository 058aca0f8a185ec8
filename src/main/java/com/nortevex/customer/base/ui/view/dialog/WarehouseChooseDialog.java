/*
 * Bottom dialog listing warehouses for the user to pick from. setWarehouseList copies the given
 * warehouses into the dialog's own list and refreshes the adapter created in onCreate. Picking one
 * logs the choice to two collectors, sets it as CurrentShowWarehouse and posts a warehouse-change
 * message to all push subscribers before closing. The dialog is registered as a push subscriber
 * only between onStart and onStop, though its callbacks ignore events.
 */
package com.nortevex.customer.base.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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

public class WarehouseChooseDialog extends Dialog implements ISubscriber {

    @Bind(R.id.lv_warehouse_choose_dialog)
    protected ListView             mListView;

    private WarehouseChooseAdapter mAdapter;
    private Context                mContext;
    private final View             mView;
    /**
     * Owned list that the adapter shows, so adapter positions index into it directly.
     */
    private ArrayList<Warehouse>   mWarehouseList;

    public WarehouseChooseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);

        mContext = context;
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_warehouse_choose, null);
        ButterKnife.bind(this, mView);
        mWarehouseList = new ArrayList<Warehouse>();
    }

    private void initDialog() {

        // 设置可取消
        setCancelable(true);

        // 外部点击取消
        setCanceledOnTouchOutside(true);

        // 配置对话框的窗口属性
        final Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);
    }

    private void initView() {

        mAdapter = new WarehouseChooseAdapter(mContext);
        mListView.setAdapter(mAdapter);
        // An empty list is shown if setWarehouseList has not been called yet.
        mAdapter.refreshData(mWarehouseList);
    }

    @OnClick(R.id.iv_warehouse_choose_dialog_close)
    protected void closeClick(View v) {
        cancel();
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
        // Registered while the dialog is visible and removed in onStop, so the subscriber is not
        // kept once it is hidden.
        PushUtil.getInstance().register(this);
    }

    @Override
    protected void onStop() {
        PushUtil.getInstance().unRegister(this);
        super.onStop();
    }

    @OnItemClick(R.id.lv_warehouse_choose_dialog)
    protected void onItemClick(int position) {

        HashMap<String, String> warehouseNameBehivorPraams = new HashMap<String, String>();
        warehouseNameBehivorPraams.put("warehouse_name", mWarehouseList
                .get(position).getName());
        UserBehaviorCollecter.collectWithParams("workbench_click_warehouse",
                warehouseNameBehivorPraams);

        HashMap<String, String> umengConstParams = new HashMap<String, String>();
        String warehouseName;
        // A warehouse id of -1 is reported to Umeng as the all-warehouses label and every other id
        // under one shared label, while the behavior collector above gets the real name.
        if (mWarehouseList.get(position).getWarehouseId() == -1) {
            warehouseName = mContext.getString(R.string.all_warehouses2);
        } else {
            warehouseName = mContext.getString(R.string.not_all_warehouses);
        }
        umengConstParams.put("warehouse_name", warehouseName);
        UmengEventUtil.collectEventWithParams("workbench_click_warehouse",
                umengConstParams);
        // The current warehouse is set before the change is posted, so subscribers reading
        // CurrentShowWarehouse see the new choice.
        CurrentShowWarehouse.setInstance(mWarehouseList.get(position));
        PushUtil.getInstance().postAll(PushConstant.NOTIFY_MAIN_WAREHOUSE_CHANGE);

        dismiss();
    }

    public void setWarehouseList(List<Warehouse> warehouseList) {
        // Null or empty input is ignored and the previous list stays; mAdapter is created in
        // onCreate, so this needs the dialog to have been created first.
        if (warehouseList == null || warehouseList.size() == 0) {
            return;
        }

        mWarehouseList.clear();
        mWarehouseList.addAll(warehouseList);
        mAdapter.refreshData(mWarehouseList);
    }

    /**
     * Null tag; the push callbacks below return defaults and do nothing with events.
     */
    @Override
    public String getSubsriberTag() {
        return null;
    }

    @Override
    public boolean onEvent(PushMsg event) {
        return false;
    }

    @Override
    public void onEventMainThread(PushMsg event) {
    }

    @Override
    public Object onDataFetched(PushMsg event) {
        return null;
    }
}

/*
 * Builds the transport filter screen: a list of criterion rows whose button text shows the current
 * choice from the CalendarParams fetched under the TransFragment tag. fillData registers for push
 * messages, reads the config and the saved drivers, builds the rows and binds ScreenFuncAdapter.
 * Tapping a row posts message 11 with its ScreenFunction so ListPickPresenter can edit that
 * criterion; when that screen posts REFRESH_PARAMS, onEvent re-fetches the params and rebuilds the
 * rows. The three buttons post numeric messages, with confirm first logging the chosen filter, and
 * releaseData unregisters.
 */
package com.nortevex.customer.trans.ui.presenter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.calterel.android.baseutils.push.ISubscriber;
import com.calterel.android.baseutils.push.PushMsg;
import com.calterel.android.baseutils.push.PushUtil;
import com.nortevex.customer.R;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.constants.PushConstant;
import com.nortevex.customer.base.data.bean.Drivers;
import com.nortevex.customer.base.data.interfaces.IIntKeyValue;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.ui.presenter.BaseDataPresenter;
import com.nortevex.customer.base.utils.LogUtil;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.main.ui.MainActivity;
import com.nortevex.customer.task.data.bean.create.ConfigInfo;
import com.nortevex.customer.trans.data.bean.CalendarParams;
import com.nortevex.customer.trans.ui.adapter.ScreenFuncAdapter;
import com.nortevex.customer.trans.ui.module.TransFragment;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 任务筛选界面
 *
 */
public class TransFilterPresenter extends BaseDataPresenter<Object,MainActivity> implements AdapterView.OnItemClickListener,ISubscriber{

    private static final String ALL = UIUtil.getString(com.nortevex.customer.R.string.all); // 全部
    @Bind(R.id.lv_screen)
    ListView mListView;

    private ScreenFuncAdapter mAdapter;
    private ArrayList<ScreenFunction> screenFunctions = new ArrayList<>();
    /**
     * Holds the car and warehouse lists; when it is null every row shows the all text and
     * confirmClick logs all.
     */
    private ConfigInfo mConfig;
    /**
     * Never null after fillData, so the toArray calls in confirmClick work even when no drivers
     * were saved.
     */
    private List<IIntKeyValue> mDriverList; // 司机列表
    /**
     * Re-fetched on each refreshListData, so it reflects values written by the pick screen.
     */
    private CalendarParams mCalendarParams; // 进入筛选界面之前的查询条件参数

    public TransFilterPresenter(MainActivity context){
        super(context, R.layout.v_screen_event);
        UIUtil.adjustHeadLayout(getContentView().findViewById(R.id.fl_tltle));
    }

    /**
     * 筛选 功能按钮类
     */
    public static class ScreenFunction{
        public static final int SHOW_BUTTON = 1;

        public String   title;
        /**
         * SHOW_BUTTON (1) on the status, task type, car and SOP rows; the driver row uses 0.
         */
        public int      styleFlag; // 类型标签，是否含功能按钮
        public String   buttonStr; //功能按钮显示内容
        public int      targetPackerID; // 点击子项的跳转界面标志

        public static final int EventScreenID = 16; // 事件界面
        public static final int TransStatusScreenID = 17; // 任务状态
        public static final int TaskStatusScreenID = 18; // 任务类型
        public static final int CarTypeScreenID = 19; // 车辆类型
        public static final int SopScreenID = 20; // 作业服务
        public static final int WarehouseScreenID = 21; // 仓库
        public static final int DriverScreenID = 23; // 司机



        public ScreenFunction(int titleStrId, int style, String btnStr, int targetId){
            // A string id of 0 or less leaves title null, as in the back message ListPickPresenter
            // posts.
            if(titleStrId > 0){
                title = UIUtil.getString(titleStrId);
            }
            styleFlag = style;
            buttonStr = btnStr;
            targetPackerID = targetId;
        }
    }

    @OnClick(R.id.tv_cancel)
    public void cancelClick(View view){
        // The keyboard is closed and focus cleared before the cancel message is posted, as
        // confirmClick and onItemClick also do.
        hideSoftInput();
        PushUtil.getInstance().postAll(4371);
    }

    @OnClick(R.id.tv_confirm)
    public void confirmClick(View view){
        hideSoftInput();
        if (mConfig == null) {
            // With no config, the log gets the all text for the first four values and empty
            // strings for warehouse and driver.
            CollectBILogUtil.collectFilterTransEventLog(ALL, ALL, ALL, ALL, "", "");
        } else {
            boolean isNoDriverChosen = false;
            // A driver or warehouse whose key has no match in its list resolves to the all text
            // and is logged as an empty string; the other four values are logged as displayed.
            if (getDisplay(mDriverList.toArray(new IIntKeyValue[mDriverList.size()]), mCalendarParams.driver_id).equals(ALL)) {
                isNoDriverChosen = true;
            }
            boolean isNoWarehouseChosen = false;
            if (getDisplay(mConfig.warehouses, mCalendarParams.warehouse_id).equals(ALL)) {
                isNoWarehouseChosen = true;
            }
            CollectBILogUtil.collectFilterTransEventLog(mCalendarParams.status_display, getTaskType(), getDisplay(mConfig.cars, mCalendarParams.car_id),
                    getSopDisplay(), isNoWarehouseChosen ? "" : getDisplay(mConfig.warehouses, mCalendarParams.warehouse_id),
                    isNoDriverChosen ? "" : getDisplay(mDriverList.toArray(new IIntKeyValue[mDriverList.size()]), mCalendarParams.driver_id));
        }
        PushUtil.getInstance().postAll(4372);
    }

    @OnClick(R.id.tv_clear_params)
    public void clearClick(View view){
        PushUtil.getInstance().postAll(4373);
    }

    @Override
    protected View fillData() {
        // Registered before the rows exist; onEvent skips REFRESH_PARAMS until initListView has
        // set mAdapter.
        PushUtil.getInstance().register(this);
        // May be null; confirmClick and refreshListData both check before reading it.
        mConfig = (ConfigInfo) data;
        Drivers drivers = (Drivers) PreferenceUtil.getObject("trans_event_select_drivers");
        mDriverList = new ArrayList<>();
        // No saved drivers leaves an empty list.
        if(drivers != null){
            mDriverList.addAll(drivers.drivers);
        }
        // Rows must be built before initListView hands screenFunctions and the params to the
        // adapter.
        refreshListData();
        initListView();
        return null;
    }

    private void hideSoftInput(){
        View focusView = context.getCurrentFocus();
        if(focusView != null){
            UIUtil.hideSoftInput(context, focusView);
            focusView.clearFocus();
        }
    }

    /**
     * 创建Adapter需要数据
     */
    private void refreshListData() {
        mCalendarParams = (CalendarParams) PushUtil.getInstance().fetchDataByTag(new PushMsg(0), TransFragment.class.getSimpleName());
        // Cleared first so each refresh rebuilds the rows instead of appending to them.
        screenFunctions.clear();
        if(mConfig == null){
            createFuncWithScreenTag(ALL, ALL, ALL, ALL, ALL, ALL);
        }else{
            createFuncWithScreenTag(mCalendarParams.status_display,
                    getTaskType(),
                    getDisplay(mConfig.cars, mCalendarParams.car_id),
                    getSopDisplay(),
                    getDisplay(mConfig.warehouses, mCalendarParams.warehouse_id),
                    mCalendarParams.driver_display);
        }
    }

    /**
     * Returns the value of the first entry whose key matches, or the all text when lists is null
     * or has no match; for example, a car_id missing from mConfig.cars shows all.
     */
    private String getDisplay(IIntKeyValue[] lists, int keyId){
        String display = ALL;
        if(lists != null){
            for(IIntKeyValue value : lists){
                if(value.getKeyId() == keyId){
                    display = value.getValue();
                    break;
                }
            }
        }
        return display;
    }

    private String getSopDisplay(){
        // -1 shows all, 1 the conducted-SOP text, and any other value, such as 0, the
        // not-conducted text.
        String display = mCalendarParams.have_sop == -1 ? ALL
                : mCalendarParams.have_sop == 1 ? UIUtil.getString(com.nortevex.customer.R.string.already_conduct_sop)
                : UIUtil.getString(com.nortevex.customer.R.string.not_conduct_sop);
        return display;
    }

    private String getTaskType(){
        // -1 shows all, 200 the main driver text and 100 the temporary driver text; any other
        // value falls through to the contract driver text.
        String display = mCalendarParams.task_type == -1 ? ALL
                : mCalendarParams.task_type == 200 ? UIUtil.getString(com.nortevex.customer.R.string.task_main_driver)
                : mCalendarParams.task_type == 100 ? UIUtil.getString(com.nortevex.customer.R.string.task_temp_driver)
                : UIUtil.getString(com.nortevex.customer.R.string.task_contract_driver);
        return display;
    }

    /**
     * Adds five rows in a fixed order (status, task type, car type, SOP, driver), and onItemClick
     * maps list positions back through this order.
     */
    private void createFuncWithScreenTag(String EventStatus, String TaskType, String CarType, String Sop, String EventLocation, String DriverName){
        screenFunctions.add(new ScreenFunction(com.nortevex.customer.R.string.trans_status, ScreenFunction.SHOW_BUTTON, EventStatus, ScreenFunction.TransStatusScreenID));
        screenFunctions.add(new ScreenFunction(com.nortevex.customer.R.string.task_type, ScreenFunction.SHOW_BUTTON, TaskType, ScreenFunction.TaskStatusScreenID));
        screenFunctions.add(new ScreenFunction(com.nortevex.customer.R.string.car_type, ScreenFunction.SHOW_BUTTON, CarType, ScreenFunction.CarTypeScreenID));
        screenFunctions.add(new ScreenFunction(com.nortevex.customer.R.string.sop_service_eng, ScreenFunction.SHOW_BUTTON, Sop, ScreenFunction.SopScreenID));
        screenFunctions.add(new ScreenFunction(com.nortevex.customer.R.string.driver_name, 0, DriverName, ScreenFunction.DriverScreenID));
    }
    private void initListView(){
        mAdapter = new ScreenFuncAdapter(context, R.layout.item_screen_func);
        mAdapter.setCalendarParams(mCalendarParams);
        mAdapter.refreshData(screenFunctions);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ScreenFunction screenFunc = screenFunctions.get(position);
        // Driver and warehouse rows do not open a pick list; the tap only scrolls the list to that
        // row.
        if(screenFunc.targetPackerID == ScreenFunction.DriverScreenID || screenFunc.targetPackerID == ScreenFunction.WarehouseScreenID){
            mListView.setSelection(position);
        }else{
            hideSoftInput();
            // Message 11 carries the row's ScreenFunction, whose targetPackerID decides which
            // CalendarParams field ListPickPresenter edits.
            PushMsg msg = new PushMsg(11, screenFunc);
            PushUtil.getInstance().postAll(msg);
        }
    }

    @Override
    public boolean onEvent(PushMsg msg) {
        switch (msg.what){
            case PushConstant.REFRESH_PARAMS:
                // A null mAdapter means fillData has not finished, so there are no rows to refresh
                // yet.
                if(mAdapter != null){
                    // 更新
                    refreshListData();
                    if (Globals.Debuggable) {
                        LogUtil.d("====mCalendarParams----" + JSON.toJSON(mCalendarParams));
                    }
                    // The adapter gets the re-fetched params before its rows are replaced.
                    mAdapter.setCalendarParams(mCalendarParams);
                    mAdapter.refreshData(screenFunctions);
                }
                break;
            default:

                break;
        }
        // Returns false for every message, handled or not.
        return false;
    }

    @Override
    public void onEventMainThread(PushMsg msg) {

    }

    @Override
    public String getSubsriberTag() {
        return null;
    }

    @Override
    public Object onDataFetched(PushMsg msg) {
        return null;
    }

    @Override
    public void releaseData() {
        super.releaseData();
        // Unregisters so REFRESH_PARAMS stops reaching this presenter once its data is released.
        PushUtil.getInstance().unRegister(this);
    }
}

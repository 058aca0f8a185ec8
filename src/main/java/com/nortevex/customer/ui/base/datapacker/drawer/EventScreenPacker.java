/*
 * Builds the event screening panel shown in MainActivity: six filter rows (send status, task type,
 * car type, SOP, warehouse, driver) whose texts come from the shared CalendarParams, with car and
 * warehouse names looked up in the ConfigInfo passed as data. createView registers the packer on
 * the default EventBus, loads the rows and attaches a ScreenAdapter, and unregister must later
 * undo that registration. Tapping a row either scrolls to it or posts it as a type-11 event. An
 * EVENT_REFRESH_SCREEN event, which ListPickPacker posts after a confirm, makes the packer re-read
 * the params and refresh the adapter.
 */
package com.nortevex.customer.ui.base.datapacker.drawer;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.nortevex.customer.R;
import com.nortevex.customer.bean.createtask.ConfigInfo;
import com.nortevex.customer.bean.interfaces.IIntKeyValue;
import com.nortevex.customer.bean.parambean.CalendarParams;
import com.nortevex.customer.ui.activity.MainActivity;
import com.nortevex.customer.ui.base.datapacker.BaseDataPacker;
import com.nortevex.customer.ui.fragment.ScreenFragment;

import java.util.ArrayList;

import event.BusEvent;
import event.EventBus;
import event.EventSubscriber;
import adapter.ScreenAdapter;

import util.Logger;
import util.ViewUtils;

public class EventScreenPacker extends BaseDataPacker<Object, MainActivity> implements AdapterView.OnItemClickListener, EventSubscriber {

    /**
     * Public so ListPickPacker can post it; handled in onEvent.
     */
    public static final int EVENT_REFRESH_SCREEN = 291;

    /**
     * Placeholder text for any filter without a value. It is resolved once, when the class is
     * initialised.
     */
    private static final String EMPTY_TEXT = ViewUtils.getString(R.string.select_tip);

    @Bind(R.id.cancel)
    TextView mTvCancel;
    @Bind(R.id.confirm)
    TextView mTvConfirm;
    @Bind(R.id.lv_screen)
    ListView mLvScreen;
    @Bind(R.id.clear_params)
    TextView mTvClearParams;

    private ArrayList<PackerItem> items = new ArrayList<PackerItem>();
    private ScreenAdapter screenAdapter;
    private ConfigInfo configInfo;
    private CalendarParams calendarParams;

    /**
     * The three buttons do no local work; each one only posts its own integer code on the default
     * EventBus for subscribers to act on.
     */
    @OnClick(R.id.cancel)
    public void cancelClick(View view) {
        EventBus.getDefault().post(4371);
    }

    @OnClick(R.id.confirm)
    public void confirmClick(View view) {
        EventBus.getDefault().post(4372);
    }

    @OnClick(R.id.clear_params)
    public void clearClick(View view) {
        EventBus.getDefault().post(4373);
    }

    public EventScreenPacker(MainActivity activity) {
        super(activity, R.layout.packer_screen_event);
    }

    @Override
    protected View createView() {
        // Registration comes first so that refresh events reach onEvent. It stays in effect until
        // unregister is called.
        EventBus.getDefault().register(this);
        configInfo = (ConfigInfo) data;

        // loadItems must run before initList, which hands the filled items list and calendarParams
        // to the adapter.
        loadItems();

        // 初始化列表
        initList();

        return null;
    }

    /**
     * Re-fetches the current CalendarParams through a bus request addressed with ScreenFragment's
     * simple class name, then rebuilds items from scratch. Clearing first stops repeated refreshes
     * from appending a second set of six rows.
     */
    private void loadItems() {
        // 取得筛选参数
        calendarParams = (CalendarParams) EventBus.getDefault().request(new BusEvent(0), ScreenFragment.class.getSimpleName());

        // 送货状态 , 任务类型, 车型, 流水线, 仓库, 司机
        items.clear();
        // Without ConfigInfo every row shows the placeholder, and calendarParams is not read at
        // all.
        if (configInfo == null) {
            addItems(EMPTY_TEXT, EMPTY_TEXT, EMPTY_TEXT, EMPTY_TEXT, EMPTY_TEXT, EMPTY_TEXT);
        } else {
            // Status and driver use display strings already kept in CalendarParams. Car and
            // warehouse ids become names through the ConfigInfo arrays, and task type and SOP go
            // through the helpers below.
            addItems(calendarParams.status_display, this.getTaskTypeDisplay() , this.findValue(configInfo.cars, calendarParams.car_id), this
                .getSopDisplay(), this.findValue(configInfo.warehouses, calendarParams.warehouse_id), calendarParams.driver_display);
        }
    }

    /**
     * Linear scan that returns the value of the first entry whose key equals keyId, or the
     * placeholder when none does. For example, keys 3 and 5 with keyId 5 give the second entry's
     * value, while keyId 7 gives EMPTY_TEXT.
     */
    private String findValue(IIntKeyValue[] cars, int keyId) {
        for (IIntKeyValue car : cars) {
            if (car.getKeyId() == keyId) {
                return car.getValue();
            }
        }
        return EMPTY_TEXT;
    }

    /**
     * Three-way mapping of have_sop: -1 means unset and shows the placeholder, 1 shows the yes
     * string, and every other value, such as 0, shows no.
     */
    private String getSopDisplay() {
        return calendarParams.have_sop == -1 ? EMPTY_TEXT : calendarParams.have_sop == 1 ? ViewUtils
            .getString(R.string.yes) : ViewUtils.getString(R.string.no);
    }

    /**
     * Same pattern for task_type: -1 gives the placeholder, 200 selects the environment-protection
     * text, and any other value falls back to common transportation.
     */
    private String getTaskTypeDisplay() {
        return calendarParams.task_type == -1 ? EMPTY_TEXT : calendarParams.task_type == 200 ?
            ViewUtils.getString(
            R.string.environment_protection) : ViewUtils.getString(R.string.common_transportation);
    }

    /**
     * The order of these calls is the row order. onItemClick indexes items by list position, so
     * reordering them changes which item a tap resolves to.
     */
    private void addItems(String status, String taskType, String car_id, String have_sop, String warehouse_id, String driver_id) {

        items.add(new PackerItem(R.string.send_status, 1, status, 17, null));

        items.add(new PackerItem(R.string.task_type, 1, taskType, 18, null));

        items.add(new PackerItem(R.string.car_type, 1, car_id, 19, null));

        items.add(new PackerItem(R.string.have_sop, 1, have_sop, 20, null));

        items.add(new PackerItem(R.string.warehouse, 0, warehouse_id, 21, null));

        items.add(new PackerItem(R.string.driver, 0, driver_id, 23, null));
    }

    /**
     * Both the params and the item list go to the adapter; onEvent repeats these two setter calls
     * after a reload.
     */
    private void initList() {
        screenAdapter = new ScreenAdapter(activity, R.layout.item_screen_input);
        screenAdapter.setParams(calendarParams);
        screenAdapter.setItems(items);
        mLvScreen.setAdapter(screenAdapter);

        mLvScreen.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        PackerItem item = items.get(position);
        // Rows whose targetPackerID is 21 or 23 only scroll the list to themselves. Any other row
        // is posted as a type-11 BusEvent carrying the PackerItem.
        if (item.targetPackerID == 23 || item.targetPackerID == 21) {
            mLvScreen.setSelection(position);
        } else {
            EventBus.getDefault().post(new BusEvent(11, item));
        }

    }

    @Override
    public boolean onEvent(BusEvent event) {
        switch (event.type) {
            case EVENT_REFRESH_SCREEN:
                // screenAdapter is assigned only at the end of createView, so a refresh that
                // arrives before the list exists is ignored instead of reloading items.
                if (screenAdapter != null) {
                    loadItems();
                    Logger.log("====mCalendarParams----" + JSON.toJSON(calendarParams));
                    screenAdapter.setParams(calendarParams);
                    screenAdapter.setItems(items);
                }
                break;
        }

        return false;
    }

    @Override
    public String getSubsriberTag() {
        return null;
    }

    @Override
    public void onEventMainThread(BusEvent event) {

    }

    @Override
    public Object onDataFetched(BusEvent response) {
        return null;
    }

    /**
     * Counterpart to the register call in createView; without it the bus keeps delivering events
     * to this packer.
     */
    @Override
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }
}

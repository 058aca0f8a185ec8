/*
 * Builds a CarSelectCode filter for car records from these parts: a driver or a warehouse chosen
 * in an auto-complete field, a tender type, an addition flag, an event status, and start and end
 * times. initData reads any existing filter from the intent or starts a new one, and turns its
 * type values into list positions with getIndex. showData puts those choices on screen and
 * requests either the on-duty drivers or the config that holds the warehouses. Changes arrive as
 * BusEvents, and onEvent writes each chosen value into mbean and into the matching label.
 */
package com.nortevex.customer.ui.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import adapter.CarRecordFilterAdapter;
import butterknife.Bind;
import butterknife.ButterKnife;
import control.LineTaskControl;
import event.BusEvent;
import event.EventBus;
import util.ConfigListProvider;
import util.DataCache;
import util.StringUtils;

import com.nortevex.customer.R;
import com.nortevex.customer.bean.CarSelect;
import com.nortevex.customer.bean.CarSelectCode;
import com.nortevex.customer.bean.Drivers;
import com.nortevex.customer.bean.createtask.ConfigInfo;
import com.nortevex.customer.bean.interfaces.IIntKeyValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * <p>Description: the select criteria for the ytrip </p>
 */
public class CarRecordSelectActivity extends BaseTitleActivity{


    /**
     * Positions in filterNameShow and values of SELECT_INDEX, which tells whether the
     * auto-complete field lists warehouses or drivers.
     */
    public static final int SELECT_WAREHOUSE = 0;
    public static final int SELECT_DRIVER = 1;
    private String[] filterNameShow;
    public int SELECT_INDEX = 0;
    /**
     * Event types handled by onEvent. They are compared with event.type, never with SELECT_INDEX,
     * so RQ_TENDER sharing the value 1 with SELECT_DRIVER causes no clash.
     */
    public static final int RQ_TENDER = 1;
    public static final int RQ_ADDMORE = 2;
    public static final int RQ_CARSTATE = 3;
    public static final int RQ_STARTIME = 4;
    public static final int RQ_ENDTIME = 5;
    
    /**
     * Event type whose data is the Integer position that becomes SELECT_INDEX.
     */
    public static final int EVENT_POSITION=0x1410;

    /**
     * Set to a new CarSelectCode in initData if the intent has none, so it is non-null once
     * initData has run.
     */
    CarSelectCode mbean; // 选择结果

    /**
     * Holds the current driver or warehouse entries. It is cleared before each refill so that the
     * two kinds are never mixed.
     */
    ArrayList<IIntKeyValue> list=new ArrayList<IIntKeyValue>();
    Drivers mDrivers;
    /**
     * Taken from DataCache under "config". If it is null, switching to warehouses sends a request
     * for it.
     */
    ConfigInfo mConfigInfo;
    
    @Bind(R.id.spinner_warehouse_driver)
    Spinner mSpinnerType;
    @Bind(R.id.tv_car_select)
    TextView mTvType;		// 仓库或者司机
    @Bind(R.id.autoTv_carrecord_select)
    AutoCompleteTextView mAutoTvCarrecordSelect; // 自动完成
    @Bind(R.id.iv_clear)
    ImageView mIvClear;

    @Bind(R.id.tab_police)	// 配送类型
    TextView mTenderType;		

    @Bind(R.id.tab_tags)
    TextView mAddMore;	// 是否加派
    @Bind(R.id.tab_category)
    TextView mCarState; // 状态
    @Bind(R.id.tab_place)
    TextView mStartTime; // 开始时间
 
    @Bind(R.id.tab_details)
    TextView mEndTime; // 结束时间
    @Bind(R.id.bt_search)
    Button mSearch; // 搜索

    private List<CarSelect> mList;

    private CarRecordFilterAdapter filterAdapter;
    
    /**
     * Positions in the three config lists, computed from mbean by getIndex in initData and used by
     * showData for the labels.
     */
    public int TENDER_INDEX=0;
    public int ADDMORE_INDEX=0;
    public int CARSTATE_INDEX=0;


    protected void initView() {
        setContentView(R.layout.activity_select_carrecord);
        ButterKnife.bind(this);
        mList = new ArrayList<CarSelect>();
        // Registered here and unregistered in onDestroy, so onEvent only receives events while the
        // activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void customizeTitle(TitleBar titleBar){
        setTitleText(getResources().getString(R.string.select));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    protected void initData() {
        mbean=(CarSelectCode) getIntent().getSerializableExtra("EXT_INTENT_DATA");
        mConfigInfo = (ConfigInfo) DataCache.get("config");
        if (mbean == null) {
            mbean = new CarSelectCode();
        }
        
        TENDER_INDEX=getIndex(ConfigListProvider.getTenderTypes(), mbean.tender_type);
        ADDMORE_INDEX=getIndex(ConfigListProvider.getAdditionTypes(), mbean.is_addition);
        CARSTATE_INDEX=getIndex(ConfigListProvider.getEventTypes(), mbean.event_type);
        // The array is indexed with SELECT_WAREHOUSE and SELECT_DRIVER, so it needs at least two
        // entries.
        filterNameShow =getResources().getStringArray(R.array.carrecord_filter);
        ArrayAdapter adapter = ArrayAdapter.createFromResource(this, R.array.carrecord_filter_type ,R.layout.order_spinner_select_layout);
        adapter.setDropDownViewResource(R.layout.order_spinner_drop_down);
        mSpinnerType.setAdapter(adapter); 
        mTvType.setOnClickListener(new ReceiptToggleListener(this, adapter));
        // Runs last, because it needs the three indices and filterNameShow set above.
        showData();
    }

    protected void initEvent() {
        mSearch.setOnClickListener(new OneDataDialogCallback(this));
        mTenderType.setOnClickListener(new DateSetCallback(this)); 
        mAddMore.setOnClickListener(new TimeSetCallback(this)); 
        mCarState.setOnClickListener(new TimePickCallback(this)); 
        mStartTime.setOnClickListener(new OnePickItemCallback(this)); 
        mEndTime.setOnClickListener(new EndTimeClickListener(this)); 
        mSpinnerType.setOnItemSelectedListener(new TitleRightClickListener(this));
        mAutoTvCarrecordSelect.addTextChangedListener(new PostDataCallback(this));
    }
    
    /**
     * Returns the position of the first entry whose types equals value, or 0 when value is null or
     * nothing matches. For example, with types "a", "b" and "c", the value "b" gives 1 and the
     * value "x" gives 0.
     */
    public int getIndex(List<CarSelect>list,String value){	// 获得key在哪里
    	int index=0;
    	if (value!=null) {
			for (int i = 0; i < list.size(); i++) {
				if (value.equals(list.get(i).types)) {
					index=i;
					break;
				}
			}
		}
    	return index;
    }
    
    public void showData() {
        // 需要判断mbean是否为null吗？
        if (mbean==null) {
			mTvType.setText(filterNameShow[SELECT_DRIVER]);
            SELECT_INDEX = SELECT_DRIVER;
            requestDriversOnduty();
		}else if (mbean.warehouse_id == -1) { // 判断是现实的是哪个结果
            mTvType.setText(filterNameShow[SELECT_DRIVER]);
            SELECT_INDEX = SELECT_DRIVER;
            requestDriversOnduty();
        } else {
            mTvType.setText(filterNameShow[SELECT_WAREHOUSE]);
            SELECT_INDEX = SELECT_WAREHOUSE;
            requestConfig();
        }

        //配送类型
        mTenderType.setText(ConfigListProvider.getTenderTypes().get(TENDER_INDEX).name);
        // 是否加派
        mAddMore.setText(ConfigListProvider.getAdditionTypes().get(ADDMORE_INDEX).name);
        // 专程状态
        mCarState.setText(ConfigListProvider.getEventTypes().get(CARSTATE_INDEX).name); 

        // Times are written only when they are set; otherwise the labels keep their layout text.
        if (!StringUtils.isEmpty(mbean.starttime)) {
            mStartTime.setText(mbean.starttime);
        }
        if (!StringUtils.isEmpty(mbean.endtime)) {
            mEndTime.setText(mbean.endtime);
        }
    }

    final void requestConfig(){
    	new LineTaskControl().getConfig(new QSendToggleListener(this, this));
    }

    final void requestDriversOnduty(){
        LineTaskControl server = new LineTaskControl();
        HashMap post = new HashMap<String, Object>();
        // Asks for drivers with on_duty set to the integer 0; ReceiptViewCallback receives the
        // result.
        post.put("on_duty", 0);
        server.getDriversOnduty(post, new ReceiptViewCallback(this, this));
    }

    @Override
    public boolean onEvent(BusEvent event) {
        switch (event.type) {
            case RQ_TENDER:
                mbean.tender_type=((CarSelect)event.data).types;
                mTenderType.setText(((CarSelect)event.data).name);
                break;
            case RQ_ADDMORE:
                mbean.is_addition=((CarSelect)event.data).types;
                mAddMore.setText(((CarSelect)event.data).name);
                break;

            case RQ_CARSTATE:
                mbean.event_type=((CarSelect)event.data).types;
                mCarState.setText(((CarSelect)event.data).name);
                break;
            case RQ_STARTIME:
                mbean.starttime=event.data.toString();
                mStartTime.setText(event.data.toString());
                break;
            case RQ_ENDTIME:
                mbean.endtime=event.data.toString();
                mEndTime.setText(event.data.toString());
                break;
            case EVENT_POSITION:
                SELECT_INDEX=(Integer) event.data;
                mTvType.setText(filterNameShow[SELECT_INDEX]);
                // Cached warehouses or drivers are shown at once; if they are missing, a request
                // is sent instead.
                switch (SELECT_INDEX) {
                case SELECT_WAREHOUSE:
                    SELECT_INDEX = SELECT_WAREHOUSE;
                    if (mConfigInfo==null) {
                        requestConfig();
                    }else{
                        setWareHouseAdapter();
                    }
                    break;
                case SELECT_DRIVER:
                    SELECT_INDEX = SELECT_DRIVER;
                    if (mDrivers==null) {
                        requestDriversOnduty();
                    }else{
                        setDriverAdapter();
                    }
                    break;
                }
                break;
            default:
                break;
            }
        // The superclass result is returned for every event, handled or not.
        return super.onEvent(event);
    }

    /**
     * Returns the value whose key id matches, or "" if there is none, so an unknown id leaves the
     * auto-complete field empty.
     */
    private String getValue(List<IIntKeyValue> list,int key){
    	int length=list.size();
        for (int i = 0; i < length; i++) {
            IIntKeyValue info = list.get(i);
            if (info.getKeyId() == key) {
                return info.getValue();
            }
        }
        return "";
    }

    /**
     * Returns -1 when no value matches, the same marker CarRecordListActivity treats as no driver
     * or warehouse filter.
     */
    final int getKey(List<IIntKeyValue> list,String value){
        int length=list.size();
        for (int i = 0; i < length; i++) {
            IIntKeyValue info = list.get(i);
            if (value.equals(info.getValue())) {
                return info.getKeyId();
            }
        }
        return -1;
    }

    /**
     * Needs mDrivers to be non-null. The field text is set from mbean.driver_id before the adapter
     * is attached.
     */
    final void setDriverAdapter(){
        list.clear();
        list.addAll(mDrivers.drivers);
        mAutoTvCarrecordSelect.setText(getValue(list,mbean.driver_id));
        filterAdapter = new CarRecordFilterAdapter<>(CarRecordSelectActivity.this, mDrivers.drivers);
        mAutoTvCarrecordSelect.setAdapter(filterAdapter);
    }

    /**
     * Same steps as setDriverAdapter, but it uses the warehouses from mConfigInfo and
     * mbean.warehouse_id.
     */
    final void setWareHouseAdapter(){
        list.clear();
        list.addAll(Arrays.asList(mConfigInfo.warehouses));
        mAutoTvCarrecordSelect.setText(getValue(list,mbean.warehouse_id));
        filterAdapter = new CarRecordFilterAdapter<>(CarRecordSelectActivity.this, Arrays.asList(mConfigInfo.warehouses));
        mAutoTvCarrecordSelect.setAdapter(filterAdapter);
    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown, to match the registration in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}

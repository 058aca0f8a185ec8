/*
 * Shows a paged, pull-to-refresh list of car records under a count header, and reloads it with the
 * filter returned from a selection screen. onCreate runs initView, initData and initEvent in that
 * order, so views are bound and the control object exists before the first request goes out. The
 * shared hashMap holds every request parameter. onActivityResult rewrites its filter keys,
 * getDataFromNet adds page, perpage and sometimes before, and later loads reuse the same map.
 * setFirstViewData and setViewData fill the header from a CarRecord and pass mList to the adapter.
 * setViewData also swaps the plain header for the summary header once a dated filter has been
 * applied.
 */
package com.nortevex.customer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import adapter.CarRecordAdapter;
import butterknife.Bind;
import butterknife.ButterKnife;
import control.CustomerControl;
import util.ConfigListProvider;
import util.StringUtils;
import util.ViewUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;
import com.nortevex.customer.bean.CarRecord;
import com.nortevex.customer.bean.CarRecordInfo;
import com.nortevex.customer.bean.CarSelectCode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 *<p>Description: the all ytrip records </p>
 */
public class CarRecordListActivity extends BaseTitleActivity{

    @Bind(R.id.pull_refresh_list)	// 专程列表
    PullToRefreshListView mPullRefreshListView;
    /**
     * Stays true until onActivityResult handles a selection; while it is true, setViewData keeps
     * the plain header.
     */
    boolean isFirst = true;
    CarRecordAdapter mAdapter; // 专程记录列表数据适配
    private CustomerControl mCustomerControl;

    private TextView mShowCount;// 显示总有多少条

    private View mHeaderViewV1;
    private View mHeaderViewV2;
    @SuppressWarnings("unused")
    private View mFooter;
    /**
     * Set once V2 has been added, so later calls to setViewData do not add the same header a
     * second time.
     */
    private boolean isHeaderViewV2Visible = false;   //  headerViewv2不显示

    /**
     * Last filter read in onActivityResult. setViewData reads its start and end times, so it must
     * be non-null whenever setViewData is called.
     */
    CarSelectCode mCarSelectCode;

    /**
     * onActivityResult only rebuilds the filter for this request code; results with other codes
     * are only passed to the superclass.
     */
    int RC = 100;
    /**
     * Load kinds for getDataFromNet: NORMOL sends the map as it stands, and BEFORE also adds the
     * timestamp of the last loaded record.
     */
    int NORMOL = 0;
    int BEFORE = 1;
    /**
     * mPage is reset to 1 for each new filter and mPerPage is sent as the page size, so a fresh
     * load sends page "1" and perpage "8".
     */
    int mPage = 1;
    int mPerPage = 8;
    boolean isClear=true;
    /**
     * Last response. A BEFORE load reads its list, so it has to be set before such a load runs.
     */
    CarRecord mCarRecord;

    /**
     * Intent extra key under which onActivityResult reads the CarSelectCode result.
     */
    public static String APPBEAN = "appbean";
    private int isAddV2 = 0;

    /**
     * Request parameters shared by every load. getDataFromNet writes into it directly, so keys
     * such as page and before stay in it until they are overwritten or removed.
     */
    HashMap hashMap=new HashMap();

    List<CarRecordInfo> mList;

    TextView mRecordCount;
    TextView mSignCount;
    TextView mTotalPriceKey;
    TextView mSopAllPriceKey;
    TextView mInsuranceAllPriceKey;
    TextView mBaseAllPriceKey;
    TextView mBaseAllPriceValue;

    TextView mSopAllPriceValue;
    TextView mInsuranceAllPriceValue;
    TextView mTotalPriceValue;

    /**
     * Header V1 is attached at once, but V2 is only inflated here. initHeaderView looks up V2's
     * child views now, so setViewData can fill them before V2 is in the list.
     */
    protected void initView() {
        setContentView(R.layout.activity_car_record_list);
        ButterKnife.bind(this);
        // BOTH turns on the pull gesture at the top and at the bottom of the list.
        mPullRefreshListView.setMode(Mode.BOTH);

        // init header view
        mHeaderViewV1 = View.inflate(this, R.layout.car_record_header, null);
        mHeaderViewV2 = View.inflate(this, R.layout.car_record_header2, null);
        mPullRefreshListView.getRefreshableView().addHeaderView(mHeaderViewV1);

        View emptyView = ViewUtils.createEmptyView(ViewUtils.createEmptyText(getString(R.string.order_empty), getResources().getColor(R.color.text_secondary)),
                R.drawable.ic_order_empty);
        mPullRefreshListView.setEmptyView(emptyView);

        mShowCount = (TextView) mHeaderViewV1.findViewById(R.id.tv_count_show);
        initHeaderView();
    }

    @Override
    protected void customizeTitle(TitleBar titleBar){
        setTitleText(getResources().getString(R.string.car_record_list));
        // The right title text is made visible here, and initEvent gives it its click listener.
        mTvRightText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    protected void initData() {
        // The control object must exist before getDataFromNet runs. The first load uses the empty
        // hashMap, so it sends only page and perpage.
        mList = new ArrayList<CarRecordInfo>();
        mCustomerControl = new CustomerControl();
        mAdapter = new CarRecordAdapter(this);
        mPullRefreshListView.setAdapter(mAdapter);
        getDataFromNet(NORMOL, hashMap);
    }

    protected void initEvent() {
        mPullRefreshListView.setOnRefreshListener(new PullRefreshListener(this));
        mTvRightText.setOnClickListener(new BackToggleListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {  // 选择界面
        // A new selection starts over: page 1, no before cutoff, and isFirst false so the summary
        // header can appear.
        if (requestCode == RC) {
            mPullRefreshListView.setMode(Mode.BOTH);
            isFirst = false;
            isAddV2++;
            isClear = true;
            mPage = 1;
            if (hashMap.containsKey("before")) {
                hashMap.remove("before");
            }
            try {
                // If anything in this block throws, for example because data is null, the
                // exception is swallowed. No request is sent, and hashMap keeps whatever keys were
                // already put.
                mCarSelectCode = (CarSelectCode) data.getSerializableExtra(APPBEAN);
                hashMap.put("driver_id", mCarSelectCode.driver_id);
                hashMap.put("warehouse_id", mCarSelectCode.warehouse_id);
                hashMap.put("task_type", mCarSelectCode.tender_type);
                hashMap.put("is_addition", mCarSelectCode.is_addition);
                hashMap.put("status", mCarSelectCode.event_type);
                hashMap.put("check_in_date_start", mCarSelectCode.starttime);
                hashMap.put("check_in_date_end", mCarSelectCode.endtime);
                // -1 is the value the select screen's getKey returns when no name matches. A
                // driver_id of -1 therefore drops the key, and the request carries no driver
                // filter.
                if (mCarSelectCode.driver_id == -1) {
                    hashMap.remove("driver_id");
                }
                if (mCarSelectCode.warehouse_id == -1) {
                    hashMap.remove("warehouse_id");
                }
                // An empty value, or the types of the first config entry, removes the key.
                // getIndex on the select screen also falls back to that first entry, so an
                // unchanged choice sends no task_type.
                if (StringUtils.isEmpty(mCarSelectCode.tender_type)
                        || ConfigListProvider.getTenderTypes().get(0).types.equals(mCarSelectCode.tender_type)) {
                    hashMap.remove("task_type");
                }
                if (StringUtils.isEmpty(mCarSelectCode.is_addition)
                        || ConfigListProvider.getAdditionTypes().get(0).types.equals(mCarSelectCode.is_addition)) {
                    hashMap.remove("is_addition");
                }
                if (StringUtils.isEmpty(mCarSelectCode.event_type)
                        || ConfigListProvider.getEventTypes().get(0).types.equals(mCarSelectCode.event_type)) {
                    hashMap.remove("status");
                }
                // Empty dates are not sent. setViewData likewise shows the summary header only
                // when both dates are non-empty.
                if (StringUtils.isEmpty(mCarSelectCode.starttime)) {
                    hashMap.remove("check_in_date_start");
                }
                if (StringUtils.isEmpty(mCarSelectCode.endtime)) {
                    hashMap.remove("check_in_date_end");
                }
                getDataFromNet(NORMOL, hashMap);
            } catch (Exception e) {

            }
        }
        // The superclass is always called, even for this request code and even when the filter
        // step failed.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adds paging keys to postdata in place and starts the request. The caller's map, usually
     * hashMap, keeps these keys afterwards.
     */
    final void getDataFromNet(int what,HashMap postdata) {  // 获取专程数据
        if (what==BEFORE) { // 加载更早的数据
            List<CarRecordInfo> list=Arrays.asList(mCarRecord.list);
            if (list != null && list.size() > 0) {
                // The ts of the last record in mCarRecord.list becomes the "before" value. If that
                // list is empty, no cutoff is added.
                CarRecordInfo item = list.get(list.size()-1);
                postdata.put("before", item.ts);
            }
        }
        // 生成post数据
        postdata.put("page", "" + mPage);
        postdata.put("perpage", "" + mPerPage);
        mCustomerControl.getCarRecordList(postdata, new SopDateCallback(this, this));
    }

    /**
     * Unlike setViewData, it never reads mCarSelectCode, so it can run before any filter has been
     * chosen.
     */
    final void setFirstViewData(CarRecord bean){
        mShowCount.setText(getResources().getString(R.string.total_car_records_name, bean.total_count));
        mAdapter.setData(mList); // 专程数据列表适配 
    }

    /**
     * Every lookup is made on header V2, which is not in the list yet, so setViewData can fill
     * these views early.
     */
    private void initHeaderView() {

        mRecordCount = (TextView) mHeaderViewV2.findViewById(R.id.tv_count_value);
        mSignCount = (TextView) mHeaderViewV2.findViewById(R.id.tv_record_signed_value);
        mTotalPriceKey = (TextView) mHeaderViewV2.findViewById(R.id.tv_total_base_price_sum_key);
        mSopAllPriceKey = (TextView) mHeaderViewV2.findViewById(R.id.tv_track_allowance_sum_key);
        mInsuranceAllPriceKey = (TextView) mHeaderViewV2.findViewById(R.id.tv_freight_insurance_sum_key);
        mBaseAllPriceKey = (TextView) mHeaderViewV2.findViewById(R.id.tv_base_price_sum_key);
        mTotalPriceValue = (TextView) mHeaderViewV2.findViewById(R.id.tv_total_base_price_sum_value);
        mSopAllPriceValue = (TextView) mHeaderViewV2.findViewById(R.id.tv_track_allowance_sum_value);
        mInsuranceAllPriceValue = (TextView) mHeaderViewV2.findViewById(R.id.tv_freight_insurance_sum_value);
        mBaseAllPriceValue = (TextView) mHeaderViewV2.findViewById(R.id.tv_base_price_sum_value);
    }

    final void setViewData(CarRecord bean){
        mShowCount.setText(getResources().getString(R.string.total_car_records_name, bean.total_count));

        // The plain header is swapped out only after a selection whose start and end dates are
        // both set. Without one, V1 stays in the list.
        if (!StringUtils.isEmpty(mCarSelectCode.starttime) && !StringUtils.isEmpty(mCarSelectCode.endtime) && !isFirst) {
            mPullRefreshListView.getRefreshableView().removeHeaderView(mHeaderViewV1); // 移除headerView
            if (!isHeaderViewV2Visible){
                mPullRefreshListView.getRefreshableView().addHeaderView(mHeaderViewV2); // 添加headerview
                isHeaderViewV2Visible = true;
            }
        }
        // The two counts are turned into strings before being set; setText with a bare int would
        // look them up as resource ids.
        mRecordCount.setText(bean.total_count + "");
        mSignCount.setText(bean.check_in_count + "");

        mTotalPriceValue.setText(bean.cprice_total_with_tax_sum_display);
        mSopAllPriceValue.setText(bean.sop_price_with_tax_sum_display);
        mInsuranceAllPriceValue.setText(bean.cargo_insurance_price_with_tax_sum_display);
        mBaseAllPriceValue.setText(bean.cprice_per_day_with_tax_sum_display);

        // show_price_detail shows or hides only the base, allowance and insurance pairs. The total
        // price pair keeps its layout visibility.
        if (bean.show_price_detail) {
            ViewUtils.showViews(mBaseAllPriceKey, mBaseAllPriceValue, mSopAllPriceKey, mSopAllPriceValue, mInsuranceAllPriceKey, mInsuranceAllPriceValue);
        }else{
            ViewUtils.hideViews(new View[]{mBaseAllPriceKey, mBaseAllPriceValue, mSopAllPriceKey, mSopAllPriceValue, mInsuranceAllPriceKey, mInsuranceAllPriceValue});
        }

        mAdapter.setData(mList);
    }

}

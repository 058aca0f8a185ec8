/*
 * Lists the warehouses from the cached config, pre-marking the one whose name equals the "data"
 * extra. Clicks are handled by WarehouseItemClickListener. setCity maintains the static
 * CreateTaskStepActivity.sShowCitys list, which holds at most a first city plus one warehouse
 * city.
 */
package com.nortevex.customer.ui.activity.task;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;
import com.nortevex.customer.bean.CitysSelect;
import com.nortevex.customer.bean.Warehouse;
import com.nortevex.customer.bean.createtask.ConfigInfo;
import com.nortevex.customer.ui.activity.BaseTitleActivity;
import com.nortevex.customer.ui.activity.TitleBar;

import adapter.WarehouseAdapter2;
import util.DataCache;
import util.StringUtils;

import java.util.Arrays;
import java.util.List;

public class CreateTaskWarehouseListActivity extends BaseTitleActivity {

    private WarehouseAdapter2 mWareHouseAdapter;

    @Bind(R.id.ptrlv_order_list)
    PullToRefreshListView mListView;

    private String mPostData;

    /**
     * Read from DataCache when the instance is built, before onCreate runs.
     */
    protected ConfigInfo mConfig = (ConfigInfo) DataCache.get("config");

    List<Warehouse> mDataList;

    protected void initView() {
        super.setContentView(R.layout.xlistview_base);
        ButterKnife.bind(this);
    }

    @Override
    protected void customizeTitle(TitleBar titlebar) {
        mTvTitle.setText(getResources().getString(R.string.activity_label_createtask_warehouse_list));
        mBack.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initData();

        initEvent();
    }

    protected void initData() {
        mPostData = getIntent().getStringExtra("data");
        // Arrays.asList wraps the cached array, so setting type changes the Warehouse objects held
        // by the config itself; types set earlier are not reset here.
        mDataList = Arrays.asList(mConfig.warehouses);
        if (!StringUtils.isEmpty(mPostData)) {
            for (int i = 0; i < mDataList.size(); i++) {
                if (mPostData.equals(mDataList.get(i).name)) {
                    mDataList.get(i).type = 1;
                }
            }
        }

        mWareHouseAdapter = new WarehouseAdapter2(this);
        mListView.setAdapter(mWareHouseAdapter);
        // Pull-to-refresh is turned off because the list comes only from the config.
        mListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mWareHouseAdapter.setData(mDataList);
    }

    protected void initEvent() {
        mListView.setOnItemClickListener(new WarehouseItemClickListener(this));
    }

    /**
     * Drops any second entry first, then matches the warehouse city by name against the config.
     * Example: with [A, B] and a warehouse in A, B is removed and A gets the config's
     * traffic_limit and id, giving [A]. A warehouse in C gives [A, C]. If no config city matches,
     * the new entry is added without a limit value.
     */
    final void setCity(Warehouse warehouse) {
        // 清除仓库上次选择的城市
        if (CreateTaskStepActivity.sShowCitys.size() == 2) {
            CreateTaskStepActivity.sShowCitys.remove(1);
        }

        CitysSelect citys = new CitysSelect();
        citys.type = 1;
        citys.name = warehouse.city;
        citys.id = warehouse.city_id;
        for (int i = 0; i < mConfig.citys.length; i++) {
            if (citys.name.equals(mConfig.citys[i].name)) {
                if (CreateTaskStepActivity.sShowCitys.size() > 0 &&
                        citys.name.equals(CreateTaskStepActivity.sShowCitys.get(0).name)) {
                    // 改变参数
                    CreateTaskStepActivity.sShowCitys.get(0).isLimit = mConfig.citys[i].traffic_limit;
                    CreateTaskStepActivity.sShowCitys.get(0).id = mConfig.citys[i].id;
                    return;
                }
                citys.isLimit = mConfig.citys[i].traffic_limit;
            }
        }
        CreateTaskStepActivity.sShowCitys.add(citys);
    }
}

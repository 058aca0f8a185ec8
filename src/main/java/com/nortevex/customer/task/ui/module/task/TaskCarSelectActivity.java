/*
 * Screen for picking the allowed vehicle types from a grouped list. Cars and groups come from the
 * ConfigInfo cached under "config". Recently chosen cars are copied into an extra group placed
 * first, and ids passed as the int-array "data" extra are preselected in the adapter. The right
 * title text returns the chosen names joined by commas as "data" and their ids as "data_other",
 * with RESULT_OK.
 */
package com.nortevex.customer.task.ui.module.task;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;
import com.nortevex.customer.base.data.bean.IdNamePair;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.task.data.bean.create.CarBean;
import com.nortevex.customer.task.data.bean.create.ConfigInfo;
import com.nortevex.customer.task.ui.adapter.TaskCarSelectAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *  选择限定车型
 *
 */
public class TaskCarSelectActivity extends BaseTitleActivity {
    /**
     * Group id for the synthetic "recent" group, kept apart from real group ids so the copies
     * bucket separately from the originals.
     */
    private static final int GROUP_ID_RECENT = -1;
    @Bind(R.id.pulltolistview)
    PullToRefreshListView mPTRListView;
    private TaskCarSelectAdapter mAdapter;
    private List<CarBean> mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carselect);
        initView();
        initData();
    }

    protected void initView() {
        setTitle(R.string.select_car_type);
        setRightText(R.string.confirm);

        // Refresh is disabled because the list is built once from cached config.
        mPTRListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPTRListView.setEmptyView(UIUtil.createListEmptyView(R.string.no_car_available, R.drawable.icon_wyl));
        mAdapter = new TaskCarSelectAdapter(this);
        mPTRListView.setAdapter(mAdapter);
    }

    private void initData() {
        // May be null when the caller passes no selection; it goes to the adapter unchanged.
        int[] sendCars = getIntent().getIntArrayExtra("data");
        ConfigInfo configInfo = (ConfigInfo) PreferenceUtil.getObject("config");
        mData = new ArrayList<CarBean>();
        if (configInfo != null && configInfo.cars != null) {
            mData.addAll(Arrays.asList(configInfo.cars));
        }
        int[] recentSelectCars = configInfo != null ? configInfo.getRecentSelectCars() : null;
        List<IdNamePair> carsGroups = null;
        if (configInfo != null) {
            carsGroups = configInfo.getCarTypeFirstGroups();
        }
        // The recent group is added only when groups exist and the recent list is non-empty.
        // Inserting it at index 0 makes it the first group shown.
        if (carsGroups != null && recentSelectCars != null && recentSelectCars.length != 0) {
            IdNamePair recentSelect = new IdNamePair();
            recentSelect.setId(GROUP_ID_RECENT);
            recentSelect.setName(UIUtil.getString(R.string.recent_select_car));
            carsGroups.add(0, recentSelect);
            // For each recent id in order, each matching car is copied with group -1 while the
            // original stays in its own group. Recent [7] with car 7 in group 3 leaves car 7
            // listed under group 3 and again under recent.
            for (int i = 0; i < recentSelectCars.length; i++) {
                for (CarBean carsBean : configInfo.cars) {
                    if (carsBean.ctid == recentSelectCars[i]) {
                        CarBean recentSelectBean = new CarBean();
                        recentSelectBean.ctid = carsBean.ctid;
                        recentSelectBean.name = carsBean.name;
                        recentSelectBean.group = GROUP_ID_RECENT;
                        mData.add(recentSelectBean);
                    }
                }
            }
        }

        mAdapter.setSelectedCars(sendCars);
        mAdapter.refreshData(groupList(carsGroups, mData));
    }

    @Override
    protected void onClickRight(View v) {
        // confirm sets the result before finish closes the screen.
        confirm();
        finish();
    }

    /**
     * 确定选择
     */
    private void confirm() {
        List<Integer> chooses = mAdapter.getChooseData();
        String carList = "";
        // Sized to the chosen ids. With nothing chosen it stays empty and carList stays "".
        int[] carArr = new int[chooses.size()];
        if (chooses.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < chooses.size(); i++) {
                for (CarBean item : mData) {
                    // The break keeps only the first car with this id, so a car that also appears
                    // in the recent group adds its name once. An id with no matching car adds no
                    // name but still goes into carArr.
                    if (item.ctid.equals(chooses.get(i))) {
                        builder.append(item.name).append(",");
                        break;
                    }
                }
                carArr[i] = chooses.get(i);
            }
            // Cuts the trailing comma: "Van,Truck," becomes "Van,Truck".
            carList = builder.substring(0, builder.length() - 1);
        }
        Intent intent = new Intent();
        intent.putExtra("data", carList);
        intent.putExtra("data_other", carArr);
        setResult(RESULT_OK, intent);
    }

    /**
     * Null cars gives null, and no groups gives the flat list unchanged. Otherwise each group, in
     * list order, is followed by its cars, with an entry built as CarBean(1, name) placed first.
     * Groups with no cars are skipped, and cars whose group is not listed are left out. Groups
     * [recent, 3] give the recent entry, the recent copies, then group 3's entry and its cars.
     */
    private List<CarBean> groupList(List<IdNamePair> carGroups, List<CarBean> cars) {
        List<CarBean> groupData = null;
        if (cars == null) {
            groupData = null;
        } else if (carGroups == null) {
            groupData = cars;
        } else {
            groupData = new ArrayList<CarBean>();
            SparseArray<List<CarBean>> sa = list2GroupList(cars);
            int size = carGroups.size();
            for (int i = 0; i < size; i++) {
                IdNamePair item = carGroups.get(i);
                List<CarBean> tmpList = sa.get(item.getId());
                if (tmpList != null) {
                    groupData.add(new CarBean(1, item.getName()));
                    groupData.addAll(tmpList);
                }
            }
        }
        return groupData;
    }

    /**
     * Buckets cars by their group id, keeping input order inside each bucket. Null input gives
     * null.
     */
    private SparseArray<List<CarBean>> list2GroupList(List<CarBean> data) {
        SparseArray<List<CarBean>> listGroup = null;
        if (data == null) {
            listGroup = null;
        } else {
            listGroup = new SparseArray<List<CarBean>>();
            List<CarBean> tmpData = null;
            for (CarBean car : data) {
                tmpData = listGroup.get(car.group);
                if (tmpData == null) {
                    tmpData = new ArrayList<CarBean>();
                    listGroup.put(car.group, tmpData);
                }
                tmpData.add(car);
            }
        }
        return listGroup;
    }

}

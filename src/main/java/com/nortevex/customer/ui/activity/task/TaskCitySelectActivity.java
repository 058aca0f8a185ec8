/*
 * Lets the user pick delivery districts for a line task. initView binds the list, attaches a
 * CitySelectAdapter and fills it with copies of the static CreateTaskStepActivity.sShowCitys
 * entries. On a back press, back() merges the adapter's selections with the entries already marked
 * selected. It writes their ids and a comma-joined name string into the shared task bean, copies
 * each selection flag back to sShowCitys and sets RESULT_OK. The title's back button is handed to
 * CityBackClickListener.
 */
package com.nortevex.customer.ui.activity.task;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.bean.createtask.ConfigInfo;
import com.nortevex.customer.bean.createtask.CreateLineTaskBean;
import com.nortevex.customer.bean.createtask.TastCityBean;
import com.nortevex.customer.ui.activity.BaseTitleActivity;
import com.nortevex.customer.ui.activity.TitleBar;

import java.util.ArrayList;
import java.util.List;

import adapter.CitySelectAdapter;
import utils.Logger;

/**
 * 城区选择
 */
public class TaskCitySelectActivity extends BaseTitleActivity {
    @Bind(R.id.lv_cities)
    ListView mListView;

    CitySelectAdapter mAdapter;

    /**
     * Holds whatever bean the static field referenced when this activity object was constructed.
     */
    CreateLineTaskBean mCreateLineTaskBean =
            CreateTaskStepActivity.mCreateLineTaskBean;


    ConfigInfo mBean;

    private List<TastCityBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    protected void initView() {
        super.setContentView(2130968629);
        ButterKnife.bind(this);
        mAdapter = new CitySelectAdapter(this);
        mListView.setAdapter(mAdapter);
        initCityData();
        mAdapter.setData(mList);
    }

    /**
     * Copies are made so selection changes stay in mList until back() writes them to sShowCitys;
     * isLimit maps to traffic_limit and isSelect to type.
     */
    private void initCityData() {
        mList = new ArrayList<>();
        for (int i = 0; i < CreateTaskStepActivity.sShowCitys.size(); i++) {
            TastCityBean bean = new TastCityBean();
            bean.id = CreateTaskStepActivity.sShowCitys.get(i).id;
            bean.name = CreateTaskStepActivity.sShowCitys.get(i).name;
            bean.traffic_limit = CreateTaskStepActivity.sShowCitys.get(i).isLimit;
            bean.type = CreateTaskStepActivity.sShowCitys.get(i).isSelect;
            mList.add(bean);
        }
    }

    @Override
    protected void customizeTitle(TitleBar titleBar) {
        mTvTitle.setText(getResources().getString(2131100227));
        mBack.setOnClickListener(new CityBackClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // back() runs before super.onBackPressed() so the bean and the result are set before the
        // activity finishes.
        back();
        super.onBackPressed();
    }

    final void back() {

        Logger.log("==back====" + (Integer[]) postData()[0]);
        Logger.log("==back====" + (String) postData()[1]);
        mCreateLineTaskBean.cities = (Integer[]) postData()[0];
        mCreateLineTaskBean.cities_display = (String) postData()[1];
        // Index i pairs mList with sShowCitys, which holds only because initCityData built mList
        // in the same order and size.
        for (int i = 0; i < mList.size(); i++) {
            CreateTaskStepActivity.sShowCitys.get(i).isSelect = mList.get(i).type;
        }
        setResult(Activity.RESULT_OK);
    }


    /**
     * Returns a two-element array: ids as Integer[] and names as one string. For selected cities
     * with ids 3 and 7 named A and B, it yields {3, 7} and "A,B"; with none selected it yields an
     * empty array and "".
     */
    private Object[] postData() {
        Object[] result = new Object[2];
        String show = "";
        Integer[] data;
        StringBuffer cityBuffer = new StringBuffer();
        //合并适配器中已选的城市和默认选中的城市
        List<TastCityBean> tastCitys = mAdapter.getSelectedCities();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).type == 1) {
                if (!tastCitys.contains(mList.get(i))) {
                    tastCitys.add(mList.get(i));
                }
            }
        }
        data = new Integer[tastCitys.size()];
        if (tastCitys.size() > 0) {
            for (int i = 0; i < tastCitys.size(); i++) {
                data[i] = tastCitys.get(i).id;
                cityBuffer.append(tastCitys.get(i).name);
                cityBuffer.append(",");
            }
            // Drops the trailing comma left by the loop.
            show = cityBuffer.toString().substring(0,
                    cityBuffer.toString().length() - 1);
        } else {
            show = "";
        }

        result[0] = data;
        result[1] = show;
        return result;
    }
}

/*
 * Lets the user pick task cities and returns the chosen set to the caller. The set from the
 * intent's "data" extra is shared with the city list adapter. Each selected city is drawn as a
 * removable chip in mRlCity. Provinces come from the cached "config" object, and PushUtil events
 * connect the two lists: what 1 loads a province's cities, and what 2 redraws the chips.
 * Confirming returns the same set with RESULT_OK when it holds five cities or fewer.
 */
package com.nortevex.customer.task.ui.module.task;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.calterel.android.baseutils.push.PushMsg;
import com.calterel.android.baseutils.push.PushUtil;
import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.task.data.bean.create.ConfigInfo;
import com.nortevex.customer.task.data.bean.create.Province;
import com.nortevex.customer.task.data.bean.create.TaskCityBean;
import com.nortevex.customer.task.ui.adapter.TaskCitySelectAdapter;
import com.nortevex.customer.task.ui.adapter.TaskProvinceSelectAdapter;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class TaskCitySelectActivity extends BaseTitleActivity {

    /**
     * Chips take view ids counting up from here, so their layout rules can refer to earlier chips
     * by id.
     */
    private static final int ID_START = 1001;
    /**
     * The row loop bound: layout rules exist for ten rows of three chips, ids 1001 to 1030.
     */
    private static final int ID_ROW = 10;

    @Bind(R.id.rl_city_select)
    RelativeLayout mRlCity;
    @Bind(R.id.lv_province_select)
    ListView mLvProvince;
    @Bind(R.id.lv_city_select)
    ListView mLvCity;
    TaskCitySelectAdapter mCityAdapter;
    TaskProvinceSelectAdapter mProvinceAdapter;

    /**
     * A single set object is read from the intent, changed in place by the adapter and by chip
     * removal, and returned by confirm.
     */
    private LinkedHashSet<TaskCityBean> mCitySet;

    private List<Province> provinces;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_select);
        setTitle(R.string.tv_task_citys_select);
        setRightText(R.string.confirm);
        PushUtil.getInstance().register(this);
        initData();
    }

    protected void initData() {
        mCitySet = (LinkedHashSet<TaskCityBean>) getIntent().getSerializableExtra("data");

        // onEvent uses a province index from the push tag to pick from this list.
        provinces = ((ConfigInfo) PreferenceUtil.getObject("config")).cities_by_province;
        mProvinceAdapter = new TaskProvinceSelectAdapter(this);
        mCityAdapter = new TaskCitySelectAdapter(this, mCitySet);
        mLvProvince.setAdapter(mProvinceAdapter);
        mLvCity.setAdapter(mCityAdapter);
        mProvinceAdapter.refreshData(provinces);
        addTextView(mCitySet);
    }

    /**
     * 确定
     */
    @Override
    protected void onClickRight(View v) {
        confirm();
    }

    /**
     * 选择城市数量最多为5个
     */
    private void confirm() {
        // Six or more cities only show a warning and keep the screen open; exactly five is
        // accepted.
        if (mCitySet.size() > 5) {
            UIUtil.showToast(R.string.tv_task_citys_warning);
        } else {
            Intent i = new Intent();
            i.putExtra("data", mCitySet);
            setResult(RESULT_OK, i);
            finish();
        }
    }

    /**
     * 重绘城市rl
     */
    private void addTextView(final Set<TaskCityBean> citySet) {
        // Every call rebuilds all the chips from the set, so ids always restart at ID_START.
        mRlCity.removeAllViews();
        int i = ID_START;
        for (final TaskCityBean cityBean : citySet) {
            final TextView temp = new TextView(this);
            temp.setPadding(20, 20, 20, 20);
            temp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_gb, 0);
            temp.setCompoundDrawablePadding(16);
            temp.setBackgroundResource(R.drawable.shape_bg_round_light_gray);
            temp.setId(i);
            temp.setText(cityBean.name);
            temp.setTextColor(UIUtil.getColor(R.color.common_dark_black));
            temp.setTextSize(13);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Three chips per row. For example, with five chips, 1002 and 1003 sit right of their
            // predecessors, 1004 goes below 1001, and 1005 goes below 1001 and right of 1004.
            if (i > ID_START && i < ID_START + 3) {
                params.addRule(RelativeLayout.RIGHT_OF, i - 1);
                params.setMargins(20, 0, 0, 0);
            }
            for (int temprow = 1; temprow < ID_ROW; temprow++) {
                if (i == ID_START + 3 * temprow) {
                    params.addRule(RelativeLayout.BELOW, ID_START + 3 * (temprow - 1));
                    params.setMargins(0, 20, 0, 0);
                } else if (i > ID_START + 3 * temprow && i < ID_START + 3 * (temprow + 1)) {
                    params.addRule(RelativeLayout.BELOW, ID_START + 3 * (temprow - 1));
                    params.addRule(RelativeLayout.RIGHT_OF, i - 1);
                    params.setMargins(20, 20, 0, 0);
                }
            }
            mRlCity.addView(temp, params);
            // The id counter moves on before the listener is attached; the listener captures only
            // temp and cityBean.
            i++;
            temp.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int aciton = event.getAction();
                    switch (aciton) {
                        case MotionEvent.ACTION_DOWN:

                            // Index 2 is the right-hand close icon. For example, width 200, right
                            // padding 20, drawable padding 16 and icon width 24 give 140, so a
                            // press at x 150 removes the city, redraws the chips, refreshes the
                            // city list and consumes the event.
                            Drawable drawable = temp.getCompoundDrawables()[2];
                            int afterView = temp.getRight() - temp.getLeft();
                            int afterPadding = temp.getPaddingRight();
                            int afterWidth = drawable.getBounds().width();
                            int afterDrale = temp.getCompoundDrawablePadding();
                            int before = afterView - afterPadding - afterDrale - afterWidth;
                            if (event.getX() >= before) {
                                citySet.remove(cityBean);
                                addTextView(citySet);
                                mCityAdapter.notifyDataSetChanged();
                                return true;
                            }
                            break;

                        default:
                            break;
                    }
                    return false;
                }
            });

        }
    }

    @Override
    public boolean onEvent(PushMsg msg) {
        switch (msg.what) {
        case 1:
            // 选择省份后刷新城市列表
            if (msg.tag instanceof Integer) {
                // The tag is treated as an index into provinces.
                int temp = (Integer) msg.tag;
                mCityAdapter.refreshData(provinces.get(temp).cities);
            }
            break;
        case 2:
            // 通知数据变化
            addTextView(mCitySet);
            break;
        default:
            break;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        PushUtil.getInstance().unRegister(this);
    }

}

/*
 * Shows a list of week days for picking the days a delivery repeats, with a confirm button. The
 * list comes from TaskUtil, and the days passed in the "weekday" extra are checked before the
 * adapter is filled. The first list entry acts as select-all: it is checked only when seven
 * matches are found, skipped when counting and left out of the result. When the "EXT_DRIVER_TYPE"
 * extra is 300, a tips view is shown and confirming needs at least four days. Otherwise any
 * selection, including none, is accepted. The chosen days go back as one comma-joined string under
 * "data".
 */
package com.nortevex.customer.task.ui.module.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calterel.android.baseutils.DialogStyleBuilder;
import com.nortevex.customer.R;
import com.nortevex.customer.base.data.bean.DayInWeek;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.task.ui.adapter.PerWeekAdapter;
import com.nortevex.customer.task.util.TaskUtil;

import java.util.List;

public class PerWeekActivity extends BaseTitleActivity {

    private PerWeekAdapter mPerWeekAdapter;

    private List<DayInWeek> mList;

    private ListView mListView;

    private View mSpaceView;

    private TextView mTipsTv;

    private String[] mWeeks;

    private int mDriverType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perweek);
        initView();
    }

    protected void initView() {

        setTitle(R.string.weekly_delivery_schedule);
        setRightText(R.string.confirm);
        mList = TaskUtil.getWeekData();
        Intent intent = getIntent();
        mWeeks = intent.getStringArrayExtra("weekday");
        // A missing extra yields -1, which counts as any type other than 300.
        mDriverType = intent.getIntExtra("EXT_DRIVER_TYPE", -1);

        mSpaceView = findViewById(R.id.view_space);
        mTipsTv = (TextView) findViewById(R.id.tv_tips);
        mListView = (ListView) findViewById(R.id.lv_week_list);

        // Only type 300 shows the tips view; all other types show the spacer view instead.
        if (mDriverType == 300) {
            mTipsTv.setVisibility(View.VISIBLE);
            mSpaceView.setVisibility(View.GONE);
        } else {
            mTipsTv.setVisibility(View.GONE);
            mSpaceView.setVisibility(View.VISIBLE);
        }

        mPerWeekAdapter = new PerWeekAdapter(this);
        mListView.setAdapter(mPerWeekAdapter);

        // patch marks the list entries before the adapter receives the list, so the rows appear
        // already checked.
        patch();
        mPerWeekAdapter.refreshData(mList);
    }

    @Override
    protected void onClickRight(View v) {
        if (checkValid()) {
            // The incoming intent is reused for the result, so its original extras go back along
            // with "data".
            Intent intent = getIntent();
            intent.putExtra("data", getLastData());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 初始化列表的时候。判断哪些选中了
     */
    private void patch() {
        // Each entry whose day label, minus its first character, appears in a passed string is
        // checked. index counts every matching pair. Exactly seven matches checks the first entry,
        // and any other count clears it. With no extra, every state is left as TaskUtil set it.
        if (mWeeks != null) {
            int index = 0;
            for (int i = 0; i < mWeeks.length; i++) {
                for (DayInWeek week : mList) {
                    if (mWeeks[i].contains(week.day.substring(1))) {
                        week.state = 1;
                        index++;
                    }
                }

            }
            if (index == 7) {
                mList.get(0).state = 1;
            } else {
                mList.get(0).state = 0;
            }
        }
    }

    /**
     * 将选中的数据拼装返回
     */
    private String getLastData() {
        // Joins the labels of checked entries, leaving out the select-all label. For example, two
        // checked days A and B give "A,B", and the trailing comma is cut off. With nothing
        // checked, or with a null list, the result is "".
        String result;
        StringBuffer buff = new StringBuffer();
        if (mList != null) {
            for (DayInWeek week : mList) {
                if (week.state == 1 && !week.day.equals(getString(R.string.select_all))) {
                    buff.append(week.day);
                    buff.append(",");
                }
            }
            if (buff.toString().length() > 1) {
                result = buff.toString().substring(0, buff.toString().length() - 1);
            } else {
                result = "";
            }
        } else {
            result = buff.toString();
        }
        return result;
    }


    /**
     * 校验合法性,当司机类型为合同车间时，选择日期需要大于3天来否则不允许提交
     */
    private boolean checkValid() {


        boolean hasSelect = true;
        // 合同车间
        if (mDriverType == 300) {
            int selectCount = 0;
            // Starts at 1 to skip the select-all entry, and stops counting once four checked days
            // are found.
            for (int i = 1; i < mList.size(); i++) {
                if (mList.get(i).state == 1) {
                    selectCount++;
                }
                if (selectCount >= 4) {
                    break;
                }
            }
            // Fewer than four days shows the reminder dialog and blocks confirmation.
            if (selectCount < 4) {
                hasSelect = false;
                showContractDialog();
            }
        }
        return hasSelect;
    }

    /**
     * 显示合同车间类型日期选择不足对话框
     */
    private void showContractDialog() {

        new DialogStyleBuilder(this).title(R.string.remind).content(R.string.msg_contract_task_per_week)
                .singleButton(R.string.know).buildAndShow();
    }

    @Override
    public void onBackPressed() {


        super.onBackPressed();
    }
}

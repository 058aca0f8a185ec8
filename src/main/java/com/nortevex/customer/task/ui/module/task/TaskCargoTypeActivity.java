/*
 * Lists cargo types from the CargoTypeConfigBean passed as the "data" extra, through
 * TaskCargoTypeAdapter. The right title text returns the adapter's checked type as "data" with
 * RESULT_OK and closes the screen; both title buttons hide the soft keyboard.
 */
package com.nortevex.customer.task.ui.module.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.task.data.bean.create.CargoTypeConfigBean;
import com.nortevex.customer.task.ui.adapter.TaskCargoTypeAdapter;

/**
 * 选择货物类型界面
 *
 */
public class TaskCargoTypeActivity extends BaseTitleActivity {

    /** 列表 */
    @Bind(R.id.lv_cargo_types)
    protected ListView mCargoTypeLv;
    private TaskCargoTypeAdapter mAdapter;

    /** 货物类型配置 */
    private CargoTypeConfigBean mCargoTypeConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_cargo_type);
        // Data is read before the views are set up, so the adapter receives the config as soon as
        // it is created.
        initDatas();
        initViews();
    }

    @Override
    protected void onClickRight(View v) {
        super.onClickRight(v);
        // With nothing checked, the tap does nothing: no result is set and the screen stays open.
        if (mAdapter.getCheckedType() != null) {
            // 隐藏软键盘
            UIUtil.hideSoftInput(this, getCurrentFocus());
            Intent intent = new Intent();
            intent.putExtra("data", mAdapter.getCheckedType());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onClickLeft(View v) {
        super.onClickLeft(v);
        // 隐藏软键盘
        UIUtil.hideSoftInput(this, getCurrentFocus());
    }

    private void initDatas() {
        mCargoTypeConfig = (CargoTypeConfigBean) getIntent().getSerializableExtra("data");
    }

    private void initViews() {
        setTitle(R.string.choose_cargo_type);
        setRightText(R.string.confirm);
        mAdapter = new TaskCargoTypeAdapter(this);
        mCargoTypeLv.setAdapter(mAdapter);
        // The config may be null if the caller passed no extra; it goes to the adapter unchanged.
        mAdapter.setCargoTypes(mCargoTypeConfig);
    }

}

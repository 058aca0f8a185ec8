/*
 * Shows the driver-welfare options of a line task, one row per ConfigStringCommmonBean from the
 * OtherConfigBean passed as "data". The "type_from" extra picks the mode. In task creation, rows
 * get an edit box and a check box and work on the shared
 * CreateTaskStepActivity.mCreateLineTaskBean. In task details, rows show plain text from the bean
 * passed as "data_other", and items without a value are skipped. Each item's value names a field
 * of CreateTaskDriverWelfareBean, which getData, setData and isFieldValueEmpty reach through
 * reflection on driver_welfare. Back is refused while map holds an empty or null text.
 */
package com.nortevex.customer.ui.activity.task;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.bean.createtask.ConfigStringCommmonBean;
import com.nortevex.customer.bean.createtask.CreateLineTaskBean;
import com.nortevex.customer.bean.createtask.OtherConfigBean;
import com.nortevex.customer.ui.activity.BaseTitleActivity;
import com.nortevex.customer.ui.activity.TitleBar;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import utils.Logger;
import utils.StringUtils;
import utils.ViewUtils;

/**
 * <p>
 * 司机福利页面
 * </p>
 */
public class TaskDriverWelfareActivity extends BaseTitleActivity {

    @Bind(R.id.ll_container)
    LinearLayout mlLContainer;

    List<ConfigStringCommmonBean> mList;

    OtherConfigBean mBean;

    /**
     * Any value other than the two known modes leaves the rows in their read-only form and
     * mCreateLineTaskBean unset.
     */
    String type = "";

    CreateLineTaskBean mCreateLineTaskBean;

    /**
     * Item texts keyed by the item's value, which is also the welfare field name; getData fills it
     * from already stored values.
     */
    HashMap<String, String> map = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    protected void initView() {
        super.setContentView(2130968638);
        ButterKnife.bind(this);
    }


    @Override
    protected void customizeTitle(TitleBar titleBar) {
        mTvTitle.setText(getResources().getString(2131100129));
        mBack.setOnClickListener(new WelfareBackClickListener(this));
    }


    /**
     * The mode and bean must be set before initScrollView, because building each row reads
     * mCreateLineTaskBean through getData.
     */
    protected void initData() {
        mBean = (OtherConfigBean) getIntent().getSerializableExtra("data");

        type = getIntent().getStringExtra("type_from");
        //任务详情
        if ("type_from_taskdetail".equals(type)) {
            mCreateLineTaskBean = (CreateLineTaskBean) getIntent().getSerializableExtra("data_other");
        } else if ("type_from_taskcreate".equals(type)) { //任务创建编辑
            mCreateLineTaskBean = CreateTaskStepActivity.mCreateLineTaskBean;
        }
        mList = new ArrayList<>();
        // Without a config bean the list stays empty and no rows are added.
        if (mBean != null) {
            mList.addAll(Arrays.asList(mBean.trans_task_driver_welfare));
        }

        initScrollView();
    }

    protected void initEvent() {


    }

    @Override
    public void onBackPressed() {
        // A toast is shown and the screen stays open while any tracked text is empty or null.
        if (isMapValueEmpty(map)) {
            ViewUtils.showToast("请先填写勾选项内容");
        } else {
            //任务创建编辑，点击返回键设置
            if ("type_from_taskcreate".equals(type)) {
                setResult(Activity.RESULT_OK);
            }
            super.onBackPressed();
        }


    }


    /**
     * 生成对应item
     *
     * @param mBean
     */
    private RelativeLayout formOne(ConfigStringCommmonBean mBean) {
        RelativeLayout mItem;
        // Each call inflates its own row, so the views found below belong to this item only.
        mItem = (RelativeLayout) View.inflate(this, 2130968706, null);

        RelativeLayout mRlContainer = (RelativeLayout) mItem.findViewById(R.id.rl_container);
        TextView mTvTitle = (TextView) mItem.findViewById(R.id.tv_title);
        EditText mEdtInputWelfare = (EditText) mItem.findViewById(R.id.edt_input_welfare);
        CheckBox mCkWelfare = (CheckBox) mItem.findViewById(R.id.ck_welfare);
        TextView mTvShowContent = (TextView) mItem.findViewById(R.id.tv_show_content);
        if ("type_from_taskcreate".equals(type)) {
            mEdtInputWelfare.setVisibility(View.VISIBLE);
            mCkWelfare.setVisibility(View.VISIBLE);
            mTvShowContent.setVisibility(View.GONE);
        } else {
            mEdtInputWelfare.setVisibility(View.GONE);
            mCkWelfare.setVisibility(View.GONE);
            mTvShowContent.setVisibility(View.VISIBLE);
        }
        mTvTitle.setText(mBean.desc);
        //设置对应的勾选表
        getData(mBean, mEdtInputWelfare, mTvShowContent, mCkWelfare);

        //设置数据
        mEdtInputWelfare.addTextChangedListener(new SetTimeClickListener(this, mBean, mCkWelfare));
        // The listeners are attached after getData has prefilled the row, so its setText and
        // setChecked calls trigger no callbacks.
        mCkWelfare.setOnCheckedChangeListener(new SubmitClickListener2(this, mEdtInputWelfare, mBean));
        return mItem;
    }

    /**
     * 动态的创建对应的view
     */
    private void initScrollView() {

        // In details mode, items whose welfare field is empty get no row and no divider.
        for (ConfigStringCommmonBean item : mList) {
            if ("type_from_taskdetail".equals(type)) {
                //字段值为空时跳过
                if (isFieldValueEmpty(item)) {
                    continue;
                }
            }
            RelativeLayout mItem = formOne(item);
            mItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            //添加到容器中
            mlLContainer.addView(mItem);
            // A one-pixel-high coloured view follows each row as a divider.
            View view = new View(this);
            view.setBackgroundColor(getResources().getColor(2131492896));
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            mlLContainer.addView(view);

        }

    }


    /**
     * 同步勾选框CreateTaskDriverWelfareBean的数据
     *
     * @param mBean
     * @param checkedId
     */
    final void setData(ConfigStringCommmonBean mBean, String checkedId) {

        // Scans the declared fields of CreateTaskDriverWelfareBean and writes checkedId into the
        // field whose name equals the item's value, e.g. value "meal" sets driver_welfare.meal.
        // Reflection or type errors are caught and only logged.
        try {
            //通过反射，动态赋值
            Class<?> background = Class
                    .forName("com.nortevex.customer.bean.createtask.CreateTaskDriverWelfareBean");
            Field[] fields = background.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                String typeName = field.getName();
                if (mBean != null) {
                    if (mBean.value.equals(typeName)) {
                        field.set(mCreateLineTaskBean.driver_welfare, checkedId);
                    }

                }
            }
            Logger.debug("setData-------driver_welfare=====" + mCreateLineTaskBean.driver_welfare.showText());
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * 获取勾选框CreateTaskDriverWelfareBean的数据
     *
     * @param mBean
     */
    private void getData(ConfigStringCommmonBean mBean, EditText mEdtInputWelfare, TextView mTvShowContent, CheckBox mCkWelfare) {

        try {
            //通过反射读取字段值
            Class<?> background = Class
                    .forName("com.nortevex.customer.bean.createtask.CreateTaskDriverWelfareBean");
            Field[] fields = background.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                String typeName = field.getName();
                if (mBean != null) {
                    if (mBean.value.equals(typeName)) {
                        // Only a non-empty stored value fills the edit box and text, ticks the
                        // check box and records the value in map.
                        if (!StringUtils.isEmpty(String.valueOf(field.get(mCreateLineTaskBean.driver_welfare)))) {
                            mEdtInputWelfare.setText(String.valueOf(field.get(mCreateLineTaskBean.driver_welfare)));
                            mTvShowContent.setText(String.valueOf(field.get(mCreateLineTaskBean.driver_welfare)));
                            mCkWelfare.setChecked(true);
                            map.put(mBean.value, String.valueOf(field.get(mCreateLineTaskBean.driver_welfare)));
                        }
                    }

                }
            }
            Logger.debug("getData-------driver_welfare=====" + mCreateLineTaskBean.driver_welfare.showText());
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * 判断该福利项在任务中的值是否为空
     *
     * @return
     */
    private boolean isFieldValueEmpty(ConfigStringCommmonBean mBean) {
        // Starts as true and flips to false only when the matching field holds non-empty text; an
        // exception also leaves it true, so the item is skipped.
        boolean value = true;
        //通过反射读取字段值
        try {
            Class<?> background = Class
                    .forName("com.nortevex.customer.bean.createtask.CreateTaskDriverWelfareBean");
            Field[] fields = background.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                String typeName = field.getName();
                if (mBean != null) {
                    if (mBean.value.equals(typeName)) {
                        if (!StringUtils.isEmpty(String.valueOf(field.get(mCreateLineTaskBean.driver_welfare)))) {
                            value = false;
                        }

                    }

                }
            }
            Logger.debug("getFieldValue-------driver_welfare=====" + mCreateLineTaskBean.driver_welfare.showText());
        } catch (Exception e) {
            Logger.logException(e);
        }

        return value;
    }

    /**
     * An empty map counts as not empty; otherwise any "" or null value makes it true, e.g.
     * {"a":"x","b":""} gives true.
     */
    final boolean isMapValueEmpty(HashMap<String, String> map) {
        boolean value = false;
        if (!map.isEmpty()) {

            Collection<String> c = map.values();
            if (c.contains("") || c.contains(null)) {
                value = true;
            }
        }
        return value;
    }

}

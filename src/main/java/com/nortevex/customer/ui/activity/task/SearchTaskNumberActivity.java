/*
 * Searches line tasks by task number. onCreate sets the layout, binds the views, attaches the
 * adapter and then wires the listeners, which are separate classes holding this activity.
 * getParameter builds the request from the input, and getDatafromNet sends it through
 * queryTaskList with SearchTaskDataCallback.
 */
package com.nortevex.customer.ui.activity.task;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.ui.activity.BaseActivity;

import adapter.ListTaskAdapter;
import control.LineTaskControl;

import java.util.HashMap;

public class SearchTaskNumberActivity extends BaseActivity {

    @Bind(R.id.iv_two_back)
    ImageView mBackTwo;
    @Bind(R.id.edt_search)
    EditText mEditNumber;
    @Bind(R.id.btn_search)
    Button mButSearch;
    @Bind(R.id.lv_search_show_data)
    ListView mShowData;

    @Bind(R.id.iv_btn_number_clear)
    ImageView mNumberClear;

    /**
     * 当前页
     */
    private int mPage = 1;
    /**
     * 每页条数
     */
    private int mPerPage = 10;

    /**
     * 创建查找结果的适配器
     */
    ListTaskAdapter mListTaskAdapter;
    /**
     * 创建LineTaskControl
     */
    LineTaskControl mLineTaskControl;

    /**
     * One map is reused for every request; getParameter clears and refills it, so each caller
     * receives the same object.
     */
    private HashMap<String, String> mParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and ButterKnife.bind in initView needs it in
        // place to find the views.
        super.setContentView(R.layout.activity_search_number);
        super.onCreate(savedInstanceState);

        initView();
        initData();
        initEvent();
    }

    protected void initView() {
        ButterKnife.bind(this);
        mLineTaskControl = new LineTaskControl();
        mParams = new HashMap<String, String>();
    }

    protected void initData() {
        mListTaskAdapter = new ListTaskAdapter(this);
        mShowData.setAdapter(mListTaskAdapter);
    }

    protected void initEvent() {
        mBackTwo.setOnClickListener(new SearchBackClickListener(this));

        mButSearch.setOnClickListener(new SearchButtonClickListener(this));

        mNumberClear.setOnClickListener(new SearchClearClickListener(this));
        mEditNumber.addTextChangedListener(new SearchNumberTextWatcher(this));
        mEditNumber.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    /**
     * Every value is a string. For example, input " 123 " gives page "1", perpage "10" and
     * trans_task_id "123" after trimming.
     */
    final HashMap getParameter() {

        mParams.clear();
        mParams.put("page", mPage + "");
        mParams.put("perpage", mPerPage + "");
        mParams.put("trans_task_id", mEditNumber.getText().toString().trim());

        return mParams;
    }

    /**
     * 从网络获取详细的数据
     **/
    final void getDatafromNet(HashMap map) {
        mLineTaskControl.queryTaskList(map, new SearchTaskDataCallback(this, this));
    }
}

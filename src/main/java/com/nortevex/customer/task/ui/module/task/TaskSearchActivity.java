/*
 * Searches tasks by a typed keyword and lists the results. A search starts from either the search
 * button or the keyboard's search action. Both go through search(), which logs the query and hides
 * the keyboard, and for a non-empty keyword asks LineTaskControl to filter tasks. The response
 * replaces the adapter's data, or clears it and shows a no-results toast. The view fields must be
 * bound in onCreate before initView uses them.
 */
package com.nortevex.customer.task.ui.module.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.ui.activity.BaseActivity;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.task.control.LineTaskControl;
import com.nortevex.customer.task.data.bean.task.TaskListBean;
import com.nortevex.customer.task.ui.adapter.OldTaskListAdapter;
import com.nortevex.customer.task.ui.adapter.TaskListAdapter;

import java.util.HashMap;

public class TaskSearchActivity extends BaseActivity {

    @Bind(R.id.edit_keyword)
    protected EditText mKeywordEdit;
    @Bind(R.id.list_view)
    protected ListView mListView;
    @Bind(R.id.btn_search)
    protected Button mSearchBtn;
    @Bind(R.id.iv_back)
    protected ImageView mBackIv;
    @Bind(R.id.layout_top)
    protected ViewGroup mTopLayout;

    /**
     * Created in initData, and used to issue the filter request for each search.
     */
    LineTaskControl mLineTaskControl;

    private TaskListAdapter mAdapter;
    private OldTaskListAdapter mOldTaskListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_search);
        // Binding has to happen before initView, which reads mTopLayout and mListView.
        ButterKnife.bind(this);

        initData();
        initView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UIUtil.hideSoftInput(TaskSearchActivity.this, mKeywordEdit);
    }

    private void initData() {
        mLineTaskControl = new LineTaskControl();
        mAdapter = new TaskListAdapter(TaskSearchActivity.this, 1);
    }

    private void initView() {
        UIUtil.adjustHeadLayout(mTopLayout);
        mListView.setAdapter(mAdapter);
    }

    @OnEditorAction(R.id.edit_keyword)
    protected boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean isHandled = false;
        // Only the search action is consumed; returning false for other actions leaves them to the
        // field's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
            isHandled = true;
        }
        return isHandled;
    }

    @OnClick({
            R.id.iv_back, R.id.btn_search
    })
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_search:
                search();
                break;
            default:
                break;
        }
    }

    private void search() {
        // Surrounding spaces are trimmed, so input made only of spaces counts as empty.
        String keyword = mKeywordEdit.getText().toString().trim();
        //日志收集
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        // This query event is logged even for an empty keyword, while the task_query event below
        // is logged only when a search actually runs.
        UserBehaviorCollecter.collectWithParams("taskList_query", params);
        UIUtil.hideSoftInput(TaskSearchActivity.this, mKeywordEdit);
        if (!TextUtils.isEmpty(keyword)) {
            doSearch(keyword);
            CollectBILogUtil.collectSearchLog("Task_Search", keyword);
            HashMap<String, Object> containKeyWordParams = new HashMap<>();
            containKeyWordParams.put("keyword", keyword);
            UserBehaviorCollecter.collectWithParams("task_query", containKeyWordParams);
        }
    }

    private void doSearch(String keyword) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("perpage", 100);
        // Digits only selects a lookup by task id, and anything else a lookup by line name; for
        // example "10452" sends trans_task_id and "A12" sends line_name. Only the first page of up
        // to 100 results is requested.
        if (keyword.matches("^\\d+$")) {
            params.put("trans_task_id", keyword);
        }
        else {
            params.put("line_name", keyword);
        }
        mLineTaskControl.filterTaskList(params, new NetListener<TaskListBean>(TaskSearchActivity.this) {

            @Override
            protected void onControlResponseOk(ResponseData<TaskListBean> response) {
                // A null response or body returns without touching the list, so the previous
                // results stay visible.
                if (response == null || null == response.getData()) {
                    return;
                }
                TaskListBean body = response.getData();
                if (null != body.getList() && body.getList().size() > 0) {
                    mAdapter.refreshData(response.getData().getList());
                } else {
                    // An empty or missing list clears earlier results before the toast, so old
                    // matches are not left showing for the new keyword.
                    mAdapter.refreshData(null);
                    UIUtil.showToast(R.string.msg_no_search_results);
                }
            }
        });
    }
}

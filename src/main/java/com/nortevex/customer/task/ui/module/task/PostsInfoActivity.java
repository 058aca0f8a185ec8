/*
 * Edits a driver's job requirements as six checkable rows plus a free-text note. The incoming
 * DriverPostInfo and CreateTaskOtherdescBean extras, or empty beans when either is missing, are
 * turned into CheckBeans in the order of the INDEX constants. On confirm, the row states are read
 * back by those same indices into new beans, which are returned under the same extra keys. Four
 * rows map to 0/1 int flags. Two rows are stored as a field being non-null, and the result sets
 * such a field to "" when its row is checked.
 */
package com.nortevex.customer.task.ui.module.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.task.data.bean.create.CheckBean;
import com.nortevex.customer.task.data.bean.create.CreateTaskOtherdescBean;
import com.nortevex.customer.task.data.bean.create.DriverPostInfo;
import com.nortevex.customer.task.ui.adapter.PostsInfoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位信息页面
 */
public class PostsInfoActivity extends BaseTitleActivity {

    @Bind(R.id.list_view)
    protected ListView mListView;

    @Bind(R.id.ed_other_reason_work)
    protected EditText mOtherReason;

    private PostsInfoAdapter mAdapter;

    private List<CheckBean> mListData;

    private DriverPostInfo mPostInfo;

    private CreateTaskOtherdescBean mOtherDesc;

    /**
     * These indices pick labels from the posts_info_names array and also give each row's position
     * in mListData. The add calls in initData must follow this order for confirm to read the right
     * rows.
     */
    private static final int INDEX_NEED_CLEAR_SEATS = 0;

    private static final int INDEX_NEED_TUICHE = INDEX_NEED_CLEAR_SEATS + 1;

    private static final int INDEX_WITH_BOARD = INDEX_NEED_TUICHE + 1;

    private static final int INDEX_NEED_SORTING = INDEX_WITH_BOARD + 1;

    private static final int INDEX_NEED_COLLECT_BY_POS = INDEX_NEED_SORTING + 1;

    private static final int INDEX_NEED_MOTORWAYS = INDEX_NEED_COLLECT_BY_POS + 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posts_info);
        initData();
        initView();
    }

    protected void initData() {

        Intent intent = getIntent();
        mPostInfo = (DriverPostInfo) intent.getSerializableExtra("data");
        mOtherDesc = (CreateTaskOtherdescBean) intent.getSerializableExtra("data_other");

        if (mPostInfo == null) {
            mPostInfo = new DriverPostInfo();
        }

        if (mOtherDesc == null) {
            mOtherDesc = new CreateTaskOtherdescBean();
        }

        String[] array = getResources().getStringArray(R.array.posts_info_names);
        // The list capacity comes from the array length, but only six rows are added. The array
        // needs at least six items, or the index reads fail.
        mListData = new ArrayList<CheckBean>(array.length);
        mListData.add(new CheckBean(array[INDEX_NEED_CLEAR_SEATS], mPostInfo.is_need_clear_seats == 1));
        mListData.add(new CheckBean(array[INDEX_NEED_TUICHE], mPostInfo.is_need_tuiche == 1));
        mListData.add(new CheckBean(array[INDEX_WITH_BOARD], mPostInfo.is_with_board == 1));
        // Sorting and POS collection count as checked when their text is non-null, even if that
        // text is empty.
        mListData.add(new CheckBean(array[INDEX_NEED_SORTING], mOtherDesc.sorting_exp != null));
        mListData.add(new CheckBean(array[INDEX_NEED_COLLECT_BY_POS], mOtherDesc.collect_money_by_pos_exp != null));
        mListData.add(new CheckBean(array[INDEX_NEED_MOTORWAYS], mPostInfo.is_take_motorways == 1));
    }

    protected void initView() {

        setTitle(R.string.tv_work_q);
        setRightText(R.string.confirm);

        mAdapter = new PostsInfoAdapter(this);
        mAdapter.refreshData(mListData);
        mListView.setAdapter(mAdapter);

        // The saved note is shown trimmed, and only when it is not empty.
        if (!StringUtil.isEmpty(mPostInfo.driver_req)) {
            mOtherReason.setText(mPostInfo.driver_req.trim());
        }
    }

    @Override
    protected void onClickRight(View v) {
        // The keyboard is hidden before confirm, which finishes the activity.
        hideInput();
        confirm();
    }

    @Override
    protected void onClickLeft(View v) {
        super.onClickLeft(v);
        hideInput();
    }

    private void hideInput() {
        UIUtil.hideSoftInput(this, getCurrentFocus());
    }

    private void confirm() {

        // The new bean receives only the note and four flags. Any other DriverPostInfo fields stay
        // at their defaults instead of being copied from the incoming bean.
        DriverPostInfo postInfo = new DriverPostInfo();

        postInfo.driver_req = mOtherReason.getText().toString().trim();
        postInfo.is_need_clear_seats = mListData.get(INDEX_NEED_CLEAR_SEATS).isChecked() ? 1 : 0;
        postInfo.is_need_tuiche = mListData.get(INDEX_NEED_TUICHE).isChecked() ? 1 : 0;
        postInfo.is_with_board = mListData.get(INDEX_WITH_BOARD).isChecked() ? 1 : 0;
        postInfo.is_take_motorways = mListData.get(INDEX_NEED_MOTORWAYS).isChecked() ? 1 : 0;

        CreateTaskOtherdescBean lastDesc = new CreateTaskOtherdescBean();

        boolean hasSorting = mListData.get(INDEX_NEED_SORTING).isChecked();
        // An unchecked row leaves the field null, which initData reads back as unchecked the next
        // time the screen opens.
        if (hasSorting) {
            lastDesc.sorting_exp = "";
        }

        boolean hasCollectMoneyByPos = mListData.get(INDEX_NEED_COLLECT_BY_POS).isChecked();
        if (hasCollectMoneyByPos) {
            lastDesc.collect_money_by_pos_exp = "";
        }

        Intent intent = new Intent();
        intent.putExtra("data", postInfo);
        intent.putExtra("data_other", lastDesc);
        setResult(RESULT_OK, intent);
        finish();

    }

}

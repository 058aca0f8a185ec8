/*
 * Lists feedback types for the feedback form to choose from. It reads the current Type from the
 * "data" extra and builds the adapter with that type's code, or -1 when none, so the adapter can
 * mark it. It then fetches the types through ConfigControl and fills the adapter. Tapping a row
 * returns that item under "data" with RESULT_OK and closes the screen.
 */
package com.nortevex.customer.mine.ui.module.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.mine.control.ConfigControl;
import com.nortevex.customer.mine.data.bean.FeedbackTypeBean;
import com.nortevex.customer.mine.data.bean.Type;
import com.nortevex.customer.mine.ui.adapter.FeedbackTypeAdapter;

public class FeedbackTypeActivity extends BaseTitleActivity {

    @Bind(R.id.list_view)
    protected ListView mListView;

    private FeedbackTypeAdapter mAdapter;
    private Type mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_type);
        setTitle(R.string.feedback_type);

        // May be null when the caller has no type selected yet.
        mType = (Type) getIntent().getSerializableExtra("data");

        initView();
        // initView must run first: the network callback writes into mAdapter, which initView
        // creates.
        loadData();
    }

    private void initView() {
        mAdapter = new FeedbackTypeAdapter(this, mType == null ? -1 : mType.getCode());
        mListView.setAdapter(mAdapter);
    }

    @OnItemClick(R.id.list_view)
    protected void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent();
        // Sends back the adapter's item at the tapped row; the caller casts it to Type.
        intent.putExtra("data", mAdapter.getItem(position));
        setResult(RESULT_OK, intent);
        finish();
    }

    private void loadData() {
        new ConfigControl().getFeedbackTypes(new NetListener<FeedbackTypeBean>(this) {
            @Override
            protected void onControlResponseOk(ResponseData<FeedbackTypeBean> responseData) {
                FeedbackTypeBean data = responseData.getData();
                // The list stays empty until this response arrives and its types are handed to the
                // adapter.
                mAdapter.refreshData(data.getFeedbackTypes());
            }
        });
    }
}

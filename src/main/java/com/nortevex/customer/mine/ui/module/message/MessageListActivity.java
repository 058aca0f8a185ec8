/*
 * Shows reminder messages as a paged pull-to-refresh list backed by one growing list that the
 * adapter is refreshed from. Pulling down clears the list and reloads page one; pulling up
 * requests the current page, which advances only after a page arrives while more remain. Tapping
 * an item opens the detail screen and, if it is unread, marks it read on the server and in the
 * list; the title's right button marks every message read.
 */
package com.nortevex.customer.mine.ui.module.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.HealthMonitorHelper;
import com.nortevex.customer.base.utils.PullToRefreshViewUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.control.ReminderControl;
import com.nortevex.customer.mine.data.bean.message.MessageBean;
import com.nortevex.customer.mine.data.bean.message.MessageList;
import com.nortevex.customer.mine.ui.adapter.MessageListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageListActivity extends BaseTitleActivity {

    @Bind(R.id.pulltolistview)
    PullToRefreshListView           mListView;

    private ReminderControl         mReminderControl;
    /**
     * Holds every message loaded so far across pages; the adapter and click positions both index
     * into it.
     */
    private List<MessageBean>       mDataList;
    private MessageList             mMessageList;
    private MessageListAdapter      mAdapter;

    /**
     * Next page to request; starts at 1 and rises only after a successful page leaves more to
     * load.
     */
    private int                     currentPage = 1;
    /**
     * Cleared on the first tap so a second tap before this screen resumes does not open another
     * detail screen; onResume sets it again.
     */
    private boolean                 firstClick = true;

    private boolean first_request = true;   //  判断是否是第一次请求数据


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        setTitle(R.string.message_remind);
        setRightText(R.string.message_all_read);
        initData();
        initEvent();
    }

    protected void initData() {
        mListView.setEmptyView(UIUtil.createListEmptyView(R.string.current_no_messages, R.drawable.icon_wtx));
        mDataList = new ArrayList<MessageBean>();
        mReminderControl = new ReminderControl();
        mAdapter = new MessageListAdapter(this);
        mListView.setAdapter(mAdapter);
        // BOTH allows pull-down refresh and pull-up loading; it narrows to PULL_FROM_START once
        // all messages are loaded.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        getDataFromNet(currentPage);
    }

    protected void initEvent() {

        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                PullToRefreshViewUtil.setTime(mListView);

                // Resetting the flag keeps the load-success toast from showing after a fresh
                // reload, and BOTH turns pull-up back on after a full load disabled it.
                first_request = true;
                currentPage = 1;
                mDataList.clear();
                mListView.setMode(PullToRefreshBase.Mode.BOTH);
                getDataFromNet(currentPage);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Asks for currentPage as is, because the previous response already advanced it.
                first_request = false;
                getDataFromNet(currentPage);
            }
        });

        /*
         * message item click pager to detail
         */
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {

                // Positions from the list count a header row ahead of the items, hence the minus
                // one.
                final MessageBean bean = mDataList.get(position - 1);

                if (firstClick) {
                    firstClick = false;

                    // page have to link detail
                    Intent intent = new Intent(MessageListActivity.this, MessageDetailActivity.class);
                    intent.putExtra("data", bean);
                    startActivity(intent);
                    CollectBILogUtil.collectMessageDetailLog(bean.rlid);
                }

                // deal with message item's read
                if (bean.is_unread) {
                    markMessageRead(bean.rlid);
                }
            }
        });
    }

    //all messages mark read
    @Override
    protected void onClickRight(View view) {
        markMessageAllRead();
    }

    @Override
    public void onResume() {
        super.onResume();
        firstClick = true;
    }

    /**
     *  get messagelist from net
     *
     *  @param page
     */
    private void getDataFromNet(int page) {

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("page", page);

        mReminderControl.getMessageList(params, new NetListener<MessageList>(this) {

            @Override
            protected void onControlResponseOk(ResponseData<MessageList> responseData) {

                mMessageList = responseData.getData();
                // An empty or missing page changes nothing, leaving the page number and pull mode
                // as they were.
                if (mMessageList.list != null && mMessageList.list.size() > 0) {
                    HealthMonitorHelper.successArriveMark(MessageListActivity.this.getApplicationContext());
                    mDataList.addAll(mMessageList.list);
                    mAdapter.refreshData(mDataList);

                    // Example: total_count 25 with 10 items on page one gives 10 < 25, so the next
                    // pull-up asks for page 2; once the list holds 25, pull-up is switched off
                    // instead.
                    if (mDataList.size() < mMessageList.total_count) {
                        currentPage += 1;
                    } else {
                        mListView.onRefreshComplete();
                        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

                        // 首次请求不进行提示  （不是首次请求，都会出提示。加载数据成功！）
                        if (!first_request) {
                            UIUtil.showToast(R.string.load_data_success);
                        }
                    }
                }
            }

            @Override
            protected void onFinally(ResponseData<MessageList> responseData) {
                super.onFinally(responseData);
                // Ends the refresh indicator after every response, failed ones too.
                mListView.onRefreshComplete();
            }
        });
    }

    /**
     *  mark message item be read
     *
     *  @param id
     */
    private void markMessageRead(final int id) {

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("rlid", id);

        // mark messagelist item be read
        mReminderControl.postMessageRead(params, new NetListener<BaseBean>(this) {

            @Override
            protected void onControlResponseOk(ResponseData<BaseBean> responseData) {

                // A data code of 0 counts as success; only then is the matching item flipped to
                // read in the list.
                if (responseData.getDataCode() == 0) {

                    for (int i = 0; i < mDataList.size(); i++) {
                        // rlid is a boxed Integer, so intValue compares the number rather than the
                        // object.
                        if (mDataList.get(i).rlid.intValue() == id) {
                            mDataList.get(i).is_unread = false;
                            mAdapter.refreshData(mDataList);
                        }
                    }

                }
            }
        });
    }

    // mark all messages be read
    private void markMessageAllRead() {

        // Sends no parameters, unlike the single-item mark that sends an rlid.
        mReminderControl.postMessageRead(null, new NetListener<BaseBean>(this) {

            @Override
            protected void onControlResponseOk(ResponseData<BaseBean> responseData) {

                if (responseData.getDataCode() == 0) {

                    // Shows the server's message, then clears the unread flag on every loaded
                    // item.
                    UIUtil.showToast(responseData.getDataMsg());
                    for (int i = 0; i < mDataList.size(); i++) {
                        mDataList.get(i).is_unread = false;
                        mAdapter.refreshData(mDataList);
                    }

                }
            }
        });
    }
}

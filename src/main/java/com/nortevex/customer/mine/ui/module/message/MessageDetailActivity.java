/*
 * Shows one reminder message. A message passed in by the caller is drawn at once, and if a record
 * id was passed, the full detail is fetched, redrawn and then reported as read to the server. Both
 * paths may run, so the fetched detail overwrites the passed-in text. The control object must
 * exist before initData, since the fetch uses it.
 */
package com.nortevex.customer.mine.ui.module.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.mine.control.ReminderControl;
import com.nortevex.customer.mine.data.bean.message.MessageBean;
import com.nortevex.customer.mine.data.bean.message.MessageDetail;

import java.util.HashMap;

/**
 *  消息提醒：消息详情
 */
public class MessageDetailActivity extends BaseTitleActivity {

    @Bind(R.id.tv_message_title)
    TextView    mTvMessageTitle;

    @Bind(R.id.tv_message_content)
    TextView    mTvContent;

    @Bind(R.id.tv_message_time)
    TextView    mTvTime;

    @Bind(R.id.iv_status)
    ImageView   mIvStatus;

    private ReminderControl mReminderControl;

    private MessageBean mMessageBean;

    /**
     * Record id from the intent; -1 means none was passed, which skips the detail fetch.
     */
    private int rid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);

        mReminderControl = new ReminderControl();
        initView();
        initData();
    }

    protected void initView() {
        setTitle(R.string.message_remind_detail);
        // The status icon is never used on this screen, and lifting the line limit lets long
        // content show in full rather than clipped.
        mIvStatus.setVisibility(View.GONE);
        mTvContent.setMaxLines(Integer.MAX_VALUE);
    }

    protected void initData() {
        // Failures reading the extras are swallowed, leaving the message null so nothing is drawn
        // from it.
        try {
            mMessageBean = (MessageBean) getIntent().getSerializableExtra("data");
            rid = getIntent().getIntExtra("EXT_DATA_ID", -1);
        } catch (Exception e) {}

        if (mMessageBean != null) {
            showData(mMessageBean);
        }

        if (rid != -1) {
            getMessageDetail(rid);
        }
    }

    private void showData(MessageBean bean) {

        mTvMessageTitle.setText(bean.title);
        mTvTime.setText(bean.cts_display);
        mTvContent.setText(bean.detail_display_n);
    }

    private void getMessageDetail(int id) {

        mReminderControl.getMessageDetail(id, new NetListener<MessageDetail>(this) {

            @Override
            protected void onControlResponseOk(ResponseData<MessageDetail> responseData) {

                MessageDetail messageDetail =  responseData.getData();
                // The read mark uses the rlid of the fetched detail, not the id that was asked
                // for, and it is sent only once the fetch succeeds.
                showData(messageDetail.detail);
                markMessageRead(messageDetail.detail.rlid);
            }
        });
    }

    /**
     *  mark message item be read
     *
     *  @param id
     */
    private void markMessageRead(int id) {

        // The server picks the message to mark by its rlid key.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("rlid", id);

        // mark messagelist item be read
        mReminderControl.postMessageRead(params, new NetListener<BaseBean>(this) {

            // Both outcomes are left empty, so marking read changes nothing on this screen.
            @Override
            protected void onControlResponseOk(ResponseData<BaseBean> responseData) {
                // nothing
            }

            @Override
            protected void onControlResponseError(ResponseData<BaseBean> responseData) {
                // do nothing
            }
        });
    }
}

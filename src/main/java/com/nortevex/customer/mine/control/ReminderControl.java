/*
 * Calls the reminder endpoints: a list and mark-read that take caller maps, a detail lookup by
 * rid, and an unread count with no parameters. Each method passes its request and bean class to
 * execReqInTask and returns the resulting string. Nothing here refreshes the unread count after
 * postMessageRead, so getUnreadCount has to be called separately for an updated total.
 */
package com.nortevex.customer.mine.control;

import com.calterel.android.netframework.RequestData;
import com.calterel.android.netframework.control.IControlListener;
import com.nortevex.customer.base.control.BaseNetControl;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.mine.data.bean.message.MessageDetail;
import com.nortevex.customer.mine.data.bean.message.MessageList;
import com.nortevex.customer.mine.data.bean.message.MessageUnreadCount;

import java.util.HashMap;

public class ReminderControl extends BaseNetControl {
    /**
     * 获取提醒消息列表
     */
    public String getMessageList(HashMap<String, Object> params, IControlListener<MessageList> listener) {
        // Paging and filter keys come only from params; an empty map sends no query parameters.
        RequestData request = RequestData.Builder.newBuilder()
                .method("get")
                .pathUrl("/api/v2/reminder/list")
                .paramsMap(params)
                .build();
        return execReqInTask(request, listener, MessageList.class);
    }

    /**
     * 获取消息详情
     */
    public String getMessageDetail(int rid, IControlListener<MessageDetail> listener) {
        // rid is sent as an int under the same key name.
        RequestData request = RequestData.Builder.newBuilder()
                .method("get")
                .pathUrl("/api/v2/reminder/detail")
                .params("rid", rid)
                .build();
        return execReqInTask(request, listener, MessageDetail.class);
    }

    /**
     * 标记消息为已读
     */
    public String postMessageRead(HashMap<String, Object> params, IControlListener<BaseBean> listener) {
        // Uses POST. Which messages are marked depends entirely on the keys the caller put in
        // params.
        RequestData request = RequestData.Builder.newBuilder()
                .method("post")
                .pathUrl("/api/v2/reminder/mark_read")
                .paramsMap(params)
                .build();
        return execReqInTask(request, listener, BaseBean.class);
    }

    /**
     * 获取未读消息数量
     */
    public String getUnreadCount(IControlListener<MessageUnreadCount> listener) {
        // No parameters; the count covers whatever the endpoint attributes to the current request
        // context.
        RequestData request = RequestData.Builder.newBuilder()
                .method("get")
                .pathUrl("/api/v2/reminder/get_unread_count")
                .build();
        return execReqInTask(request, listener, MessageUnreadCount.class);
    }
}

/*
 * Builds the requests for the bid endpoints and runs each through BaseNetControl.execReqInTask.
 * That call takes the listener and the bean class to parse into, and its string result is returned
 * to the caller unchanged.
 */
package com.nortevex.customer.task.control;

import com.calterel.android.netframework.RequestData;
import com.calterel.android.netframework.control.IControlListener;
import com.nortevex.customer.base.control.BaseNetControl;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.task.data.bean.bid.BidList;
import com.nortevex.customer.task.data.bean.bid.BidParams;

import java.util.ArrayList;

public class BidControl extends BaseNetControl {

    public String getBidList(BidParams params, IControlListener<BidList> listener) {

        // paramsObj turns the BidParams object into request parameters, so its fields are not
        // listed one by one here.
        RequestData request = RequestData.Builder.newBuilder()
                .method("get")
                .pathUrl("/api/v2/trans_bid/list")
                .paramsObj(params)
                .build();

        return execReqInTask(request, listener, BidList.class);
    }

    // 司机全部不合适
    public String disapproveAll(int taskId, ArrayList<String> commentList, IControlListener<BaseBean> listener) {

        // Sends the task id as a string, and joins all comments into one comment parameter with
        // StringUtil.array2String and a full-width comma separator.
        RequestData request = RequestData.Builder.newBuilder()
                .method("post")
                .pathUrl("/api/v2/trans_bid/no_select")
                .params("trans_task_id", String.valueOf(taskId))
                .params("comment", StringUtil.array2String(commentList, "，"))
                .build();

        return execReqInTask(request, listener, BaseBean.class);
    }
}

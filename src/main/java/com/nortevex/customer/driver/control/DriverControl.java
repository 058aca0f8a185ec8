/*
 * Builds the driver-related server requests for a transport task. These fetch a driver's detail,
 * evaluations, praise feedback and recharge info, select a driver, or dismiss a driver with or
 * without fault. Each method fills a RequestData with a path, an HTTP method and parameters, then
 * passes it to the inherited execReqInTask along with the bean class the response is parsed into.
 * The returned String comes straight from execReqInTask, and the listener receives the parsed
 * result.
 */
package com.nortevex.customer.driver.control;

import com.calterel.android.netframework.RequestData;
import com.calterel.android.netframework.control.IControlListener;
import com.nortevex.customer.base.control.BaseNetControl;
import com.nortevex.customer.base.data.bean.MsgCode;
import com.nortevex.customer.driver.data.bean.DriverDetail;
import com.nortevex.customer.driver.data.bean.EvaList;
import com.nortevex.customer.driver.data.bean.FeedbackList;
import com.nortevex.customer.driver.data.bean.RechargeInfo;

import java.util.HashMap;

public class DriverControl extends BaseNetControl {

    // 获取司机详情
    public String getDriverDetail(int bidId, int taskId, int driverId, boolean isWithBid,
            IControlListener<DriverDetail> listener) {

        RequestData request = RequestData.Builder.newBuilder()
                .pathUrl("/api/v2/trans_driver/detail")
                .method("get")
                .params("bid_id", String.valueOf(bidId))
                .params("task_id", taskId)
                .params("driver_id", driverId)
                .params("is_with_task", isWithBid ? 1 : 0)
                .build();

        return execReqInTask(request, listener, DriverDetail.class);
    }

    // 获取司机评价信息
    public String getDriverEvaluation(int driverId, int pageNumber, int perPage,
            IControlListener<EvaList> listener) {

        RequestData request = RequestData.Builder.newBuilder()
                .pathUrl("/api/v1/to_driver_evaluation/list")
                .method("get")
                .params("did", String.valueOf(driverId))
                .params("page", String.valueOf(pageNumber))
                .params("perpage", String.valueOf(perPage))
                .build();

        return execReqInTask(request, listener, EvaList.class);
    }

    // 选择司机
    public String pickDriver(int bidId, int taskId, int driverId, int ctid, IControlListener<MsgCode> listener) {

        RequestData request = RequestData.Builder.newBuilder()
                .pathUrl("/api/v2/trans_bid/act")
                .method("post")
                .params("action", "select")
                .params("trans_task_id", String.valueOf(taskId))
                .params("task_id", taskId)
                .params("driver_id", driverId)
                .params("ctid", ctid < 0 ? "" : String.valueOf(ctid))
                .params("bid_id", bidId)
                .build();

        return execReqInTask(request, listener, MsgCode.class);
    }

    // 获取充值信息
    public String getRechargeInfo(int bidId, int taskId, int driverId, IControlListener<RechargeInfo> listener) {

        RequestData request = RequestData.newBuilder()
                .pathUrl("/api/v2/trans_bid/get_need_recharge_info_by_trans_bid")
                .method("get")
                .params("bid_id", bidId)
                .params("task_id", taskId)
                .params("driver_id", driverId)
                .build();

        return execReqInTask(request, listener, RechargeInfo.class);
    }


    // 针对司机违规行为，辞退司机
    public String fireDriver(int bidId, int taskId, int driverId, HashMap<String, Object> reasonData, IControlListener<MsgCode> listener) {

        RequestData request = RequestData.Builder.newBuilder()
                .pathUrl("/api/v2/trans_bid/act")
                .method("post")
                .params("action", "fire_for_driver_fault")
                .params("bid_id", bidId)
                .params("task_id", taskId)
                .params("driver_id", driverId)
                .paramsMap(reasonData)
                .build();

        return execReqInTask(request, listener, MsgCode.class);
    }

    /**
     * 辞退司机（非司机过错）
     */
    public String fireDriverNoFault(int bid_id, int task_id, int driver_id, HashMap<String, Object> request_param, IControlListener<MsgCode> sListener) {

        RequestData request = RequestData.Builder.newBuilder()
                .pathUrl("/api/v2/trans_bid/act")
                .method("post")
                .params("action", "fire_for_driver_not_fault")
                .params("bid_id", bid_id)
                .params("task_id", task_id)
                .params("driver_id", driver_id)
                .paramsMap(request_param)
                .build();

        return execReqInTask(request, sListener, MsgCode.class);
    }

    // 获取司机feedback信息
    public String getDriverFeedbacks(int did, long before, long after, IControlListener<FeedbackList> listener) {

        RequestData request = RequestData.Builder.newBuilder()
                .pathUrl("/api/v1/to_driver_feedback/praise_list_for_driver")
                .method("get")
                .params("type", 100)
                .params("before", before == -1 ? "" : String.valueOf(before))
                .params("after", after == -1 ? "" : String.valueOf(after))
                .params("did", did)
                .build();

        return execReqInTask(request, listener, FeedbackList.class);
    }

}

/*
 * Builds the trans_event network requests and hands each one to the inherited execReqInTask,
 * together with the caller's listener and the bean class the response is parsed into. Every method
 * follows the same steps. It assembles a RequestData with the builder (HTTP method, a path under
 * /api/v2/trans_event, and parameters), passes it on, and returns execReqInTask's string directly
 * as the request's identifier. Reads use get and the three state-changing calls use post. The
 * class keeps no fields of its own, so its methods need no particular call order.
 */
package com.nortevex.customer.trans.control;

import com.calterel.android.netframework.RequestData;
import com.calterel.android.netframework.control.IControlListener;
import com.nortevex.customer.base.control.BaseNetControl;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.MsgCode;
import com.nortevex.customer.mine.data.bean.car_record.CarRecord;
import com.nortevex.customer.trans.data.bean.CalendarParams;
import com.nortevex.customer.trans.data.bean.DriverTrack;
import com.nortevex.customer.trans.data.bean.GPSDeviceStatusBean;
import com.nortevex.customer.trans.data.bean.StayPointListBean;
import com.nortevex.customer.trans.data.bean.TransDetailBean;
import com.nortevex.customer.trans.data.bean.TransEventCountListBean;
import com.nortevex.customer.trans.data.bean.TransEventInfo;

import java.util.HashMap;

public class TransEventControl extends BaseNetControl {

    /**
     * 获取每天任务列表
     *
     * @return 请求的唯一标识
     */
    public String getCalendar(CalendarParams params, IControlListener<TransEventInfo> controlListener) {
        // The fixed coord_sys value 2 is added before the CalendarParams fields are merged in, and
        // getDriverTrack sends the same value. Which CalendarParams fields go out is governed by
        // its getExcludeValue, which marks -1 and "-1" as values to leave out.
        RequestData req = RequestData.Builder.newBuilder()
                .method("get").pathUrl("/api/v2/trans_event/calendar")
                .params("coord_sys", 2).paramsObj(params).build();
        return execReqInTask(req, controlListener, TransEventInfo.class);
    }

    /**
     * 获取指定日期的任务数量
     *
     * @return 请求的唯一标识
     */
    public String getEventCount(int warehouseId, String date,
                                IControlListener<TransEventCountListBean> controlListener) {
        // Both filters go out as plain query parameters. The date string is forwarded exactly as
        // the caller formatted it, with no parsing here.
        RequestData req = RequestData.Builder.newBuilder()
                .method("get").pathUrl("/api/v2/trans_event/get_event_count")
                .params("warehouse_id", warehouseId)
                .params("date", date).build();
        return execReqInTask(req, controlListener, TransEventCountListBean.class);
    }

    /**
     * 获取事件详情
     *
     * @return 请求的唯一标识
     */
    public String getTransDetail(int transEventId, IControlListener<TransDetailBean> controlListener) {
        RequestData req = RequestData.Builder.newBuilder()
                .method("get").pathUrl("/api/v2/trans_event/detail")
                .params("trans_event_id", transEventId)
                .build();
        return execReqInTask(req, controlListener, TransDetailBean.class);
    }

    /**
     * 获取 车辆轨迹
     *
     * @param checkInTime  打卡时间
     * @param completeTime 离队时间
     * @return 请求的唯一标识
     */
    public String getDriverTrack(String driverId, String checkInTime, String completeTime, IControlListener<DriverTrack> controlListener) {
        // checkInTime and completeTime bound the track window and are forwarded as given strings.
        // Nothing checks that completeTime comes after checkInTime.
        RequestData req = RequestData.Builder.newBuilder()
                .method("get").pathUrl("/api/v2/trans_event/get_car_onway_monitor")
                .params("coord_sys", 2)
                .params("driver_id", driverId)
                .params("check_in_time", checkInTime)
                .params("complete_time", completeTime).build();
        return execReqInTask(req, controlListener, DriverTrack.class);
    }

    /**
     * 获取GPS设备状态
     *
     * @return 接口编号
     */
    public String getGPSDeviceStatus(String transEventId, NetListener<GPSDeviceStatusBean> listener) {
        // Unlike the other methods, this one accepts a NetListener. The event id is taken as a
        // String here, while getTransDetail takes it as an int.
        RequestData req = RequestData.Builder.newBuilder()
                .method("get").pathUrl("/api/v2/trans_event/gps_device_status")
                .params("trans_event_id", transEventId)
                .build();
        return execReqInTask(req, listener, GPSDeviceStatusBean.class);
    }

    /**
     * 车辆停留点 详情
     *
     * @return 请求的唯一标识
     */
    public String getStayPointDetail(String transEventId, int stayDuration, boolean withPagination,
                                     IControlListener<StayPointListBean> controlListener) {
        // without_pagination is the inverse of withPagination: true sends 0 and false sends 1. For
        // example, getStayPointDetail(id, 30, false, l) sends stay_duration=30 and
        // without_pagination=1.
        RequestData req = RequestData.Builder.newBuilder()
                .method("get").pathUrl("/api/v2/trans_event/stay_point_detail")
                .params("trans_event_id", transEventId)
                .params("stay_duration", stayDuration)
                .params("without_pagination", (withPagination ? 0 : 1))
                .build();
        return execReqInTask(req, controlListener, StayPointListBean.class);
    }


    /**
     * Posts a status change for one event, with reason and action forwarded as given. The reply is
     * parsed only as a MsgCode, so the caller gets no updated event data back and must refetch
     * details if needed.
     */
    public String setEventStatus(int eventId, String reason, String action, IControlListener<MsgCode> controlListener) {
        RequestData req = RequestData.Builder
                .newBuilder()
                .pathUrl("/api/v2/trans_event/set_event_status")
                .params("trans_event_id", eventId)
                .params("reason", reason)
                .params("action", action)
                .method("post")
                .build();
        return execReqInTask(req, controlListener, MsgCode.class);
    }

    /**
     * Posts a request to add count vehicles to the event, along with a reason. As with
     * setEventStatus, only a MsgCode comes back.
     */
    public String setAddition(int event_id, int count, String reason, IControlListener<MsgCode> controlListener) {
        RequestData req = RequestData.Builder
                .newBuilder()
                .pathUrl("/api/v2/trans_event/addition")
                .params("trans_event_id", event_id)
                .params("addition_count", count)
                .params("reason", reason)
                .method("post")
                .build();
        return execReqInTask(req, controlListener, MsgCode.class);
    }

    /**
     * The caller builds the entire parameter map, so every key this endpoint expects must already
     * be in it. Nothing is added or checked here.
     */
    public String complaintDriver(HashMap<String, Object> params, IControlListener<MsgCode> listener) {
        RequestData requestData = RequestData.Builder
                .newBuilder()
                .pathUrl("/api/v2/trans_event/complain_not_distribution")
                .paramsMap(params)
                .method("post")
                .build();
        return execReqInTask(requestData, listener, MsgCode.class);
    }

    /**
     * 派车进度列表
     *
     * @return 接口编号
     */
    public String getCarRecordList(HashMap<String, Object> params, IControlListener<CarRecord> listener) {
        // As in complaintDriver, all query parameters come from the caller's map. The response is
        // parsed as CarRecord from the mine package rather than as a trans bean.
        RequestData req = RequestData.Builder.newBuilder()
                .method("get").pathUrl("/api/v2/trans_event/list")
                .paramsMap(params)
                .build();
        return execReqInTask(req, listener, CarRecord.class);
    }

}

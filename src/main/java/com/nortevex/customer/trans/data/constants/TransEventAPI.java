/*
 * Gathers the relative server paths for trip-event requests as interface constants, so any class
 * can use them without an instance. Each path starts with a slash and a version segment and must
 * be joined to a host before a request is sent.
 */
package com.nortevex.customer.trans.data.constants;

public interface TransEventAPI {
    String PATH_TRANS_EVENT_CALENDAR = "/api/v2/trans_event/calendar";
    String PATH_TRANS_EVENT_GET_EVENT_COUNT = "/api/v2/trans_event/get_event_count";
    String PATH_TRANS_EVENT_DETAIL = "/api/v2/trans_event/detail";
    String PATH_CAR_RECORD_LIST = "/api/v2/trans_event/list";
    String PATH_STAY_POINT_DETAIL = "/api/v2/trans_event/stay_point_detail";
    String PATH_SET_EVENT_STATUS = "/api/v2/trans_event/set_event_status";
    String PATH_GET_CAR_ONWAY_MONITOR = "/api/v2/trans_event/get_car_onway_monitor";
    String PATH_GPS_DEVICE_STATUS = "/api/v2/trans_event/gps_device_status";
    String PATH_ADDITION = "/api/v2/trans_event/addition";
    String PATH_COMPLAIN_NOT_DISTRIBUTION = "/api/v2/trans_event/complain_not_distribution";

}

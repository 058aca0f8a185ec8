/*
 * Records one user action twice, as a Umeng analytics event and through CollectBILogUtil, using
 * the same event id and, when given, the same parameter map for both.
 */
package com.nortevex.customer.base.loghelper;

import java.util.HashMap;

/**
 * 用户行为日志采集类
 * @className UserBehaviorCollecter
 */
public class UserBehaviorCollecter {
    
    public static void collect(String umengEventId) {
        UmengEventUtil.collectEvent(umengEventId);
        CollectBILogUtil.collectActionLog(umengEventId);
    }
    
    public static void collectWithParams(String umengEventId, HashMap map) {
        UmengEventUtil.collectEventWithParams(umengEventId, map);
        CollectBILogUtil.collectActionLogWithParams(umengEventId, map);
    }
}

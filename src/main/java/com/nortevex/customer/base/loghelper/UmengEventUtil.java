/*
 * Thin static wrappers that forward an event id, with or without a parameter map, to the Umeng
 * analytics agent using the app-wide context.
 */
package com.nortevex.customer.base.loghelper;

import com.umeng.analytics.MobclickAgent;
import com.nortevex.customer.base.utils.AppUtil;

import java.util.HashMap;

/**
 * umeng 事件统计工具
 */
public class UmengEventUtil {

    /**
     * 收集事件
     */
    public static void collectEvent(String eventId) {
        MobclickAgent.onEvent(AppUtil.getContext(), eventId);
    }

    /**
     * 收集带有参数的事件
     */
    public static void collectEventWithParams(String eventId, HashMap map) {

        MobclickAgent.onEvent(AppUtil.getContext(), eventId, map);
    }
}

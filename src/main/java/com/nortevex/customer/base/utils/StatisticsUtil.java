/*
 * Forwards user-behaviour events to MobclickAgent, except in debuggable builds or when the saved
 * username is the test account.
 */
package com.nortevex.customer.base.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.nortevex.customer.base.Globals;

/**
 * 统计事件
 */
public class StatisticsUtil {
    private static Boolean isStaticsEvent = null;

    /**
	 * 用户行为统计
	 * 注意：不要传递用户隐私字段，可传递id避免跟其他埋点重复
	 * @param context
	 * @param eventId id要不同
	 */
	public static void onEvent(Context context, String eventId) {
	    // Decided on the first event and cached for the process, so a later username change does
	    // not change it.
	    if (isStaticsEvent == null) {
	        // 调试包和测试账号不统计
	        isStaticsEvent = (!Globals.Debuggable)
	                && ((!PreferenceUtil.getString("username", "")
        	                .equals("demo_tester")));
	    }
	    if (isStaticsEvent) {
	        MobclickAgent.onEvent(context, eventId);
	    }
	}
}

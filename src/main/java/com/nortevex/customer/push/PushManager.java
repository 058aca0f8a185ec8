/*
 * Fans each push operation out to both the Mi push and JPush clients: initialisation, binding the
 * user alias and clearing it. The JPush alias request takes no alias argument, unlike the Mi call.
 */
package com.nortevex.customer.push;

import android.content.Context;

import com.nortevex.customer.push.jpush.JPushUtil;
import com.nortevex.customer.push.mi.MiPushUtil;

/**
 * 推送管理类
 */
public class PushManager {

    public static void init(Context context, boolean isDebug) {
        MiPushUtil.init(context, isDebug);
        JPushUtil.init(context);
    }

    /**
     * 设置推送用户别名、标签
     */
    public static void setAlias(Context context, String alias) {
        MiPushUtil.setAlias(context, alias);
        JPushUtil.requestAliasTopics();
    }

    /**
     * 取消用户别名、标签
     */
    public static void unsetAlias(Context context) {
        MiPushUtil.unsetAlias(context);
        JPushUtil.removeTagsAlias(context);
    }
}

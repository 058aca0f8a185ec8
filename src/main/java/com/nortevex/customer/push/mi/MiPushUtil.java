/*
 * Calls MiPushClient for this app. init registers the app with the Xiaomi push service and can
 * send SDK logs to LogUtil. setAlias and unsetAlias manage the device alias, and setAlias always
 * sends the caller's id with ALIAS_PREFIX in front.
 */
package com.nortevex.customer.push.mi;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.base.utils.LogUtil;

import java.util.List;

public class MiPushUtil {

    private static final String ALIAS_PREFIX = "b_";

    private static final String APP_ID = "YOUR_MIPUSH_APP_ID";
    private static final String APP_KEY = "YOUR_MIPUSH_APP_KEY";

    public static void init(Context ctx, boolean isDebug) {
        // Registration is skipped in every process other than the main one, but the debug logger
        // below is still installed.
        if (AppUtil.isMainProcess()) {
            MiPushClient.registerPush(ctx.getApplicationContext(),
                    APP_ID, APP_KEY);
        }

        if (isDebug) {
            Logger.setLogger(ctx.getApplicationContext(), new LoggerInterface() {
                @Override
                public void setTag(String tag) {
                    // ignore
                }

                @Override
                public void log(String content) {
                    LogUtil.d(content);
                }

                @Override
                public void log(String content, Throwable t) {
                    LogUtil.e(content, t);
                }
            });
        }
    }

    /**
     * 设置别名
     */
    public static void setAlias(Context ctx, String alias) {
        String result = getAliasById(alias);
        LogUtil.d("setAlias: " + result);
        if (result != null) {
            MiPushClient.setAlias(ctx, result, null);
        }
    }

    /**
     * 卸载别名
     */
    public static void unsetAlias(Context ctx) {
        // Removes every alias the SDK reports for this device, whether or not it carries the
        // prefix; a null or empty list does nothing.
        List<String> aliasList = MiPushClient.getAllAlias(ctx);
        if (aliasList != null && aliasList.size() > 0) {
            for (String alias : aliasList) {
                MiPushClient.unsetAlias(ctx, alias, null);
            }
        }
    }

    /**
     * Maps an id to its alias, so "42" becomes "b_42"; null stays null, and setAlias then skips
     * the SDK call.
     */
    public static String getAliasById(String uid) {
        return uid == null ? null : ALIAS_PREFIX + uid;
    }
}

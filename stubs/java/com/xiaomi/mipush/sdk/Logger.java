// Stand-in for the Xiaomi push SDK's Logger (com.xiaomi.mipush.sdk): the stand-in's push client
// writes what it does to the logger set here.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {
    private static volatile LoggerInterface logger;

    public static void setLogger(Context context, LoggerInterface loggerInterface) {
        logger = loggerInterface;
        if (loggerInterface != null) {
            loggerInterface.setTag("MiPush");
        }
    }

    static void log(String content) {
        LoggerInterface current = logger;
        if (current != null) {
            current.log(content);
        }
    }
}

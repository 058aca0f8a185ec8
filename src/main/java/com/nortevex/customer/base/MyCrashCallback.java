/*
 * Handles crashes passed on by the utility library: it records the exception through
 * HealthMonitorHelper, finishes the foreground activity if there is one, and always returns false.
 */
package com.nortevex.customer.base;

import android.app.Activity;

import com.calterel.android.baseutils.CrashReportHandler;
import com.nortevex.customer.base.manager.ActivityManagerY;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.base.utils.HealthMonitorHelper;

public class MyCrashCallback implements CrashReportHandler.CrashCallback {
    @Override
    public boolean onCrash(Throwable e) {
        HealthMonitorHelper.exceptionMark(AppUtil.getContext(), e);

        // finish foreground activity
        Activity activity = ActivityManagerY.getInstance().getForegroundActivity();
        if (activity != null) {
            activity.finish();
        }
        return false;
    }
}

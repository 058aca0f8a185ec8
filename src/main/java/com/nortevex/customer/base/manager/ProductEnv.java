/*
 * Switches the production API between a main and a backup server URL, and persists the choice in
 * private shared preferences. Callers report update and login outcomes. In the production
 * environment, a failure while on the main URL probes the backup, and a failure while on the
 * backup jumps straight back to main. detectMainEnv probes the main server when the app is on the
 * backup. Each probe kind is limited to five attempts per time window, tracked in a persisted
 * record. A successful probe switches Globals' server URL and clears that record.
 */
package com.nortevex.customer.base.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.alibaba.fastjson.JSONObject;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.base.utils.LogUtil;
import com.nortevex.customer.base.utils.StatisticsUtil;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.main.control.DetectProductControl;

import java.util.concurrent.atomic.AtomicBoolean;

public class ProductEnv {

    private static final String NAME_SHARED_PREF = "shared_pref_product_env";

    private static final String KEY_API_URL = "key_api_url";

    /**
     * Both detect records are stored as "window##firstTimestamp##attempt", for example
     * "3##1700000000000##2".
     */
    private static final String BACKUP_ENV_DETECT_DATA = "backup_env_detect_data";

    private static final String MAIN_ENV_DETECT_DATA = "main_env_detect_data";

    private static final String TAG = ProductEnv.class.getSimpleName();

    private static final String DATA_SEPARATOR = "##";

    private static final ProductEnv INSTANCE = new ProductEnv();

    /**
     * Both flags start true. Failover is considered as soon as either one is false.
     */
    private AtomicBoolean mUpdateResult = new AtomicBoolean(true);
    private AtomicBoolean mLoginResult = new AtomicBoolean(true);
    private DetectProductControl mControl = new DetectProductControl();
    private SharedPreferences mSharedPref = AppUtil.getContext().getSharedPreferences(NAME_SHARED_PREF, Context
            .MODE_PRIVATE);

    private ProductEnv() {
    }

    public static ProductEnv getInstance() {
        return INSTANCE;
    }

    public void setUpdateResult(boolean result) {
        // Outside the production environment, reported results are ignored, so the flags never
        // change.
        if (!AppUtil.isProductEnv()) {
            return;
        }
        mUpdateResult.set(result);
        resultChanged();
    }

    public void setLoginResult(boolean result) {
        if (!AppUtil.isProductEnv()) {
            return;
        }
        mLoginResult.set(result);
        resultChanged();
    }

    private void resultChanged() {
        if (Globals.Debuggable) {
            LogUtil.d(TAG, String.format("[ProductEnv] update: " + mUpdateResult.get() + " ; loginortask: " +
                    mLoginResult.get()));
        }
        if (!mUpdateResult.get() || !mLoginResult.get()) {
            // On the main URL the flags are not reset here. They are reset only when the backup
            // probe succeeds, so each further failure report triggers another counted probe
            // attempt.
            if (isMainProduct()) {
                tryDetectBackProductEnv();
            } else {
                setProductUrl("http://api.example");
                resetResultRecord();
            }
        }
    }

    private void resetResultRecord() {
        mUpdateResult.set(true);
        mLoginResult.set(true);
    }

    private boolean isMainProduct() {
        return TextUtils.equals(Globals.getServerURL(), "http://api.example");
    }

    public void tryDetectBackProductEnv() {
        // The window length is 3 hours. A stored record is reused only when its first field
        // matches this window type.
        int rangeType = 3;
        int detectSeq = 0;
        long firstDetectTimestamp = System.currentTimeMillis();
        String detectDataStr = getGlobalString(BACKUP_ENV_DETECT_DATA, null);
        if (!StringUtil.isEmpty(detectDataStr)) {
            try {
                String[] split = detectDataStr.split(DATA_SEPARATOR);
                if (split.length >= 3 && Integer.parseInt(split[0]) == rangeType) {
                    long timestamp = Long.parseLong(split[1]);
                    detectSeq = Integer.parseInt(split[2]);
                    firstDetectTimestamp = timestamp;
                    if (detectSeq < 0) {
                        detectSeq = 0;
                    }
                }
            } catch (Exception e) {
                if (Globals.Debuggable) {
                    e.printStackTrace();
                }
            }
        }
        long currentTimeMillis = System.currentTimeMillis();
        // 超出检测时间窗口后重新计数
        if (currentTimeMillis - firstDetectTimestamp >= DateUtils.HOUR_IN_MILLIS * rangeType) {
            firstDetectTimestamp = currentTimeMillis;
            detectSeq = 0;
        }
        int realDetectSeq = detectSeq + 1;
        // Only attempts 1 to 5 probe. After a fifth failure the stored attempt is 5, so later
        // calls in that window compute 6 and send nothing.
        if (realDetectSeq < 6) {
            detectBackProductEnv(rangeType, firstDetectTimestamp, realDetectSeq);
        }
    }

    private void detectBackProductEnv(final int rangeType, final long firstDetectTimestamp, final int detectSeq) {
        // On success, the backup becomes the server URL, the flags are reset, and the record is
        // cleared. On error, this attempt and its window start are saved for the next call to
        // count from. The statistics event is logged whenever a probe is sent.
        mControl.detectProductEnv("http://backup-api.example", new NetListener<JSONObject>(null) {
            @Override
            protected void onControlResponseOk(ResponseData<JSONObject> pResponseData) {
                setProductUrl("http://backup-api.example");
                resetResultRecord();
                putGlobalString(BACKUP_ENV_DETECT_DATA, null);
            }

            @Override
            protected void onControlResponseError(ResponseData<JSONObject> pResponseData) {
                StringBuffer buffer = new StringBuffer(32);
                buffer.append(rangeType).append(DATA_SEPARATOR).append(firstDetectTimestamp).append(DATA_SEPARATOR)
                        .append(detectSeq);
                putGlobalString(BACKUP_ENV_DETECT_DATA, buffer.toString());
            }
        });
        statisticsEvent("check_backup_api_status");
    }

    public void detectMainEnv(final Runnable callback) {
        if (callback == null) {
            // The callback must be non-null because it is always run exactly once, either
            // synchronously from the finally block or later by the probe listener.
            throw new NullPointerException("callback must valid");
        }

        boolean shouldCallBack = true;

        try {
            if (AppUtil.isProductEnv()) {
                if (!isMainProduct()) {
                    // This window lasts one day, checked against DAY_IN_MILLIS. Its record is kept
                    // under its own key, separate from the backup probe's record.
                    int rangeType = 24;
                    int detectSeq = 0;
                    long firstDetectTimestamp = System.currentTimeMillis();
                    String detectDataStr = getGlobalString(MAIN_ENV_DETECT_DATA, null);
                    if (!StringUtil.isEmpty(detectDataStr)) {
                        try {
                            String[] split = detectDataStr.split(DATA_SEPARATOR);
                            if (split.length >= 3 && Integer.parseInt(split[0]) == rangeType) {
                                long timestamp = Long.parseLong(split[1]);
                                detectSeq = Integer.parseInt(split[2]);
                                firstDetectTimestamp = timestamp;
                                if (detectSeq < 0) {
                                    detectSeq = 0;
                                }
                            }
                        } catch (Exception e) {
                            if (Globals.Debuggable) {
                                e.printStackTrace();
                            }
                        }
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    // 超出检测时间窗口后重新计数
                    if (currentTimeMillis - firstDetectTimestamp >= DateUtils.DAY_IN_MILLIS) {
                        firstDetectTimestamp = currentTimeMillis;
                        detectSeq = 0;
                    }
                    int realDetectSeq = detectSeq + 1;
                    if (realDetectSeq < 6) {
                        detectMainEnvInternal(rangeType, firstDetectTimestamp, realDetectSeq, callback);
                        // The flag is cleared only after the probe was started without throwing.
                        // If starting it throws, the finally block still runs the callback.
                        shouldCallBack = false;
                    }
                }
            }
        } catch (Exception e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        } finally {
            if (shouldCallBack) {
                callback.run();
            }
        }
    }

    private void detectMainEnvInternal(final int rangeType, final long firstDetectTimestamp, final int detectSeq,
            final Runnable callback) {

        mControl.detectProductEnv("http://api.example", new NetListener<JSONObject>(null) {
            @Override
            protected void onControlResponseOk(ResponseData<JSONObject> pResponseData) {
                // Unlike the backup probe, success here leaves the update and login flags
                // unchanged.
                setProductUrl("http://api.example");
                putGlobalString(MAIN_ENV_DETECT_DATA, null);
            }

            @Override
            protected void onControlResponseError(ResponseData<JSONObject> pResponseData) {
                StringBuffer buffer = new StringBuffer(32);
                buffer.append(rangeType).append(DATA_SEPARATOR).append(firstDetectTimestamp).append(DATA_SEPARATOR)
                        .append(detectSeq);
                putGlobalString(MAIN_ENV_DETECT_DATA, buffer.toString());
            }

            @Override
            protected void onFinally(ResponseData<JSONObject> pResponseData) {
                // Running the callback is deferred to the listener's onFinally hook instead of
                // happening synchronously.
                callback.run();
            }
        });
        statisticsEvent("check_main_api_status");
    }

    public String getProductUrl() {
        // Falls back to the main URL when no URL has been stored.
        return getGlobalString(KEY_API_URL, "http://api.example");
    }

    private void setProductUrl(String url) {
        // 仅在生产环境下切换到生产地址
        if (!AppUtil.isProductEnv()) {
            return;
        }

        // A URL that AppUtil does not recognize as a production address is ignored, so nothing is
        // changed or stored.
        if (!AppUtil.isProductEnv(url)) {
            return;
        }

        // Updates the server URL in memory and persists it, so getProductUrl returns it later.
        Globals.setServerURL(url);
        putGlobalString(KEY_API_URL, url);
        statisticsEvent("exchange_api");
    }

    private void putGlobalString(String key, String value) {
        // apply writes to disk asynchronously. The in-memory preferences change at once, but the
        // write can be lost if the process dies before it completes.
        mSharedPref.edit().putString(key, value).apply();
    }

    private String getGlobalString(String key, String defValue) {
        return mSharedPref.getString(key, defValue);
    }

    private void statisticsEvent(String event) {
        StatisticsUtil.onEvent(AppUtil.getContext(), event);
    }
}

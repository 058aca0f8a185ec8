/*
 * Static helpers on top of the base utility class for network, storage, memory, time and
 * cached-account queries. Several read values cached through PreferenceUtil: the "config" and
 * "customer" objects, and the "net_traffic" float that saveCurrentNetTraffic writes from
 * getTraffic and getLastNetTraffic reads back. gotoCreateTask gates the task-creation screen on a
 * server check and then on the cached config. Sizes come out in megabytes at two decimals.
 */
package com.nortevex.customer.base.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.calterel.android.baseutils.AppUtils;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.CustomerInfo;
import com.nortevex.customer.task.control.LineTaskControl;
import com.nortevex.customer.task.data.bean.create.ConfigInfo;
import com.nortevex.customer.task.data.bean.create.CreateLineTaskBean;
import com.nortevex.customer.task.data.bean.create.IsCreateTaskBean;
import com.nortevex.customer.task.ui.module.task.CreateTaskOneStepActivity;

import java.io.File;
import java.io.FilenameFilter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AppUtil extends AppUtils {
    /**
     * Only files whose names start with this prefix are deleted by clearExternalFileDir.
     */
    public static final String TEMP_FILE_PREFIX = "temp";
    public static final String CALTEREL_TEMP_DIR_NAME = "calterel";

    public static String getAppChannel() {
        String channel = "rel";

        return channel;
    }

    /**
     * Returns the active network's type name only when it is available, connected and CONNECTED;
     * otherwise, including when there is no active network, it returns an empty string, never
     * null.
     */
    public static String getNetWorkType(Context context) {
        String netType = "";
        ConnectivityManager cmgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cmgr.getActiveNetworkInfo();
        if (info != null) {
            if (info.isAvailable() && info.isConnected() && (info.getState() == NetworkInfo.State.CONNECTED)) {
                netType = info.getTypeName();
                if (Globals.Debuggable) {
                    LogUtil.d("network state = " + info.getTypeName());
                }
            }
        }

        return netType;
    }

    public static void gotoCreateTask(final Activity activity, final int sourceType, final int srcId, final int todoId) {
        gotoCreateTask(activity, sourceType, srcId, todoId, null);
    }

    public static void gotoCreateTask(final Activity activity, final int sourceType, final int srcId, final int todoId,
                                      final CreateLineTaskBean exclusiveVehicleRequest) {

        // The screen is launched only from inside the response callback, after both the server
        // reply and the cached "config" allow creation.
        LineTaskControl control = new LineTaskControl();
        control.enableCreateTask(new NetListener<IsCreateTaskBean>(activity) {

            @Override
            protected void onControlResponseOk(ResponseData<IsCreateTaskBean> response) {
                IsCreateTaskBean data = response.getData();
                // A server refusal shows its reason and returns before the cached config is read.
                if (!data.can_create_trans_task) {
                    UIUtil.showToast(data.reason);
                    return;
                }

                // 权限控制：无配置或无创建权限时提示
                ConfigInfo configInfo = (ConfigInfo) PreferenceUtil.getObject("config");
                // A missing cached config is treated like one that denies creation.
                if (configInfo != null && configInfo.canCreateTask()) {
                    CreateTaskOneStepActivity.launch(activity, sourceType, srcId, todoId, exclusiveVehicleRequest);
                } else {
                    UIUtil.showLongToast(R.string.msg_no_permission_create_bidding_task);
                }
            }
        });
    }

    /**
     * 缓存当前时间的网络流量大小
     */
    public static void saveCurrentNetTraffic(Context context) {
        // Snapshot that getLastNetTraffic later returns, for comparison with a new getTraffic
        // reading.
        PreferenceUtil.putParam("net_traffic", getTraffic(context));
    }

    /**
     * 获取上一次(缓存的)的网络流量大小
     */
    public static float getLastNetTraffic() {
        // Returns 0 when nothing was saved; the cast relies on saveCurrentNetTraffic having stored
        // a Float.
        float net_traffic = (Float) PreferenceUtil.getParam("net_traffic", 0f);
        return net_traffic;
    }

    /**
     * 获取sd卡可用大小
     *
     * @param context
     * @return
     */
    public static float getSDAvailableSize(Context context) {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // Bytes to megabytes, e.g. 1,000,000 blocks of 4096 bytes give 4,096,000,000 / 1024 / 1024
        // = 3906.25.
        double sd_size = availableBlocks * blockSize * 1.0 / 1024 / 1024;
        BigDecimal b = new BigDecimal(sd_size);
        // Rounds half up to two decimals before narrowing to float, e.g. 12.345678 becomes 12.35.
        float result = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        if (Globals.Debuggable) {
            LogUtil.d("result = " + result);
        }
        return result;
    }

    /**
     * 获取可用内存大小
     *
     * @param context
     * @return
     */
    public static float getAvailMemory(Context context) {
        // 获取android当前可用内存大小
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // mi.availMem; 当前系统的可用内存
        // 将获取的内存大小规格化
        BigDecimal b = new BigDecimal(mi.availMem * 1.0 / 1024 / 1024);
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * 获取指定应用的累计收发流量（MB），未安装时返回0
     */
    public static float getTraffic(Context context) {
        // Returns on the first installed package matching the one fixed name, summing the bytes
        // sent and received under its uid.
        for (ApplicationInfo appinfo : context.getPackageManager().getInstalledApplications(0)) {
            if (!appinfo.packageName.equals("com.nortevex.driver")) {
                continue;
            }
            int uId = appinfo.uid;
            long tx_radio = TrafficStats.getUidTxBytes(uId);
            long rx_radio = TrafficStats.getUidRxBytes(uId);
            DecimalFormat df = new DecimalFormat("##0.00");// 保留两位小数

            // Formatting to two decimals and parsing back does the rounding, e.g. 5,767,168 bytes
            // give "5.50" and then 5.5f; DecimalFormat rounds half-even by default.
            String trafficStr = df.format((tx_radio + rx_radio) * 1.0 / 1024 / 1024);
            if (Globals.Debuggable) {
                LogUtil.d("trafficStr1 = " + trafficStr);
                LogUtil.d("trafficStr2 = " + Float.valueOf(trafficStr));
            }
            return Float.valueOf(trafficStr);
        }
        return 0.0f;

    }

    /**
     * False both when GPS is off and when the query throws SecurityException, so callers cannot
     * tell these cases apart.
     */
    public static boolean isGpsEnable(Context context) {
        boolean isEnable = false;
        try {
            LocationManager locationManager
                    = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            isEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            if (Globals.Debuggable) {
                LogUtil.e("SystemUtil.isGpsEnable", e);
            }
        }

        return isEnable;
    }

    public static File getExternalFileDir() {
        // Falls back to the external storage root when the subdirectory neither exists nor can be
        // created.
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + CALTEREL_TEMP_DIR_NAME);
        if (dir.exists() || dir.mkdir()) {
            return dir;
        }

        return new File(Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    public static boolean clearExternalFileDir() {
        FilenameFilter filter = new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                return filename.startsWith(TEMP_FILE_PREFIX);
            }
        };

        File dir = getExternalFileDir();

        // True only when at least one matching file existed and every one was deleted; an empty or
        // unlisted directory gives false, like a failed delete.
        boolean result = false;
        File[] deleteFiles = dir.listFiles(filter);
        if (deleteFiles != null && deleteFiles.length > 0) {
            result = true;
            for (File f : deleteFiles) {
                // The &= keeps looping after a failure, so every file is attempted.
                result &= f.delete();
            }

        }

        return result;
    }

    public static String getImei() {
        return ((TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }

    public static String getClient() {
        return "b";
    }

    public static String getTodayDate() {
        return getStringDate(new Date(getTodayZeroTS()));
    }

    public static String getStringDate(Date date) {
        // Uses the device's default time zone and locale.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    /**
     * Midnight of the current day in the default time zone, based on
     * TimeDateUtil.getServerTimeByDiff rather than the device clock; all four sub-day fields are
     * cleared, otherwise leftover milliseconds would shift the result past midnight.
     */
    public static long getTodayZeroTS() {
        Calendar cal = Calendar.getInstance();
        long currentTime =  TimeDateUtil.getServerTimeByDiff();
        cal.setTimeInMillis(currentTime);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }


    /**
     * Collects the trace of ex and then of each cause down to the root; printStackTrace already
     * prints the "Caused by" chain, so the text repeats each cause's trace.
     */
    public static String getCrashMsg(Throwable ex) {
        StringWriter data = new StringWriter();
        PrintWriter pWriter = new PrintWriter(data);
        ex.printStackTrace(pWriter);
        Throwable cause = ex.getCause();

        // loop until the root cause is found
        while (cause != null) {
            cause.printStackTrace(pWriter);
            cause = cause.getCause();
        }
        // Closing flushes the writer so toString sees all text.
        pWriter.close();
        String result = data.toString();
        if (Globals.Debuggable) {
            LogUtil.i("-------------Crash StackTrace--------------");
            LogUtil.e("result = " + ex.getMessage());
            LogUtil.e("result = " + result);

        }

        return result;
    }

    /**
     * 判断是否是线上环境
     */
    public static boolean isProductEnv() {
        return isProductEnv(Globals.getServerURL());
    }

    /**
     * 判断是否是线上环境
     */
    public static boolean isProductEnv(String serverUrl) {
        // Production means exact equality with one of two fixed URLs; TextUtils.equals accepts
        // null, so a null URL yields false.
        return TextUtils.equals("http://api.example", serverUrl)
                || TextUtils.equals("http://backup-api.example", serverUrl);
    }

    /**
     * double四舍五入
     * @param value
     * @param scale
     * @return
     */
    public static double round(double value, int scale) {
        // Half-up rounding on the double's exact binary value, e.g. round(3.14159, 2) gives 3.14
        // and round(0.125, 2) gives 0.13.
        BigDecimal b1 = new BigDecimal(value);
        BigDecimal b2 = b1.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return b2.doubleValue();
    }

    /**
     * 获取货主id
     */
    public static int getCustomerId() {
        // Stays 0 when no customer, or no customer part, is cached.
        int id = 0;
        CustomerInfo customerInfo = (CustomerInfo) PreferenceUtil.getObject("customer");
        if (customerInfo != null) {
            if (customerInfo.customer != null) {
                id = customerInfo.customer.cuid;
            }
        }
        return id;
    }

    /**
     * 判断是否是封装货主
     * @return
     */
    public static boolean isCustomerFengZhuang(){
        CustomerInfo customerInfo = (CustomerInfo) PreferenceUtil.getObject("customer");
        if (customerInfo != null) {
            if (customerInfo.customer != null) {
                // Only the value 1 counts as true.
                return customerInfo.customer.is_fengzhuang_customer == 1;
            }
        }
        return false;
    }

    public static Intent getLaunchIntent() {
        // FLAG_ACTIVITY_NEW_TASK lets this intent start the app's launcher activity from a
        // non-activity context.
        Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(getContext().getPackageName());
        intent.setPackage(null);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent;
    }

}

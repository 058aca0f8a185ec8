/*
 * Records diagnostic and behavior logs into local DAO-backed stores: crash, daily runtime,
 * business, network-request, popup, developer debug, other-error and user-behavior entries. Each
 * collect method first checks a LogConfig switch together with AppUtil.isProductEnv. It then fills
 * a typed bean, attaches the header from getCommonLog and inserts the bean with a newly created
 * DAO. Network logs are split: device network details are read on the calling thread, then a new
 * thread performs a blocking public-IP lookup and the insert. Runtime and debug logs limit growth
 * by deleting one row before inserting whenever 50 or more are stored.
 */
package com.nortevex.customer.base.loghelper;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.calterel.android.baseutils.TimeDateUtils;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.data.bean.CustomerInfo;
import com.nortevex.customer.base.loghelper.bean.AdditionBean;
import com.nortevex.customer.base.loghelper.bean.BusinessLogBean;
import com.nortevex.customer.base.loghelper.bean.BusinessMsgBean;
import com.nortevex.customer.base.loghelper.bean.CommonLogBean;
import com.nortevex.customer.base.loghelper.bean.CrashLogBean;
import com.nortevex.customer.base.loghelper.bean.CrashMsgBean;
import com.nortevex.customer.base.loghelper.bean.DebugLogBean;
import com.nortevex.customer.base.loghelper.bean.DebugMsgBean;
import com.nortevex.customer.base.loghelper.bean.HttpReqLogBean;
import com.nortevex.customer.base.loghelper.bean.HttpReqMsgBean;
import com.nortevex.customer.base.loghelper.bean.LocalLogBean;
import com.nortevex.customer.base.loghelper.bean.LocalMsgBean;
import com.nortevex.customer.base.loghelper.bean.OpsLogBean;
import com.nortevex.customer.base.loghelper.bean.OtherErrorLogBean;
import com.nortevex.customer.base.loghelper.bean.UserBehaviorLogBean;
import com.nortevex.customer.base.loghelper.bean.UserBehaviorMsgBean;
import com.nortevex.customer.base.loghelper.dao.BusinessLogDao;
import com.nortevex.customer.base.loghelper.dao.CrashLogDao;
import com.nortevex.customer.base.loghelper.dao.DebugLogDao;
import com.nortevex.customer.base.loghelper.dao.HttpReqLogDao;
import com.nortevex.customer.base.loghelper.dao.LocalLogDao;
import com.nortevex.customer.base.loghelper.dao.OpsLogDao;
import com.nortevex.customer.base.loghelper.dao.OtherErrorLogDao;
import com.nortevex.customer.base.loghelper.dao.UserBehaviorLogDao;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.base.utils.LogUtil;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.base.utils.TimeDateUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 收集日志信息：运行、错误、网络、业务、弹窗、开发者、其他错误及用户行为日志
 * 
 * 
 */

public class CollectLogUtil {

    /**
     * Builds the device and user header that every log kind in this class attaches to its entry.
     */
    public static CommonLogBean getCommonLog(Context context) {
        // The logged-in customer is read from the preference cache under the key "customer".
        CustomerInfo info = (CustomerInfo) PreferenceUtil
                .getObject("customer");

        CommonLogBean commonLog = new CommonLogBean();
        commonLog.setDevice(AppUtil.getPhoneModel());
        commonLog.setOsv(AppUtil.getOsVersion());
        commonLog.setDid(AppUtil.getImei());
        commonLog.setPlatform("Android");
        // When the cached object or its customer field is missing, uid 0 and mobile "unknown" are
        // used, so the header is still complete before login.
        if (info != null && info.customer != null) {
            commonLog.setUid(info.customer.cuid);
            commonLog.setMobile(info.customer.mobile);
        } else {
            commonLog.setUid(0);
            commonLog.setMobile("unknown");
        }
        commonLog.setVersion(String.valueOf(AppUtil.getVersionCode()));
        // The header time uses the device clock formatted yyyy-MM-dd HH:mm:ss, while
        // collectUserBehaviorLog stamps collectTime with the server-adjusted time.
        commonLog.setTime(TimeDateUtil.getDateTime(
                TimeDateUtils.getCurrentMillis(), "yyyy-MM-dd HH:mm:ss"));
        return commonLog;
    }

    /**
     * @Function collectCrashLog:
     * @param context
     * @description 记录crash日志 in:#CM_CrashLog
     */
    public static void collectCrashLog(Context context, Throwable throwable) {
        // Crash entries are written only when both the general log switch and the
        // product-environment check pass, and unlike the runtime and debug logs they have no row
        // cap.
        if (LogConfig.SHOULD_COLLECT_LOG && AppUtil.isProductEnv()) {
            CrashLogBean bean = new CrashLogBean();
            bean.setCommon(getCommonLog(context));
            bean.setClient(AppUtil.getClient());
            bean.setType(103);
            bean.setLevel(0);
            bean.setIndexes("crash_info");
            bean.setCollectTime(TimeDateUtils.getCurrentMillis());
            CrashMsgBean msgBean = new CrashMsgBean();
            // Throwable.getMessage can be null for exceptions created without a message; the stack
            // text from AppUtil.getCrashMsg is stored separately.
            msgBean.setCrashInfo(throwable.getMessage());
            msgBean.setCrashStack(AppUtil.getCrashMsg(throwable));
            bean.setMsg(msgBean);
            CrashLogDao dao = new CrashLogDao(context);
            dao.insert(bean);
        }
    }

    /**
     * @Function collectOpsLog:
     * @param context
     * @description 每天只记录一次运行日志，运行日志条数不超过50条
     */
    public static void collectOpsLog(Context context) {
        if (LogConfig.SHOULD_COLLECT_LOG && AppUtil.isProductEnv()) {
            OpsLogDao dao = new OpsLogDao(context);
            // At most one runtime entry per day: when haveTodayLog reports an entry for today,
            // nothing is built or stored.
            if (dao.haveTodayLog()) {
                if (Globals.Debuggable)
                    LogUtil.d("----collectOpsLog----exist");
            } else {
                if (Globals.Debuggable)
                    LogUtil.d("----collectOpsLog----not exist");
                OpsLogBean bean = new OpsLogBean();
                bean.setCommon(getCommonLog(context));
                bean.setClient(AppUtil.getClient());
                bean.setType(300);
                bean.setVersion(String.valueOf(AppUtil.getVersionCode()));
                bean.setDate(AppUtil.getTodayDate());
                // collectTime comes from getTodayZeroTS and the date from getTodayDate, not from
                // the millisecond clock that the other log kinds use.
                bean.setCollectTime(AppUtil.getTodayZeroTS());
                bean.setIsUpload(0);
                bean.setOpenLocation(AppUtil.isGpsEnable(context) ? 1
                        : 0);
                // Traffic is stored as a delta since the last saved reading, e.g. a current total
                // of 1500 against a saved 1200 gives 300. The current reading is saved after the
                // insert, so the next day's delta starts from it.
                bean.setNetworkTraffic(AppUtil.getTraffic(context)
                        - AppUtil.getLastNetTraffic());
                bean.setMemorySurplus(AppUtil.getAvailMemory(context));
                bean.setStorageSurplus(AppUtil.getSDAvailableSize(context));
                // Limits growth: when 50 or more rows exist, one row is removed through
                // deleteFirstLog before the insert, so a table at 50 stays at 50.
                if (dao.getCount() >= 50L) {
                    dao.deleteFirstLog();
                }
                dao.insert(bean);
                // 保存网络流量数据
                AppUtil.saveCurrentNetTraffic(context);
            }
        }
    }

    /**
     * 记录业务日志 in:CM_BusinessLog
     * 
     * @param type
     */
    public static void collectBusinessLog(Context context, int type,
            String recommKey, String page, int taskId) {
        // Uses its own switch, SHOULD_COLLECT_BUSINESS_LOG, so business logs can be turned off
        // independently of the other kinds.
        if (LogConfig.SHOULD_COLLECT_BUSINESS_LOG && AppUtil.isProductEnv()) {
            if (Globals.Debuggable)
                LogUtil.d("----collectBusinessLog----");
            BusinessLogDao dao = new BusinessLogDao(context);
            BusinessLogBean bean = new BusinessLogBean();
            bean.setClient(AppUtil.getClient());
            bean.setCollectTime(TimeDateUtils.getCurrentMillis());
            bean.setType(type);
            bean.setVersion(String.valueOf(AppUtil.getVersionCode()));
            bean.setIndexes("");
            bean.setCommon(getCommonLog(context));
            BusinessMsgBean msgBean = new BusinessMsgBean();
            msgBean.setRecommKey(recommKey);
            msgBean.setPage(page);
            // taskId is stored as text only when positive; 0 or a negative value leaves the field
            // unset.
            if (taskId > 0) {
                msgBean.setTaskId(String.valueOf(taskId));
            }
            bean.setMsg(msgBean);
            dao.insert(bean);
        }
    }

    // 将int形式的ip转为点分格式
    private static String intToIp(int i) {

        // DhcpInfo packs IPv4 addresses low byte first, so the lowest byte is the first octet,
        // e.g. 0x0101A8C0 gives 192.168.1.1. Masking after each shift also clears the sign bits
        // that >> copies in when the top byte is 128 or more.
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF)
                + "." + (i >> 24 & 0xFF);
    }

    // 默认ip
    private static final String DEFAULT_IP = "0.0.0.0";
    // 默认运营商
    private static final String UNKNOWN = "unknown";

    /**
     * Reads the Wi-Fi DHCP details, the network type and the request details on the calling
     * thread, then hands the bean to a new thread for the public-IP lookup and the insert.
     */
    public static void collectNetLog(final Context context,
            final String indexes, final int type, final int level,
            final String appUrl, final String parameter, final float overtime,
            final String errorInfo) {

        if (LogConfig.SHOULD_COLLECT_NET_ERROR_LOG && AppUtil.isProductEnv()) {

            final HttpReqMsgBean msgBean = new HttpReqMsgBean();
            WifiManager wifiManager = (WifiManager) context
                    .getApplicationContext().getSystemService(
                            Context.WIFI_SERVICE);

            DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
            msgBean.setIpAddr(intToIp(dhcpInfo.ipAddress));
            msgBean.setNetMask(intToIp(dhcpInfo.netmask));

            msgBean.setGateway(intToIp(dhcpInfo.gateway));

            msgBean.setDns1(intToIp(dhcpInfo.dns1));

            msgBean.setDns2(intToIp(dhcpInfo.dns2));

            msgBean.setNetType(AppUtil.getNetWorkType(context));
            msgBean.setUrl(appUrl);
            msgBean.setParameter(parameter);

            msgBean.setOvertime(overtime);

            msgBean.setErrorInfo(errorInfo);

            // getNetIp makes a blocking HTTP call, which Android does not allow on the main
            // thread, so it runs on a new thread; every call starts its own thread.
            new Thread() {
                @Override
                public void run() {
                    if (Globals.Debuggable) {
                        LogUtil.d("new thread is running !");
                    }
                    getNetIp(context, indexes, type, level, msgBean);
                }
            }.start();

        }
    }

    private static void getNetIp(Context context, String indexes, int type,
            int level, HttpReqMsgBean msgBean) {
        boolean baiduConn = true;
        String publicNetIp = DEFAULT_IP;
        String isp = UNKNOWN;

        if (Globals.Debuggable) {
            LogUtil.d("getNetIp ");
        }
        try {
            // 将返回值按空格拆分，获取公网ip和运营商，如果获取失败，ip为0.0.0.0,运营商为unknown
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url("http://ip.example").build();
            // OkHttp's execute() is synchronous and blocks this thread until a response or
            // failure; any exception, such as no network, sets the flag to false and keeps both
            // defaults.
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                String result = response.body().string();
                if (Globals.Debuggable) {
                    LogUtil.d("result  = " + result);
                }
                // The body is split on spaces, the first token being the public IP and the second
                // the carrier, e.g. "A B" gives IP A and carrier B. A body with no space keeps
                // both defaults while the flag stays true.
                if (result.contains(" ")) {
                    String[] netArray = result.split(" ");
                    publicNetIp = netArray.length > 0 ? netArray[0] : DEFAULT_IP;
                    isp = netArray.length > 1 ? netArray[1] : UNKNOWN;
                }
            } else {
                // The body of a non-success response is closed here; on success, string() reads
                // the whole body and closes it.
                response.body().close();
                baiduConn = false;
            }

        } catch (Exception e) {
            baiduConn = false;
        }

        // The flag is stored as 1 only after a successful response, even if its body could not be
        // parsed.
        msgBean.setBaiduConn(baiduConn ? 1 : 0);
        msgBean.setPublicNetIp(publicNetIp);
        msgBean.setIsp(isp);

        HttpReqLogBean bean = new HttpReqLogBean();
        bean.setCollectTime(TimeDateUtils.getCurrentMillis());
        bean.setCommon(getCommonLog(context));
        bean.setIndexes(indexes);
        bean.setType(type);
        bean.setLevel(level);
        bean.setClient(AppUtil.getClient());
        bean.setMsg(msgBean);
        // The insert runs on this background thread, not on the thread that called collectNetLog.
        HttpReqLogDao dao = new HttpReqLogDao(context);
        dao.insert(bean);
    }

    /**
     * @Function collectLocalLog:
     * @param context
     * @param level
     * @param popupName
     * @param popupSubtype
     * @param errorInfo
     * @param catchMemo
     * @description 记录弹窗日志
     */
    public static void collectLocalLog(Context context, int level,
            String popupName, String popupSubtype, String errorInfo,
            String catchMemo) {
        // Popup log: type 104 is fixed, and the level comes from the caller.
        if (LogConfig.SHOULD_COLLECT_LOG && AppUtil.isProductEnv()) {
            if (Globals.Debuggable)
                LogUtil.d("----collectLocalLog----");
            LocalLogDao dao = new LocalLogDao(context);
            LocalLogBean bean = new LocalLogBean();
            bean.setClient(AppUtil.getClient());
            bean.setCollectTime(TimeDateUtils.getCurrentMillis());
            bean.setType(104);
            bean.setLevel(level);
            bean.setIndexes("");
            bean.setCommon(getCommonLog(context));
            LocalMsgBean msgBean = new LocalMsgBean();
            msgBean.setName(popupName);
            msgBean.setSubtype(popupSubtype);
            msgBean.setErrorInfo(errorInfo);
            msgBean.setMemo(catchMemo);
            bean.setMsg(msgBean);
            dao.insert(bean);
        }
    }

    /**
     * 记录开发人员调试信息 in:CM_DebugLog
     */
    public static void collectDebugLog(Context context, String action,
            String detail) {
        if (LogConfig.SHOULD_COLLECT_LOG && AppUtil.isProductEnv()) {
            if (Globals.Debuggable)
                LogUtil.d("----collectDebugLog----");
            // Any failure while writing is caught here; the stack is printed only when
            // Globals.Debuggable is set, so otherwise a failed write produces no output.
            try {
                DebugLogDao dao = new DebugLogDao(context);
                // The same 50-row limit as the runtime log, checked before the new entry is built.
                if (dao.getCount() >= 50L) {
                    dao.deleteFirstDebugLog();
                }
                DebugLogBean bean = new DebugLogBean();
                bean.setClient(AppUtil.getClient());
                bean.setCollectTime(TimeDateUtils.getCurrentMillis());
                bean.setType(200);
                bean.setLevel(2);
                bean.setIndexes("");
                bean.setCommon(getCommonLog(context));
                DebugMsgBean msgBean = new DebugMsgBean();
                msgBean.setAction(action);
                msgBean.setDetail(detail);
                bean.setMsg(msgBean);
                dao.insert(bean);
            } catch (Exception e) {
                if (Globals.Debuggable)
                    e.printStackTrace();
            }
        }
    }

    /**
     * 记录其他错误信息 in:CM_OtherLog
     */
    public static void collectOtherLog(Context context, String tag,
            String content) {
        if (LogConfig.SHOULD_COLLECT_LOG && AppUtil.isProductEnv()) {
            if (Globals.Debuggable)
                LogUtil.d("----collectOtherLog----");
            try {
                OtherErrorLogDao dao = new OtherErrorLogDao(context);
                OtherErrorLogBean bean = new OtherErrorLogBean();
                bean.setClient(AppUtil.getClient());
                bean.setCollectTime(TimeDateUtils.getCurrentMillis());
                bean.setType(105);
                bean.setLevel(0);
                bean.setCommon(getCommonLog(context));
                // 额外信息
                AdditionBean additionBean = new AdditionBean();
                additionBean.setKey(tag);
                additionBean.setValue(content);

                // The tag and content travel as a single addition pair, with the tag as the key.
                AdditionBean[] beans = new AdditionBean[1];
                beans[0] = additionBean;
                bean.setAdditions(beans);
                dao.insert(bean);
            } catch (Exception e) {
                if (Globals.Debuggable)
                    e.printStackTrace();
            }
        }
    }

    /**
     * 点击事件上报 in:CM_UserBehaviorLog
     * 
     */
    public static void collectUserBehaviorLog(Context context, int logType,
            String clickEvent, String detailClickEvent, AdditionBean[] addition) {
        if (LogConfig.SHOULD_COLLECT_LOG && AppUtil.isProductEnv()) {
            if (Globals.Debuggable)
                LogUtil.d("----collectUserBehaviorLog----");
            // Failures inside the write are caught, so they do not propagate to the UI code that
            // reported the event.
            try {
                UserBehaviorLogDao dao = new UserBehaviorLogDao(context);
                UserBehaviorLogBean bean = new UserBehaviorLogBean();
                bean.setClient(AppUtil.getClient());
                // collectTime here uses the server-adjusted clock, while the other log kinds in
                // this class use the device clock or today's zero timestamp.
                bean.setCollectTime(TimeDateUtil.getServerTimeByDiff());
                int type = logType;

                bean.setType(type);
                bean.setLevel(2);
                bean.setCommon(getCommonLog(context));

                // Additions are attached only when the array is non-empty; calls from
                // CollectBILogUtil always pass at least the action_time entry.
                if (addition != null && addition.length > 0) {
                    bean.setAdditions(addition);
                }

                bean.setIndexes("");
                UserBehaviorMsgBean msgBean = new UserBehaviorMsgBean();
                msgBean.setEvent(clickEvent);
                // detailClickEvent is stored as the operate result; CollectBILogUtil always passes
                // an empty string here.
                msgBean.setOperateResult(detailClickEvent);
                bean.setMsg(msgBean);

                if (Globals.Debuggable)
                    LogUtil.d("----collectUserBehaviorLog----"
                            + bean.toString());
                dao.insert(bean);
            } catch (Exception e) {
                if (Globals.Debuggable)
                    e.printStackTrace();
            }
        }
    }

}

/*
 * Sends locally stored logs of each kind to the diagnosis service. Every upload method takes the
 * same path: it checks the switches in LogConfig, reads the pending rows through that kind's DAO,
 * joins each row's text into one newline-separated string, compresses it and hands it to the
 * shared DiagnosisControl with a type tag. Only a successful response changes the database. Most
 * kinds delete the rows that were sent and call themselves again while rows remain, crash uploads
 * chain into the debug upload, and ops rows are flagged instead of deleted. Each call returns
 * right after queuing the request, so results arrive later in the listener.
 */
package com.nortevex.customer.base.loghelper;

import android.content.Context;

import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.control.DiagnosisControl;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.loghelper.bean.BusinessLogBean;
import com.nortevex.customer.base.loghelper.bean.CrashLogBean;
import com.nortevex.customer.base.loghelper.bean.DebugLogBean;
import com.nortevex.customer.base.loghelper.bean.HttpReqLogBean;
import com.nortevex.customer.base.loghelper.bean.LocalLogBean;
import com.nortevex.customer.base.loghelper.bean.OpsLogBean;
import com.nortevex.customer.base.loghelper.bean.OtherErrorLogBean;
import com.nortevex.customer.base.loghelper.bean.UserBehaviorLogBean;
import com.nortevex.customer.base.loghelper.dao.BusinessLogDao;
import com.nortevex.customer.base.loghelper.dao.CrashLogDao;
import com.nortevex.customer.base.loghelper.dao.DebugLogDao;
import com.nortevex.customer.base.loghelper.dao.HttpReqLogDao;
import com.nortevex.customer.base.loghelper.dao.LocalLogDao;
import com.nortevex.customer.base.loghelper.dao.OpsLogDao;
import com.nortevex.customer.base.loghelper.dao.OtherErrorLogDao;
import com.nortevex.customer.base.loghelper.dao.UserBehaviorLogDao;
import com.nortevex.customer.base.utils.CompressUtil;
import com.nortevex.customer.base.utils.LogUtil;

import java.util.List;

/**
 * 上传日志文件
 */
public class UploadLogUtil {
	
    /**
     * One controller is shared by every upload method and by each recursive round.
     */
    private static DiagnosisControl diagnosisControl = new DiagnosisControl();
    
    /**
     * Uploads pending debug rows; the deleting methods below follow the same steps, each with its
     * own DAO, bean type and tag.
     */
    public static void uploadDebugLog(final Context context) {

        // Gate used by every method here: collection must be on, and either the build is
        // debuggable or uploading is on. In a debuggable build with uploading off, the payload is
        // still built and logged, but the inner check below stops it from being sent.
        if (LogConfig.SHOULD_COLLECT_LOG && (Globals.Debuggable || LogConfig.SHOULD_UPLOAD_LOG)) {
        
            if (Globals.Debuggable) {
                LogUtil.i("----uploadDebugLog----");
            }
    
            // 获取数据
            final DebugLogDao debugLogDao = new DebugLogDao(context);
            // Snapshot of the rows to send; the same list is later passed to delete, so rows
            // written after this read are kept for the next round.
            final List<DebugLogBean> dataList = debugLogDao.getLogs();
    
            // Null and empty are treated alike, which also ends the recursive chain once the table
            // is drained.
            if (dataList == null || dataList.size() == 0) {
                
                if (Globals.Debuggable) {
                    LogUtil.d("data is null");
                }
    
                return;
            }
    
            if (Globals.Debuggable) {
                LogUtil.d("data size = " + dataList.size());
            }
    
            StringBuilder strBuilder = new StringBuilder();
            // size is read once and also drives the separator test, so the last row gets no
            // trailing newline.
            int size = dataList.size();
    
            for (int i = 0; i < size; i++) {
                DebugLogBean logBean = dataList.get(i);
                if (Globals.Debuggable) {
                    LogUtil.d("data time= " + logBean.getCollectTime());
                    LogUtil.d("data = " + logBean.toString());
                }
                // Newlines inside a row are stripped so the newline added between rows is the only
                // record separator; rows a, b\nc and d become a\nbc\nd.
                strBuilder.append(logBean.toString().replace("\n", ""));
    
                if (i < size - 1) {
                    strBuilder.append("\n");
                }
            }
    
            String debugStr = strBuilder.toString();
            if (Globals.Debuggable) {
                LogUtil.d("debugStr data = " + debugStr);
            }
    
            // 压缩
            String gzipStr = CompressUtil.compressData(debugStr);
            if (Globals.Debuggable) {
                LogUtil.d("gzip data = " + gzipStr);
            }
    
            // Checked again here because the outer gate also lets debuggable builds through when
            // uploading is off.
            if (LogConfig.SHOULD_UPLOAD_LOG) {
                // The tag tells the service which log kind this body holds; the listener's OK
                // callback is the only place rows are removed.
                diagnosisControl.uploadLog("debug", gzipStr, new NetListener<String>(null) {
                    @Override
                    protected void onControlResponseOk(ResponseData<String> responseData) {

                        // Deletes exactly the rows that were sent, then rechecks the count, so
                        // rows added during the request start another round instead of being lost.
                        debugLogDao.delete(dataList);
    
                        // 如果剩余数目大于0，继续上传
                        if (debugLogDao.getCount() > 0) {
                            // Each round is a new call with a fresh DAO and a fresh read; the
                            // chain stops when the count reaches zero or a request does not come
                            // back OK.
                            uploadDebugLog(context);
                        }
                    }
                });
            }
        }
     
    }
    
    /**
     * Same flow as uploadDebugLog for locally recorded error rows, sent under the local tag.
     */
    public static void uploadLocalErrorLog(final Context context) {

        if (LogConfig.SHOULD_COLLECT_LOG && (Globals.Debuggable || LogConfig.SHOULD_UPLOAD_LOG)) {
            if (Globals.Debuggable) {
                LogUtil.i("----uploadLocalErrorLog----");
            }
    
            // 获取数据
            final LocalLogDao localLogDao = new LocalLogDao(context);
            final List<LocalLogBean> dataList = localLogDao.getLogs();
    
            if (dataList == null || dataList.size() == 0) {
                if (Globals.Debuggable) {
                    LogUtil.d("data is null");
                }
    
                return;
            }
    
            if (Globals.Debuggable) {
                LogUtil.d("data size = " + dataList.size());
            }
    
            StringBuilder strBuilder = new StringBuilder();
            int size = dataList.size();
    
            for (int i = 0; i < size; i++) {
                LocalLogBean logBean = dataList.get(i);
                if (Globals.Debuggable) {
                    LogUtil.d("data time= " + logBean.getCollectTime());
                    LogUtil.d("data = " + logBean.toString());
                }
                strBuilder.append(logBean.toString().replace("\n", ""));
    
                if (i < size - 1) {
                    strBuilder.append("\n");
                }
            }
    
            String localStr = strBuilder.toString();
            if (Globals.Debuggable) {
                LogUtil.d("localErrorStr data = " + localStr);
            }
    
            // 压缩
            String gzipStr = CompressUtil.compressData(localStr);
            if (Globals.Debuggable) {
                LogUtil.d("gzip data = " + gzipStr);
            }
    
            if (LogConfig.SHOULD_UPLOAD_LOG) {
                diagnosisControl.uploadLog("local", gzipStr, new NetListener<String>(null) {
                    @Override
                    protected void onControlResponseOk(ResponseData<String> responseData) {
    
                        localLogDao.delete(dataList);
    
                        // 如果剩余数目大于0，继续上传
                        if (localLogDao.getCount() > 0) {
                            // Repeats until the local table is empty or a round is not
                            // acknowledged.
                            uploadLocalErrorLog(context);
                        }
                    }
                });
            }
        }
    }

    /**
     * Same flow for stored HTTP request rows, sent under the network tag.
     */
    public static void uploadNetErrorLog(final Context context) {

        if (LogConfig.SHOULD_COLLECT_LOG && (Globals.Debuggable || LogConfig.SHOULD_UPLOAD_LOG)) {
            if (Globals.Debuggable) {
                LogUtil.i("----uploadNetErrorLog----");
            }
    
            // 获取数据
            final HttpReqLogDao httpReqLogDao = new HttpReqLogDao(context);
            final List<HttpReqLogBean> dataList = httpReqLogDao.getLogs();
    
            if (dataList == null || dataList.size() == 0) {
                if (Globals.Debuggable) {
                    LogUtil.d("data is null");
                }
                return;
            }
    
            StringBuilder strBuilder = new StringBuilder();
            int size = dataList.size();
    
            for (int i = 0; i < size; i++) {
                HttpReqLogBean logBean = dataList.get(i);
                if (Globals.Debuggable) {
                    LogUtil.d("data url= " + logBean.getMsg().getUrl());
                }
                // Each request row is flattened the same way as the other kinds, so the service
                // can split the body on newlines.
                strBuilder.append(logBean.toString().replace("\n", ""));
    
                if (i < size - 1) {
                    strBuilder.append('\n');
                }
    
            }
    
            String netErrorStr = strBuilder.toString();
            if (Globals.Debuggable) {
                LogUtil.d("netErrorStr data = " + netErrorStr);
            }
    
            // 压缩
            String gzipStr = CompressUtil.compressData(netErrorStr);
            if (Globals.Debuggable) {
                LogUtil.d("gzip data = " + gzipStr);
            }
    
            // With the switch off nothing is sent and the rows stay stored for a later call.
            if (LogConfig.SHOULD_UPLOAD_LOG) {
                diagnosisControl.uploadLog("network", gzipStr, new NetListener<String>(null) {

                    @Override
                    protected void onControlResponseOk(ResponseData<String> responseData) {

                        httpReqLogDao.delete(dataList);

                        // 如果剩余数目大于0，继续上传
                        if (httpReqLogDao.getCount() > 0) {
                            uploadNetErrorLog(context);
                        }
                    }
                });
            
            }
        }
    }
    
    /**
     * Same flow for miscellaneous error rows, sent under the other tag.
     */
    public static void uploadOtherLog(final Context context) {
        
        if (LogConfig.SHOULD_COLLECT_LOG && (Globals.Debuggable || LogConfig.SHOULD_UPLOAD_LOG)) {
            if (Globals.Debuggable) {
                LogUtil.i("----uploadOtherLog----");
            }

            // 获取数据
            final OtherErrorLogDao logDao = new OtherErrorLogDao(context);
            final List<OtherErrorLogBean> dataList = logDao.getLogs();

            if (dataList == null || dataList.size() == 0) {
                if (Globals.Debuggable) {
                    LogUtil.d("data is null");
                }

                return;
            }

            LogUtil.d("data size = " + dataList.size());

            StringBuilder strBuilder = new StringBuilder();
            int size = dataList.size();

            for (int i = 0; i < size; i++) {
                OtherErrorLogBean logBean = dataList.get(i);
                if (Globals.Debuggable) {
                    LogUtil.d("data time= " + logBean.getCollectTime());
                    LogUtil.d("data = " + logBean.toString());
                }
                strBuilder.append(logBean.toString().replace("\n", ""));

                if (i < size - 1) {
                    strBuilder.append("\n");
                }
            }

            String logStr = strBuilder.toString();
            if (Globals.Debuggable) {
                LogUtil.d("logStr data = " + logStr);
            }

            // 压缩
            String gzipStr = CompressUtil.compressData(logStr);
            if (Globals.Debuggable) {
                LogUtil.d("gzip data = " + gzipStr);
            }

            if (LogConfig.SHOULD_UPLOAD_LOG) {
                diagnosisControl.uploadLog("other", gzipStr, new NetListener<String>(null) {
                    @Override
                    protected void onControlResponseOk(ResponseData<String> responseData) {

                        logDao.delete(dataList);

                        // 如果剩余数目大于0，继续上传
                        if (logDao.getCount() > 0) {
                            // Recursion mirrors the debug upload: delete the sent snapshot, then
                            // start over while rows remain.
                            uploadOtherLog(context);
                        }
                    }
                });

            }
        }
    }

	/**
	 * Uploads crash rows under the crash tag, read through getCrashLogs rather than getLogs.
	 */
	public static void uploadCrashLog(final Context context) {

        if (LogConfig.SHOULD_COLLECT_LOG && (Globals.Debuggable || LogConfig.SHOULD_UPLOAD_LOG)) {
            if (Globals.Debuggable) {
                LogUtil.d("----uploadCrashLog----");
            }

            // 获取数据
            final CrashLogDao crashLogDao = new CrashLogDao(context);
            final List<CrashLogBean> dataList = crashLogDao.getCrashLogs();

            // An empty crash table returns here, before the debug upload is reached, so this path
            // sends no debug rows in that case.
            if (dataList == null || dataList.size() == 0) {
                if (Globals.Debuggable) {
                    LogUtil.d("data is null");
                }

                return;
            }

            if (Globals.Debuggable) {
                LogUtil.d("data size = " + dataList.size());
            }

            StringBuilder strBuilder = new StringBuilder();
            int size = dataList.size();

            for (int i = 0; i < size; i++) {
                CrashLogBean logBean = dataList.get(i);
                if (Globals.Debuggable) {
                    LogUtil.d("data time= " + logBean.getCollectTime());
                    LogUtil.d("data = " + logBean.toString());
                }
                strBuilder.append(logBean.toString().replace("\n", ""));

                if (i < size - 1) {
                    strBuilder.append("\n");
                }
            }

            String crashStr = strBuilder.toString();
            if (Globals.Debuggable) {
                LogUtil.d("crashStr data = " + crashStr);
            }

            // 压缩
            String gzipStr = CompressUtil.compressData(crashStr);
            if (Globals.Debuggable) {
                LogUtil.d("gzip data = " + gzipStr);
            }

            if (LogConfig.SHOULD_UPLOAD_LOG) {
                // The debug upload triggered from this listener applies the same switches again on
                // its own.
                diagnosisControl.uploadLog("crash", gzipStr, new NetListener<String>(null) {
                    @Override
                    protected void onControlResponseOk(ResponseData<String> responseData) {

                        // After a successful crash upload, control moves on to the debug upload
                        // instead of rechecking the crash table, so remaining crash rows wait for
                        // the next explicit call.
                        crashLogDao.delete(dataList);

                        //上传完毕后 上传Debug日志
                        uploadDebugLog(context);
                    }
                });

            }
        }
    }

    /**
     * Uploads ops rows under the ops tag; unlike the other kinds, sent rows are kept and flagged
     * instead of deleted, and there is no follow-up round.
     */
    public static void uploadOpsLog(final Context context) {

        if (LogConfig.SHOULD_COLLECT_LOG && (Globals.Debuggable || LogConfig.SHOULD_UPLOAD_LOG)) {

            if (Globals.Debuggable) {
                LogUtil.d("----uploadOpsLog----");
            }

            // 获取数据
            final OpsLogDao opsLogDao = new OpsLogDao(context);
            // Whether already-flagged rows come back here depends on getLogs; this method sends
            // whatever it receives.
            final List<OpsLogBean> dataList = opsLogDao.getLogs();

            if (dataList == null || dataList.size() == 0) {

                if (Globals.Debuggable) {
                    LogUtil.d("uploadOpsLog - data is null");
                }

                return;
            }

            if (Globals.Debuggable) {
                LogUtil.d("uploadOpsLog - data size = " + dataList.size());
            }

            StringBuilder strBuilder = new StringBuilder();
            int size = dataList.size();

            for (int i = 0; i < size; i++) {
                OpsLogBean logBean = dataList.get(i);
                if (Globals.Debuggable) {
                    LogUtil.d("uploadOpsLog - data time= " + logBean.getCollectTime());
                    LogUtil.d("uploadOpsLog - data = " + logBean.toString());
                }
                strBuilder.append(logBean.toString().replace("\n", ""));

                if (i < size - 1) {
                    strBuilder.append("\n");
                }
            }

            String opsStr = strBuilder.toString();
            if (Globals.Debuggable) {
                LogUtil.d("uploadOpsLog - opsStr data = " + opsStr);
            }

            // 压缩
            String gzipStr = CompressUtil.compressData(opsStr);
            if (Globals.Debuggable) {
                LogUtil.d("uploadOpsLog - gzip data = " + gzipStr);
            }

            if (LogConfig.SHOULD_UPLOAD_LOG) {
                // The listener captures the same snapshot list, so only rows that were in this
                // payload get flagged.
                diagnosisControl.uploadLog("ops", gzipStr, new NetListener<String>(null) {
                    @Override
                    protected void onControlResponseOk(ResponseData<String> responseData) {

                        // 标记为已上传
                        int size = dataList.size();
                        // Each sent row gets isUpload set to 1 and is written back one at a time;
                        // the local size here shadows the outer one but holds the same count.
                        for (int i = 0; i < size; i++) {
                            OpsLogBean opsLogBean = dataList.get(i);
                            opsLogBean.setIsUpload(1);
                            opsLogDao.updateOpsLog(opsLogBean);
                        }
                    }

                    // Only prints the server's reply in debuggable builds; it does not touch
                    // stored rows.
                    @Override
                    protected void onFinally(ResponseData<String> responseData) {
                        if (Globals.Debuggable) {
                            LogUtil.d("uploadOpsLog response data = " + responseData.getData());
                        }
                    }
                });

            }
        }
    }

    /**
     * Same flow for business rows, sent under the business tag; it checks the general collect
     * switch, not SHOULD_COLLECT_BUSINESS_LOG.
     */
    public static void uploadBusinessLog(final Context context) {

        if (LogConfig.SHOULD_COLLECT_LOG && (Globals.Debuggable || LogConfig.SHOULD_UPLOAD_LOG)) {
            if (Globals.Debuggable) {
                LogUtil.i("----uploadBusinessLog----");
            }
    
            // 获取数据
            final BusinessLogDao businessLogDao = new BusinessLogDao(context);
            final List<BusinessLogBean> dataList = businessLogDao.getLogs();
    
            if (dataList == null || dataList.size() == 0) {
    
                if (Globals.Debuggable) {
                    LogUtil.d("data is null");
                }
    
                return;
            }
    
            if (Globals.Debuggable) {
                LogUtil.d("data size = " + dataList.size());
            }
    
            StringBuilder strBuilder = new StringBuilder();
            int size = dataList.size();
    
            for (int i = 0; i < size; i++) {
                BusinessLogBean logBean = dataList.get(i);
                if (Globals.Debuggable) {
                    LogUtil.d("data time= " + logBean.getCollectTime());
                    LogUtil.d("data = " + logBean.toString());
                }
                strBuilder.append(logBean.toString().replace("\n", ""));
    
                if (i < size - 1) {
                    strBuilder.append("\n");
                }
            }
    
            String businessStr = strBuilder.toString();
            if (Globals.Debuggable) {
                LogUtil.d("businessStr data = " + businessStr);
            }
    
            // 压缩
            String gzipStr = CompressUtil.compressData(businessStr);
            if (Globals.Debuggable) {
                LogUtil.d("gzip data = " + gzipStr);
            }
    
            if (LogConfig.SHOULD_UPLOAD_LOG) {
                diagnosisControl.uploadLog("business", gzipStr, new NetListener<String>(null) {
                    @Override
                    protected void onControlResponseOk(ResponseData<String> responseData) {
    
                        businessLogDao.delete(dataList);
    
                        // 如果剩余数目大于0，继续上传
                        if (businessLogDao.getCount() > 0) {
                            uploadBusinessLog(context);
                        }
                    }
                });
            }
        }
    }

    /**
     * Uploads user-behaviour rows, but under the debug tag, so the service receives them with the
     * same tag as uploadDebugLog's payload.
     */
    public static void uploadUserBehaviorLog(final Context context) {

        if (LogConfig.SHOULD_COLLECT_LOG && (Globals.Debuggable || LogConfig.SHOULD_UPLOAD_LOG)) {
            if (Globals.Debuggable) {
                LogUtil.i("----uploadUserBehaviorLog----");
            }

            // 获取数据
            final UserBehaviorLogDao logDao = new UserBehaviorLogDao(context);
            final List<UserBehaviorLogBean> dataList = logDao.getLogs();

            if (dataList == null || dataList.size() == 0) {
                if (Globals.Debuggable) {
                    LogUtil.d("uploadUserBehaviorLog data is null");
                }
                return;
            }

            if (Globals.Debuggable) {
                LogUtil.d("uploadUserBehaviorLog data size = " + dataList.size());
            }

            StringBuilder strBuilder = new StringBuilder();
            int size = dataList.size();

            for (int i = 0; i < size; i++) {
                UserBehaviorLogBean logBean = dataList.get(i);
                if (Globals.Debuggable) {
                    LogUtil.d("uploadUserBehaviorLog data time= " + logBean.getCollectTime());
                    LogUtil.d("uploadUserBehaviorLog data = " + logBean.toString());
                }
                strBuilder.append(logBean.toString().replace("\n", ""));

                if (i < size - 1) {
                    strBuilder.append("\n");
                }

            }

            String logStr = strBuilder.toString();
            if (Globals.Debuggable) {
                LogUtil.d("uploadUserBehaviorLog logStr data = " + logStr);
            }

            // 压缩
            String gzipStr = CompressUtil.compressData(logStr);
            if (Globals.Debuggable) {
                LogUtil.d("uploadUserBehaviorLog gzip data = " + gzipStr);
            }

            // There is no inner SHOULD_UPLOAD_LOG check here, so in a debuggable build this sends
            // even when uploading is switched off.
            diagnosisControl.uploadLog("debug", gzipStr, new NetListener<String>(null) {

                @Override
                protected void onControlResponseOk(ResponseData<String> responseData) {

                    // Deletes the sent snapshot from the behaviour table, not the debug table,
                    // even though the tag matches uploadDebugLog.
                    logDao.delete(dataList);

                    // 如果剩余数目大于0，继续上传
                    if (logDao.getCount() > 0) {
                        // Recurses like the other deleting kinds until the behaviour table is
                        // empty or a round is not acknowledged.
                        uploadUserBehaviorLog(context);
                    }
                }
            });
        }
    }

}

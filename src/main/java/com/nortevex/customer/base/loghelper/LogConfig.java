/*
 * Process-wide switches that the upload helpers read on each call to decide whether logs are
 * gathered and sent.
 */
package com.nortevex.customer.base.loghelper;

public class LogConfig {

    // 采集网络错误日志
    public static boolean SHOULD_COLLECT_NET_ERROR_LOG = true;

    // 采集业务日志
    public static boolean SHOULD_COLLECT_BUSINESS_LOG = false;

    // 采集日志
    public static boolean SHOULD_COLLECT_LOG = true;

    // 上传日志
    public static boolean SHOULD_UPLOAD_LOG = true;
    
    /**
     * Sets three switches at once; the business-log switch keeps whatever value it already has.
     */
    public static void setEnable(boolean enable) {

        SHOULD_COLLECT_NET_ERROR_LOG = enable;
        
        SHOULD_COLLECT_LOG = enable;

        SHOULD_UPLOAD_LOG = enable;
    }

}

/*
 * Holds process-wide mutable settings: the debug flag, a safety-mode switch and the current API
 * host, plus fixed host strings for each environment. BaseApplicationLike sets the host once at
 * start-up, and getHtmlServer derives the web host from it.
 */
package com.nortevex.customer.base;

import com.nortevex.customer.BuildConfig;
import com.nortevex.customer.base.utils.AppUtil;

public class Globals {

    /**
     * True if either build flag is set. It is not final, and sServerURL below reads it during
     * static initialisation, so it must stay declared above that field.
     */
    public static boolean Debuggable = BuildConfig.AUTO_TEST || BuildConfig.DEBUG;

    private static boolean safetyMode = false;

    public static boolean openDns = true;

    public static final String SERVER_PRODUCT = "http://bapi.product.example";

    public static final String SERVER_PRODUCT_BACKUP = "http://bapi3.product.example";

    public static final String SERVER_M1 = "http://bapi.m1.testing.example";

    public static final String SERVER_F1 = "http://bapi.f1.testing.example";

    public static final String SERVER_STAGING = "http://bapi.staging.testing.example";

    public static final String SERVER_102 = "http://192.168.200.102:6500";


    private static final String PORT_SERVER = "6500";

    private static final String PORT_HTML = "8600";

    public static final String SERVER_HTML_PRODUCT = "http://s.product.example";

    public static final String SERVER_HTML_M1 = "http://s.m1.testing.example";

    public static final String SERVER_HTML_F1 = "http://s.f1.testing.example";

    public static final String SERVER_HTML_STAGING = "http://s.staging.testing.example";

    /**
     * The host in use until setServerHost runs: SERVER_M1 when Debuggable, otherwise
     * SERVER_PRODUCT.
     */
    private static String sServerURL = Debuggable ? SERVER_M1 : SERVER_PRODUCT;

    public static String getServerURL() {
        return sServerURL;
    }

    public static void setServerURL(String url) {
        sServerURL = url;
    }

    public static String getHtmlServer() {
        if (AppUtil.isProductEnv()) {
            return SERVER_HTML_PRODUCT;
        } else {
            if (getServerURL().equals(SERVER_F1)) {
                return SERVER_HTML_F1;
            } else if (getServerURL().equals(SERVER_M1)) {
                return SERVER_HTML_M1;
            } else if (getServerURL().equals(SERVER_STAGING)) {
                return SERVER_HTML_STAGING;
            } else {
                return getServerURL().replaceAll(PORT_SERVER, PORT_HTML);
            }
        }

    }


    public static boolean isSafetyMode() {
        return safetyMode;
    }

    /**
     * safe mode
     */
    public static void openSafetyMode() {
        safetyMode = true; // 默认安全模式关闭
    }

    public static void closeSafetyMode() {
        safetyMode = false;
    }

}

/*
 * Resolves host names for OkHttp through Alibaba Cloud HTTPDNS, and falls back to the system
 * resolver. getInstance lazily builds one shared resolver. Its constructor creates the
 * HttpDnsService, then sets it up with a proxy-based degradation filter and a pre-resolve list,
 * and turns off reuse of expired IPs. lookup asks getIpByHostAsync for a cached IP, which passes
 * IPv4 literals through unchanged. It uses the system resolver when that yields nothing or
 * Globals.openDns is off. The static helpers detectIfProxyExist and isIPv4Address serve the filter
 * and the literal check.
 */
package com.nortevex.customer.base.net;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;

import com.alibaba.sdk.android.httpdns.DegradationFilter;
import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.base.utils.LogUtil;
import com.nortevex.customer.base.utils.StringUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Dns;

/**
 * 基于阿里云 HTTPDNS 的 OkHttp DNS 解析
 */
public class AliHttpDNS implements Dns {
    /**
     * 日志TAG
     */
    public static final String TAG = AliHttpDNS.class.getSimpleName();
    /**
     * 阿里给的httpdns的账号
     */
    private static final String ACCOUNT_ID = "YOUR_HTTPDNS_ACCOUNT_ID";

    /**
     * Domains handed to the SDK for pre-resolution during setup, so their first lookups can
     * already find a cached IP.
     */
    private static final String[] HOSTS = new String[]{
            "api.customer.example",
            "dev.customer.example",
            "staging.customer.example"
    };

    private static final Pattern IPV4_PATTERN = Pattern.compile(
            "^(" + "25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\." + "(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}$"
    );

    /**
     * Stays null if the constructor's setup threw. getIpByHostAsync then catches the resulting
     * exception and returns null, so lookup uses the system resolver.
     */
    private HttpDnsService httpdns;

    private static AliHttpDNS instance;

    /**
     * Any setup failure is logged in debug builds and swallowed, so the singleton is still created
     * even when HTTPDNS is unusable.
     */
    private AliHttpDNS() {
        try {
            Context context = AppUtil.getContext();
            // 第一步：创建 HTTPDNS 服务。
            httpdns = HttpDns.getService(context, ACCOUNT_ID);
            initHttpDnsService(context);
        } catch (Exception e) {
            if (Globals.Debuggable) {
                LogUtil.e("AliHttpDNS.ctor", e);
            }
        }

    }

    /**
     * Double-checked creation: the unlocked null check skips the lock once the instance exists.
     * The second check under the class lock keeps two racing first callers from both constructing.
     */
    public static AliHttpDNS getInstance() {
        if (instance == null) {
            synchronized (AliHttpDNS.class) {
                if (instance == null) {
                    instance = new AliHttpDNS();
                }
            }
        }
        return instance;
    }

    /**
     * True only when both a proxy host and a port other than -1 are found. On API 14 and above it
     * reads the http.proxyHost and http.proxyPort system properties and treats a missing port as
     * -1, so a host without a port yields false. A port string that is not a number makes parseInt
     * throw NumberFormatException out of this method. Older versions use the deprecated
     * android.net.Proxy getters.
     */
    public static boolean detectIfProxyExist(Context context) {
        String proxyHost = null;
        int port = -1;
        // 虽然ICE_CREAM_SANDWICH 14就支持获取代理设置了，但是读取接口不一样
        boolean beforeHoneycomb = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        if (beforeHoneycomb) {
            proxyHost = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            if (portStr == null) {
                portStr = "-1";
            }
            port = Integer.parseInt(portStr);
        } else {
            proxyHost = Proxy.getHost(context);
            port = Proxy.getPort(context);
        }
        return (proxyHost != null && port != -1);
    }

    /**
     * ipAddress must not be null, since the matcher is built from it directly.
     */
    public static boolean isIPv4Address(String ipAddress) {
        return IPV4_PATTERN.matcher(ipAddress).matches();
    }

    /**
     * 初始化 httpDns，如果不想初始化 httpDns 则不要调用本方法
     */
    private void initHttpDnsService(final Context context) {
        // 检测到代理时降级，不使用 HTTPDNS
        DegradationFilter degradationFilter = new DegradationFilter() {
            // The proxy is re-checked each time the SDK calls this filter, not once at setup. The
            // host name is ignored, so every host degrades alike while a proxy is set.
            @Override
            public boolean shouldDegradeHttpDNS(String hostName) {
                boolean shouldDegrade = detectIfProxyExist(context);
                if (shouldDegrade && Globals.Debuggable) {
                    LogUtil.i(TAG, "degradeHttpDNS because detect proxy exist!");
                }
                // 返回true表示降级，返回false为不降级，使用HTTPDNS服务
                return shouldDegrade;
            }
        };
        // 第二步：定制降级策略，并预解析域名。
        httpdns.setDegradationFilter(degradationFilter);
        // Copied into an ArrayList because setPreResolveHosts takes that type rather than an
        // array.
        ArrayList<String> hosts = new ArrayList<String>(Arrays.asList(HOSTS));
        httpdns.setPreResolveHosts(hosts);
        // 关闭过期IP的继续使用
        httpdns.setExpiredIPEnabled(false);
    }

    /**
     * 如果HttpDns没有对应host的解析结果，会返回空（null）；传入的已是IP地址时原样返回
     *
     * @param host 域名或IP
     * @return IP
     */
    public String getIpByHostAsync(String host) {
        // Starts as the input, so an IPv4 literal is returned unchanged without asking HTTPDNS.
        String ip = host;
        if (isIPv4Address(host)) {
            if (Globals.Debuggable) {
                LogUtil.i("已经是ip地址了");
            }
        } else {
            try {
                ip = httpdns.getIpByHostAsync(host);
            } catch (Exception e) {
                ip = null;
                if (Globals.Debuggable) {
                    LogUtil.e(TAG, e);
                }
            }
        }
        return ip;
    }

    /**
     * Returns a single address when HTTPDNS has a cached IP and Globals.openDns is set, and
     * otherwise the full list from the system resolver. For example, with openDns false even a
     * cached IP is ignored and Dns.SYSTEM answers.
     */
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        List<InetAddress> inetAddresses = new ArrayList<InetAddress>();
        String ip = getIpByHostAsync(hostname);
        if (!StringUtil.isEmpty(ip) && Globals.openDns) {
            if (Globals.Debuggable) {
                LogUtil.i(hostname + "，dns解析：" + ip);
            }
            // getByName on an IP literal parses it without a network lookup.
            inetAddresses.add(InetAddress.getByName(ip));
        } else {
            // 如果为空，走默认逻辑
            inetAddresses = Dns.SYSTEM.lookup(hostname);
            if (Globals.Debuggable) {
                // Only the first address is logged, and only in debug builds; the returned list is
                // left as the system resolver gave it.
                InetAddress inetAddress = inetAddresses.get(0);
                LogUtil.i("默认解析：数量" + inetAddresses.size());
                LogUtil.i(hostname + "，dns解析：" + inetAddress.getHostAddress());
            }
        }
        return inetAddresses;
    }
}

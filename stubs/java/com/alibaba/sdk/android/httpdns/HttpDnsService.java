// Stand-in for the Aliyun HTTPDNS SDK's HttpDnsService (com.alibaba.sdk.android.httpdns). The
// HTTPDNS servers can't be had here, so hosts are resolved through the system resolver
// (InetAddress), in the background as the real service does: getIpByHostAsync answers from the
// cache at once (null when nothing is cached yet) and starts a lookup for a host that is missing
// or expired. Answers are kept for 60 s.
package com.alibaba.sdk.android.httpdns;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class HttpDnsService {
    private static final long TTL_MILLIS = 60000;

    private final Map<String, String> ips = new ConcurrentHashMap<String, String>();
    private final Map<String, Long> expiries = new ConcurrentHashMap<String, Long>();
    private final Set<String> resolving = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    private volatile DegradationFilter degradationFilter;
    private volatile boolean expiredIPEnabled;

    HttpDnsService() {
    }

    public void setDegradationFilter(DegradationFilter filter) {
        degradationFilter = filter;
    }

    /** Whether an expired answer may still be given while a new one is looked up. */
    public void setExpiredIPEnabled(boolean enabled) {
        expiredIPEnabled = enabled;
    }

    public void setPreResolveHosts(ArrayList<String> hosts) {
        for (String host : hosts) {
            resolve(host);
        }
    }

    public String getIpByHostAsync(String host) {
        DegradationFilter filter = degradationFilter;
        if (filter != null && filter.shouldDegradeHttpDNS(host)) {
            return null;
        }
        String ip = ips.get(host);
        Long expiry = expiries.get(host);
        boolean expired = expiry == null || expiry < System.currentTimeMillis();
        if (ip == null || expired) {
            resolve(host);
        }
        return ip != null && (!expired || expiredIPEnabled) ? ip : null;
    }

    private void resolve(final String host) {
        if (!resolving.add(host)) {
            return;
        }
        Thread lookup = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InetAddress[] all = InetAddress.getAllByName(host);
                    InetAddress chosen = all[0];
                    for (InetAddress address : all) {
                        if (address instanceof Inet4Address) {
                            chosen = address;
                            break;
                        }
                    }
                    ips.put(host, chosen.getHostAddress());
                    // Every answer is kept for 60 s whatever the DNS record says, whereas the real
                    // service keeps the TTL that its servers return.
                    expiries.put(host, System.currentTimeMillis() + TTL_MILLIS);
                } catch (UnknownHostException e) {
                    // Nothing cached: the caller keeps to the system's DNS.
                } finally {
                    resolving.remove(host);
                }
            }
        }, "httpdns-" + host);
        lookup.setDaemon(true);
        lookup.start();
    }
}

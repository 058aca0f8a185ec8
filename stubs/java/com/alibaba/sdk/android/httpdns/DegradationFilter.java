// Stand-in for the Aliyun HTTPDNS SDK's DegradationFilter (com.alibaba.sdk.android.httpdns).
package com.alibaba.sdk.android.httpdns;

public interface DegradationFilter {
    /** True: don't answer for this host, let the caller use the system's DNS. */
    boolean shouldDegradeHttpDNS(String hostName);
}

/*
 * Times each request through the interceptor chain and reports it to CollectLogUtil in three
 * cases: the response is unsuccessful, the chain throws an IOException, or the round trip takes
 * more than 3 seconds. The normal result is still returned or rethrown afterwards, so logging sits
 * beside it.
 */
package com.nortevex.customer.base.net;

import android.content.Context;
import android.os.SystemClock;

import com.calterel.android.netframework.interfaces.IInterceptor;
import com.nortevex.customer.base.loghelper.CollectLogUtil;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.base.utils.NetUtil;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public class CollectLogInterceptor implements IInterceptor {
    /**
     * 请求失败、异常或耗时超过3秒时收集网络日志
     */
    @SuppressWarnings("unchecked")
    @Override
    public Object intercept(Chain chain) throws IOException {
        boolean shouldCollectLog = false;
        int errorType = 0;
        int respCode = 0;
        IOException errorException = null;
        long startTs = SystemClock.elapsedRealtime();
        Request request = (Request) chain.getRequest();
        Response resp = null;
        try {
            resp = (Response) chain.proceed(request);
            boolean isRespOk = resp.isSuccessful();
            if (!isRespOk) {
                // 响应错误
                errorType = 100;
                shouldCollectLog = true;
                respCode = resp.code();
            }
        } catch (IOException ioException) {
            shouldCollectLog = true;
            // 未知异常
            errorType = 106;
            errorException = ioException;
        }
        // Checked after both outcomes and assigned last, so it overrides the earlier type. A
        // non-2xx response after 3500 ms is logged as 102 with its respCode kept, and cost is sent
        // as 3.5 seconds.
        long cost = SystemClock.elapsedRealtime() - startTs;
        if (cost > 3000L) {
            shouldCollectLog = true;
            // 超时
            errorType = 102;
        }
        if (shouldCollectLog) {
            if (request != null) {
                Context application = AppUtil.getContext();
                CollectLogUtil.collectNetLog(application, "url parameter error_info net_type", errorType, 0, request.url()
                        .toString(), NetUtil.getBodyHeaderInfo(request), ((float) cost) / 1000, respCode == 0 ? ""
                        : ("respCode = " + respCode));
            }
        }
        // The IOException is rethrown, wrapped in a RuntimeException, only after the log is
        // collected. resp is null on this path.
        if (errorException != null) {
            throw new RuntimeException(errorException);
        }
        return resp;
    }
}

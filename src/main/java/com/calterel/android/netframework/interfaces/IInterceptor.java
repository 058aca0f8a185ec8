/*
 * Runs the library's own interceptors on top of an OkHttp chain. Chain holds the list and a
 * forward-only cursor, and each proceed stores the request and calls the next interceptor. Once
 * the list is used up, the request goes to the wrapped OkHttp chain and its response is returned;
 * a non-OkHttp chain yields null.
 */
package com.calterel.android.netframework.interfaces;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * 本库的通用拦截器
 */
public interface IInterceptor {

    Object intercept(Chain chain) throws IOException;

    class Chain {

        private List<IInterceptor> interceptors;
        private final Object realChain;
        private int currentIndex;
        Object request;

        public Chain(Object chain, int currentIndex, List<IInterceptor> interceptors) {
            this.realChain = chain;
            this.currentIndex = currentIndex;
            this.interceptors = interceptors;
            if (chain instanceof Interceptor.Chain) {
                this.request = ((Interceptor.Chain) chain).request();
            }
        }

        public Object getRequest() {
            return request;
        }

        public Object proceed(Object request) throws IOException {
            this.request = request;
            // With two interceptors and a start index of 0, the first proceed runs entry 1 and the
            // next one reaches finish.
            return interceptors.size() <= currentIndex + 1 ? finish(request) : interceptors.get(++currentIndex).intercept(this);
        }

        private Object finish(Object request) throws IOException {
            if (realChain != null && realChain instanceof Interceptor.Chain) {
                return ((Interceptor.Chain) realChain).proceed((Request) request);
            } else {
                return null;
            }
        }
    }
}

package com.sankuai.meituan.wmnetwork.retrofit.interceptor;

import com.sankuai.meituan.kernel.net.okhttp3.CandyChainInterceptor;
import com.sankuai.wme.common.AppEnv;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The OkHttp side of RiskDelegatingInterceptor: signs each request through the risk interceptor
 * or, where that is off or unsupported, the candy interceptor (CandyChainInterceptor makes the
 * choice per request). The delegate is made on the first request.
 */
public final class RiskDelegateInterceptor implements Interceptor {

    public volatile Interceptor delegate;

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (delegate == null) {
            synchronized (this) {
                if (delegate == null) {
                    delegate = new CandyChainInterceptor(AppEnv.getApplication());
                }
            }
        }
        return delegate.intercept(chain);
    }
}

/*
 * Wraps interceptors whose work may throw RequestException. intercept delegates to the subclass's
 * interceptRequest; on that exception it passes it to RequestException.handle and retries the
 * chain with the chain's own request instead of failing. IOException still propagates to the
 * caller.
 */
package com.meituan.android.recce.common.bridge.request.interceptor;

import com.meituan.android.recce.common.bridge.request.exception.RequestException;
import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;

public abstract class BaseRequestInterceptor implements w {

    @Override
    public com.sankuai.meituan.retrofit2.raw.d intercept(w.a chain) throws IOException {
        try {
            return interceptRequest(chain);
        } catch (RequestException e) {
            RequestException.handle(e);
            // Recovery uses the request as the chain supplied it, so headers or URL changes built
            // before the exception are dropped.
            return chain.a(chain.a());
        }
    }


    public abstract com.sankuai.meituan.retrofit2.raw.d interceptRequest(w.a chain) throws IOException, RequestException;
}

/*
 * Checks each outgoing request URL with a TrafficManager before letting it through the interceptor
 * chain. A limited request is never passed to chain.proceed. Depending on the manager's
 * throwWhenLimited flag, it either fails with TooFrequentException or gets a LimitedResponse built
 * from its URL.
 */
package com.sankuai.meituan.trafficcontroller;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.Interceptor2;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.Response2;
import com.sankuai.meituan.trafficcontroller.exception.TooFrequentException;
import com.sankuai.meituan.trafficcontroller.manager.TrafficManager;

import java.io.IOException;

/**
 * 拦截被限流的接口，抛出特定异常或返回拦截响应
 */
public final class TrafficInterceptor implements Interceptor2 {

    static {
        Paladin.record(9133009058887844806L);
    }

    public TrafficManager limiter;

    /**
     * 无参时使用新建的 TrafficManager
     */
    public TrafficInterceptor() {
        limiter = new TrafficManager();
    }

    public TrafficInterceptor(TrafficManager limiter) {
        // A null argument falls back to a fresh TrafficManager, as the no-argument constructor
        // does.
        if (limiter == null) {
            this.limiter = new TrafficManager();
        } else {
            this.limiter = limiter;
        }
    }

    private TrafficManager getLimiter() {
        return this.limiter;
    }

    @Override
    public Response2 intercept(Chain chain) throws IOException {
        Request request = chain.request();
        boolean limited = false;
        try {
            // Any Exception from shouldLimit is swallowed and limited stays false, so a failing
            // check lets the request proceed unlimited.
            limited = getLimiter().shouldLimit(request.url());
        } catch (Exception ignore) {
        }
        //被限流的接口抛出 TooFrequentException 异常或返回拦截响应
        if (limited) {
            if (getLimiter().throwWhenLimited) {
                throw new TooFrequentException();
            } else {
                return new LimitedResponse(request.url());
            }
        }
        return chain.proceed(request);
    }
}

/*
 * Base for interceptors that serve both the NV Rx chain and the OkHttp chain, with both enabled by
 * default.
 */
package com.sankuai.meituan.wmnetwork.retrofit.interceptor;

import com.dianping.nvnetwork.RxInterceptor;

import okhttp3.Interceptor;

public abstract class BaseInterceptor implements RxInterceptor, Interceptor {

    public boolean isRxEnabled() {
        return true;
    }

    public boolean isOkHttpEnabled() {
        return true;
    }
}

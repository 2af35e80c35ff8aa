/*
 * Contract for handing the host app an enabled check plus a long-connection RxInterceptor and a
 * short-connection OkHttp Interceptor.
 */
package com.meituan.passport.standard;

import com.dianping.nvnetwork.RxInterceptor;

import okhttp3.Interceptor;

/**
 * 定义需要返回给主App的拦截器（短连接和长连接）
 */
public interface IMTInterceptorProvider {

    String INTERCEPTOR_NAME = "passport.mt.interceptor";

    boolean isEnabled();

    /**
     * 接管长连接的拦截器
     */
    RxInterceptor getLongInterceptor();

    /**
     * 接管短连接的拦截器
     */
    Interceptor getShortInterceptor();
}

/*
 * Joins the OkHttp and Shark interceptor contracts so one object can serve both chains.
 */
package com.sankuai.meituan.wmnetwork.retrofit.interceptor;

import com.dianping.nvnetwork.RxInterceptor;

import okhttp3.Interceptor;

public interface UnifiedInterceptor extends Interceptor, RxInterceptor {
}

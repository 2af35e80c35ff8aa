/*
 * Rebuilds each request with the isPostFailOver flag set to true before passing it on; the
 * response is returned untouched.
 */
package com.meituan.banma.matrix.net.interceptor.nvnetwork;

import com.dianping.nvnetwork.Interceptor;
import com.dianping.nvnetwork.Response;

/**
 * 将请求的 isPostFailOver 标记设为 true
 */
public final class PostFailOverInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) {
        return chain.proceed(chain.request().newBuilder().isPostFailOver(true).build());
    }
}

/*
 * Checks device connectivity before a request leaves, using the context held by the Matrix2
 * singleton. When NetworkUtil2 reports no connection it throws NoNetworkException, so nothing
 * further down the chain runs.
 */
package com.meituan.banma.matrix.net.interceptor;

import com.sankuai.wme.utils.NetworkUtil2;
import com.meituan.banma.matrix.Matrix2;
import com.meituan.banma.matrix.net.exception.NoNetworkException;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;
import java.util.Random;

/**
 * 网络可用性检查拦截器
 *
 * <ul>
 *   <li>当无可用网络时，主动抛出 {@link NoNetworkException}</li>
 * </ul>
 * <p>
 * The interceptor checks network availability, throwing exception
 * when no network is connected.
 * </p>
 */

public final class NetworkCheckInterceptor implements w {
    public static final String TAG = "NetworkCheckInterceptor";

    public static final Random RANDOM = new Random();

    public static final int MAX_RETRY = 100;

    @Override
    public com.sankuai.meituan.retrofit2.raw.d intercept(w.a chain) throws IOException {
        Request request = chain.a();

        // isNetworkAvailable returns true unconditionally, so the connectivity check runs on every
        // request.
        if (this.isNetworkAvailable()) {
            // Requires Matrix2.getInstance() to hold a context before the first request passes
            // through here.
            if (!NetworkUtil2.isNetworkConnected(Matrix2.getInstance().context)) {
                throw new NoNetworkException("没有网络连接");
            }
        }
        return chain.a(request);
    }

    private boolean isNetworkAvailable() {
        return true;
    }
}

package com.meituan.msi.util;

import com.meituan.android.common.mtguard.wtscore.plugin.sign.interceptors.Ok3CandyInterceptor;
import com.meituan.msi.MsiEnvironment;

import okhttp3.Interceptor;

/**
 * Makes the interceptor that MSI's okhttp3 clients put first: it signs each request with MTGuard.
 */
public final class InterceptorFactory {

    private static final InterceptorFactory INSTANCE = new InterceptorFactory();

    private InterceptorFactory() {
    }

    public static InterceptorFactory getInstance() {
        return INSTANCE;
    }

    public Interceptor createInterceptor() {
        return new Ok3CandyInterceptor(MsiEnvironment.getContext());
    }
}

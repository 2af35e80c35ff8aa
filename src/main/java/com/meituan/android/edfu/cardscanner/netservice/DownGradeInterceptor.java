package com.meituan.android.edfu.cardscanner.netservice;

import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;

/**
 * Sits in the card verify client's chain; the fallback to plain HTTP for AUTODOWNGRADE methods is
 * left to the call factory, so requests pass through unchanged.
 */
public final class DownGradeInterceptor implements Interceptor {

    @Override
    public RawResponse intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}

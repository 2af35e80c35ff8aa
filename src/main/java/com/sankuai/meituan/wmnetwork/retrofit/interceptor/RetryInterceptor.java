package com.sankuai.meituan.wmnetwork.retrofit.interceptor;

import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.utils.AppLogger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a GET again when it fails with an IOException (connection lost, timeout), up to
 * ResponseSubscriber.DEFAULT_RETRY_COUNT attempts in all; the last failure is thrown. Other
 * methods are sent once, since repeating them could repeat their effect.
 */
public final class RetryInterceptor implements Interceptor {
    public static final String TAG = "RetryInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!"GET".equals(request.method())) {
            return chain.proceed(request);
        }
        IOException failure = null;
        for (int attempt = 1; attempt <= ResponseSubscriber.DEFAULT_RETRY_COUNT; attempt++) {
            try {
                return chain.proceed(request);
            } catch (IOException e) {
                failure = e;
                AppLogger.logInfo(TAG, "attempt " + attempt + " failed: " + request.url() + " " + e);
            }
        }
        throw failure;
    }
}

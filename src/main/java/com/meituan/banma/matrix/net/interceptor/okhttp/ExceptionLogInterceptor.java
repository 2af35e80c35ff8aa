/*
 * Passes each request down the chain and rethrows any exception unchanged. It reads the request's
 * content length, URL, start time and, for failures other than FilterCatException, a NetError code
 * and end time, but discards every one of these values.
 */
package com.meituan.banma.matrix.net.interceptor.okhttp;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.matrix.net.NetError;
import com.meituan.banma.matrix.net.exception.FilterCatException;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ExceptionLogInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2121768515306477621L);
    }

    @Override
    public final Response intercept(final Chain chain) throws IOException {
        final Request request = chain.request();
        final long currentTimeMillis = System.currentTimeMillis();
        if (request.body() != null) {
            // For some bodies contentLength can throw IOException, which then escapes before the
            // request is sent.
            request.body().contentLength();
        }
        request.url().toString();
        try {
            return chain.proceed(request);
        }
        catch (Exception ex) {
            if (!(ex instanceof FilterCatException)) {
                NetError.codeForException(ex);
                System.currentTimeMillis();
                throw ex;
            }
            throw ex;
        }
    }
}

package com.meituan.msi.api.network.okhttp3;

import com.meituan.msi.log.MsiLogger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request of MSI's client with its outcome: the response code and the time it took, or
 * the failure.
 */
public final class MsiNetworkInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        try {
            Response response = chain.proceed(request);
            MsiLogger.log("msi request " + request.method() + " " + request.url() + " code:" + response.code()
                    + " cost:" + (System.currentTimeMillis() - start));
            return response;
        } catch (IOException e) {
            MsiLogger.log("msi request " + request.method() + " " + request.url() + " failed: " + e);
            throw e;
        }
    }
}

package com.meituan.android.recce.bridge.parallel.networkrequest.shark;

import android.text.TextUtils;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.recce.bridge.parallel.networkrequest.NeoConstants;

import java.util.HashMap;

import rx.Observable;

/**
 * Written for SharkCallFactory (the original class is absent): takes the Shark time limit that
 * NeoRetrofitRequest puts in its private header off the request and applies it as the request
 * timeout in milliseconds (guess from the header name and the milliseconds NeoRetrofitRequest
 * stores).
 */
public final class SharkRequestInterceptor implements RxInterceptor {

    @Override
    public Observable<Response> intercept(RxChain chain) {
        Request request = chain.request();
        String limit = request.header(NeoConstants.HeaderConstants.SHARK_LIMIT_TIME_HEADER);
        if (TextUtils.isEmpty(limit)) {
            return chain.proceed(request);
        }
        HashMap<String, String> headers = new HashMap<>(request.headers());
        headers.remove(NeoConstants.HeaderConstants.SHARK_LIMIT_TIME_HEADER);
        Request.Builder builder = request.newBuilder().headers(headers);
        try {
            builder.timeout((int) Long.parseLong(limit));
        } catch (NumberFormatException ignored) {
        }
        return chain.proceed(builder.build());
    }
}

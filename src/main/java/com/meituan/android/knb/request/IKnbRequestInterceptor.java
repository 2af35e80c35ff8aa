package com.meituan.android.knb.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.mtwebkit.MTWebResourceRequest;
import com.meituan.mtwebkit.MTWebResourceResponse;

/**
 * A step of the WebView resource request chain (dom cache, doc prefetch, offline, network).
 * Interceptors run in ascending PRIORITY order; one that does not intercept passes the request on.
 */
public interface IKnbRequestInterceptor {

    /**
     * Order of the interceptors in the chain, lowest value first.
     */
    enum PRIORITY {
        DOM_CACHE(0),
        DOC_PREFETCH(1),
        OFFLINE(2),
        NETWORK(3);

        private final int value;

        PRIORITY(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The rest of the chain after an interceptor.
     */
    interface Chain {
        MTWebResourceRequest request();

        MTWebResourceResponse proceed(MTWebResourceRequest request);
    }

    boolean shouldIntercept(@Nullable MTWebResourceRequest request);

    PRIORITY getPriority();

    MTWebResourceResponse intercept(@NonNull Chain chain);
}

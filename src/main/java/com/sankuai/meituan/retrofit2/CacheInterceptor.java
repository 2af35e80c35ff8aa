package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.cache.ResponseCache;
import com.sankuai.meituan.retrofit2.raw.Response2;

import java.io.IOException;

/**
 * Answers requests that carry a {@link CacheOrigin} from the cache when it holds a response, and
 * stores the successful responses of such requests.
 */
final class CacheInterceptor implements Interceptor2 {
    private final ResponseCache cache;

    CacheInterceptor(ResponseCache cache) {
        this.cache = cache;
    }

    @Override
    public Response2 intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.origin() == null) {
            return chain.proceed(request);
        }
        Response2 cached = cache.get(request);
        if (cached != null) {
            return cached;
        }
        Response2 response = chain.proceed(request);
        if (Response.isSuccessful(response.code())) {
            return cache.put(request, response);
        }
        return response;
    }
}

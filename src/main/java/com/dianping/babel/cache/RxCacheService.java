package com.dianping.babel.cache;

import com.dianping.babel.Request;
import com.dianping.babel.Response;

import rx.Observable;

/**
 * Cache of babel responses by request.
 */
public interface RxCacheService {

    /**
     * Emits the cached response of the request (a failed response when there is no usable entry).
     */
    Observable<Response> exec(Request request);

    boolean put(Request request, Response response);

    void remove(Request request);

    void clear();
}

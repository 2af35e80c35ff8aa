package com.dianping.nvnetwork.cache;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;

import rx.Observable;

/**
 * A cache of responses keyed by request.
 */
public interface RxCacheService {

    /**
     * Emits the cached response for the request; it is marked cache and is a success only while
     * the entry is fresh for the request's cache type.
     */
    Observable<Response> exec(Request request);

    boolean put(Request request, Response response);

    void remove(Request request);

    void clear();
}

package com.dianping.babel.client;

import com.dianping.dataservice.Request;
import com.dianping.dataservice.RequestHandler;
import com.dianping.dataservice.Response;

/**
 * Sends requests of one kind: asynchronously to a handler, synchronously, or aborts one.
 */
public interface Client<T extends Request, R extends Response> {

    void exec(T request, RequestHandler<T, R> handler);

    R execSync(T request);

    void abort(T request, RequestHandler<T, R> handler, boolean mayInterruptIfRunning);
}

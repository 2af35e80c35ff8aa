package com.dianping.dataservice;

/**
 * Runs requests asynchronously (exec), synchronously (execSync) and cancels them (abort).
 */
public interface DataService<T extends Request, R extends Response> {
    void exec(T request, RequestHandler<T, R> handler);

    R execSync(T request);

    void abort(T request, RequestHandler<T, R> handler, boolean mayInterruptIfRunning);
}

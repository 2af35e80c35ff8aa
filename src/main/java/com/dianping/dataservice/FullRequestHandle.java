package com.dianping.dataservice;

/**
 * RequestHandler that is also told when the request starts and how far it has got.
 */
public interface FullRequestHandle<T extends Request, R extends Response> extends RequestHandler<T, R> {
    void onRequestStart(T request);

    void onRequestProgress(T request, int count, int total);
}

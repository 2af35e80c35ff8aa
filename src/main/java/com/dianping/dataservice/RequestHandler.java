package com.dianping.dataservice;

/**
 * Receives the final outcome of a request sent through a DataService.
 */
public interface RequestHandler<T extends Request, R extends Response> {
    void onRequestFinish(T request, R response);

    void onRequestFailed(T request, R response);
}

package com.dianping.nvnetwork;

import rx.Observable;

/**
 * Carries requests of the network library.
 */
public interface NVNetworkService {

    /**
     * Emits the response once subscribed; failures come as a response that is not a success.
     */
    Observable<Response> exec(Request request);

    /**
     * Sends the request and reports the result to the handler on the main thread.
     */
    void exec(Request request, RequestHandler handler);

    /**
     * Sends the request and waits for its response.
     */
    Response execSync(Request request);

    /**
     * Stops a request sent with {@link #exec(Request, RequestHandler)}; its handler is not called.
     */
    void abort(Request request);
}

package com.dianping.nvnetwork.http;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;

import rx.Observable;

/**
 * One way of carrying a request to the server (plain HTTP, the tunnel, the failover between
 * them). The observable emits one response; failures come as a response with a negative status
 * code and the error, not as onError.
 */
public interface RxHttpService {

    Observable<Response> exec(Request request);
}

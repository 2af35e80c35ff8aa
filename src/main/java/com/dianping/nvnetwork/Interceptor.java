package com.dianping.nvnetwork;

/**
 * A synchronous interceptor of {@link NVDefaultNetworkService}; it runs on the thread that executes
 * the request, see {@link RxInterceptor} for the asynchronous form.
 */
public interface Interceptor {

    Response intercept(Chain chain);

    /**
     * The rest of the chain as seen from one interceptor.
     */
    interface Chain {

        Request request();

        Response proceed(Request request);
    }
}

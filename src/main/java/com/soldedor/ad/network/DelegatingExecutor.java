/*
 * Forwards execute, enqueue and cancel unchanged to the HttpExecutor given at construction, so
 * callers hold one final type whatever implementation sits behind it.
 */
package com.soldedor.ad.network;

import com.soldedor.ad.network.model.BaseResponse2;
import com.soldedor.ad.network.model.ResponseCallback;

public final class DelegatingExecutor implements HttpExecutor {

    /**
     * Never reassigned; if constructed with null, the first forwarded call throws
     * NullPointerException.
     */
    private HttpExecutor delegate;

    public DelegatingExecutor(HttpExecutor httpExecutor) {
        this.delegate = httpExecutor;
    }

    @Override
    public final void enqueue(HttpRequest2 httpRequest, ResponseCallback callback) {
        this.delegate.enqueue(httpRequest, callback);
    }

    @Override
    public final void cancel(HttpRequest2 httpRequest) {
        this.delegate.cancel(httpRequest);
    }

    @Override
    public final BaseResponse2 execute(HttpRequest2 httpRequest, String workThread) {
        return this.delegate.execute(httpRequest, workThread);
    }
}

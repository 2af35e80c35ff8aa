// Stand-in (not the original): HttpEngine creates this executor, but its class is absent from the sources and
// nothing calls the HttpEngine method that creates it; the real network behaviour is unknown, so every call fails loudly.
package com.soldedor.ad.network;

import android.content.Context;
import com.soldedor.ad.network.model.BaseResponse2;
import com.soldedor.ad.network.model.ResponseCallback;

final class LoadLogger implements HttpExecutor {

    public LoadLogger(Context context) {
    }

    @Override
    public BaseResponse2 execute(HttpRequest2 request, String workThread) {
        throw new UnsupportedOperationException("LoadLogger stand-in");
    }

    @Override
    public void enqueue(HttpRequest2 request, ResponseCallback callback) {
        throw new UnsupportedOperationException("LoadLogger stand-in");
    }

    @Override
    public void cancel(HttpRequest2 request) {
        throw new UnsupportedOperationException("LoadLogger stand-in");
    }
}

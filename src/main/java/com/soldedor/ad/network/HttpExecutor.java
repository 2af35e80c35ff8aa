/*
 * Contract for sending an HttpRequest2 either synchronously, returning a BaseResponse2, or
 * asynchronously through a ResponseCallback; cancel takes the same request object.
 */
package com.soldedor.ad.network;

import com.soldedor.ad.network.model.BaseResponse2;
import com.soldedor.ad.network.model.ResponseCallback;

public interface HttpExecutor {


    BaseResponse2 execute(HttpRequest2 request, String workThread);

    void enqueue(HttpRequest2 request, ResponseCallback callback);

    void cancel(HttpRequest2 request);

}

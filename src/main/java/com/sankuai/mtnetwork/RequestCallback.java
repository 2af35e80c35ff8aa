/*
 * Receives either a failure or the response of one request.
 */
package com.sankuai.mtnetwork;

import com.sankuai.meituan.retrofit2.Response;

public interface RequestCallback {
    void onError(Throwable t);

    void onResponse(Response response);
}

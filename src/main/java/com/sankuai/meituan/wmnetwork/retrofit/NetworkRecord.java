package com.sankuai.meituan.wmnetwork.retrofit;

import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.raw.d;

/**
 * One recorded network call for the debug list (NetworkDataActivity): the request body as sent and
 * the raw response. Written from its caller (not the original).
 */
public final class NetworkRecord {
    private final RequestBody requestBody;
    private final d response;

    public NetworkRecord(RequestBody requestBody, d response) {
        this.requestBody = requestBody;
        this.response = response;
    }

    public RequestBody getRequestBody() {
        return requestBody;
    }

    public d getResponse() {
        return response;
    }
}

package com.sankuai.meituan.wmnetwork.retrofit;

import com.sankuai.meituan.retrofit2.RequestBody;

/**
 * One request as debug builds keep it in RecentItems: its body, the answer text and the URL.
 */
public final class ResponseRecord {
    public RequestBody requestBody;
    public String response;
    public String url;

    public ResponseRecord(RequestBody requestBody, String response, String url) {
        this.requestBody = requestBody;
        this.response = response;
        this.url = url;
    }
}

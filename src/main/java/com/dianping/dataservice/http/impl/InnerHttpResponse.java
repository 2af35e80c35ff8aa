package com.dianping.dataservice.http.impl;

import com.dianping.apache.http.NameValuePair;
import com.dianping.imagemanager.utils.downloadphoto.httpservice.BasicHttpResponse;

import java.util.List;

/**
 * An HTTP response that says where it came from (for example the cache), which the mapi service
 * logs instead of "http". Written from its callers (not the original).
 */
public class InnerHttpResponse extends BasicHttpResponse {

    private final String from;

    public InnerHttpResponse(int statusCode, Object result, List<NameValuePair> headers, Object error, String from) {
        super(statusCode, result, headers, error);
        this.from = from;
    }

    public String from() {
        return from;
    }
}

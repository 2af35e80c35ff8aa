package com.sankuai.xm.network;

import java.util.List;
import java.util.Map;

/**
 * A received HTTP response: status code, headers and body text.
 */
public class Response {
    private int mCode;
    private String mData;
    private Map<String, List<String>> mHeaders;

    public Response(int code, String data, Map<String, List<String>> headers) {
        mCode = code;
        mData = data;
        mHeaders = headers;
    }

    public int getCode() {
        return mCode;
    }

    public String getData() {
        return mData;
    }

    public Map<String, List<String>> getHeaders() {
        return mHeaders;
    }
}

package com.sankuai.xm.network;

import com.sankuai.xm.network.net.NetRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * An HTTP request of the SDK (see HttpBuilder.RequestBuilder and HttpJsonRequest).
 */
public class Request extends NetRequest {

    public Request() {
    }

    public Request(String url) {
        setUrl(url);
    }

    public void addHeader(String name, String value) {
        if (getHeaders() == null) {
            setHeaders(new HashMap<String, String>());
        }
        getHeaders().put(name, value);
    }

    public void removeHeader(String name) {
        Map<String, String> headers = getHeaders();
        if (headers != null) {
            headers.remove(name);
        }
    }

    /**
     * Outcome of a synchronous call: an HTTP or result code and its message.
     */
    public static class Error {
        private int mCode;
        private String mMessage;

        public Error(int code, String message) {
            mCode = code;
            mMessage = message;
        }

        public int getCode() {
            return mCode;
        }

        public String getMessage() {
            return mMessage;
        }

        @Override
        public String toString() {
            return "Error{code=" + mCode + ", message=" + mMessage + "}";
        }
    }
}

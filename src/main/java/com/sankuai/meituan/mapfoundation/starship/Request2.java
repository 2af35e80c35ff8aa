package com.sankuai.meituan.mapfoundation.starship;

import java.util.HashMap;
import java.util.Map;

/**
 * A request as the interceptors see it: the full url (query included), the headers, which
 * interceptors may change in place, and an optional body (null for GET).
 */
public final class Request2 {
    private final String url;
    private final String method;
    private final Map<String, String> headers;
    private final Body body;

    public Request2(String url, String method, Map<String, String> headers, Body body) {
        this.url = url;
        this.method = method;
        this.headers = headers != null ? headers : new HashMap<String, String>();
        this.body = body;
    }

    public String url() {
        return url;
    }

    public String method() {
        return method;
    }

    public Map<String, String> headers() {
        return headers;
    }

    public Body body() {
        return body;
    }

    /** A request body: its content type and bytes. */
    public static class Body {
        private final String contentType;
        private final byte[] content;

        public Body(String contentType, byte[] content) {
            this.contentType = contentType;
            this.content = content != null ? content : new byte[0];
        }

        public static Body create(String contentType, byte[] content) {
            return new Body(contentType, content);
        }

        public String contentType() {
            return contentType;
        }

        public long contentLength() {
            return content.length;
        }

        public byte[] bytes() {
            return content;
        }
    }
}

package com.meituan.msc.lib.interfaces.requestprefetch;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/**
 * What a prefetch sends: url, method, body (null when there is none) and headers.
 */
public class PrefetchResult {

    public final String url;
    public final String method;
    public final JsonElement body;
    public final Map<String, String> headers;

    public PrefetchResult(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.body = builder.body;
        this.headers = builder.headers;
    }

    public static class Builder {
        public String url;
        public String method;
        public JsonElement body;
        public Map<String, String> headers = new HashMap<>();

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public PrefetchResult build() {
            return new PrefetchResult(this);
        }
    }
}

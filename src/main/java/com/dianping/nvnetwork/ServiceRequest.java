package com.dianping.nvnetwork;

import com.dianping.nvnetwork.cache.CacheType;

import java.io.InputStream;
import java.util.HashMap;

/**
 * A request of the older synchronous {@link NetworkService} API: a {@link Request} made from a
 * builder whose settings are public fields.
 */
public class ServiceRequest extends Request {

    private ServiceRequest(Request.Builder builder) {
        super(builder);
    }

    public static class ServiceRequestBuilder {
        public String url;
        public String method;
        public HashMap<String, String> headers;
        public InputStream input;
        public int timeout;
        public CacheType cacheType;
        public boolean isFailOver = true;
        public boolean isPostFailOver;

        public ServiceRequestBuilder addHeader(String name, String value) {
            if (headers == null) {
                headers = new HashMap<>();
            }
            headers.put(name, value);
            return this;
        }

        public ServiceRequest build() {
            return new ServiceRequest(new Request.Builder()
                    .url(url)
                    .method(method)
                    .headers(headers)
                    .input(input)
                    .timeout(timeout)
                    .defaultCacheType(cacheType)
                    .isFailOver(isFailOver)
                    .isPostFailOver(isPostFailOver));
        }
    }
}

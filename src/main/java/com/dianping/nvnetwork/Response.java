package com.dianping.nvnetwork;

import java.util.HashMap;
import java.util.Map;

/**
 * The answer to a {@link Request}: status code, headers and body, whether it came from the cache,
 * and the error when it failed. Built with {@link Builder}; {@link #newBuilder()} starts a
 * modified copy. Arrays and the header map are shared, not copied.
 */
public class Response {

    public int statusCode;
    public HashMap<String, String> headers;
    public byte[] result;
    /**
     * The body as the server sent it, before an interceptor decoded {@link #result}.
     */
    public byte[] rawData;
    public Object error;
    public boolean isCache;
    public long lastCacheTime;
    public boolean success;
    public Object tag;
    public int businessCode;
    /**
     * Which way the response came: 2 the tunnel (cip), 3 plain HTTP.
     */
    public int tunnel;
    public String ip;
    public Map<String, String> catExtendMap;

    public Response(Builder builder) {
        this.statusCode = builder.statusCode;
        this.headers = builder.headers;
        this.result = builder.result;
        this.rawData = builder.rawData;
        this.error = builder.error;
        this.isCache = builder.isCache;
        this.lastCacheTime = builder.lastCacheTime;
        this.success = builder.success;
        this.tag = builder.tag;
        this.businessCode = builder.businessCode;
        this.tunnel = builder.tunnel;
        this.ip = builder.ip;
        this.catExtendMap = builder.catExtendMap;
    }

    public int statusCode() {
        return statusCode;
    }

    public HashMap<String, String> headers() {
        return headers;
    }

    public byte[] result() {
        return result;
    }

    public byte[] rawData() {
        return rawData;
    }

    public Object error() {
        return error;
    }

    public boolean isCache() {
        return isCache;
    }

    public long lastCacheTime() {
        return lastCacheTime;
    }

    public boolean isSuccess() {
        return success;
    }

    public Object tag() {
        return tag;
    }

    public int businessCode() {
        return businessCode;
    }

    public Map<String, String> getCatExtendMap() {
        return catExtendMap;
    }

    public void setCatExtendMap(Map<String, String> catExtendMap) {
        this.catExtendMap = catExtendMap;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    @Override
    public String toString() {
        return "Response{statusCode=" + statusCode + ", success=" + success + ", isCache=" + isCache
                + (error == null ? "" : ", error=" + error) + "}";
    }

    public static class Builder {
        int statusCode;
        HashMap<String, String> headers;
        byte[] result;
        byte[] rawData;
        Object error;
        boolean isCache;
        long lastCacheTime;
        boolean success;
        Object tag;
        int businessCode;
        /**
         * No setter; callers that need it assign it directly.
         */
        public int tunnel;
            public String ip;
        Map<String, String> catExtendMap;

        public Builder() {
        }

        public Builder(Response response) {
            this.statusCode = response.statusCode;
            this.headers = response.headers;
            this.result = response.result;
            this.rawData = response.rawData;
            this.error = response.error;
            this.isCache = response.isCache;
            this.lastCacheTime = response.lastCacheTime;
            this.success = response.success;
            this.tag = response.tag;
            this.businessCode = response.businessCode;
            this.tunnel = response.tunnel;
            this.ip = response.ip;
            this.catExtendMap = response.catExtendMap;
        }

        public Builder statusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        public Builder headers(HashMap<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder result(byte[] result) {
            this.result = result;
            return this;
        }

        public Builder rawData(byte[] rawData) {
            this.rawData = rawData;
            return this;
        }

        public Builder error(Object error) {
            this.error = error;
            return this;
        }

        public Builder isCache(boolean isCache) {
            this.isCache = isCache;
            return this;
        }

        public Builder lastCacheTime(long lastCacheTime) {
            this.lastCacheTime = lastCacheTime;
            return this;
        }

        public Builder success(boolean success) {
            this.success = success;
            return this;
        }

        public Builder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder businessCode(int businessCode) {
            this.businessCode = businessCode;
            return this;
        }

        public Response build() {
            return new Response(this);
        }
    }
}

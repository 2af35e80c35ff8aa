package com.dianping.nvnetwork;

import com.dianping.nvnetwork.cache.CacheType;

import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

/**
 * One request of the network library: url, method, headers and body, with the options that the
 * interceptors and the services read (cache type, timeout, failover flags, statistics sampling).
 * A request is built with {@link Builder}; {@link #newBuilder()} gives a builder holding a copy,
 * so interceptors change a request by building a new one. The reqId stays the same across copies.
 */
public class Request {

    public static final String GET = "GET";

    private String url;
    private String method;
    private final HashMap<String, String> headers;
    private InputStream input;
    private int timeout;
    private CacheType defaultCacheType;
    private String reqId;
    private Object tag;
    private int samplingRate;
    private boolean disableStatistics;
    private int disableInterceptors;
    private boolean isFailOver;
    private boolean isPostFailOver;
    private boolean forceHttpTunnel;
    private HostnameVerifier hostnameVerifier;
    private SSLSocketFactory sslSocketFactory;
    private String cacheKey;
    private String catCommand;
    private int zip;
    private boolean zipSet;
    private int priority;
    private boolean isOnlyTcp;
    private boolean isOnlyQuic;
    private boolean isRefused;
    private long waitStartTime;
    private long waitEndTime;
    private final Map<String, String> perfExtraMap;

    protected Request(Builder builder) {
        this.url = builder.url;
        this.method = builder.method == null ? GET : builder.method;
        this.headers = builder.headers == null ? new HashMap<String, String>() : new HashMap<>(builder.headers);
        this.input = builder.input;
        this.timeout = builder.timeout;
        this.defaultCacheType = builder.defaultCacheType == null ? CacheType.DISABLED : builder.defaultCacheType;
        this.reqId = builder.reqId == null ? RequestUtils.generateHttpRequestId() : builder.reqId;
        this.tag = builder.tag;
        this.samplingRate = builder.samplingRate;
        this.disableStatistics = builder.disableStatistics;
        this.disableInterceptors = builder.disableInterceptors;
        this.isFailOver = builder.isFailOver;
        this.isPostFailOver = builder.isPostFailOver;
        this.forceHttpTunnel = builder.forceHttpTunnel;
        this.hostnameVerifier = builder.hostnameVerifier;
        this.sslSocketFactory = builder.sslSocketFactory;
        this.cacheKey = builder.cacheKey;
        this.catCommand = builder.catCommand;
        this.zip = builder.zip;
        this.zipSet = builder.zipSet;
        this.isOnlyTcp = builder.isOnlyTcp;
        this.isOnlyQuic = builder.isOnlyQuic;
        this.perfExtraMap = Collections.synchronizedMap(new HashMap<String, String>());
        if (builder.perfExtraMap != null) {
            this.perfExtraMap.putAll(builder.perfExtraMap);
        }
    }

    public String url() {
        return url;
    }

    public String method() {
        return method;
    }

    /**
     * The request's own header map (never null); changes to it change the request.
     */
    public HashMap<String, String> headers() {
        return headers;
    }

    /**
     * The value of the header whose name matches ignoring case, or null.
     */
    public String header(String name) {
        if (name == null) {
            return null;
        }
        String value = headers.get(name);
        if (value != null) {
            return value;
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (name.equalsIgnoreCase(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    public InputStream input() {
        return input;
    }

    public int timeout() {
        return timeout;
    }

    public CacheType defaultCacheType() {
        return defaultCacheType;
    }

    public String reqId() {
        return reqId;
    }

    public Object tag() {
        return tag;
    }

    public int samplingRate() {
        return samplingRate;
    }

    public boolean disableStatistics() {
        return disableStatistics;
    }

    /**
     * Bits of interceptor groups that must not run for this request.
     */
    public int disableInterceptors() {
        return disableInterceptors;
    }

    public boolean isFailOver() {
        return isFailOver;
    }

    public boolean isPostFailOver() {
        return isPostFailOver;
    }

    public boolean forceHttpTunnel() {
        return forceHttpTunnel;
    }

    public HostnameVerifier hostnameVerifier() {
        return hostnameVerifier;
    }

    public SSLSocketFactory sslSocketFactory() {
        return sslSocketFactory;
    }

    public String cacheKey() {
        return cacheKey;
    }

    public String catCommand() {
        return catCommand;
    }

    /**
     * True when the caller chose whether the body is zipped ({@link Builder#zip(boolean)});
     * otherwise the global config decides.
     */
    public boolean isZipSet() {
        return zipSet;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isOnlyTcp() {
        return isOnlyTcp;
    }

    public void setIsOnlyTcp(boolean onlyTcp) {
        this.isOnlyTcp = onlyTcp;
    }

    public boolean isOnlyQuic() {
        return isOnlyQuic;
    }

    public void setIsOnlyQuic(boolean onlyQuic) {
        this.isOnlyQuic = onlyQuic;
    }

    public void setIsRefused(boolean refused) {
        this.isRefused = refused;
    }

    public void setIsFailOver(boolean failOver) {
        this.isFailOver = failOver;
    }

    public void setIsPostFailOver(boolean postFailOver) {
        this.isPostFailOver = postFailOver;
    }

    public long getWaitStartTime() {
        return waitStartTime;
    }

    public long getWaitEndTime() {
        return waitEndTime;
    }

    public void _internalSetWaitStartTime(long time) {
        this.waitStartTime = time;
    }

    public void _internalSetWaitEndTime(long time) {
        this.waitEndTime = time;
    }

    public void _internalUpdateUrl(String url) {
        if (url != null) {
            this.url = url;
        }
    }

    public void _internalUpdateZip(int zip) {
        this.zip = zip;
    }

    /**
     * Extra values recorded for the performance report of this request (queue time, tunnel
     * choice, ...).
     */
    public Map<String, String> getPerfExtraMap() {
        return perfExtraMap;
    }

    /**
     * An existing name is replaced.
     */
    public void addHeaders(String name, String value) {
        headers.put(name, value);
    }

    public void addHeaders(HashMap<String, String> headers) {
        if (headers != null) {
            this.headers.putAll(headers);
        }
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    @Override
    public String toString() {
        return "Request{" + method + " " + url + ", reqId=" + reqId + "}";
    }

    public static class Builder {
        String url;
        String method;
        HashMap<String, String> headers;
        InputStream input;
        int timeout;
        CacheType defaultCacheType;
        String reqId;
        Object tag;
        int samplingRate = 100;
        boolean disableStatistics;
        int disableInterceptors;
        boolean isFailOver = true;
        boolean isPostFailOver;
        boolean forceHttpTunnel;
        HostnameVerifier hostnameVerifier;
        SSLSocketFactory sslSocketFactory;
        String cacheKey;
        String catCommand;
        int zip;
        boolean zipSet;
        boolean isOnlyTcp;
        boolean isOnlyQuic;
        Map<String, String> perfExtraMap;

        public Builder() {
        }

        public Builder(Request request) {
            this.url = request.url;
            this.method = request.method;
            this.headers = new HashMap<>(request.headers);
            this.input = request.input;
            this.timeout = request.timeout;
            this.defaultCacheType = request.defaultCacheType;
            this.reqId = request.reqId;
            this.tag = request.tag;
            this.samplingRate = request.samplingRate;
            this.disableStatistics = request.disableStatistics;
            this.disableInterceptors = request.disableInterceptors;
            this.isFailOver = request.isFailOver;
            this.isPostFailOver = request.isPostFailOver;
            this.forceHttpTunnel = request.forceHttpTunnel;
            this.hostnameVerifier = request.hostnameVerifier;
            this.sslSocketFactory = request.sslSocketFactory;
            this.cacheKey = request.cacheKey;
            this.catCommand = request.catCommand;
            this.zip = request.zip;
            this.zipSet = request.zipSet;
            this.isOnlyTcp = request.isOnlyTcp;
            this.isOnlyQuic = request.isOnlyQuic;
            this.perfExtraMap = request.perfExtraMap;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        /**
         * Replaces all headers with a copy of the given map (null clears them).
         */
        public Builder headers(HashMap<String, String> headers) {
            this.headers = headers == null ? null : new HashMap<>(headers);
            return this;
        }

        public Builder headers(Map<String, String> headers) {
            this.headers = headers == null ? null : new HashMap<>(headers);
            return this;
        }

        public Builder addHeaders(String name, String value) {
            if (headers == null) {
                headers = new HashMap<>();
            }
            headers.put(name, value);
            return this;
        }

        public Builder addHeaders(HashMap<String, String> headers) {
            if (headers != null) {
                if (this.headers == null) {
                    this.headers = new HashMap<>();
                }
                this.headers.putAll(headers);
            }
            return this;
        }

        public Builder input(InputStream input) {
            this.input = input;
            return this;
        }

        public Builder timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder defaultCacheType(CacheType defaultCacheType) {
            this.defaultCacheType = defaultCacheType;
            return this;
        }

        public Builder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder samplingRate(int samplingRate) {
            this.samplingRate = samplingRate;
            return this;
        }

        public Builder disableStatistics(boolean disableStatistics) {
            this.disableStatistics = disableStatistics;
            return this;
        }

        public Builder disableInterceptors(int disableInterceptors) {
            this.disableInterceptors = disableInterceptors;
            return this;
        }

        public Builder isFailOver(boolean isFailOver) {
            this.isFailOver = isFailOver;
            return this;
        }

        public Builder isPostFailOver(boolean isPostFailOver) {
            this.isPostFailOver = isPostFailOver;
            return this;
        }

        public Builder forceHttpTunnel(boolean forceHttpTunnel) {
            this.forceHttpTunnel = forceHttpTunnel;
            return this;
        }

        public Builder hostnameVerifier(HostnameVerifier hostnameVerifier) {
            this.hostnameVerifier = hostnameVerifier;
            return this;
        }

        public Builder sslSocketFactory(SSLSocketFactory sslSocketFactory) {
            this.sslSocketFactory = sslSocketFactory;
            return this;
        }

        public Builder cacheKey(String cacheKey) {
            this.cacheKey = cacheKey;
            return this;
        }

        public Builder catCommand(String catCommand) {
            this.catCommand = catCommand;
            return this;
        }

        /**
         * Whether the body may be compressed on the tunnel.
         */
        public Builder zip(boolean zip) {
            this.zip = zip ? 1 : 0;
            this.zipSet = true;
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}

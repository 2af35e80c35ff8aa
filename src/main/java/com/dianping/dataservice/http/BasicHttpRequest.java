package com.dianping.dataservice.http;

import com.dianping.apache.http.NameValuePair;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A plain HTTP request: URL, method, optional body stream, headers and timeout (0 means the
 * service's default). disableCatUpload keeps the request out of the CAT statistics.
 */
public class BasicHttpRequest implements HttpRequest {

    private final String url;
    private final String method;
    private final InputStream input;
    private List<NameValuePair> headers;
    private final long timeout;
    private final Object tag;
    private final boolean disableCatUpload;

    public BasicHttpRequest(String url, String method, InputStream input, List<NameValuePair> headers, long timeout, Object tag, boolean disableCatUpload) {
        this.url = url;
        this.method = method;
        this.input = input;
        this.headers = headers;
        this.timeout = timeout;
        this.tag = tag;
        this.disableCatUpload = disableCatUpload;
    }

    public BasicHttpRequest(String url, String method, InputStream input, List<NameValuePair> headers, long timeout) {
        this(url, method, input, headers, timeout, null, false);
    }

    public BasicHttpRequest(String url, String method, InputStream input, List<NameValuePair> headers) {
        this(url, method, input, headers, 0L);
    }

    public BasicHttpRequest(String url, String method, InputStream input) {
        this(url, method, input, null);
    }

    @Override
    public String url() {
        return url;
    }

    @Override
    public String method() {
        return method;
    }

    @Override
    public InputStream input() {
        return input;
    }

    @Override
    public List<NameValuePair> headers() {
        return headers;
    }

    @Override
    public long timeout() {
        return timeout;
    }

    public Object tag() {
        return tag;
    }

    public boolean disableCatUpload() {
        return disableCatUpload;
    }

    /**
     * Appends the headers; the request's header list is copied first, so a list handed in by the
     * caller is not changed.
     */
    @Override
    public void addHeaders(List<NameValuePair> newHeaders) {
        if (newHeaders == null || newHeaders.isEmpty()) {
            return;
        }
        List<NameValuePair> merged = headers == null ? new ArrayList<NameValuePair>() : new ArrayList<>(headers);
        merged.addAll(newHeaders);
        headers = merged;
    }

    @Override
    public String toString() {
        return method + ": " + url;
    }
}

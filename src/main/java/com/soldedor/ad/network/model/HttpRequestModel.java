/*
 * Mutable HttpRequest2 built up through setters. A new request starts enabled, with method GET,
 * timeout 0 and every other field null. Each getter returns exactly what was last set, and
 * setMethod is the one setter that filters its input.
 */
package com.soldedor.ad.network.model;

import android.text.TextUtils;

import com.soldedor.ad.network.HttpRequest2;

import java.io.InputStream;
import java.util.Map;

public final class HttpRequestModel implements HttpRequest2 {


    private String url;
    private Map<String, Object> params;
    private String host;
    private String path;
    private String[] headers;
    private Object tag;
    private InputStream body;
    /**
     * Starts true, so a new request counts as enabled until setEnabled(false) is called.
     */
    private boolean enabled = true;
    private int timeout;
    public final static String METHOD_GET = "GET";
    public final static String METHOD_POST = "POST";
    public final static String METHOD_PUT = "PUT";
    public final static String METHOD_DELETE = "DELETE";
    public final static String METHOD_HEAD = "HEAD";
    /**
     * Stays the value when setMethod is never called, or is only ever given null or empty strings.
     */
    private String method = METHOD_GET;

    public HttpRequestModel() {
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    private void setParams(Map<String, Object> params) {
        this.params = params;
    }

    /**
     * Writes the same host field as setHost, so whichever of the two runs last decides the host.
     */
    public final void setHostAlias(String host) {
        this.host = host;
    }

    private void setPath(String path) {
        this.path = path;
    }

    public final String getUrl() {
        return this.url;
    }

    public final Map<String, Object> getParams() {
        return this.params;
    }

    public final String getHost() {
        return this.host;
    }

    @Override
    public final void setHost(String host) {
        this.host = host;
    }

    public final String getPath() {
        return this.path;
    }

    public final String[] getHeaders() {
        return this.headers;
    }

    /**
     * Varargs: calling with no arguments stores an empty array rather than null, and a passed
     * array is kept as the same reference, not copied.
     */
    public final void setHeaders(String... headers) {
        this.headers = headers;
    }

    public final void setMethod(String method) {
        // TextUtils.isEmpty is true for null or length 0, so setMethod(null) or setMethod("")
        // keeps the current method, for example GET stays GET. No case check is made on the value.
        if (!TextUtils.isEmpty(method)) {
            this.method = method;
        }

    }

    public final String getMethod() {
        return this.method;
    }

    public final void setBody(InputStream body) {
        this.body = body;
    }

    public final InputStream getBody() {
        return this.body;
    }

    private void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    public final int getTimeout() {
        return this.timeout;
    }

    public final void setTimeout(int timeout) {
        this.timeout = timeout;
    }


}

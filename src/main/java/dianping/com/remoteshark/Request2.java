/*
 * Holds the settings of one network request, such as URL, method, headers, body stream, priority,
 * TLS hooks and options, built through the nested RequestBuilder, which copies its fields into a
 * new Request2 on build. A request can be turned back into a builder, so fields move both ways by
 * reference: the header map and body stream are shared, not copied. Form bodies are wrapped as
 * UrlEncodedForm streams, and headers can still be added to a built request.
 */
package dianping.com.remoteshark;

import com.meituan.android.paladin.Paladin;

import java.io.InputStream;
import java.net.Proxy;
import java.util.HashMap;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

@SuppressWarnings({"unused", "SameParameterValue"})
public final class Request2 {
    public static final String GET = "GET";

    public static final String POST = "POST";

    public static final String PUT = "PUT";

    public static final String DELETE = "DELETE";

    public static final String HEAD = "HEAD";

    // Registers a fixed number with Paladin when the class is first loaded.
    public static final String OPTIONS = "OPTIONS";

    static {
        Paladin.record(-952701481604106293L);
    }

    private String url;
    private String baseUrl;
    private String method;
    private HashMap<String, String> headers;
    private int mode;
    private InputStream body;
    // Deprecated, but still read by getPriority, where it forces the priority to 0.
    @Deprecated
    private boolean disableRetry;
    private boolean allowRedirect;
    private boolean cacheEnabled;
    // Overwritten by the builder constructor; the two field-wise constructors leave it at 100.
    private int priority = 100;
    private String tag;
    private HostnameVerifier hostnameVerifier;
    private SSLSocketFactory sslSocketFactory;
    private Object attachment;
    @Deprecated
    private Proxy proxy;
    private String charset;
    private boolean streaming;

    private Request2(String url, String method, HashMap<String, String> headers, int mode, InputStream body, boolean disableRetry) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.mode = mode;
        this.body = body;
        this.disableRetry = disableRetry;
    }

    // Wraps the form map in a UrlEncodedForm so the body is encoded only when first read.
    private Request2(String url, String method, HashMap<String, String> headers, int mode, HashMap<String, String> formParams, boolean disableRetry) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.mode = mode;
        this.body = new UrlEncodedForm(formParams);
        this.disableRetry = disableRetry;
    }


    // Copies each builder field except path; the builder can keep being changed afterwards, but
    // the headers map and body object stay shared with this request.
    public Request2(RequestBuilder builder) {
        url = builder.url;
        baseUrl = builder.baseUrl;
        method = builder.method;
        headers = builder.headers;
        mode = builder.mode;
        body = builder.body;
        disableRetry = builder.disableRetry;
        allowRedirect = builder.allowRedirect;
        proxy = builder.proxy;
        priority = builder.priority;
        cacheEnabled = builder.cacheEnabled;
        tag = builder.tag;
        hostnameVerifier = builder.hostnameVerifier;
        sslSocketFactory = builder.sslSocketFactory;
        attachment = builder.attachment;
        charset = builder.charset;
        streaming = builder.streaming;
    }

    // Returns true only when there is a body and some Content-Type header, matched without regard
    // to case, contains the form, JSON or plain-text media type; e.g. "Application/JSON;
    // charset=utf-8" is lowercased and matches, while a missing header or null body gives false.
    private boolean hasFormContentType() {
        if (body != null && headers != null) {
            for (String key : headers.keySet()) {
                if (key != null && key.equalsIgnoreCase("Content-Type")) {
                    String value = headers.get(key);
                    if (value != null) {
                        value = value.toLowerCase();
                        if (value.contains("application/x-www-form-urlencoded") ||
                                value.contains("application/json") ||
                                value.contains("text/plain")) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    private void setStreaming(boolean enabled) {
        streaming = enabled;
    }

    private boolean isStreaming() {
        return streaming;
    }

    private RequestBuilder toBuilder() {
        return new RequestBuilder(this);
    }


    // Builds a GET request with every other setting at its builder default.
    private static Request2 get(String url) {
        RequestBuilder builder = new RequestBuilder();
        builder.setUrl(url);
        builder.setMethod(GET);
        return builder.build();
    }

    // Sets the body to the encoded form and forces the method to POST through buildPost.
    private static Request2 post(String url, HashMap<String, String> formParams) {
        RequestBuilder builder = new RequestBuilder();
        builder.setUrl(url);
        builder.setFormParams(formParams);
        return builder.buildPost();
    }

    public final String getUrl() {
        return url;
    }

    private String getBaseUrl() {
        return baseUrl;
    }

    private String getMethod() {
        return method;
    }

    // Returns the live map, or null if no header was ever set; changes made through it affect this
    // request.
    public final HashMap<String, String> getHeaders() {
        return headers;
    }

    private int getMode() {
        return mode;
    }

    // Returns the body stream as given; reading it consumes it, and for a UrlEncodedForm reset
    // restarts it.
    public final InputStream getBody() {
        return body;
    }

    @Deprecated
    private boolean isDisableRetry() {
        return disableRetry;
    }

    private boolean isAllowRedirect() {
        return allowRedirect;
    }

    private boolean isCacheEnabled() {
        return cacheEnabled;
    }

    // The deprecated disableRetry flag overrides the stored value: when set, priority reads as 0,
    // otherwise the stored value, 100 by default.
    private int getPriority() {
        return disableRetry ? 0 : priority;
    }

    @Deprecated
    private Proxy getProxy() {
        return proxy;
    }

    private String getTag() {
        return tag;
    }

    private HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }

    private SSLSocketFactory getSslSocketFactory() {
        return sslSocketFactory;
    }

    private Object getAttachment() {
        return attachment;
    }

    private String getCharset() {
        return charset;
    }

    // Creates the map lazily on first use; entries from the argument replace existing ones with
    // the same name.
    private void addHeaders(HashMap<String, String> headers) {
        if (this.headers == null) {
            this.headers = new HashMap<>();
        }

        this.headers.putAll(headers);
    }

    // Adding a name already present replaces its value, since headers is a plain map keyed by
    // exact string.
    public final void addHeader(String name, String value) {
        if (this.headers == null) {
            this.headers = new HashMap<>();
        }

        this.headers.put(name, value);
    }


    // Mutable staging area for a request; its fields are package-visible so Request2 can read them
    // directly. Defaults are method GET, caching on and priority 100; every other field starts
    // empty.
    public static final class RequestBuilder {
        String url;
        String baseUrl;
        String method = GET;
        HashMap<String, String> headers;
        int mode;
        InputStream body;
        boolean disableRetry;
        boolean allowRedirect;
        boolean cacheEnabled = true;
        int priority = 100;
        String tag;
        HostnameVerifier hostnameVerifier;
        SSLSocketFactory sslSocketFactory;
        Object attachment;
        Proxy proxy;
        String charset;
        public boolean streaming;
        /**
         * Stored by setPath but not copied into the built request.
         */
        String path;

        public RequestBuilder() {
        }

        /**
         * Starts from an existing request's values so a variant can be built; headers and body are
         * shared with that request until replaced.
         */
        public RequestBuilder(Request2 request) {
            url = request.url;
            baseUrl = request.baseUrl;
            method = request.method;
            headers = request.headers;
            mode = request.mode;
            body = request.body;
            disableRetry = request.disableRetry;
            allowRedirect = request.allowRedirect;
            proxy = request.proxy;
            priority = request.priority;
            cacheEnabled = request.cacheEnabled;
            tag = request.tag;
            hostnameVerifier = request.hostnameVerifier;
            sslSocketFactory = request.sslSocketFactory;
            attachment = request.attachment;
            charset = request.charset;
            streaming = request.streaming;
        }

        private RequestBuilder setPath(String path) {
            this.path = path;
            return this;
        }

        public final RequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        private RequestBuilder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        private RequestBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        private RequestBuilder setMethod(String method) {
            this.method = method;
            return this;
        }

        /**
         * Both build helpers overwrite any method set earlier.
         */
        private Request2 buildGet() {
            this.method = GET;
            return build();
        }

        public final Request2 buildPost() {
            this.method = POST;
            return build();
        }

        private RequestBuilder setHeaders(HashMap<String, String> headers) {
            this.headers = headers;
            return this;
        }

        private RequestBuilder addHeader(String name, String value) {
            if (this.headers == null) {
                this.headers = new HashMap<>();
            }

            this.headers.put(name, value);
            return this;
        }

        private RequestBuilder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public final RequestBuilder setBody(InputStream body) {
            this.body = body;
            return this;
        }

        private RequestBuilder setBody(UrlEncodedForm body) {
            this.body = body;
            return this;
        }


        /**
         * Each form setter replaces whatever body was set before, including a stream from setBody.
         */
        private RequestBuilder setFormParams(HashMap<String, String> form) {
            this.body = new UrlEncodedForm(form);
            return this;
        }

        private RequestBuilder setFormParams(HashMap<String, String> form, String charset) {
            this.body = new UrlEncodedForm(form, charset);
            return this;
        }

        /**
         * Takes alternating names and values, e.g. ("a","1","b","2") gives a=1 and b=2.
         */
        private RequestBuilder setFormParams(String... form) {
            this.body = new UrlEncodedForm(form);
            return this;
        }

        /**
         * Clamps to 0..100: -5 becomes 0, 150 becomes 100, 40 stays 40.
         */
        private RequestBuilder setPriority(int priority) {
            if (priority < 0) {
                priority = 0;
            }
            this.priority = priority > 100 ? 100 : priority;
            return this;
        }

        @Deprecated
        private RequestBuilder setProxy(Proxy proxy) {
            this.proxy = proxy;
            return this;
        }

        private RequestBuilder setAllowRedirect(boolean allowRedirect) {
            this.allowRedirect = allowRedirect;
            return this;
        }

        public final RequestBuilder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        private RequestBuilder setHostnameVerifier(HostnameVerifier hostnameVerifier) {
            this.hostnameVerifier = hostnameVerifier;
            return this;
        }

        private RequestBuilder setSslSocketFactory(SSLSocketFactory sslSocketFactory) {
            this.sslSocketFactory = sslSocketFactory;
            return this;
        }

        private RequestBuilder setAttachment(Object attachment) {
            this.attachment = attachment;
            return this;
        }

        private RequestBuilder setCharset(String charset) {
            this.charset = charset;
            return this;
        }

        /**
         * Each call creates a new request from the builder's current values, so one builder can
         * produce several requests.
         */
        private Request2 build() {
            return new Request2(this);
        }
    }

}

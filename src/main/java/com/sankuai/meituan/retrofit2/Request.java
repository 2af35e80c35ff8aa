package com.sankuai.meituan.retrofit2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * An HTTP request as interceptors and raw calls see it: url, method, headers and body. Requests
 * are immutable; {@link #newBuilder()} gives a builder to make a changed copy.
 */
public final class Request {
    private final String url;
    private final String method;
    private final List<Header2> headers;
    private final RequestBody body;
    private final int timeout;
    private final CacheOrigin origin;
    private volatile ao finishListener;
    /**
     * Whether the body is to be handed over unread, as for downloads.
     */
    final boolean streaming;
    /**
     * Tags marking the request for tracing; they are not sent as headers.
     */
    final List<String> colorTags;

    Request(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.headers = Collections.unmodifiableList(new ArrayList<>(builder.headers));
        this.body = builder.body;
        this.timeout = builder.timeout;
        this.origin = builder.origin;
        this.finishListener = builder.finishListener;
        this.streaming = builder.streaming;
        this.colorTags = Collections.unmodifiableList(new ArrayList<>(builder.colorTags));
    }

    public String url() {
        return url;
    }

    public String method() {
        return method;
    }

    /**
     * The headers. They are {@link Header2} values, which are also {@link Header} and {@link q},
     * so the list may be read as a list of any of these types.
     */
    @SuppressWarnings("unchecked")
    public <H extends q> List<H> headers() {
        return (List<H>) (List<?>) headers;
    }

    /**
     * The value of the first header with this name, compared ignoring case, or null.
     */
    public String header(String name) {
        for (Header2 header : headers) {
            if (header.name != null && header.name.equalsIgnoreCase(name)) {
                return header.value;
            }
        }
        return null;
    }

    public RequestBody body() {
        return body;
    }

    /**
     * Timeout in milliseconds for this request; 0 leaves the call factory's own timeouts.
     */
    public int timeout() {
        return timeout;
    }

    /**
     * Cache settings of the request, or null when it is not cached.
     */
    public CacheOrigin origin() {
        return origin;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    /**
     * Asks to be told the timings of this request when its exchange has ended. Requests built
     * from this one with {@link #newBuilder()} keep the listener. Only call factories that can
     * take timings (OkHttp 3) report them.
     */
    public void setRequestFinishListener(ao listener) {
        this.finishListener = listener;
    }

    public ao requestFinishListener() {
        return finishListener;
    }

    @Override
    public String toString() {
        return "Request{method=" + method + ", url=" + url + "}";
    }

    public static final class Builder {
        String url;
        String method = "GET";
        final List<Header2> headers = new ArrayList<>();
        RequestBody body;
        int timeout;
        CacheOrigin origin;
        ao finishListener;
        boolean streaming;
        final List<String> colorTags = new ArrayList<>();

        public Builder() {
        }

        Builder(Request request) {
            this.url = request.url;
            this.method = request.method;
            this.headers.addAll(request.headers);
            this.body = request.body;
            this.timeout = request.timeout;
            this.origin = request.origin;
            this.finishListener = request.finishListener;
            this.streaming = request.streaming;
            this.colorTags.addAll(request.colorTags);
        }

        public Builder url(String url) {
            if (url == null) {
                throw new NullPointerException("url == null");
            }
            this.url = url;
            return this;
        }

        public Builder method(String method) {
            if (method == null || method.length() == 0) {
                throw new IllegalArgumentException("method is empty");
            }
            this.method = method.toUpperCase(java.util.Locale.US);
            return this;
        }

        /**
         * Sets the header, replacing every header of that name.
         */
        public Builder header(String name, String value) {
            removeHeader(name);
            return addHeader(name, value);
        }

        /**
         * Adds the header, keeping any others of the same name.
         */
        public Builder addHeader(String name, String value) {
            if (name == null) {
                throw new NullPointerException("name == null");
            }
            headers.add(new Header2(name, value));
            return this;
        }

        public Builder removeHeader(String name) {
            Iterator<Header2> it = headers.iterator();
            while (it.hasNext()) {
                String headerName = it.next().name;
                if (headerName != null && headerName.equalsIgnoreCase(name)) {
                    it.remove();
                }
            }
            return this;
        }

        /**
         * Replaces all headers by the given ones.
         */
        public Builder headers(List<? extends q> headers) {
            this.headers.clear();
            if (headers != null) {
                for (q header : headers) {
                    this.headers.add(Header2.of(header));
                }
            }
            return this;
        }

        public Builder body(RequestBody body) {
            this.body = body;
            return this;
        }

        public Builder timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder streaming(boolean streaming) {
            this.streaming = streaming;
            return this;
        }

        public Builder addColorTag(String tag) {
            if (tag != null) {
                colorTags.add(tag);
            }
            return this;
        }

        public Builder addColorTags(java.util.Collection<String> tags) {
            if (tags != null) {
                for (String tag : tags) {
                    addColorTag(tag);
                }
            }
            return this;
        }

        public Builder origin(CacheOrigin origin) {
            this.origin = origin;
            return this;
        }

        public Request build() {
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            return new Request(this);
        }
    }
}

package com.sankuai.meituan.retrofit2;

import java.net.URI;
import java.net.URL;
import java.util.Set;

/**
 * A parsed http or https URL. Parsing, encoding and building are done by OkHttp's HttpUrl.
 */
public final class HttpUrl {
    private final okhttp3.HttpUrl url;

    private HttpUrl(okhttp3.HttpUrl url) {
        this.url = url;
    }

    /**
     * The URL, or null when the string is not a well-formed http or https URL.
     */
    public static HttpUrl parse(String url) {
        if (url == null) {
            return null;
        }
        okhttp3.HttpUrl parsed = okhttp3.HttpUrl.parse(url);
        return parsed == null ? null : new HttpUrl(parsed);
    }

    /**
     * The URL, or null when its scheme is not http or https.
     */
    public static HttpUrl get(URL url) {
        okhttp3.HttpUrl parsed = okhttp3.HttpUrl.get(url);
        return parsed == null ? null : new HttpUrl(parsed);
    }

    public String scheme() {
        return url.scheme();
    }

    public String host() {
        return url.host();
    }

    public int port() {
        return url.port();
    }

    public String encodedPath() {
        return url.encodedPath();
    }

    public String query() {
        return url.query();
    }

    public Set<String> queryParameterNames() {
        return url.queryParameterNames();
    }

    /**
     * The first value of the query parameter, or null.
     */
    public String queryParameter(String name) {
        return url.queryParameter(name);
    }

    public URL url() {
        return url.url();
    }

    public URI uri() {
        return url.uri();
    }

    public Builder newBuilder() {
        return new Builder(url.newBuilder());
    }

    @Override
    public String toString() {
        return url.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HttpUrl && ((HttpUrl) o).url.equals(url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    public static final class Builder {
        private final okhttp3.HttpUrl.Builder builder;

        Builder(okhttp3.HttpUrl.Builder builder) {
            this.builder = builder;
        }

        public Builder scheme(String scheme) {
            builder.scheme(scheme);
            return this;
        }

        public Builder host(String host) {
            builder.host(host);
            return this;
        }

        public Builder port(int port) {
            builder.port(port);
            return this;
        }

        public Builder addQueryParameter(String name, String value) {
            builder.addQueryParameter(name, value);
            return this;
        }

        public Builder addEncodedQueryParameter(String name, String value) {
            builder.addEncodedQueryParameter(name, value);
            return this;
        }

        public Builder setQueryParameter(String name, String value) {
            builder.setQueryParameter(name, value);
            return this;
        }

        public Builder removeAllQueryParameters(String name) {
            builder.removeAllQueryParameters(name);
            return this;
        }

        public HttpUrl build() {
            return new HttpUrl(builder.build());
        }
    }
}

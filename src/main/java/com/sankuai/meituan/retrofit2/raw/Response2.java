package com.sankuai.meituan.retrofit2.raw;

import com.sankuai.meituan.retrofit2.Header2;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.util.ArrayList;
import java.util.List;

/**
 * The response of a raw call: what the transport returned before any conversion. Raw calls and
 * the interceptor chain pass responses on in this form; {@link RawResponse} and {@link d} are the
 * same response seen with other header types.
 */
public interface Response2 {
    String url();

    int code();

    String reason();

    List<Header2> headers();

    ResponseBody body();

    /**
     * The response as a Response2; a view made by {@link RawResponse#from} is unwrapped.
     */
    static Response2 from(final RawResponse response) {
        if (response == null) {
            return null;
        }
        if (response instanceof Views.AsRawResponse) {
            return ((Views.AsRawResponse) response).response;
        }
        return new Builder().url(response.url()).code(response.code()).reason(response.reason())
                .headers(Views.toHeader2(response.headers())).body(response.body()).build();
    }

    /**
     * The response as a Response2; a view made by {@link d#from} is unwrapped.
     */
    static Response2 from(final d response) {
        if (response == null) {
            return null;
        }
        if (response instanceof Views.AsD) {
            return ((Views.AsD) response).response;
        }
        return new Builder().url(response.url()).code(response.code()).reason(response.reason())
                .headers(Views.toHeader2(response.headers())).body(response.body()).build();
    }

    final class Builder {
        public String url;
        public int code;
        public String reason;
        public List<Header2> headers = new ArrayList<>();
        public ResponseBody body;

        public Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder code(int code) {
            this.code = code;
            return this;
        }

        public Builder reason(String reason) {
            this.reason = reason;
            return this;
        }

        public Builder headers(List<Header2> headers) {
            this.headers = headers;
            return this;
        }

        public Builder body(ResponseBody body) {
            this.body = body;
            return this;
        }

        public Response2 build() {
            final String url = this.url;
            final int code = this.code;
            final String reason = this.reason;
            final List<Header2> headers = this.headers;
            final ResponseBody body = this.body;
            return new Response2() {
                @Override
                public String url() {
                    return url;
                }

                @Override
                public int code() {
                    return code;
                }

                @Override
                public String reason() {
                    return reason;
                }

                @Override
                public List<Header2> headers() {
                    return headers;
                }

                @Override
                public ResponseBody body() {
                    return body;
                }
            };
        }
    }
}

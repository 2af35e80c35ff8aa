package com.sankuai.meituan.retrofit2.raw;

import com.sankuai.meituan.retrofit2.Header;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.util.List;

/**
 * A raw response whose headers are read as {@link Header}; see {@link Response2}.
 */
public interface RawResponse {
    String url();

    int code();

    String reason();

    List<Header> headers();

    ResponseBody body();

    /**
     * The response seen as a RawResponse; {@link Response2#from(RawResponse)} turns it back.
     */
    static RawResponse from(Response2 response) {
        if (response == null) {
            return null;
        }
        return new Views.AsRawResponse(response);
    }

    /**
     * Builds a RawResponse that starts as a copy of another one.
     */
    final class Builder {
        private String url;
        private int code;
        private String reason;
        private List<Header> headers;
        private ResponseBody body;

        public Builder(RawResponse response) {
            this.url = response.url();
            this.code = response.code();
            this.reason = response.reason();
            this.headers = response.headers();
            this.body = response.body();
        }

        public Builder body(ResponseBody body) {
            this.body = body;
            return this;
        }

        public RawResponse build() {
            final String url = this.url;
            final int code = this.code;
            final String reason = this.reason;
            final List<Header> headers = this.headers;
            final ResponseBody body = this.body;
            return new RawResponse() {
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
                public List<Header> headers() {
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

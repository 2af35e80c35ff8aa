package com.sankuai.meituan.retrofit2.raw;

import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.q;

import java.util.List;

/**
 * A raw response whose headers are read as {@link q}; see {@link Response2}.
 */
public interface d {
    String url();

    int code();

    String reason();

    List<q> headers();

    ResponseBody body();

    /**
     * The response seen as a d.
     */
    static d from(Response2 response) {
        if (response == null) {
            return null;
        }
        return new Views.AsD(response);
    }

    /**
     * Builds a d that starts as a copy of another one; {@code d} is the body, {@code a()} builds.
     */
    final class a {
        public String a;
        public int b;
        public String c;
        public ResponseBody d;
        public List<q> e;

        public a(d response) {
            this.a = response.url();
            this.b = response.code();
            this.c = response.reason();
            this.d = response.body();
            this.e = response.headers();
        }

        public d a() {
            final String url = this.a;
            final int code = this.b;
            final String reason = this.c;
            final ResponseBody body = this.d;
            final List<q> headers = this.e;
            return new d() {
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
                public List<q> headers() {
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

package com.sankuai.meituan.retrofit2.raw;

import com.sankuai.meituan.retrofit2.Header;
import com.sankuai.meituan.retrofit2.Header2;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.q;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Views of a {@link Response2} as {@link RawResponse} or {@link d}; each keeps the response it
 * shows, so turning a view back into a Response2 gives the original.
 */
final class Views {

    private Views() {
    }

    static List<Header2> toHeader2(List<? extends q> headers) {
        if (headers == null) {
            return null;
        }
        List<Header2> result = new ArrayList<>(headers.size());
        for (q header : headers) {
            result.add(header instanceof Header2 ? (Header2) header : new Header2(header.a, header.b));
        }
        return result;
    }

    static final class AsRawResponse implements RawResponse {
        final Response2 response;

        AsRawResponse(Response2 response) {
            this.response = response;
        }

        @Override
        public String url() {
            return response.url();
        }

        @Override
        public int code() {
            return response.code();
        }

        @Override
        public String reason() {
            return response.reason();
        }

        @Override
        public List<Header> headers() {
            List<Header2> headers = response.headers();
            return headers == null ? null : Collections.<Header>unmodifiableList(headers);
        }

        @Override
        public ResponseBody body() {
            return response.body();
        }
    }

    static final class AsD implements d {
        final Response2 response;

        AsD(Response2 response) {
            this.response = response;
        }

        @Override
        public String url() {
            return response.url();
        }

        @Override
        public int code() {
            return response.code();
        }

        @Override
        public String reason() {
            return response.reason();
        }

        @Override
        public List<q> headers() {
            List<Header2> headers = response.headers();
            return headers == null ? null : Collections.<q>unmodifiableList(headers);
        }

        @Override
        public ResponseBody body() {
            return response.body();
        }
    }
}

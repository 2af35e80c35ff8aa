/*
 * Requests gzip compression and decompresses gzip responses itself. intercept replaces any
 * Accept-Encoding header with "gzip"; when a body is present and Content-Encoding is exactly
 * "gzip", gunzipResponse wraps the body's source in a GzipSource, which decompresses lazily as the
 * body is read.
 */
package com.meituan.banma.matrix.net.interceptor.okhttp;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.http.RealResponseBody;

import okio.GzipSource;
import okio.Okio;

public final class GzipResponseInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9010643981001895546L);
    }

    @Override
    public final Response intercept(final Chain chain) throws IOException {
        Response response = chain.proceed(chain.request().newBuilder().removeHeader("Accept-Encoding").addHeader("Accept-Encoding", "gzip").build());
        if (response.body() != null) {
            // String.equals is case-sensitive, so a header value such as "GZIP" leaves the body
            // compressed.
            if ("gzip".equals(response.header("Content-Encoding"))) {
                response = this.gunzipResponse(response);
            }
        }
        return response;
    }

    private Response gunzipResponse(final Response response) {
        final GzipSource source = new GzipSource(response.body().source());
        // Content-Encoding and Content-Length no longer describe the decompressed stream, so both
        // are removed and the new body's length is -1 (unknown).
        return response.newBuilder().headers(response.headers().newBuilder().removeAll("Content-Encoding").removeAll("Content-Length").build()).body(new RealResponseBody(response.header("Content-Type"), -1L, Okio.buffer(source))).build();
    }
}

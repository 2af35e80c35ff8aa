/*
 * Network interceptor that adds transparent gzip: when the outgoing request names no
 * Accept-Encoding and no Range, it asks for gzip, passes the request down the chain, and, if the
 * reply is gzip-encoded and has a body, returns a wrapped response whose body is decompressed.
 * Otherwise the response from the chain is returned unchanged. The wrapper copies url, code and
 * reason, drops Content-Encoding and Content-Length from the headers, reads through to the
 * original body and closes it when closed.
 */
package com.sankuai.meituan.retrofit2;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class BridgeInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.record("7d7b0caa912b50412ba651eab9680695");
    }

    @Override // com.sankuai.meituan.retrofit2.Interceptor
    public final RawResponse intercept(Interceptor.Chain chain) throws IOException {
        Object[] params = {chain};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "190b872cc8e28162f18b83be4d89ca2c", 6917529027641081856L)) {
            return (RawResponse) PatchProxy.accessDispatch(params, this, redirect, false, "190b872cc8e28162f18b83be4d89ca2c");
        }
        Request request = chain.request();
        // only unzip transparently when gzip was requested here, not by the caller
        boolean transparentGzip = false;
        // A caller-set Accept-Encoding means the caller handles the encoding itself; Range
        // requests are skipped because a byte range cut from a gzip stream cannot be unzipped on
        // its own.
        if (request.header("Accept-Encoding") == null && request.header("Range") == null) {
            transparentGzip = true;
            Request.Builder builder = request.newBuilder();
            builder.header("Accept-Encoding", "gzip");
            request = builder.build();
        }
        RawResponse response = chain.proceed(request);
        // All three checks must hold. Putting the literal first makes a missing Content-Encoding
        // compare false instead of throwing, and case is ignored, so GZIP also matches; replies
        // that HttpHeaders.hasBody rejects for this method are returned untouched.
        if (transparentGzip && "gzip".equalsIgnoreCase(HttpHeaders.getValueFromHeaders("Content-Encoding", response.headers())) && HttpHeaders.hasBody(request.method(), response)) {
            return decompressGzipResponse(response);
        }
        return response;
    }

    private RawResponse decompressGzipResponse(final RawResponse rawResponse) {
        Object[] params = {rawResponse};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "8d5f32d73f9728aee4635a4c1c3537fa", 6917529027641081856L)) {
            return (RawResponse) PatchProxy.accessDispatch(params, this, redirect, false, "8d5f32d73f9728aee4635a4c1c3537fa");
        }
        // These values are captured once so that the anonymous response below can return them
        // without reading rawResponse again.
        final String url = rawResponse.url();
        final String reason = rawResponse.reason();
        final int code = rawResponse.code();
        // Content-Length counts compressed bytes and would not match the unzipped stream, and
        // Content-Encoding is dropped so later code does not try to unzip a second time.
        final Headers strippedHeaders = Headers.of(rawResponse.headers()).newBuilder().removeAll("Content-Encoding").removeAll("Content-Length").build();
        final ResponseBody body = rawResponse.body();
        // Wraps the compressed body: the content type passes through, reads go through the gunzip
        // stream, and close reaches the original body.
        final ResponseBody responseBody = new ResponseBody() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.retrofit2.ResponseBody
            public final String contentType() {
                Object[] bodyParams = new Object[0];
                ChangeQuickRedirect bodyRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(bodyParams, this, bodyRedirect, false, "68d139b2a639daf19859e1790acf680b", 6917529027641081856L)) {
                    return (String) PatchProxy.accessDispatch(bodyParams, this, bodyRedirect, false, "68d139b2a639daf19859e1790acf680b");
                }
                return body.contentType();
            }

            @Override // com.sankuai.meituan.retrofit2.ResponseBody
            public final InputStream source() {
                Object[] bodyParams = new Object[0];
                ChangeQuickRedirect bodyRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(bodyParams, this, bodyRedirect, false, "1a6a0111af9ef238d8e460f4aa14144e", 6917529027641081856L)) {
                    return (InputStream) PatchProxy.accessDispatch(bodyParams, this, bodyRedirect, false, "1a6a0111af9ef238d8e460f4aa14144e");
                }
                // The GZIPInputStream constructor reads the gzip header at once; if that read
                // fails, the returned stream throws that IOException when the caller reads it. A body
                // that ends before the header (an empty gzip body) stays an empty stream.
                return GzipBodyWrapper.gunzip(body);
            }

            @Override // com.sankuai.meituan.retrofit2.ResponseBody
            public final void close() {
                Object[] bodyParams = new Object[0];
                ChangeQuickRedirect bodyRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(bodyParams, this, bodyRedirect, false, "d404ae38a5ccbe3b86df0fb90b5f49ec", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(bodyParams, this, bodyRedirect, false, "d404ae38a5ccbe3b86df0fb90b5f49ec");
                    return;
                }
                // Closing the wrapper closes the compressed body it reads from, so callers need
                // only close what they were given.
                body.close();
            }

            @Override // com.sankuai.meituan.retrofit2.ResponseBody
            public final long contentLength() {
                // Always -1, because the decompressed size cannot be known before the whole stream
                // has been read.
                return -1L;
            }
        };
        // A response whose fixed values come from the captures above; only headers and body differ
        // from the original.
        return new RawResponse() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.retrofit2.raw.RawResponse
            public final String url() {
                return url;
            }

            @Override // com.sankuai.meituan.retrofit2.raw.RawResponse
            public final int code() {
                return code;
            }

            @Override // com.sankuai.meituan.retrofit2.raw.RawResponse
            public final String reason() {
                return reason;
            }

            @Override // com.sankuai.meituan.retrofit2.raw.RawResponse
            public final List<Header> headers() {
                Object[] responseParams = new Object[0];
                ChangeQuickRedirect responseRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(responseParams, this, responseRedirect, false, "e23d725051f77a0f6b97c4a293516c2b", 6917529027641081856L)) {
                    return (List) PatchProxy.accessDispatch(responseParams, this, responseRedirect, false, "e23d725051f77a0f6b97c4a293516c2b");
                }
                // Returns the stripped list, so consumers of this response see neither the gzip
                // encoding nor the compressed length.
                return strippedHeaders.get();
            }

            @Override // com.sankuai.meituan.retrofit2.raw.RawResponse
            public final ResponseBody body() {
                return responseBody;
            }
        };
    }
}

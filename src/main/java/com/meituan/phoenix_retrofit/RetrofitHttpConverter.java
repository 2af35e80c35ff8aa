/*
 * Adapts between the Retrofit-style Request/Response2 types and OkHttp's. convertRequest turns a
 * Request into an okhttp3.Request whose body streams from the original. convertResponse wraps an
 * okhttp3.Response in a Response2 that reads from the OkHttp body. parseResponse reduces a
 * Response2 to an HttpResult holding the status code and whether it lies in 200 to 299. The public
 * methods take Object and cast it, so any other type gets a ClassCastException. The constructor
 * and each private helper first check PatchProxy and return the patched result when one is
 * registered.
 */
package com.meituan.phoenix_retrofit;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.phoenix.base.BaseConverter;
import com.meituan.phoenix.core.Session2;
import com.meituan.phoenix.data.HttpResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Header2;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.Response2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;

public final class RetrofitHttpConverter extends BaseConverter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1640749644651862093L);
    }

    @Override
    public final okhttp3.Request convertRequest(Object obj) {
        // A null obj passes the cast and yields null from buildOkHttpRequest.
        return buildOkHttpRequest((Request) obj);
    }

    @Override
    public final Object convertResponse(Response response, Object obj) {
        // obj goes only into the patch argument array; the wrapper is built from response alone.
        return buildRawResponse(response, (Request) obj);
    }

    public RetrofitHttpConverter(Context context, @NonNull Session2 session2) {
        // super must run first, so a registered patch cannot skip the BaseConverter setup; the
        // patch runs after it.
        super(context, session2);
        Object[] objArr = {context, session2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "11770a3c8375902bab724cc7ee7801e5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "11770a3c8375902bab724cc7ee7801e5");
        }
    }

    @Override
    public final HttpResult parseResponse(@NonNull Object obj) {
        // The cast throws ClassCastException unless obj is a Response2, such as one made by
        // convertResponse.
        return toResult((Response2) obj);
    }

    /**
     * Copies URL, method and headers into a fresh OkHttp builder and wraps the body without
     * reading it; a null request gives null.
     */
    private okhttp3.Request buildOkHttpRequest(Request request) {
        RequestBody requestBody;
        Object[] objArr = {request};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "11e7493b90cadf6e76c2db608702e241", 4611686018427387904L)) {
            return (okhttp3.Request) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "11e7493b90cadf6e76c2db608702e241");
        }
        if (request == null) {
            return null;
        }
        request.url();
        Headers.Builder builder = new Headers.Builder();
        // A null or empty header list leaves the builder empty, so the OkHttp request starts with
        // no headers.
        if (request.headers() != null && request.headers().size() > 0) {
            for (Header2 header2 : request.headers()) {
                // add keeps repeated names as separate entries, so two Cookie headers stay two
                // rather than one overwriting the other.
                builder.add(header2.name, header2.value);
            }
        }
        if (request.body() != null) {
            String contentType = request.body().contentType();
            // A missing content type becomes a null MediaType, and MediaType.parse also returns
            // null for a string it cannot parse, so OkHttp then sets no Content-Type from the
            // body; "application/json; charset=utf-8" parses to application/json with a UTF-8
            // charset.
            final MediaType parse = contentType != null ? MediaType.parse(contentType) : null;
            // Captured as a final local so the anonymous body below can reach it.
            final Request request2 = request;
            // The body is not buffered: each writeTo asks the original body to write again, so
            // rewriting the body relies on the original being writable more than once.
            requestBody = new RequestBody() { // from class: com.meituan.phoenix_retrofit.RetrofitHttpConverter.1
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // okhttp3.RequestBody
                public final MediaType contentType() {
                    return parse;
                }

                @Override // okhttp3.RequestBody
                public final void writeTo(BufferedSink sink) throws IOException {
                    Object[] objArr2 = {sink};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "45005b81e0250bd01401bc8f8c9091f4", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "45005b81e0250bd01401bc8f8c9091f4");
                    } else {
                        // Writes through the sink's OutputStream view; the original body alone
                        // decides the bytes.
                        request2.body().writeTo(sink.outputStream());
                    }
                }

                @Override // okhttp3.RequestBody
                public final long contentLength() throws IOException {
                    // The length comes straight from the original body; OkHttp treats -1 as
                    // unknown and then streams the body chunked.
                    return request2.body().contentLength();
                }
            };
        } else {
            requestBody = null;
        }
        okhttp3.Request.Builder builder2 = new okhttp3.Request.Builder();
        // headers() replaces the builder's headers wholesale, and method() throws
        // IllegalArgumentException when the body does not fit the method, for example a null body
        // with POST or a body with GET.
        builder2.url(request.url()).headers(builder.build()).method(request.method(), requestBody);
        return builder2.build();
    }

    /**
     * Snapshots URL, status code and reason at once and wraps body and headers, so the Response2
     * reaches the OkHttp response only through its body; a null response gives null.
     */
    private Response2 buildRawResponse(Response response, Request request) {
        Object[] objArr = {response, request};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fff59d5615854b4542f0b1bfeb50a6c1", 4611686018427387904L)) {
            return (Response2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fff59d5615854b4542f0b1bfeb50a6c1");
        }
        if (response == null) {
            return null;
        }
        // Taken from response.request(), so after a redirect this is the final URL, not the one
        // first asked for.
        final String httpUrl = response.request().url().toString();
        final ResponseBody body = response.body();
        final String message = response.message();
        final int code = response.code();
        BufferedSource source;
        // Catching Throwable also covers a null body, whose source() call throws
        // NullPointerException; the empty Buffer then gives a stream already at its end.
        try {
            source = body.source();
        } catch (Throwable th) {
            // Fall back to an empty source when the body cannot be read
            source = new Buffer();
        }
        // One stream is created here and returned by every source() call, so the body can be read
        // only once and a second reader continues where the first stopped.
        final InputStream inputStream = source.inputStream();
        final com.sankuai.meituan.retrofit2.ResponseBody responseBody = new com.sankuai.meituan.retrofit2.ResponseBody() { // from class: com.meituan.phoenix_retrofit.RetrofitHttpConverter.2
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.retrofit2.ResponseBody
            public final String contentType() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "3e357a6b73b939d2a241664e9ffda37c", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "3e357a6b73b939d2a241664e9ffda37c");
                }
                // A body without a media type reports null rather than a default.
                MediaType mediaType = body.contentType();
                if (mediaType != null) {
                    return mediaType.toString();
                }
                return null;
            }

            @Override // com.sankuai.meituan.retrofit2.ResponseBody
            public final long contentLength() {
                long j;
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "b67a255ea2d0d83bd1c6bc91a91748d5", 4611686018427387904L)) {
                    return ((Long) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "b67a255ea2d0d83bd1c6bc91a91748d5")).longValue();
                }
                // -1 stands for unknown, both when OkHttp reports it and when the call throws.
                try {
                    j = body.contentLength();
                } catch (Throwable unused) {
                    j = -1;
                }
                return j;
            }

            @Override // com.sankuai.meituan.retrofit2.ResponseBody
            public final InputStream source() {
                return inputStream;
            }

            @Override // com.sankuai.meituan.retrofit2.ResponseBody
            public final void close() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "bf5084aff73b5d4b6cae6d4e3748a78c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "bf5084aff73b5d4b6cae6d4e3748a78c");
                } else {
                    // Failures on close are swallowed, so closing is best effort and never throws
                    // to the caller.
                    try {
                        body.close();
                    } catch (Throwable unused) {
                    }
                }
            }
        };
        Headers headers = response.headers();
        final List arrayList;
        // Headers are copied by index into Header2 objects, keeping order and duplicates; two
        // Set-Cookie lines become two entries.
        if (headers != null) {
            int size = headers.size();
            arrayList = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                arrayList.add(new Header2(headers.name(i), headers.value(i)));
            }
        } else {
            // The null case uses an immutable empty list, so callers must not add to headers().
            arrayList = Collections.emptyList();
        }
        return new Response2() { // from class: com.meituan.phoenix_retrofit.RetrofitHttpConverter.3
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.retrofit2.raw.Response2
            public final String url() {
                return httpUrl;
            }

            @Override // com.sankuai.meituan.retrofit2.raw.Response2
            public final int code() {
                return code;
            }

            @Override // com.sankuai.meituan.retrofit2.raw.Response2
            public final String reason() {
                return message;
            }

            @Override // com.sankuai.meituan.retrofit2.raw.Response2
            public final List<Header2> headers() {
                // The same list instance is returned on every call, so a change made by one caller
                // is seen by the next.
                return arrayList;
            }

            @Override // com.sankuai.meituan.retrofit2.raw.Response2
            public final com.sankuai.meituan.retrofit2.ResponseBody body() {
                return responseBody;
            }
        };
    }

    /**
     * Only the status code is used; headers and body stay unread, so the body remains available to
     * whoever reads it next.
     */
    private HttpResult toResult(@NonNull Response2 response2) {
        Object[] objArr = {response2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f5803dc538a9c83c1bdc35a7c2e834dc", 4611686018427387904L)) {
            return (HttpResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f5803dc538a9c83c1bdc35a7c2e834dc");
        }
        HttpResult result = new HttpResult();
        // For example 204 gives success true, while 304 and 500 give false with the code kept.
        result.success = isSuccessCode(response2.code());
        result.code = response2.code();
        return result;
    }

    private static boolean isSuccessCode(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Half-open range: 200 and 299 count as success, 300 does not; a patched result arrives
        // boxed and is unboxed here.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "866de2addbcdfc550b7bc8f5f2e8c279", 4611686018427387904L) ? (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "866de2addbcdfc550b7bc8f5f2e8c279") : i >= 200 && i < 300;
    }
}

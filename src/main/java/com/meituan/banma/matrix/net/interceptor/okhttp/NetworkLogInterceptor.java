/*
 * Logs each request and its response through NetLogger. Before proceeding it logs the URL, encoded
 * path, M-TraceId header, scheme and decoded text of a POST body. Once the response arrives it
 * reads the whole body into memory, logs the status, decoded text and start and end times, then
 * returns a copy whose body is rebuilt from those bytes. Multipart bodies are described by
 * reading, through reflection, the retrofit2 request that produced them.
 */
package com.meituan.banma.matrix.net.interceptor.okhttp;

import android.net.Uri;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.log.Logger2;
import com.meituan.banma.matrix.net.NetLogger;
import com.meituan.banma.matrix.utils.ReflectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.ae;
import com.sankuai.meituan.retrofit2.ag;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public final class NetworkLogInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4386705914752964368L);
    }

    @Override
    public final Response intercept(final Chain chain) throws IOException {
        // The start time comes before the request body is serialized for logging, so the measured
        // span includes that work.
        final long currentTimeMillis = System.currentTimeMillis();
        final Request request = chain.request();
        final String traceId = request.header("M-TraceId");
        final String scheme = request.url().scheme();
        final String url = request.url().toString();
        final String encodedPath = request.url().encodedPath();
        NetLogger.logRequest(url, encodedPath, traceId, scheme, this.readRequestBody(request));
        final Response response = chain.proceed(request);
        // The end time is taken before the response body is read, so body download time is not
        // part of the span.
        final long currentTimeMillis2 = System.currentTimeMillis();
        final byte[] respBs = this.readResponseBytes(response);
        final int code = response.code();
        NetLogger.logResponse(code, traceId, scheme, url, encodedPath, this.readResponseBody(respBs, response.body()), currentTimeMillis, currentTimeMillis2);
        // bytes() consumed and closed the original body, so it is replaced with a new body built
        // from the same bytes.
        return response.newBuilder().body(ResponseBody.create(response.body().contentType(), respBs)).build();
    }

    private String readRequestBody(final Request request) {
        // Only POST bodies are logged; every other method logs an empty string.
        if (!"POST".equalsIgnoreCase(request.method())) {
            return "";
        }
        try {
            final RequestBody body = request.body();
            // A length of 0 short-circuits, but -1 (unknown length) still goes on to be written
            // out.
            if (body == null || body.contentLength() == 0L) {
                return "";
            }
            final Buffer buffer = new Buffer();
            // A missing content type throws here inside the try, and the catch below turns it into
            // an empty string.
            if ("multipart".equalsIgnoreCase(body.contentType().type())) {
                this.writeMultipartBody(body, buffer);
            }
            else {
                body.writeTo(buffer);
            }
            // Percent-escapes are decoded so URL-encoded form data reads as plain text, for
            // example "a%20b" becomes "a b".
            return Uri.decode(buffer.readUtf8());
        }
        catch (Exception ex) {
            return "";
        }
    }

    /**
     * A null result is treated as empty text by readResponseBody.
     */
    private byte[] readResponseBytes(final Response response) throws IOException {
        final ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        // A read failure is rethrown unchanged, so the caller sees the original exception.
        return body.bytes();
    }

    private String readResponseBody(final byte[] bytes, final ResponseBody responseBody) {
        Charset charset;
        if (bytes != null && bytes.length != 0 && responseBody != null) {
            if (responseBody.contentType() != null) {
                // The charset comes from the Content-Type charset parameter and defaults to UTF-8,
                // so "text/plain; charset=GBK" decodes as GBK.
                charset = responseBody.contentType().charset(Charset.forName("UTF-8"));
            }
            else {
                charset = Charset.forName("UTF-8");
            }
            return new String(bytes, charset);
        }
        return "";
    }

    // Media parts are summarized by type and length instead of being dumped.
    private void writeMultipartBody(final RequestBody requestBody, final Buffer buffer) throws IOException {
        // The okhttp body is read as an anonymous class whose captured val$request field holds the
        // retrofit2 request; that request is null-checked below before use.
        final com.sankuai.meituan.retrofit2.Request originalRequest = (com.sankuai.meituan.retrofit2.Request) ReflectionUtils.getFieldValue(requestBody,
                "com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttp3CallFactory$Ok3HttpCall$1.val$request");
        // Writes every declared field name and value of the body's class to the debug log under
        // the tag "GTL".
        this.logObjectFields(requestBody.getClass(), requestBody);
        if (originalRequest != null && originalRequest.body() instanceof ag) {
            // The parts list is taken from the ag body's "parts" field by reflection, and each
            // part's "body" field then supplies its content type and length.
            final List list = (List)ReflectionUtils.getFieldValue((ag)originalRequest.body(), "parts");
            buffer.writeUtf8("\nmultipart params\n");
            for (int size = list.size(), i = 0; i < size; ++i) {
                buffer.writeUtf8("\n~~~~~~~~~~~~~~~~~~~~~\n");
                final com.sankuai.meituan.retrofit2.RequestBody partBody = (com.sankuai.meituan.retrofit2.RequestBody)ReflectionUtils.getFieldValue((ag.b)list.get(i), "body");
                final ae mediaType = ae.a(partBody.contentType());
                final long contentLength = partBody.contentLength();
                final String type = mediaType.f;
                switch (type) {
                    // For any type other than image, video or audio, the whole outer request body
                    // is written to the buffer, not only this part.
                    default: {
                        requestBody.writeTo(buffer);
                        break;
                    }
                    case "image": {
                        buffer.writeUtf8("image, length " + contentLength);
                        break;
                    }
                    case "video": {
                        buffer.writeUtf8("video, length " + contentLength);
                        break;
                    }
                    case "audio": {
                        buffer.writeUtf8("audio, length " + contentLength);
                        break;
                    }
                }
            }
        }
    }

    /**
     * getDeclaredFields is used without setAccessible, so reading a private field throws
     * IllegalAccessException; the stack trace is printed and the loop moves on to the next field.
     */
    private void logObjectFields(final Class clazz, final Object o) {
        for (final Field field : clazz.getDeclaredFields()) {
            Logger2.logDebug("GTL", field.getName());
            try {
                Logger2.logDebug("GTL", field.get(o));
            }
            catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
            catch (IllegalAccessException ex2) {
                ex2.printStackTrace();
            }
        }
    }
}

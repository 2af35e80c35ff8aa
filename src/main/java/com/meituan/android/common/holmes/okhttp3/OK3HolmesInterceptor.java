/*
 * Reports okhttp3 responses for URLs that CommandManager maps to data ids. After chain.proceed,
 * each id gets a Data with response.code() and either the body text or the error thrown while
 * reading it, all sent in one reportDataAsync call. getResponseContent gives text only when the
 * Content-Encoding is absent, identity or gzip, the charset loads, and the first bytes look like
 * text. The response is returned as received.
 */
package com.meituan.android.common.holmes.okhttp3;

import android.support.annotation.Nullable;

import com.meituan.android.common.holmes.CommandManager;
import com.meituan.android.common.holmes.Reporter;
import com.meituan.android.common.holmes.bean.Data;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.c;
import okio.e;
import okio.k;
import okio.o;

public class OK3HolmesInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String cleanUrl = request.url().toString();
        Response response = chain.proceed(request);
        // The URL string taken before proceeding is the lookup key; a null id set skips all body
        // reading and reporting.
        Set<String> ids = CommandManager.getIdsByUrl(cleanUrl);
        if (ids == null) {
            return response;
        }

        List<Data> dataList = new ArrayList<>();

        String responseContent = null;
        Throwable throwable = null;
        // Any Throwable from reading the body is caught and attached to each Data, so reading
        // errors are reported rather than thrown.
        try {
            responseContent = getResponseContent(response);
        } catch (Throwable t) {
            throwable = t;
        }

        for (String id : ids) {
            Data data = new Data(id, "network");
            data.setCode(response.code());
            if (responseContent != null) {
                data.setResponse(responseContent);
            }
            if (throwable != null) {
                data.addError(throwable);
            }
            dataList.add(data);
        }
        Reporter.reportDataAsync(dataList);

        return response;
    }


    /**
     * Returns body text or null. The encoding check is the only gate before the body source is
     * read. ResponseBody.contentLength() is taken first and is -1 when the length is unknown, so
     * only a declared length of 0 makes the final test return null.
     */
    @Nullable
    private String getResponseContent(Response response) throws IOException {
        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();

        if (!isBodyEncodedSupport(response.headers())) {
            return null;
        }

        e source = responseBody.source();
        source.b(Long.MAX_VALUE);
        c buffer = source.a().w();
        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            try {
                charset = contentType.charset(UTF8);
            } catch (UnsupportedCharsetException e) {
                return null;
            }
        }
        c bufferResult = buffer;

        // Only gzip bodies are copied through a k wrapper into a new c; otherwise bufferResult is
        // the buffer itself. The finally block closes emitter even when the copy throws.
        if ("gzip".equalsIgnoreCase(response.header("Content-Encoding"))) {
            bufferResult = new c();
            e emitter = null;
            try {
                emitter = o.a(new k(buffer));
                emitter.a(bufferResult);
            } finally {
                if (emitter != null) {
                    emitter.close();
                }
            }
        }

        if (!isPlaintext(bufferResult)) {
            return null;
        }

        if (contentLength != 0) {
            return bufferResult.a(charset);
        }

        return null;
    }

    // 判断内容是否是普通文本
    private static boolean isPlaintext(c buffer) {
        try {
            c prefix = new c();
            long byteCount = buffer.s() < 64 ? buffer.s() : 64;
            buffer.a(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.b()) {
                    break;
                }
                int codePoint = prefix.q();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    // 只支持无编码、identity 和 gzip 编码
    private boolean isBodyEncodedSupport(Headers headers) {
        String encoding = headers.get("Content-Encoding");
        if (encoding == null || encoding.equalsIgnoreCase("identity") ||
                encoding.equalsIgnoreCase("gzip")) {
            return true;
        }
        return false;
    }
}

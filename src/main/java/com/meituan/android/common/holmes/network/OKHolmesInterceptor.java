/*
 * Reports responses for watched URLs: after chain.a(request) returns, the request's d() string is
 * looked up in CommandManager. Each matching id gets a Data record with the status code from c()
 * and, when available, the body text or the error raised while reading it. getResponseContent
 * decides whether the body becomes text, using isBodyEncodedSupport and isPlaintext as gates. The
 * response object is returned as received.
 */
package com.meituan.android.common.holmes.network;

import android.support.annotation.Nullable;

import com.meituan.android.common.holmes.CommandManager;
import com.meituan.android.common.holmes.Reporter;
import com.meituan.android.common.holmes.bean.Data;
import com.squareup.okhttp.internal.http.h;
import com.squareup.okhttp.q;
import com.squareup.okhttp.r;
import com.squareup.okhttp.s;
import com.squareup.okhttp.w;
import com.squareup.okhttp.y;
import com.squareup.okhttp.z;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okio.c;
import okio.e;
import okio.k;
import okio.o;

public class OKHolmesInterceptor implements r {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public y intercept(a chain) throws IOException {
        w request = chain.b();
        String cleanUrl = request.d();
        y response = chain.a(request);
        // 根据url获取数据id,没有的话,视为不做网络流量监控
        Set<String> ids = CommandManager.getIdsByUrl(cleanUrl);
        if (ids == null) {
            return response;
        }

        List<Data> dataList = new ArrayList<>();

        String responseContent = null;
        Throwable throwable = null;
        // Only one Throwable is kept, and it is attached to every id's Data; the catch keeps read
        // failures from reaching the caller.
        try {
            responseContent = getResponseContent(response);
        } catch (Throwable t) {
            throwable = t;
        }

        for (String id : ids) {
            Data data = new Data(id, "network");
            data.setCode(response.c());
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
     * Returns body text or null. contentLength is read from the body's b() before any gate, and
     * the h.a(response) and encoding checks run before the source is read. The charset lookup
     * comes before the gzip copy, so an unsupported charset returns null without any copy.
     */
    @Nullable
    private String getResponseContent(y response) throws IOException {
        z responseBody = response.h();
        long contentLength = responseBody.b();

        if (!h.a(response)) {
            return null;
        }

        if (!isBodyEncodedSupport(response.g())) {
            return null;
        }

        e source = responseBody.d();
        source.b(Long.MAX_VALUE);
        c buffer = source.a().w();
        Charset charset = UTF8;
        s contentType = responseBody.a();
        if (contentType != null) {
            try {
                charset = contentType.a(UTF8);
            } catch (UnsupportedCharsetException e) {
                return null;
            }
        }
        // bufferResult stays the same buffer unless the encoding is gzip. In that case the
        // k-wrapped data is copied into a new c, and the finally block closes emitter even when
        // the copy throws.
        c bufferResult = buffer;

        if ("gzip".equalsIgnoreCase(response.a("Content-Encoding"))) {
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

        // Only a length of exactly 0 suppresses the text; any nonzero value from b() lets it
        // through.
        if (contentLength != 0) {
            return bufferResult.a(charset);
        }

        return null;
    }

    // 判断内容是否是普通文本
    private static boolean isPlaintext(c buffer) {
        try {
            c prefix = new c();
            // Same 64-byte, 16-check text test as in NVUtils.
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
    private boolean isBodyEncodedSupport(q headers) {
        String encoding = headers.a("Content-Encoding");
        if (encoding == null || encoding.equalsIgnoreCase("identity") ||
                encoding.equalsIgnoreCase("gzip")) {
            return true;
        }
        return false;
    }

}

/*
 * Response body that serves fixed bytes from memory while handing content type and closing to the
 * wrapped original body.
 */
package com.meituan.msc.dev.performance.checkupdatemock;

import com.sankuai.meituan.retrofit2.ResponseBody;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class CheckUpdateResponseBody extends ResponseBody {
    public final CheckUpdateInterceptor interceptor;
    public final ResponseBody body;
    public final byte[] bytes;

    public CheckUpdateResponseBody(CheckUpdateInterceptor interceptor, ResponseBody body, byte[] bytes) {
        this.interceptor = interceptor;
        this.body = body;
        this.bytes = bytes;
    }

    @Override
    public final long contentLength() {
        // -1 marks the length as unknown, so readers must read the stream to its end.
        return -1;
    }

    @Override
    public final String contentType() {
        return body.contentType();
    }

    @Override
    public final InputStream source() {
        // A fresh stream on each call, so source() can be read more than once, each time from the
        // first byte.
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public final void close() {
        body.close();
    }
}

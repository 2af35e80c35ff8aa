/*
 * Pairs a prefetched document's body stream with its HTTP status code so both pass from the
 * network callback to buildResponse as one value.
 */
package com.meituan.android.knb.docPrefetch;

import java.io.InputStream;

/**
 * 预请求得到的 InputStream 和其他信息
 */
public final class PrefetchedStream {
    public final InputStream stream;
    public final int statusCode;

    public PrefetchedStream(InputStream stream, int statusCode) {
        this.stream = stream;
        this.statusCode = statusCode;
    }

    private InputStream getStream() {
        return stream;
    }

    private int getStatusCode() {
        return statusCode;
    }
}

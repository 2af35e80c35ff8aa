package com.sankuai.meituan.retrofit2;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The body of a request. Call factories ask for its type and length and let it write itself.
 */
public interface RequestBody {

    /**
     * The Content-Type of the body, or null.
     */
    String contentType();

    /**
     * The number of bytes {@link #writeTo} writes, or -1 when that is not known in advance.
     */
    default long contentLength() throws IOException {
        return -1;
    }

    void writeTo(OutputStream sink) throws IOException;
}

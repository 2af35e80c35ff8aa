package com.sankuai.xm.network.http;

import java.io.OutputStream;

/**
 * Writes a request body when the connection sends it.
 */
public interface OutputStreamCallback {
    void writeTo(OutputStream out);
}

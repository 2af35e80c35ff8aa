/*
 * Converts an Android WebResourceResponse into an MTWebResourceResponse by reading its MIME type,
 * encoding, status code, reason phrase, headers and data once, then passing them after a leading
 * true to the superclass constructor.
 */
package com.meituan.mtwebkit.internal.system;

import android.webkit.WebResourceResponse;

import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.MTWebResourceResponse;

public final class SystemWebResourceResponse extends MTWebResourceResponse {
    static {
        Paladin.record(-6421604518944257763L);
    }

    public SystemWebResourceResponse(WebResourceResponse response) {
        super(
                true,
                response.getMimeType(),
                response.getEncoding(),
                response.getStatusCode(),
                response.getReasonPhrase(),
                response.getResponseHeaders(),
                response.getData());
    }
}

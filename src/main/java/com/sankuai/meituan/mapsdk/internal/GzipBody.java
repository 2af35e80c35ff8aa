/*
 * Wraps another response body so that its byte stream is gunzipped as it is read, while content
 * type, length, text and closing all go straight to the wrapped body.
 */
package com.sankuai.meituan.mapsdk.internal;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import com.sankuai.meituan.mapfoundation.starship.Response2;

public final class GzipBody implements Response2.Body2 {

    private final Response2.Body2 delegate;

    GzipBody(Response2.Body2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String contentType() {
        return delegate.contentType();
    }

    @Override
    public final long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public final String string() {
        return delegate.string();
    }

    @Override
    public final InputStream byteStream() {
        try {
            // If the gzip header cannot be read, the wrapped body's stream is requested again and
            // returned without decoding.
            return new GZIPInputStream(delegate.byteStream());
        } catch (IOException e) {
            e.printStackTrace();
            return delegate.byteStream();
        }
    }

    @Override
    public final void close() {
        delegate.close();
    }
}

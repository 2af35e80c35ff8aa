/*
 * Abstract response body handed to prefetch code: subclasses supply the content type, the length
 * and an input stream. readBodyString decodes the whole stream into a string, using the charset
 * named in the content type. The static create method buffers a stream fully into memory and wraps
 * it. ResponseBuilder copies an existing response's type and length and wraps that response, so
 * closing the built response also closes the original.
 */
package com.meituan.android.data.prefetch.protocol;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okio.Buffer;

public abstract class PrefetchResponse implements Closeable {

    public abstract String getContentType();

    public abstract long getContentLength();

    /**
     * get Response body as InputStream, you may want cache this stream locally.
     *
     * @return InputStream of Response body
     */
    public abstract InputStream getBodyStream();

    @Override
    public void close() {
    }

    /**
     * Get Response Body as String
     *
     * @return String from Response body
     */
    public final String readBodyString() {
        String result = null;
        InputStream inputStream = null;
        // Any error, for example an unsupported charset name, is swallowed and leaves result null.
        // The stream is closed either way, so a second call on the same stream object does not see
        // the body again.
        try {
            String charsetName = null;
            // The charset comes from the content type when it names one, for example text/plain;
            // charset=GBK yields GBK; otherwise, or when parsing gives null, UTF-8 is used.
            final MediaType mediaType = getContentType() != null ? MediaType.parse(getContentType())
                    : null;
            if (mediaType != null && mediaType.charset() != null) {
                charsetName = mediaType.charset().name();
            }
            if (charsetName == null) {
                charsetName = "UTF-8";
            }
            inputStream = getBodyStream();
            final Buffer buffer = new Buffer();
            // Reads the stream to its end before decoding, so the whole body is held in memory.
            buffer.readFrom(inputStream);
            result = new String(buffer.readByteArray(), charsetName);
        } catch (Throwable e) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable ignored) {
                }
            }
        }
        return result;
    }

    /**
     * Create a {@link PrefetchResponse} object
     *
     * @return constructed `PrefetchResponse` object
     * @deprecated
     */
    @Deprecated
    public static PrefetchResponse create(
            final String contentType,
            final long contentLength,
            final InputStream inputStream) throws IOException {
        // The body is copied into memory right away, and a null stream gives an empty body. The
        // given stream is not closed here, and read errors propagate as IOException. contentLength
        // is kept as passed, without being checked against the bytes read.
        final Buffer buffer = new Buffer();
        if (inputStream != null) {
            buffer.readFrom(inputStream);
        }
        final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
                buffer.readByteArray());
        buffer.close();
        return new PrefetchResponse() {
            @Override
            public String getContentType() {
                return contentType;
            }

            @Override
            public long getContentLength() {
                return contentLength;
            }

            @Override
            public InputStream getBodyStream() {
                return byteArrayInputStream;
            }

            @Override
            public void close() {
                super.close();
            }
        };
    }

    private ResponseBuilder toBuilder() {
        return new ResponseBuilder(this);
    }

    /**
     * This is an inner, non-static class, so each builder needs an enclosing PrefetchResponse;
     * toBuilder supplies the response it wraps.
     */
    public final class ResponseBuilder {

        public String contentType;
        public long contentLength;
        public InputStream bodyStream;
        public PrefetchResponse response;

        private ResponseBuilder() {
        }

        /**
         * Copies the type and length but not the body stream, so bodyStream stays null until it is
         * set.
         */
        public ResponseBuilder(final PrefetchResponse response) {
            this.response = response;
            this.contentType = response.getContentType();
            this.contentLength = response.getContentLength();
        }

        private ResponseBuilder setContentType(final String contentType) {
            this.contentType = contentType;
            return this;
        }

        private ResponseBuilder setContentLength(final long contentLength) {
            this.contentLength = contentLength;
            return this;
        }

        private ResponseBuilder setBodyStream(final InputStream bodyStream) {
            this.bodyStream = bodyStream;
            return this;
        }

        private PrefetchResponse build() {
            return new PrefetchResponse() {
                @Override
                public String getContentType() {
                    return contentType;
                }

                @Override
                public long getContentLength() {
                    return contentLength;
                }

                @Override
                public InputStream getBodyStream() {
                    return bodyStream;
                }

                @Override
                public void close() {
                    // Closes the wrapped response first, so the original's resources are released
                    // with the built one; with the no-argument constructor, response is null and
                    // only the base close runs.
                    if (response != null) {
                        response.close();
                    }

                    super.close();
                }
            };
        }
    }
}

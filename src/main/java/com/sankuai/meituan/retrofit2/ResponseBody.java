package com.sankuai.meituan.retrofit2;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * The body of a response, read once from {@link #source()}.
 */
public abstract class ResponseBody implements Closeable {
    static final Charset UTF_8 = Charset.forName("UTF-8");

    public abstract String contentType();

    /**
     * The length in bytes, or -1 when it is not known.
     */
    public abstract long contentLength();

    public abstract InputStream source();

    /**
     * Closes the source.
     */
    @Override
    public void close() {
        InputStream source = source();
        if (source != null) {
            try {
                source.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Reads the whole body and closes it.
     */
    public byte[] bytes() throws IOException {
        InputStream source = source();
        if (source == null) {
            return new byte[0];
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = source.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            close();
        }
    }

    /**
     * Reads the whole body as text in the charset of its Content-Type, UTF-8 when it names none.
     */
    public String string() throws IOException {
        return new String(bytes(), charset());
    }

    private Charset charset() {
        MediaType2 mediaType = MediaType2.parse(contentType());
        Charset charset = mediaType != null ? mediaType.charset(null) : null;
        return charset != null ? charset : UTF_8;
    }

    /**
     * A body over the given bytes.
     */
    static ResponseBody create(final String contentType, final byte[] bytes) {
        return new Builder().contentType(contentType).contentLength(bytes.length)
                .source(new java.io.ByteArrayInputStream(bytes)).build();
    }

    /**
     * Builds a body from its parts; the copy constructor starts from another body's source, so a
     * caller can keep the source and replace type or length, or the other way round.
     */
    public static final class Builder {
        public String contentType;
        public long contentLength = -1;
        public InputStream source;

        public Builder() {
        }

        public Builder(ResponseBody body) {
            this.contentType = body.contentType();
            this.contentLength = body.contentLength();
            this.source = body.source();
        }

        public Builder contentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder contentLength(long contentLength) {
            this.contentLength = contentLength;
            return this;
        }

        public Builder source(InputStream source) {
            this.source = source;
            return this;
        }

        public ResponseBody build() {
            final String type = contentType;
            final long length = contentLength;
            final InputStream in = source;
            return new ResponseBody() {
                @Override
                public String contentType() {
                    return type;
                }

                @Override
                public long contentLength() {
                    return length;
                }

                @Override
                public InputStream source() {
                    return in;
                }
            };
        }
    }
}

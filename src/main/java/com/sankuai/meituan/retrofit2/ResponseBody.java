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

    /**
     * The charset of its Content-Type, UTF-8 when it names none.
     */
    public Charset charset() {
        MediaType2 mediaType = MediaType2.parse(contentType());
        Charset charset = mediaType != null ? mediaType.charset(null) : null;
        return charset != null ? charset : UTF_8;
    }

    /**
     * A builder that starts from this body's type, length and source.
     */
    public a newBuilder() {
        return new a(this);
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
     * caller can keep the source and replace type or length, or the other way round. A stream set
     * in {@link #body} takes the place of {@link #source}.
     */
    public static class Builder {
        public String contentType;
        public long contentLength = -1;
        public InputStream source;
        public InputStream body;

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
            return build(contentType, contentLength, body != null ? body : source);
        }

        static ResponseBody build(final String type, final long length, final InputStream in) {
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

    /**
     * A {@link Builder} whose parts are {@code a} (type), {@code b} (length) and {@code c}
     * (source); {@code a(length)} sets the length and {@code a()} builds.
     */
    public static final class a extends Builder {
        public String a;
        public long b = -1;
        public InputStream c;

        a(ResponseBody body) {
            super(body);
            this.a = contentType;
            this.b = contentLength;
            this.c = source;
        }

        public a a(long length) {
            this.b = length;
            return this;
        }

        public ResponseBody a() {
            return build(a, b, c);
        }
    }
}

package com.sankuai.meituan.retrofit2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Makes request bodies from bytes or files.
 */
public final class RequestBodyBuilder {

    private RequestBodyBuilder() {
    }

    /**
     * Told how many bytes of a file body have been written so far.
     */
    public interface ProgressListener {
        void onProgress(long current, long total);
    }

    public static RequestBody build(final byte[] content, final String contentType) {
        if (content == null) {
            throw new NullPointerException("content == null");
        }
        return new RequestBody() {
            @Override
            public String contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return content.length;
            }

            @Override
            public void writeTo(OutputStream sink) throws IOException {
                sink.write(content);
            }
        };
    }

    public static RequestBody build(File file, String contentType) {
        return build(file, contentType, null);
    }

    /**
     * A body streamed from the file each time it is written.
     */
    public static RequestBody build(final File file, final String contentType,
            final ProgressListener listener) {
        if (file == null) {
            throw new NullPointerException("file == null");
        }
        return new RequestBody() {
            @Override
            public String contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(OutputStream sink) throws IOException {
                long total = file.length();
                long written = 0;
                try (InputStream in = new FileInputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        sink.write(buffer, 0, n);
                        written += n;
                        if (listener != null) {
                            listener.onProgress(written, total);
                        }
                    }
                }
            }
        };
    }
}

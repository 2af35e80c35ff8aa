package com.sankuai.meituan.meituanwaimaibusiness.control.upload;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

/**
 * Wraps an upload's entity and reports the bytes written so far against the entity's length while it
 * is sent (written from ImageUploader's and ImageUploadTask's calls, not the original).
 */
public class CallbackHttpEntity extends HttpEntityWrapper {

    public interface ProgressListener {
        void onProgress(long sent, long total);
    }

    public final ProgressListener listener;

    public CallbackHttpEntity(HttpEntity wrapped, ProgressListener listener) {
        super(wrapped);
        this.listener = listener;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        final long total = getContentLength();
        wrappedEntity.writeTo(new FilterOutputStream(out) {
            private long sent;

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                out.write(b, off, len);
                sent += len;
                listener.onProgress(sent, total);
            }

            @Override
            public void write(int b) throws IOException {
                out.write(b);
                sent++;
                listener.onProgress(sent, total);
            }
        });
    }
}

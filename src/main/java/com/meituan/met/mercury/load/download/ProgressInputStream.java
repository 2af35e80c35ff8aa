/*
 * Counts the bytes returned by the bulk read of a wrapped stream and passes the running total to
 * subclasses. When a read reports end of stream, subclasses are notified instead.
 */
package com.meituan.met.mercury.load.download;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class ProgressInputStream extends FilterInputStream {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long bytesRead;

    public ProgressInputStream(InputStream in) {
        super(in);
    }

    @Override
    public int read(@NonNull byte[] b, int off, int len) throws IOException {
        final int r = super.read(b, off, len);
        if (r != -1) {
            // The total is cumulative across calls, so reads of 100 and then 50 bytes call
            // onProgress with 150. A read that returns 0 still calls onProgress, with the total
            // unchanged.
            bytesRead += r;
            onProgress(bytesRead);
        } else {
            onEndOfStream();
        }
        return r;
    }

    public abstract void onProgress(long bytesRead);

    public abstract void onEndOfStream();
}

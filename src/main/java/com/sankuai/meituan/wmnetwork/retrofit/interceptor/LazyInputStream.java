/*
 * Defers creating the real stream until the first read, available or skip, and forwards every read
 * to it. The first openStream failure is cached, and every later access rethrows that same
 * exception without retrying. reset closes and drops the current delegate so that the next access
 * reopens from the start, which is how mark/reset is supported without buffering.
 */
package com.sankuai.meituan.wmnetwork.retrofit.interceptor;

import java.io.IOException;
import java.io.InputStream;

public abstract class LazyInputStream extends InputStream {

    public InputStream delegate;
    public IOException failure;

    public abstract InputStream openStream() throws IOException;

    private synchronized InputStream getDelegate() throws IOException {
        // reset does not clear failure, so a failed stream stays failed for good.
        if (failure != null) {
            throw failure;
        }

        if (delegate == null) {
            try {
                delegate = openStream();
            } catch (IOException e) {
                failure = e;
                throw failure;
            }
        }

        return delegate;
    }

    @Override
    public int available() throws IOException {
        return getDelegate().available();
    }

    @Override
    public void close() throws IOException {
        // A stream that was never opened is not opened just to be closed.
        if (delegate != null) {
            getDelegate().close();
        }
    }

    @Override
    public void mark(int readLimit) {
    }

    @Override
    public synchronized void reset() throws IOException {
        InputStream previous = this.delegate;
        this.delegate = null;
        if (previous != null) {
            previous.close();
        }
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public int read() throws IOException {
        return getDelegate().read();
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        return getDelegate().read(buffer, byteOffset, byteCount);
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return getDelegate().read(buffer);
    }

    @Override
    public long skip(long byteCount) throws IOException {
        return getDelegate().skip(byteCount);
    }
}

package com.dianping.util;

import java.io.IOException;
import java.io.InputStream;

/**
 * A stream whose bytes come from wrappedInputStream(), opened on first read. reset() closes it and
 * the next read starts again from a fresh wrappedInputStream(), so the body can be read more than
 * once (e.g. to sign it and then to send it).
 */
public abstract class WrapInputStream extends InputStream {

    private InputStream wrapped;

    public abstract InputStream wrappedInputStream() throws IOException;

    private InputStream stream() throws IOException {
        if (wrapped == null) {
            wrapped = wrappedInputStream();
        }
        return wrapped;
    }

    @Override
    public int read() throws IOException {
        return stream().read();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return stream().read(b, off, len);
    }

    @Override
    public long skip(long n) throws IOException {
        return stream().skip(n);
    }

    @Override
    public int available() throws IOException {
        return stream().available();
    }

    @Override
    public void close() throws IOException {
        if (wrapped != null) {
            wrapped.close();
            wrapped = null;
        }
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public synchronized void mark(int readlimit) {
    }

    @Override
    public synchronized void reset() throws IOException {
        close();
    }
}

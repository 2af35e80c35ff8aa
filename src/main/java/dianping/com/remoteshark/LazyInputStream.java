/*
 * Defers opening an underlying stream until the first read, skip or available call, obtaining it
 * from the subclass's openStream and forwarding those calls to it. The opened stream and any
 * failure from opening it are set under the object's lock. reset closes the current stream so the
 * next call opens a fresh one from the start.
 */
package dianping.com.remoteshark;

import java.io.IOException;
import java.io.InputStream;

@SuppressWarnings("WeakerAccess")
public abstract class LazyInputStream extends InputStream {
    private InputStream delegate;
    /**
     * Once set, every later call rethrows this same exception; reset does not clear it, so the
     * stream is not reopened after a failed open.
     */
    private IOException error;

    protected abstract InputStream openStream() throws IOException;

    private synchronized InputStream resolveDelegate() throws IOException {
        if (this.error != null) {
            throw this.error;
        }

        if (this.delegate == null) {
            try {
                this.delegate = this.openStream();
            } catch (IOException error) {
                this.error = error;
                throw this.error;
            }
        }
        return this.delegate;
    }

    @Override
    public int available() throws IOException {
        return this.resolveDelegate().available();
    }

    @Override
    public void close() throws IOException {
        if (this.delegate != null) {
            this.resolveDelegate().close();
        }
    }

    @Override
    public void mark(int readLimit) {
    }

    @Override
    public boolean markSupported() {
        // Reports mark support because reset reopens the stream from its beginning instead of
        // returning to a marked position; readLimit is ignored.
        return true;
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
    public int read() throws IOException {
        return this.resolveDelegate().read();
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        return this.resolveDelegate().read(buffer, offset, count);
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return this.resolveDelegate().read(buffer);
    }

    @Override
    public long skip(long byteCount) throws IOException {
        return this.resolveDelegate().skip(byteCount);
    }

}

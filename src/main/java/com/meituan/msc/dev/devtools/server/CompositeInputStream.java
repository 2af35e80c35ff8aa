package com.meituan.msc.dev.devtools.server;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the given streams one after another as a single stream; closing it closes all of them.
 */
public class CompositeInputStream extends InputStream {
    private final InputStream[] streams;
    private int currentIndex;

    public CompositeInputStream(InputStream[] streams) {
        if (streams == null || streams.length < 2) {
            throw new IllegalArgumentException("Must provide at least two input streams");
        }
        this.streams = streams;
        this.currentIndex = 0;
    }

    @Override
    public int available() throws IOException {
        return streams[currentIndex].available();
    }

    @Override
    public void close() throws IOException {
        IOException first = null;
        for (InputStream stream : streams) {
            try {
                stream.close();
            } catch (IOException e) {
                if (first == null) {
                    first = e;
                }
            }
        }
        if (first != null) {
            throw first;
        }
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    private boolean moveToNextStream() {
        if (currentIndex + 1 < streams.length) {
            currentIndex++;
            return true;
        }
        return false;
    }

    @Override
    public int read() throws IOException {
        do {
            int b = streams[currentIndex].read();
            if (b != -1) {
                return b;
            }
        } while (moveToNextStream());
        return -1;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        do {
            int n = streams[currentIndex].read(buffer, offset, count);
            if (n != -1) {
                return n;
            }
        } while (moveToNextStream());
        return -1;
    }

    @Override
    public long skip(long n) throws IOException {
        int read = read(new byte[(int) Math.min(n, 4096)]);
        return read < 0 ? 0 : read;
    }
}

/*
 * Wraps one DiskCache2 backing store built from a directory and a byte capacity, handing out
 * per-key writers (Editor) and readers (Snapshot) from it. The two nested interfaces are the
 * contracts for those writers and readers.
 */
package com.meituan.android.diskcache;

import com.meituan.android.paladin.Paladin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class DiskCache {
    static {
        Paladin.record(-5983484478329344347L);
    }

    public DiskCache2 cache;

    /**
     * The directory and capacityBytes are passed unchanged to DiskCache2, which decides how the
     * capacity is enforced.
     */
    public static DiskCache create(String directory, long capacityBytes) {
        return new DiskCache(directory, capacityBytes);
    }

    private DiskCache(String directory, long capacityBytes) {
        cache = new DiskCache2(directory, capacityBytes);
    }

    /**
     * The key goes straight to the backing cache; what happens with a missing or duplicate key is
     * decided there.
     */
    public final Editor edit(String key) {
        return cache.newSink(key);
    }

    public final Snapshot get(String key) {
        return cache.newSource(key);
    }

    public interface Editor {

        OutputStream getOutputStream();

        void writeInt(int value) throws IOException;

        void writeLong(long value) throws IOException;

        void writeBytes(byte[] data) throws IOException;

        void writeBytesRange(byte[] data, int offset, int length) throws IOException;

        void writeString(String data) throws IOException;

        void abort() throws IOException;

        void close() throws IOException;

        void flush() throws IOException;

        /**
         * Commit and abort are the two ways an edit can end; close and flush are separate calls.
         */
        void commit() throws IOException;
    }

    public interface Snapshot {
        int readInt() throws IOException;

        InputStream getInputStream();

        int read(byte[] buffer) throws IOException;

        /**
         * Reads into buffer starting at offset, at most length bytes, and returns the count the
         * implementation reports.
         */
        int readRange(byte[] buffer, int offset, int length) throws IOException;

        String readString() throws IOException;

        long getLength() throws IOException;

        void close() throws IOException;
    }
}

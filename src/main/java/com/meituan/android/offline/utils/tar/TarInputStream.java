package com.meituan.android.offline.utils.tar;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Reads a (ustar) tar archive entry by entry: getNextEntry moves to the next header, then read
 * returns that entry's data only.
 */
public class TarInputStream extends FilterInputStream {
    private static final int RECORD_SIZE = 512;
    private static final Charset CHARSET = Charset.forName("UTF-8");

    private long remaining;
    private long padding;

    public TarInputStream(InputStream in) {
        super(in);
    }

    public TarEntry getNextEntry() throws IOException {
        skipFully(remaining + padding);
        remaining = 0;
        padding = 0;
        byte[] header = new byte[RECORD_SIZE];
        while (true) {
            if (!readFully(header)) {
                return null;
            }
            if (isZero(header)) {
                // Two zero records end the archive; one is enough to stop here.
                return null;
            }
            TarEntry entry = new TarEntry();
            entry.name = string(header, 0, 100);
            entry.size = octal(header, 124, 12);
            entry.typeFlag = (char) header[156];
            String prefix = string(header, 345, 155);
            if ("ustar".equals(string(header, 257, 5)) && !prefix.isEmpty()) {
                entry.name = prefix + "/" + entry.name;
            }
            remaining = entry.size;
            padding = (RECORD_SIZE - entry.size % RECORD_SIZE) % RECORD_SIZE;
            if (entry.typeFlag == 'L') {
                // GNU long name: the data is the name of the following entry.
                byte[] longName = new byte[(int) entry.size];
                if (!readFully(longName)) {
                    return null;
                }
                skipFully(padding);
                remaining = 0;
                padding = 0;
                TarEntry next = getNextEntry();
                if (next != null) {
                    next.name = trimNul(new String(longName, CHARSET));
                }
                return next;
            }
            return entry;
        }
    }

    @Override
    public int read() throws IOException {
        if (remaining <= 0) {
            return -1;
        }
        int b = super.read();
        if (b >= 0) {
            remaining--;
        }
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (remaining <= 0) {
            return -1;
        }
        int n = super.read(b, off, (int) Math.min(len, remaining));
        if (n > 0) {
            remaining -= n;
        }
        return n;
    }

    private boolean readFully(byte[] buffer) throws IOException {
        int off = 0;
        while (off < buffer.length) {
            int n = in.read(buffer, off, buffer.length - off);
            if (n < 0) {
                return false;
            }
            off += n;
        }
        return true;
    }

    private void skipFully(long count) throws IOException {
        byte[] buffer = new byte[RECORD_SIZE];
        while (count > 0) {
            int n = in.read(buffer, 0, (int) Math.min(buffer.length, count));
            if (n < 0) {
                return;
            }
            count -= n;
        }
    }

    private static boolean isZero(byte[] header) {
        for (byte b : header) {
            if (b != 0) {
                return false;
            }
        }
        return true;
    }

    private static String string(byte[] header, int off, int len) {
        return trimNul(new String(header, off, len, CHARSET));
    }

    private static String trimNul(String s) {
        int end = s.indexOf('\0');
        return end >= 0 ? s.substring(0, end) : s;
    }

    private static long octal(byte[] header, int off, int len) {
        long value = 0;
        for (int i = off; i < off + len; i++) {
            byte b = header[i];
            if (b == 0 || b == ' ') {
                if (value != 0) {
                    break;
                }
                continue;
            }
            if (b < '0' || b > '7') {
                break;
            }
            value = (value << 3) + (b - '0');
        }
        return value;
    }
}

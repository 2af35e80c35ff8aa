package com.meituan.dio.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream helpers: copy one stream into another, compare two streams byte for byte.
 */
public final class StreamUtils {
    private static final int BUFFER_SIZE = 8192;

    private StreamUtils() {
    }

    public static long copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        long total = 0;
        int count;
        while ((count = input.read(buffer)) != -1) {
            output.write(buffer, 0, count);
            total += count;
        }
        return total;
    }

    /**
     * True when both streams hold the same bytes up to their ends.
     */
    public static boolean copyEquals(InputStream first, InputStream second) throws IOException {
        while (true) {
            int a = first.read();
            int b = second.read();
            if (a != b) {
                return false;
            }
            if (a == -1) {
                return true;
            }
        }
    }
}

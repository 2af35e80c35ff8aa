package com.sankuai.common.utils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copying between streams and closing them without caring about errors.
 */
public class StreamUtils {
    public static final int BUFFER_SIZE = 4096;

    /**
     * Copies everything left in in to out; neither stream is closed.
     */
    public static long copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        long total = 0;
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
            total += read;
        }
        out.flush();
        return total;
    }

    public static void closeQuietly(Closeable closeable) {
        CloseUtils.closeQuietly(closeable);
    }
}

package com.sankuai.common.utils;

import java.io.Closeable;

/**
 * Closing streams and channels without caring about errors.
 */
public class CloseUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}

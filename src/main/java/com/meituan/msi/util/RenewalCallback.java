package com.meituan.msi.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stream helpers of MediaIntents (the class keeps the name its caller uses).
 */
public final class RenewalCallback {

    private RenewalCallback() {
    }

    /**
     * Closes the closeable, ignoring null and any IOException.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // nothing to do
        }
    }
}

/*
 * Two private helpers close a resource and swallow IOException, ignoring null. A Writer argument
 * selects the Writer overload as the more specific type, though both behave the same, and other
 * exceptions still propagate.
 */
package com.meituan.android.bizpaysdk.utils;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;

import java.io.Closeable;
import java.io.IOException;
import java.io.Writer;

public final class IoUtils {
    static {
        Paladin.record(5980881878310700513L);
    }

    private static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void closeQuietly(@Nullable Writer writer) {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ignored) {
            }
        }
    }
}

/*
 * Closes each AutoCloseable among the arguments in order and skips nulls and other objects; an
 * exception from one close stops the loop and propagates, so later objects stay open.
 */
package com.belnonex.lib;

public final class Closeables {
    public Closeables() {
    }

    public static void closeAll(Object... objects) throws Exception {
        if (objects == null || objects.length == 0) {
            return;
        }
        int count = objects.length;
        for (int index = 0; index < count; ++index) {
            Object object = objects[index];
            if (object instanceof AutoCloseable) {
                AutoCloseable closeable = (AutoCloseable) object;
                if (closeable != null) {
                    closeable.close();
                }
            }
        }
    }
}

/*
 * Keeps process-wide running totals of bytes read from and written to sockets in two volatile
 * static counters. Callers report each transfer through the update methods and read the totals
 * through the getters. Updates add under the class lock, and reads rely on volatile for visibility
 * without locking.
 */
package com.dianping.nvtunnelkit.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class SocketTrafficStatistics {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static volatile long readBytesSize;
    public static volatile long writeBytesSize;

    static {
        Paladin.record(3266000449887879782L);
    }

    public static long getWriteBytesSize() {
        return writeBytesSize;
    }

    public static long getReadBytesSize() {
        return readBytesSize;
    }

    public static void updateWriteBytesSize(int writeBytesSize) {
        // Zero or negative counts are dropped, so a negative count cannot lower the total.
        if (writeBytesSize > 0) {
            // The class lock makes the read-add-write atomic; volatile alone would let concurrent
            // additions overwrite each other.
            synchronized (SocketTrafficStatistics.class) { SocketTrafficStatistics.writeBytesSize += writeBytesSize; }
        }
    }

    public static void updateReadBytesSize(int readBytesSize) {
        if (readBytesSize > 0) {
            synchronized (SocketTrafficStatistics.class) { SocketTrafficStatistics.readBytesSize += readBytesSize; }
        }
    }
}

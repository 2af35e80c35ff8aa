/*
 * Keeps process-wide running totals of bytes written to and read from sockets. Updates ignore
 * sizes of zero or less and add under the class lock, because += on a volatile long is not atomic.
 * The getters read the volatile fields without locking.
 */
package com.dianping.nvnetwork.shark.monitor.util;

public class SocketTrafficStatistics {
    static {
        com.meituan.android.paladin.Paladin.record(-5167187315530627534L);
    }

    public static volatile long writeBytesSize = 0;
    public static volatile long readBytesSize = 0;

    public static long getWriteBytesSize() {
        return writeBytesSize;
    }

    public static long getReadBytesSize() {
        return readBytesSize;
    }

    public static void updateWriteBytesSize(int byteSize) {
        if (byteSize > 0) {
            synchronized (SocketTrafficStatistics.class) {
                writeBytesSize += byteSize;
            }
        }
    }

    public static void updateReadBytesSize(int byteSize) {
        if (byteSize > 0) {
            synchronized (SocketTrafficStatistics.class) {
                readBytesSize += byteSize;
            }
        }
    }
}

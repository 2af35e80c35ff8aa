/*
 * Stand-in for Meituan's network time library (outside code no registry serves): only the members
 * this app calls. No time server is contacted here, so syncTime leaves the offset at zero and
 * currentTimeMillis is the device clock corrected by the last known offset.
 */
package com.meituan.android.time;

import android.content.Context;

public final class SntpClock {

    /** Difference between server time and device time in milliseconds; 0 until a sync succeeds. */
    private static volatile long sTimeOffset;

    private SntpClock() {
    }

    /**
     * Starts a time sync. Without a time server the offset is kept as it is.
     */
    public static void syncTime(Context context) {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis() + sTimeOffset;
    }

    public static long getTimeOffset() {
        return sTimeOffset;
    }
}

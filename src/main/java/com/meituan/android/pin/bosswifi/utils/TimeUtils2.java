package com.meituan.android.pin.bosswifi.utils;

import android.os.SystemClock;

import com.meituan.android.paladin.Paladin;

public final class TimeUtils2 {

    static {
        Paladin.record(4033557721461371372L);
    }

    // Converts a microsecond timestamp since boot into wall-clock milliseconds.
    public static long microsToWallTime(long micros) {
        // With a wall clock of 1,000,000 ms, uptime of 50,000 ms and micros of 40,000,000, this
        // gives 990,000 ms. Sub-millisecond parts are truncated.
        return System.currentTimeMillis() - (SystemClock.elapsedRealtime() - (micros / 1000));
    }

    // Converts a nanosecond timestamp since boot into wall-clock milliseconds.
    public static long nanosToWallTime(long nanos) {
        return System.currentTimeMillis() - (SystemClock.elapsedRealtime() - (nanos / 1000000));
    }
}

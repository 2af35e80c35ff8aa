package com.meituan.msc.util.perf;

/**
 * Maps wall-clock milliseconds (System.currentTimeMillis()) onto the trace clock of PerfClock
 * (monotonic nanoseconds), using the offset between the two clocks at the time of the call.
 */
public final class PerfTimeConverter {

    private PerfTimeConverter() {
    }

    public static long toPerfTime(long currentTimeMillis) {
        return PerfClock.nowNanos() - (PerfClock.currentTime() - currentTimeMillis) * 1000000L;
    }

    public static long msToTraceTime(long currentTimeMillis) {
        return toPerfTime(currentTimeMillis);
    }
}

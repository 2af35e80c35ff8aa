package com.meituan.msc.util.perf;

/**
 * Phase strings name events. The At and Range variants take explicit timestamps.
 */
public interface PerfTracer {
    PerfEvent startEvent(String phase);

    PerfEvent startEventAt(String phase, long timeStamp);

    PerfEvent startRangeEvent(String phase, long startTimestamp, long endTimestamp);

    PerfEvent endEvent(String phase);

    PerfEvent endEventAt(String phase, long timeStamp);

    PerfEvent markEvent(String phase);
}

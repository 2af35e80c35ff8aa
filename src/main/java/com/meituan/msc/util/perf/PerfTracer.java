/*
 * Interface for starting, ending or marking named PerfClock events, either now, at a given
 * timestamp, or as a range.
 */
package com.meituan.msc.util.perf;

public interface PerfTracer {
    PerfClock startEvent(String phase);

    PerfClock startEventAt(String phase, long timeStamp);

    PerfClock startRangeEvent(String phase, long startTimestamp, long duration);

    PerfClock endEvent(String phase);

    PerfClock endEventAt(String phase, long timeStamp);

    PerfClock markEvent(String phase);
}

package com.meituan.msc.util.perf.analyze;

/**
 * A test on a recorded trace event (a PerfClock), used to pick events out of a trace.
 */
public interface Callback2 {
    boolean test(Object event);
}

package com.meituan.msc.util.perf.analyze;

/**
 * Accepts or rejects a recorded trace event (a PerfClock).
 */
public interface PerfFilter {
    boolean accept(Object event);
}

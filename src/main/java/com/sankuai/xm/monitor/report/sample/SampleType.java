package com.sankuai.xm.monitor.report.sample;

/**
 * FIRST: only the first report of a key in this process. TIME: at most one report of a key per
 * interval.
 */
public enum SampleType {
    FIRST,
    TIME
}

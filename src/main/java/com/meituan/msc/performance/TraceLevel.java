package com.meituan.msc.performance;

/**
 * Priority of a render metric tag: P0 is the most important. A tag is recorded when its ordinal
 * is at most the configured level's (MSCRenderReportsConfig.getFFPPerfTraceLevel()).
 */
public enum TraceLevel {
    P0,
    P1,
    P2,
    P3
}

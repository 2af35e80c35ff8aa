package com.dianping.sdk.pike.metrics;

/** Kind of a Pike metrics sample (PikeMetricsInfo.type). No caller in the sources names a kind, so none is listed. */
public enum PikeMetricsType {
}

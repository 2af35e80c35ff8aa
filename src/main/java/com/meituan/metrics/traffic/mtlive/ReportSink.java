/*
 * Receives a request that a strategy has accepted, so that it can be reported.
 */
package com.meituan.metrics.traffic.mtlive;

import android.support.annotation.NonNull;

public interface ReportSink {
  void report(@NonNull StrategyRequest request);
}

package com.meituan.metrics.traffic.mtlive;

import android.support.annotation.NonNull;

import com.meituan.android.common.metricx.utils.XLog;

/**
 * Reporting for the live-traffic strategies: the accepted request's StatOutput goes to the log
 * (no upload channel for these stats is known here).
 */
public final class ReportUtil {
  public static final String TAG = "MtLiveTrafficReport";

  private ReportUtil() {
  }

  /**
   * Called first for an accepted request; a request whose output was cleared is only noted.
   */
  public static void handleRequest(@NonNull StrategyRequest request) {
    if (request.output == null) {
      XLog.d(TAG, "handleRequest: no output");
    }
  }

  public static void report(@NonNull StrategyRequest request) {
    StrategyRequest.StatOutput output = request.output;
    if (output == null) {
      return;
    }
    XLog.d(TAG, "report statType:", output.statType, "totalBytes:", output.totalBytes, "mobileBytes:", output.mobileBytes);
  }
}

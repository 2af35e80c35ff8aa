/*
 * Contract for chained traffic strategies: setNext links them, and handle either reports the
 * request or passes it on. The constants here are shared by every strategy.
 */
package com.meituan.metrics.traffic.mtlive;

import android.support.annotation.NonNull;
import android.text.format.DateUtils;

public interface Strategy2 extends ReportSink {

  long ONE_HOUR_MILLIS = DateUtils.HOUR_IN_MILLIS;
  /**
   * A binary megabyte of 1048576 bytes, which makes fifty megabytes 52428800 and a hundred
   * 104857600.
   */
  long ONE_MEGABYTE = 1024 * 1024L;
  long FIFTY_MEGABYTES = ONE_MEGABYTE * 50;
  long HUNDRED_MEGABYTES = ONE_MEGABYTE * 100;
  long ZERO = 0;
  String BG_STAT_TYPE = "BG_NETSTAT";
  String TOTAL_STAT_TYPE = "TOTAL_NETSTAT";
  String DURATION_STAT_TYPE = "DURATION_NETSTAT";

  void setNext(@NonNull Strategy2 next);

  boolean handle(@NonNull StrategyRequest request);

}

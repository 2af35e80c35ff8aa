/*
 * Callback that receives a TrafficSnapshot of traffic stats and whether the app is in the
 * foreground.
 */
package com.meituan.metrics.traffic.listener;

import com.meituan.metrics.util.TrafficSnapshot;

public interface StatsListener extends TrafficListener {
  void onStatsUpdated(TrafficSnapshot stats, boolean isForeground);
}

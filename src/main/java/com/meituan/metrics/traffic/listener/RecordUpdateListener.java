/*
 * Callback told when a TrafficRecord is updated, with a duration in seconds; the registry keeps
 * these in intervalListeners.
 */
package com.meituan.metrics.traffic.listener;

import com.meituan.metrics.traffic.TrafficRecord;

public interface RecordUpdateListener extends TrafficListener{
  void onRecordUpdated(TrafficRecord trafficRecord, int durationSeconds);
}

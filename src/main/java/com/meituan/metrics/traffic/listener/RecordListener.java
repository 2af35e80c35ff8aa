/*
 * Callback told about each TrafficRecord that is added; the registry keeps these in
 * recordListeners.
 */
package com.meituan.metrics.traffic.listener;

import com.meituan.metrics.traffic.TrafficRecord;

public interface RecordListener extends TrafficListener{
  void onRecordAdded(TrafficRecord trafficRecord);
}

/*
 * Callback that receives a typed JSON traffic report with its source and the duration it adds.
 */
package com.meituan.metrics.traffic.listener;

import org.json.JSONObject;

public interface JsonReportListener extends TrafficListener{
  void onJsonReport(String type, String source, long addedDuration, JSONObject json);
}

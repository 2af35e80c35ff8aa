/*
 * Deprecated callback that receives a legacy event as a numeric id and a name.
 */
package com.meituan.metrics.traffic.listener;

@Deprecated
public interface LegacyEventListener extends TrafficListener {
  @Deprecated
  void onLegacyEvent(long id, String name);
}

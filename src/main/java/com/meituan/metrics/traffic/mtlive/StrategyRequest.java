/*
 * Mutable bundle passed down the strategy chain: the record, the current item, the list of tracked
 * items, a stats snapshot, and a StatOutput that the accepting strategy fills in.
 */
package com.meituan.metrics.traffic.mtlive;

import com.meituan.metrics.traffic.TrafficRecord;
import com.meituan.metrics.traffic.TrafficRecord.TrafficRecordItem;
import com.meituan.metrics.util.TrafficSnapshot;

import java.util.List;

public final class StrategyRequest<T extends TrafficRecordItem> {

  public T item;
  public TrafficRecord trafficRecord;
  public List<T> items;
  public TrafficSnapshot stats;
  public StatOutput output;

  public StrategyRequest(T item, TrafficRecord trafficRecord, List<T> items, TrafficSnapshot stats) {
    this.item = item;
    this.trafficRecord = trafficRecord;
    this.items = items;
    this.stats = stats;
    // Output is created up front, so every new request has a place to write results; its statType
    // starts null.
    output = new StatOutput();
  }

  private void setItem(T item) {
    this.item = item;
  }

  private void setTrafficRecord(TrafficRecord trafficRecord) {
    this.trafficRecord = trafficRecord;
  }

  private void setItems(List<T> items) {
    this.items = items;
  }

  private void setStats(TrafficSnapshot stats) {
    this.stats = stats;
  }

  private T getItem() {
    return item;
  }

  private TrafficRecord getTrafficRecord() {
    return trafficRecord;
  }

  private List<T> getItems() {
    return items;
  }

  private TrafficSnapshot getStats() {
    return stats;
  }

  /**
   * Clearing also drops output and the input fields, so after clear() both strategies reject the
   * request at their null checks.
   */
  public final void clear() {
    item = null;
    trafficRecord = null;
    items = null;
    stats = null;
    output = null;
  }

  /**
   * A non-static inner class, so each output belongs to exactly one request; statType stays null
   * until a strategy accepts.
   */
  final class StatOutput {
    public String statType;
    public long totalBytes;
    public long mobileBytes;
  }

}

/*
 * A link in the strategy chain that accepts a request once the tracked items, taken together, have
 * run long enough and used enough mobile data. accept sums duration and mobile foreground plus
 * background bytes over every non-null item. It rejects the request if either sum is below its
 * minimum; otherwise it labels the output DURATION_NETSTAT so that StrategyHandler reports it.
 */
package com.meituan.metrics.traffic.mtlive;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.meituan.android.common.kitefly.KiteFly;
import com.meituan.metrics.Metrics;
import com.meituan.metrics.traffic.TrafficRecord;
import com.meituan.metrics.traffic.TrafficRecord.TrafficRecordItem;
import com.meituan.metrics.util.TrafficSnapshot;

import java.util.List;

public final class DurationStrategy extends StrategyHandler {

  /**
   * Minimum for the summed item durations; TrafficThresholdStrategy derives those durations from
   * currentTimeMillis, so this value is in milliseconds.
   */
  public long minDuration;
  public long minBytes;

  public DurationStrategy(long minDuration, long minBytes) {
    this.minDuration = minDuration;
    this.minBytes = minBytes;
  }

  @Override
  public final boolean accept(@NonNull StrategyRequest request) {
    TrafficRecord trafficRecord = request.trafficRecord;
    TrafficSnapshot stats = request.stats;
    TrafficRecordItem item = request.item;
    List<TrafficRecordItem> items = request.items;
    Context context = Metrics.getInstance().context;
    // Only items is read below, but the request is still rejected if any of its fields or the
    // Metrics context is missing.
    if (trafficRecord == null || item == null || items == null || stats == null || context == null) {
      if (KiteFly.isDebug) {
        Log.d(BG_STAT_TYPE, "handleReuqestInner is null");
      }
      return false;
    }

    long duration = ZERO;
    long mobileTotal = ZERO;
    for (TrafficRecordItem listItem : items) {
      if (listItem != null) {
        duration += listItem.duration;
        mobileTotal += listItem.mobileBackgroundBytes + listItem.mobileForegroundBytes;
      }
    }

    // Both minimums are inclusive. With minDuration 60000 and minBytes 1048576, items of 30000 and
    // 40000 ms that used 614400 and 512000 mobile bytes sum to 70000 ms and 1126400 bytes, so the
    // request is accepted.
    if (duration < minDuration || mobileTotal < minBytes) {
      return false;
    }

    // Mobile bytes are reported as the total as well; acceptance does not depend on output being
    // present.
    if (request.output != null) {
      request.output.statType = DURATION_STAT_TYPE;
      request.output.mobileBytes = mobileTotal;
      request.output.totalBytes = mobileTotal;
    }
    return true;
  }

}

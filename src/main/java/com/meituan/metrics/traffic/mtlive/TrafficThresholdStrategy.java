/*
 * A link in the strategy chain that adds each new traffic record to running stats and to per-item
 * mobile byte counters. It accepts once background or total mobile usage across the items exceeds
 * a limit. accept first updates the snapshot, then either extends the stored item equal to
 * request.item or appends a new copy of it to items. Finally checkThresholds writes the stat type
 * that crossed its limit into request.output. The items list is changed in place, so counters
 * build up only when the same modifiable list is passed again.
 */
package com.meituan.metrics.traffic.mtlive;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.common.kitefly.KiteFly;
import com.meituan.android.common.metricx.helpers.AppBus;
import com.meituan.metrics.Metrics;
import com.meituan.metrics.traffic.TrafficRecord;
import com.meituan.metrics.traffic.TrafficRecord.TrafficRecordItem;
import com.meituan.metrics.util.TrafficSnapshot;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.common.utils.NetworkUtils2;

import java.util.List;

public final class TrafficThresholdStrategy extends StrategyHandler {

  /**
   * The limits are exclusive: a sum has to be strictly greater to trigger.
   */
  public long bgMobileMax;
  public long totalMax;

  public TrafficThresholdStrategy(long bgMobileMax, long totalMax) {
    this.bgMobileMax = bgMobileMax;
    this.totalMax = totalMax;
  }

  @SuppressLint("LongLogTag")
  private long addTraffic(@NonNull TrafficRecord trafficRecord, @NonNull TrafficSnapshot stats) {
    stats.rxBytes += trafficRecord.rxBytes;
    stats.txBytes += trafficRecord.txBytes;
    long totalBytes = trafficRecord.rxBytes + trafficRecord.txBytes;
    stats.total += totalBytes;
    if (NetworkUtils2.isWifiConnected(Metrics.getInstance().context)) {
      stats.wifiBytes += totalBytes;
    } else {
      stats.mobileBytes += totalBytes;
    }
    if (AppBus.getInstance().isForeground()) {
      stats.foregroundBytes += totalBytes;
    } else {
      stats.backgroundBytes += totalBytes;
    }
    return totalBytes;
  }

  @Override
  @SuppressLint("LongLogTag")
  @RequiresApi(api = Build.VERSION_CODES.KITKAT)
  public final boolean accept(@NonNull StrategyRequest request) {
    TrafficRecord trafficRecord = request.trafficRecord;
    TrafficSnapshot stats = request.stats;
    TrafficRecordItem item = request.item;
    List<TrafficRecordItem> items = request.items;
    Context context = Metrics.getInstance().context;
    if (trafficRecord == null || item == null || items == null || stats == null || context == null) {
      if (KiteFly.isDebug) {
        Log.d(TAG, "handleStrategyRequest is null");
      }
      return false;
    }

    // Stats are updated before the item lookup, so they grow even when the request is later
    // rejected.
    long totalBytes = addTraffic(trafficRecord, stats);

    // contains and the loop both rely on TrafficRecordItem.equals; the loop fetches the stored
    // instance so that its counters, not those of request.item, are updated.
    if (items.contains(item)) {

      TrafficRecordItem mtLiveLocal = null;
      for (TrafficRecordItem trafficRecordItem : items) {
        if (trafficRecordItem != null && trafficRecordItem.equals(item)) {
          mtLiveLocal = trafficRecordItem;
          break;
        }
      }

      if (mtLiveLocal == null) {
        if (KiteFly.isDebug) {
          Log.d(TAG, "mtLiveLocal is null");
        }
        return false;
      }

      // Only mobile traffic counts toward the thresholds; on wifi the item's end time still moves
      // forward.
      if (!NetworkUtils2.isWifiConnected(context)) {
        if (AppBus.getInstance().isForeground()) {
          mtLiveLocal.mobileForegroundBytes += totalBytes;
        } else {
          mtLiveLocal.mobileBackgroundBytes += totalBytes;
        }
      }

      mtLiveLocal.endTime = System.currentTimeMillis();
      mtLiveLocal.duration = mtLiveLocal.endTime - mtLiveLocal.startTime;
    } else {
      // First sighting: a new item copies the identity fields from request.item, starts its clock
      // now, and seeds its counters with this record's mobile bytes.
      TrafficRecordItem mtLive = new TrafficRecordItem();
      mtLive.startTime = System.currentTimeMillis();
      mtLive.type = item.type;
      mtLive.name = item.name;
      mtLive.detail = item.detail;
      mtLive.extra = item.extra;

      if (!NetworkUtils2.isWifiConnected(context)) {
        if (AppBus.getInstance().isForeground()) {
          mtLive.mobileForegroundBytes = totalBytes;
        } else {
          mtLive.mobileBackgroundBytes = totalBytes;
        }
      }
      items.add(mtLive);
    }
    return checkThresholds(request, items);
  }

  /**
   * Keeps running sums in list order and skips null or unnamed items; whenever a sum crosses its
   * limit the output is overwritten, and the total check runs second, so TOTAL_NETSTAT wins when
   * both cross. Example with 50 MB and 100 MB limits: item A with 30 MB background and 40 MB
   * foreground gives 30 and 70, so nothing triggers; item B with 30 and 10 brings them to 60 and
   * 110, so the output ends as TOTAL_NETSTAT with 110 MB.
   */
  private boolean checkThresholds(@NonNull StrategyRequest request, @NonNull List<TrafficRecordItem> items) {
    if (CollectionUtils2.isEmpty(items)) {
      if (KiteFly.isDebug) {
        Log.d(TAG, "mtLives is empty");
      }
      return false;
    }
    if (request.output == null) {
      if (KiteFly.isDebug) {
        Log.d(TAG, "mOutPutRequest is null");
      }
      return false;
    }

    long statForBg = ZERO;
    long statMax = ZERO;
    for (TrafficRecordItem item : items) {
      if (item == null || TextUtils.isEmpty(item.name)) {
        continue;
      }

      statForBg += item.mobileBackgroundBytes;
      statMax += item.mobileBackgroundBytes + item.mobileForegroundBytes;

      if (statForBg > bgMobileMax) {
        request.output.statType = BG_STAT_TYPE;
        request.output.totalBytes = statForBg;
        request.output.mobileBytes = statForBg;
        if (KiteFly.isDebug) {
          Log.d(TAG, "statForBg:" + statForBg + "record.statMobileTotalMaxForBg:");
        }
      }

      if (statMax > totalMax) {
        request.output.statType = TOTAL_STAT_TYPE;
        request.output.totalBytes = statMax;
        request.output.mobileBytes = statMax;
        if (KiteFly.isDebug) {
          Log.d(TAG, "statMax:" + statMax + "record.statMobileTotalMax: ");
        }
      }
    }

    // Accepted only if a limit was crossed, since output.statType starts null on a new request.
    return !TextUtils.isEmpty(request.output.statType);
  }

}

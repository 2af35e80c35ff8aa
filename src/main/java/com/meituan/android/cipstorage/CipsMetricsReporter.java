/*
 * Forwards storage metric events to Babel logging, attaching a shared set of device and user tags
 * to each event. The reportEvent, reportEventOptional and reportEventFull methods all delegate
 * down to reportValue. reportValue copies the caller's tags, merges in common tags that are built
 * once and cached in a static map, then builds and logs a Log entry whose channel settings depend
 * on the flags and metric names passed in.
 */
package com.meituan.android.cipstorage;

import android.text.TextUtils;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.common.metricx.utils.XLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 将cips核心指标通过CIPSReporter 进行转发，并统一上报
 */
public final class CipsMetricsReporter implements CipsReporter {

  public static final String TAG = "CIPSReporter";
  public static final String KEY_REPORT_TIMESTAMP = "reportTimeStamp";
  public static final String KEY_DEVICE_TOTAL = "device_total";
  public static final String KEY_DEVICE_AVAILABLE = "device_available";
  public static final String KEY_ACTIVE_DAYS = "active_days";
  public static final String KEY_DAYS_SINCE_FIRST_USE = "days_since_first_use";

  /**
   * Built lazily by buildCommonTags and then reused by every report; volatile so other threads see
   * the fully filled map once it is published.
   */
  public volatile static Map<String, Object> cachedMetrics = null;

  @Override
  public void reportEvent(final String type, final String subType, final long value, final Map<String, Object> tags) {
    reportEventFull(type, subType, value, tags, false, null, null);
  }

  @Override
  public void reportEventOptional(final String type, final String subType, final long value, final Map<String,
          Object> tags, final boolean generalChannel) {
    reportEventFull(type, subType, value, tags, generalChannel, null, null);
  }

  @Override
  public void reportEventFull(final String type, final String subType, final long value, final Map<String, Object>
          tags, final boolean generalChannel, final String metricName1, final String metricName2) {
    // The long value is widened to double here; both defaulting overloads pass generalChannel
    // false or their own flag, with null metric names.
    reportValue(type, subType, value, tags, generalChannel, metricName1, metricName2);
  }

  @Override
  public void reportValue(final String type, final String subType, final double value, final Map<String, Object> tags,
                          final boolean generalChannel, final String metricName1, final String metricName2) {
    // Copying keeps the caller's map unchanged when subType and common tags are added; a null map
    // becomes a fresh empty one inside mergeCommonTags.
    Map<String, Object> allTags = mergeCommonTags(tags == null ? null : new HashMap<String, Object>(tags));
    // On the general channel subType is not sent as a tag and only appears in the local XLog line.
    if (!generalChannel) allTags.put("subType", subType);
    Log.Builder logStatistic = new Log.Builder(null)
            .tag(type)
            .value(value)
            .optional(allTags);
    if (generalChannel) logStatistic.generalChannelStatus(true);
    // A non-empty metricName1 turns on lv4 local status and becomes the report channel;
    // metricName2 is sent as details.
    if (!TextUtils.isEmpty(metricName1)) {
      logStatistic.lv4LocalStatus(true).reportChannel(metricName1);
    }
    if (!TextUtils.isEmpty(metricName2)) {
      logStatistic.details(metricName2);
    }

    Babel.log(logStatistic.build());
    XLog.i(TAG, "report, type:", type, "subType:", subType, "value:", value, "tags: ", allTags,
            "details:", metricName2);
  }

  private static Map<String, Object> mergeCommonTags(Map<String, Object> tags) {
    Map<String, Object> preconfigTags = buildCommonTags();
    if (tags == null) {
      tags = new HashMap<String, Object>();
    }
    // Common tags are added last, so a caller tag with the same key, such as device_total, is
    // overwritten.
    tags.putAll(preconfigTags);
    return tags;
  }

  private static Map<String, Object> buildCommonTags() {
    // Double-checked locking on the TAG constant builds the map once per process, so
    // reportTimeStamp holds the time of that first build, not the time of each report.
    if (cachedMetrics == null) {
      synchronized (TAG) {
        if (cachedMetrics == null) {
          Map<String, Object> metrics = new HashMap<>();
          metrics.put(KEY_DEVICE_TOTAL, CIPSStrategy.getTotalStorageSize());
          metrics.put(KEY_DEVICE_AVAILABLE, CIPSStrategy.getAvailableStorageSize());
          metrics.put(KEY_REPORT_TIMESTAMP, System.currentTimeMillis());
          metrics.put("lfls", CIPSStrategy.isLowFreqAndStorageType() ? 1 : 0);
          metrics.put("lfls_trans", CIPSStrategy.isLowFreqAndStorageTrans() ? 1 : 0);
          metrics.put("isLowStorage", CIPSStrategy.isLowStorageUser()? 1 : 0);
          metrics.put("userStorageType", CIPSStrategy.getUserStorageType());
          metrics.put("autoCleanEnable", CIPSStrategy.isAutoCleanEnabled() ? 1 : 0);
          CIPStorageCenter storageCenter = CIPStorageCenter.instance(AppContextHolder.context, "mtplatform_cipsMetrics");
          // The default of -1 marks a missing stored value; only values of zero or more become
          // tags, so the key is left out otherwise.
          int activeDays = storageCenter.getInteger(KEY_ACTIVE_DAYS, -1);
          if (activeDays >= 0) {
            metrics.put(KEY_ACTIVE_DAYS, activeDays);
          }
          long daysSinceFirstUse = storageCenter.getLong(KEY_DAYS_SINCE_FIRST_USE, -1L);
          if (daysSinceFirstUse >= 0) {
            metrics.put(KEY_DAYS_SINCE_FIRST_USE, daysSinceFirstUse);
          }
          cachedMetrics = metrics;
        }
      }
    }
    return cachedMetrics;
  }
}

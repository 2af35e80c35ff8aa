/*
 * Keeps a short-lived, time-indexed cache of finished network requests and matches them against
 * colour intervals, which are time windows recorded for a tag. Each request is logged when it
 * leaves the cache, and each interval is logged once it has been expired for expireMillis.
 * Requests enter through addRequest and intervals through recordRequest, which hands its work to a
 * single-thread executor. Both meet in doRecord and addRequest, which stamp interval data into
 * each overlapping request's params so the later per-request log carries it. The mutable
 * collections are guarded by this instance's monitor, except imageCoresByTime, which has its own
 * lock. When enableNeoCoreImage is on, image progress callbacks also build ImageCoreInterval
 * records, tag them with the overlapping colour intervals, and log them after
 * neoCoreImageExpireDurationMillis.
 */
package com.meituan.metrics.traffic.report;

import android.os.Build;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.common.kitefly.Log;
import com.meituan.metrics.AbsNetReportProvider.ReportEntry;
import com.meituan.metrics.Metrics;
import com.sankuai.android.jarvis.Jarvis;
import com.squareup.picasso.j;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * 负责所有上报相关的聚合处理
 */
public final class NetReportCache {

  @Keep
  static final class Config {

    public boolean allEnable = true;
    public boolean enable = Metrics.debug;
    public int reducedCapacity = 50;
    public int extendedCapacity = 200;
    public long reducedExpireDurationMillis = 1500L;
    public long extendedExpireDurationMillis = 10000L;
    /**
     * Probability of keeping a colour tag, used by isSampled when specifiedSampleRate has no entry
     * for the tag; 1.0 keeps every tag and 0.1 keeps about one in ten.
     */
    public double colorSampleRate = Metrics.debug ? 1.0 : 0.1;
    /**
     * Per-colour-tag override of colorSampleRate, looked up by exact tag string.
     */
    public Map<String, Double> specifiedSampleRate = Collections.emptyMap();
    /**
     * Colour tags whose cached requests queryRequests leaves out of its result.
     */
    public List<String> ffpFilterColorTagBlacklist = Collections.emptyList();
    public boolean enableLag = Metrics.debug;
    public long apiLagThresholdMillis = 1800L;
    public long imageLagThresholdMillis = 900L;
    public int imageWidthThreshold = 300;
    public int imageHeightThreshold = 300;
    public double imageRatioUpperLimit = 1.5;
    public double imageRatioLowerLimit = 0.66;
    /**
     * Maps an ffp page to URL patterns; a page must be a key for image lag to count, and its list
     * must be non-empty for API lag to count.
     */
    public Map<String, List<String>> lagWhiteList = Collections.emptyMap();
    public boolean enableMRNExtra = Metrics.debug;
    public boolean netInfoFfpPageEnable = Metrics.debug;
    public boolean netInfoOfPhasesEnable = Metrics.debug;
    /**
     * Paths whose requests are grouped under host plus path in requestInfo instead of host alone.
     */
    public List<String> ffpHostForPathWhiteList = Collections.emptyList();
    public boolean enableNeoCoreImage = false;
    /**
     * Once this many intervals are held, reportExpiredIntervals also removes expired intervals
     * while neo-core image mode is on.
     */
    public int intervalCacheCapacity = 20;
    public long neoCoreImageExpireDurationMillis = 10000L;

    private Config() {
    }
  }

  /**
   * Lazy holder: the JVM runs class initialisation once, on the first getInstance call, so the
   * singleton is created exactly once without explicit locking.
   */
  private static final class InstanceHolder {

    public static final NetReportCache instance = new NetReportCache();
  }

  public static final String configKey = "netlib_color_report_cache_config";

  /**
   * Volatile so that a whole Config swapped in by applyConfig becomes visible to every thread;
   * readers fetch it again on each use, so they do not keep a stale object.
   */
  public static volatile Config config = new Config();
  /**
   * These constants repeat the initial values of the matching Config fields; the methods below
   * read the Config fields.
   */
  public static final int reducedCapacityDefault = 50;
  public static final int extendedCapacityDefault = 200;
  public static final long reducedExpireMillisDefault = 1500L; // 1.5s
  public static final long extendedExpireMillisDefault = 10000L; // 10s
  public static final long apiLagThreshold = 1800L;
  public static final long imageLagThreshold = 900L;

  /**
   * Log tag for per-request records written by logColoredRequest; coreGroupTag below is used by
   * ImageCoreInterval.reportCore.
   */
  public static final String colorGroupTag = "net_group_colored";
  public static final String coreGroupTag = "net_group_core";

  /**
   * Fallback random source for isSampled on devices older than API 21, where ThreadLocalRandom is
   * not used.
   */
  public static final Random random = new Random();

  public static boolean isAllEnable() {
    return config.allEnable;
  }

  /**
   * Both the master switch and the cache switch must be on; applyConfig clears enable when remote
   * config is turned off or its JSON is empty.
   */
  public static boolean isEnable() {
    return config.enable && config.allEnable;
  }

  public static boolean isEnableLag() {
    return config.enableLag;
  }

  public static boolean isEnableMRNExtra() {
    return config.enableMRNExtra;
  }

  public static boolean isNetInfoFfpPageEnable() {
    return config.netInfoFfpPageEnable;
  }

  public static boolean isNetInfoOfPhasesEnable() {
    return config.netInfoOfPhasesEnable;
  }

  public static boolean isEnableNeoCoreImage() {
    return config.enableNeoCoreImage;
  }

  public static NetReportCache getInstance() {
    return InstanceHolder.instance;
  }

  public static Config getConfig() {
    return config;
  }

  public static ScheduledExecutorService getExecutor(NetReportCache cache) {
    return cache.executor;
  }

  /**
   * Start at the reduced limits read when the singleton is built; acquire and release switch them
   * between the reduced and extended values.
   */
  public volatile int capacity = NetReportCache.config.reducedCapacity;
  public volatile long expireMillis = NetReportCache.config.reducedExpireDurationMillis;
  /**
   * Total number of ReportEntry objects across all buckets of requestsByTime, kept in step by
   * addRequest, evictExpired and evictOldest.
   */
  public volatile int count = 0;
  /**
   * Number of acquire calls not yet matched by release; only the 0-to-1 and 1-to-0 steps change
   * the limits.
   */
  public final AtomicInteger refCount = new AtomicInteger();
  /**
   * End-time key and reason of the most recent eviction, copied into each new interval that begins
   * at or before that time.
   */
  public long lastEvictedTime = 0L;
  public String lastEvictedReason = "";
  /**
   * Buckets of requests keyed by request_end_time in milliseconds, so range views can select by
   * end time; guarded by this instance's monitor.
   */
  public TreeMap<Long, List<ReportEntry>> requestsByTime = new TreeMap<>();
  public List<j> pendingImages = Collections.synchronizedList(new ArrayList<>());
  /**
   * Image core records keyed by their end time, guarded by synchronizing on this map rather than
   * on the cache.
   */
  public final TreeMap<Long, List<ImageCoreInterval>> imageCoresByTime = new TreeMap<>();
  /**
   * Links a cached request to its j object so that eviction and the image-lag check can find it.
   */
  public Map<ReportEntry, j> imageRequests = new ConcurrentHashMap<>();
  public List<ColorInterval2> colorIntervals = new ArrayList<>();
  /**
   * Cache of wildcard whitelist patterns already split on '*', filled by matchesWhiteList.
   */
  public Map<String, String[]> splitPatterns = new ConcurrentHashMap<>();

  /**
   * A single thread, so interval recording, image-core attaching and image progress tasks run one
   * after another in submission order.
   */
  public final ScheduledExecutorService executor =
      Jarvis.newSingleThreadScheduledExecutor("NetColorCache");

  /**
   * Horn callback. When enabled with non-empty JSON it replaces the whole config, and a parse
   * failure is swallowed, so the previous config stays in place. Otherwise it turns off only the
   * cache flag on the current object and passes false to j.am and j.a.
   */
  private static void applyConfig(boolean enable, String json) {
    if (enable && !TextUtils.isEmpty(json)) {
      try {
        config = new Gson().fromJson(json, Config.class);
        j.am = true;
        j.a(config.enableNeoCoreImage);
        if (config.enableNeoCoreImage) {
          // The listener is registered only while enableNeoCoreImage is true, so ImageCoreInterval
          // records are built only in that mode.
          j.a(imageListener);
        }
      } catch (Throwable ignored) {
      }
    } else {
      config.enable = false;
      j.am = false;
      j.a(false);
    }
  }

  private NetReportCache() {
    // The same callback is given to both the cache read and the registration, so applyConfig is
    // the single place where config changes.
    HornCallback cb = NetReportCache::applyConfig;
    Horn.accessCache(configKey, cb);
    Horn.register(configKey, cb);
  }

  /**
   * Returns at once: the interval is built later on the executor thread, where doRecord takes this
   * monitor again. The enable flag is checked when the call is made, not when the task runs.
   */
  public final synchronized void recordRequest(
      String colorTag,
      long timeBegin,
      long timeEnd,
      final Map<String, Object> extra,
      final String ffpType) {
    if (!config.enable) {
      return;
    }

    executor.submit(
        () -> {
          submitRecord(colorTag, timeBegin, timeEnd, extra, ffpType);
        });
  }

  private void submitRecord(
      String colorTag, long timeBegin, long timeEnd, Map extra, final String ffpType) {
    doRecord(colorTag, timeBegin, timeEnd, extra, ffpType);
  }

  /**
   * Returns copies of cached requests whose end-time key lies in [timeBegin, timeEnd], taking both
   * ends inclusively. For example, a query of 1000 to 2000 takes the keys 1000 through 2000 from
   * headMap and skips any key below 1000.
   */
  public final synchronized List<ReportEntry> queryRequests(
      long timeBegin, long timeEnd) {
    if (!config.enable) {
      return Collections.emptyList();
    }
    List<ReportEntry> entries = new ArrayList<>();
    for (Map.Entry<Long, List<ReportEntry>> entry :
        requestsByTime.headMap(timeEnd, true).entrySet()) {
      for (ReportEntry request : entry.getValue()) {
        Object startRequestTime = request.params.get("request_start_time");
        // Entries without a Long start time are skipped; the time test uses the bucket key, which
        // is the end time, not the start time.
        if (!(startRequestTime instanceof Long) || timeBegin > entry.getKey()) {
          continue;
        }
        // check color tag
        Object colorTagObject = request.params.get("color_tag");
        if (!(colorTagObject instanceof String)) {
          continue;
        }
        // A null blacklist lets every colour tag through.
        if ((config.ffpFilterColorTagBlacklist == null
            || !config.ffpFilterColorTagBlacklist.contains(colorTagObject))) {
          // preserve biz request id
          Object extraObject = request.params.get("extra");
          if (extraObject instanceof Map) {
            Map map = (Map) extraObject;
            if (!map.containsKey("biz_request_id")) {
              // This writes into the stored extra map itself, not into the copy, and only when the
              // key is missing. Host "a" and path "/b" give "a/b".
              map.put("biz_request_id", "" + request.params.get("host") + request.params.get("path"));
            }
          }
          // copy
          try {
            // Extras are copied key by key into a new JSONObject, and params are wrapped
            // read-only, so callers cannot change the cached request through the result; if
            // copying fails, that entry is left out of the result.
            JSONObject extras = new JSONObject();
            for (Iterator i = request.extras.keys(); i.hasNext(); ) {
              String key = (String) i.next();
              extras.put(key, request.extras.get(key));
            }
            entries.add(
                new ReportEntry(Collections.unmodifiableMap(request.params), extras));
          } catch (Throwable ignored) {
          }
        }
      }
    }
    return entries;
  }

  /**
   * Runs on the executor. Expired intervals are logged first. A new interval is then kept only
   * when isSampled returns false, which happens when the random draw is at or below the rate. It
   * is filled with every cached request that overlaps it and appended to colorIntervals.
   */
  private synchronized void doRecord(
      String colorTag, long timeBegin, long timeEnd, Map colorTagAndExtra, final String ffpType) {
    reportExpiredIntervals(timeEnd);
    if (isSampled(colorTag)) {
      return;
    }
    ColorInterval2 interval = new ColorInterval2(colorTag, timeBegin, timeEnd, colorTagAndExtra,
        lastEvictedTime, lastEvictedReason, ffpType);
    // tailMap picks buckets ending at or after timeBegin, and the start check keeps requests that
    // began by timeEnd, so together they test for overlap. For interval [100,200], a request from
    // 150 to 250 counts, and one ending at 90 does not.
    for (List<ReportEntry> requests : requestsByTime.tailMap(timeBegin, true).values()) {
      for (ReportEntry request : requests) {
        Object startRequestTime = request.params.get("request_start_time");
        if (startRequestTime instanceof Long && (Long) startRequestTime <= timeEnd) {
          interval.accumulate(request);
        }
      }
    }
    // Image cores are attached in a separate executor task that takes only the imageCoresByTime
    // lock, so it does not hold this monitor while reading the image map.
    if (config.enableNeoCoreImage) {
      executor.submit(
          () -> {
            attachImageCores(timeBegin, timeEnd, interval);
          });
    }
    colorIntervals.add(interval);
  }

  /**
   * Every core whose end-time key is at or after timeBegin and whose start is at or before timeEnd
   * overlaps the interval and receives its tags.
   */
  private void attachImageCores(long timeBegin, long timeEnd, ColorInterval2 interval) {
    synchronized (imageCoresByTime) {
      for (List<ImageCoreInterval> cores : imageCoresByTime.tailMap(timeBegin, true).values()) {
        for (ImageCoreInterval core : cores) {
          if (core.startTime <= timeEnd) {
            interval.attachCore(core);
          }
        }
      }
    }
  }

  /**
   * Logs each interval that ended at least expireMillis before now, once, guarded by reported. It
   * then decides whether to drop it: without neo-core images every expired interval is removed;
   * with them, expired intervals are removed only while the list is over intervalCacheCapacity.
   */
  private void reportExpiredIntervals(long now) {
    // Computed once before the loop. With 25 intervals and a capacity of 20, shrink is 5, so at
    // most the first 5 expired intervals found in insertion order are removed, and unexpired ones
    // always stay.
    int shrink = colorIntervals.size() - config.intervalCacheCapacity;
    for (Iterator<ColorInterval2> i = colorIntervals.iterator(); i.hasNext(); ) {
      ColorInterval2 interval = i.next();
      if (now - interval.end >= expireMillis) {
        if (!interval.reported) {
          interval.reported = true;
          Map tags = new HashMap();
          tags.put("colorTag", interval.colorTag);
          tags.put("begin", interval.begin);
          tags.put("end", interval.end);
          tags.put("requestCount", interval.requestCount);
          if (config.netInfoFfpPageEnable) {
            tags.put("requestInfo", interval.requestInfo);
            tags.put("requestSizeTotal", interval.requestSizeTotal);
            tags.put("responseSizeTotal", interval.responseSizeTotal);
          }
          // Lag figures appear only for sample types 2 and 3, the same types for which accumulate
          // runs the lag checks.
          if (config.enableLag
              && (interval.ffpSampleType == 2 || interval.ffpSampleType == 3)) {
            tags.put("apiLagCount", interval.apiLagCount);
            tags.put("apiLongestLag", interval.apiLongestLag);
            if (interval.slowestApiRequest != null
                && interval.slowestApiRequest.params != null
                && interval.slowestApiRequest.extras != null) {
              Map map = new HashMap<>();
              map.put("tags", interval.slowestApiRequest.params);
              map.put("details", interval.slowestApiRequest.extras);
              tags.put("apiLongestLagRecord", map);
            }
            tags.put("imageLagCount", interval.imageLagCount);
            tags.put("imageLongestLag", interval.imageLongestLag);
            if (interval.slowestImageRequest != null
                && interval.slowestImageRequest.params != null
                && interval.slowestImageRequest.extras != null) {
              Map map = new HashMap();
              map.put("tags", interval.slowestImageRequest.params);
              map.put("details", interval.slowestImageRequest.extras);
              tags.put("imageLongestLagRecord", map);
            }
          }
          if (interval.lastEvictedTime != 0 && interval.lastEvictedReason != null) {
            tags.put("lastEvictedTime", interval.lastEvictedTime);
            tags.put("lastEvictedReason", interval.lastEvictedReason);
          }
          if (interval.extraTags != null) {
            tags.putAll(interval.extraTags);
          }
          Babel.log(
              new Log.Builder("")
                  .tag("net.color.interval")
                  .optional(tags)
                  .value(interval.end - interval.begin)
                  .generalChannelStatus(true)
                  .build());
          if (Metrics.debug) {
            System.out.println("[NetIntervalCache] report: " + tags);
          }
        }
        if (!config.enableNeoCoreImage) {
          i.remove();
        } else if (shrink > 0) {
          i.remove();
          shrink--;
        }
      }
    }
  }

  /**
   * Adds a finished request that has not yet expired. Expired buckets are removed first so count
   * is correct before the capacity check. The request is then stamped into every overlapping
   * interval and stored under its end time. Requests without Long start and end times are dropped.
   */
  public final synchronized void addRequest(ReportEntry request, long now) {
    if (!config.enable || request.params == null || request.extras == null) {
      return;
    }
    evictExpired(now);

    Object endTime = request.params.get("request_end_time");
    if (!(endTime instanceof Long)) {
      return;
    }
    Object startTime = request.params.get("request_start_time");
    if (!(startTime instanceof Long)) {
      return;
    }
    long endRequestTime = (Long) endTime;
    // With expireMillis 1500 and now 10000, a request ending at 8500 or earlier is already stale
    // and is not cached.
    if (now - endRequestTime >= expireMillis) {
      return;
    }

    // Device info is attached only once per request; if it is present, its netStatus is also
    // copied to the top level of params.
    if (request.params != null && !request.params.containsKey("dolphin")) {
      Map dolphin = DolphinInfoProvider.getInfo();
      if (dolphin != null && !dolphin.isEmpty()) {
        if (dolphin.containsKey("netStatus")) {
          request.params.put("netStatus", dolphin.get("netStatus"));
        }
        request.params.put("dolphin", dolphin);
      }
    }

    // Removes whole buckets, oldest end time first, until count is below capacity, so a bucket
    // with several entries can take count well below the limit.
    while (count >= capacity) {
      evictOldest();
    }
    // Intervals that have expired at now are logged before this request is accumulated, so their
    // log is not affected by requests added after they expired.
    reportExpiredIntervals(now);
    for (ColorInterval2 interval : colorIntervals) {
      // Closed-interval overlap test: the interval starts no later than the request ends, and the
      // request starts no later than the interval ends.
      if (interval.begin <= endRequestTime && (Long) startTime <= interval.end) {
        interval.accumulate(request);
      }
    }
    List<ReportEntry> bucket = requestsByTime.get(endRequestTime);
    if (bucket == null) {
      bucket = new ArrayList<>();
      requestsByTime.put(endRequestTime, bucket);
    }
    bucket.add(request);
    count++;
  }

  /**
   * Does nothing while the cache is disabled, so limits set while disabled stay as they were.
   */
  private synchronized void updateCapacity(int capacity, long expireDuration) {
    if (!config.enable) {
      return;
    }
    this.capacity = capacity;
    this.expireMillis = expireDuration;
  }

  /**
   * The first holder widens the cache to the extended capacity and expiry, 200 entries and 10 s by
   * default.
   */
  public final void acquire() {
    if (refCount.incrementAndGet() == 1) {
      updateCapacity(config.extendedCapacity, config.extendedExpireDurationMillis);
    }
  }

  /**
   * The last release goes back to the reduced limits, 50 entries and 1.5 s by default.
   */
  public final void release() {
    if (refCount.decrementAndGet() == 0) {
      updateCapacity(config.reducedCapacity, config.reducedExpireDurationMillis);
    }
  }

  private synchronized void evictExpired(long now) {
    // Buckets whose end time is at or before cutoff are dropped; with now 10000 and expireMillis
    // 1500, that means keys up to 8500.
    long cutoffTime = now - expireMillis;
    // The keys are copied first, because removing entries while iterating the live headMap view
    // would throw ConcurrentModificationException.
    Collection<Long> keys = new ArrayList<>(requestsByTime.headMap(cutoffTime, true).keySet());
    if (keys.isEmpty()) {
      return;
    }
    for (Long time : keys) {
      List<ReportEntry> reports = requestsByTime.remove(time);
      if (reports == null) {
        continue;
      }
      count -= reports.size();
      for (ReportEntry report : reports) {
        evictRequest(report);
      }
      // Keys come in ascending order, so after the loop this holds the latest evicted end time.
      lastEvictedTime = time;
    }
    lastEvictedReason = "expired";
  }

  private synchronized void evictOldest() {
    Map.Entry<Long, List<ReportEntry>> cursor = requestsByTime.firstEntry();
    if (cursor == null) {
      return;
    }
    List<ReportEntry> reports = requestsByTime.remove(cursor.getKey());
    if (reports == null) {
      return;
    }
    count -= reports.size();
    for (ReportEntry report : reports) {
      evictRequest(report);
    }
    lastEvictedTime = cursor.getKey();
    lastEvictedReason = "oldest";
  }

  /**
   * Every evicted request is handed on for logging. One that has a j object is removed from
   * imageRequests, and its log is deferred through a callback given to stats.a, which queues
   * attachImageExtra on the executor.
   */
  private void evictRequest(final ReportEntry request) {
    final j stats = imageRequests.remove(request);
    if (stats != null) {
      stats.a(() -> submitImageExtra(request, stats));
    } else {
      logColoredRequest(request);
    }
  }

  private void submitImageExtra(final ReportEntry request, final j stats) {
    executor.submit(
        () -> {
          attachImageExtra(request, stats);
        });
  }

  private static void attachImageExtra(ReportEntry request, j stats) {
    attachImageExtraDirect(request, stats);
  }

  /**
   * Uses stats.c() when stats.J is non-zero and stats.b() otherwise; recordImageProgress sets J to
   * 2002 for type-2 progress.
   */
  private static Map<String, Object> collectMetrics(final j stats) {
    return stats.J != 0 ? stats.c() : stats.b();
  }

  /**
   * Stores the image metrics and details under image_extra in the request's params before logging
   * it.
   */
  private static void attachImageExtraDirect(ReportEntry request, j stats) {
    Map tags = new HashMap<>();
    tags.put("tags", collectMetrics(stats));
    tags.put("details", stats.a());
    request.params.put("image_extra", tags);
    logColoredRequest(request);
  }

  /**
   * A request already stamped by an interval (it has color_interval) is always reported. Otherwise
   * it is sampled by its colour tag, and a request with no String color_tag is not reported.
   */
  private static boolean needsReport(Map<String, Object> tags) {
    boolean needsReport = tags.containsKey("color_interval");
    if (!needsReport) {
      Object colorTag = tags.get("color_tag");
      if (colorTag instanceof String) {
        needsReport = !isSampled((String) colorTag);
      }
    }
    return needsReport;
  }

  private static void logColoredRequest(ReportEntry request) {
    if (!needsReport(request.params)) {
      return;
    }
    Log.Builder builder = new Log.Builder("");
    builder.reportChannel("p14");
    builder.tag(colorGroupTag);
    builder.lv4LocalStatus(true);
    if (request.params != null) {
      builder.optional(request.params);
    }
    JSONObject extras = new JSONObject();
    if (request.extras != null) {
      for (Iterator i = request.extras.keys(); i.hasNext(); ) {
        String key = (String) i.next();
        try {
          // Keys get a colored_ prefix, so net_elapsed_time becomes colored_net_elapsed_time;
          // business_elapsed_time keeps its name.
          extras.put("business_elapsed_time".equals(key) ? key : ("colored_" + key),
              request.extras.get(key));
        } catch (Throwable ignored) {
        }
      }
      builder.details(extras.toString());
    }
    Babel.logRT(builder.build());
    if (Metrics.debug) {
      System.out.println("[NetReportCache] report: tags=" + request.params + "details=" + extras);
    }
  }

  /**
   * Links the image stats to the request for eviction and the lag check, and also registers it for
   * core reporting when neo-core images are on.
   */
  private void bindImage(final j stats, final ReportEntry request) {
    imageRequests.put(request, stats);
    if (config.enableNeoCoreImage) {
      ImageCoreInterval.registerImage(stats, request);
    }
  }

  /**
   * Returns true when the draw is above the rate. With rate 0.1 that is about 90% of calls; with
   * rate 1.0 it never happens, because nextDouble is below 1.0.
   */
  private static boolean isSampled(String colorTag) {
    Double rate = config.specifiedSampleRate.get(colorTag);
    if (rate == null) {
      rate = config.colorSampleRate;
    }
    // 按概率判断
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      return ThreadLocalRandom.current().nextDouble() > rate;
    } else {
      return random.nextDouble() > rate;
    }
  }

  /**
   * A single image's time span, together with tags merged in from every colour interval it
   * overlaps, logged by reportCore once it expires from imageCoresByTime.
   */
  static final class ImageCoreInterval {

    public static final int INTERVAL_NONE = 0;
    public static final int INTERVAL_END_INSIDE = 1;
    public static final int INTERVAL_START_INSIDE = 2;
    public static final int INTERVAL_INSIDE = 3;
    public static final int INTERVAL_ENVELOPES = 4;
    /**
     * Static map from image to its request, shared by all instances; reportCore removes the entry.
     */
    public static Map<j, ReportEntry> imageReports = new ConcurrentHashMap<>();

    public j image;
    public long startTime;
    public long endTime;
    public long businessElapsedTime;
    public int crossType;
    public Map<String, Object> tags;

    /**
     * startTime comes from image.m; endTime stays 0 until the creator sets it.
     */
    public ImageCoreInterval(j image) {
      this.crossType = INTERVAL_NONE;
      this.image = image;
      this.startTime = image.m;
      this.tags = new HashMap<>();
    }

    public static void registerImage(j image, ReportEntry report) {
      imageReports.put(image, report);
    }

    /**
     * Classifies this core against [startTime, endTime]. The checks run in order, so a core lying
     * inside the window gets INTERVAL_INSIDE before the start-inside test can match. For window
     * [150,250]: [100,300] gives 4, [160,200] gives 3, [200,300] gives 2, [100,200] gives 1. If no
     * case matches, the previous value is kept.
     */
    public final void markInterval(long startTime, long endTime) {
      if (this.startTime < startTime && this.endTime > endTime) {
        crossType = INTERVAL_ENVELOPES;
      } else if (this.startTime >= startTime && this.endTime <= endTime) {
        crossType = INTERVAL_INSIDE;
      } else if (this.startTime > startTime && this.startTime < endTime) {
        crossType = INTERVAL_START_INSIDE;
      } else if (this.endTime > startTime && this.endTime < endTime) {
        crossType = INTERVAL_END_INSIDE;
      }
    }

    public final void reportCore() {
      Log.Builder builder = new Log.Builder("");
      builder.reportChannel("p14");
      builder.tag(coreGroupTag);
      builder.lv4LocalStatus(true);

      Map optional = new HashMap();
      Map extra = new HashMap();
      // The metrics and colour tag are merged into the shared tags map, which attachCore may
      // already have filled.
      tags.putAll(collectMetrics(image));
      tags.put("interval_cross_type", crossType);
      tags.put("color_tag", image.al);
      extra.put("tags", tags);

      // The entry is removed before the sampling check, so the mapping is released even when
      // nothing is logged.
      ReportEntry report = imageReports.remove(image);
      if (!needsReport(tags)) {
        return;
      }

      // business_elapsed_time is written into the map returned by image.a(), for use in the
      // details section.
      Map<String, Object> details = image.a();
      details.put("business_elapsed_time", businessElapsedTime);
      extra.put("details", details);
      optional.put("image_extra", extra);
      if (report != null) {
        if (report.params != null) {
          for (Map.Entry entry : report.params.entrySet()) {
            // image_extra is skipped so that the request's own value does not replace the one
            // built above.
            if ("image_extra".equals(entry.getKey())) {
              continue;
            }
            optional.put((String) entry.getKey(), entry.getValue());
          }
        }
        if (report.extras != null) {
          builder.details(report.extras.toString());
        }
      }
      builder.optional(optional);
      Babel.logRT(builder.build());
      if (Metrics.debug) {
        System.out.println(
            "[NetReportImageCore] report: tags=" + optional + "details=" + (report == null ? ""
                : "" + report.extras));
      }
    }
  }

  /**
   * A colour interval: totals, lag figures and tags gathered from every request that overlaps
   * [begin, end].
   */
  private static final class ColorInterval2 {

    public String colorTag;
    public long begin;
    public long end;
    public int requestCount = 0;
    public Map<String, Object> requestInfo = new HashMap<>();
    public long requestSizeTotal = 0;
    public long responseSizeTotal = 0;
    public Map<String, Object> extraTags;
    public long lastEvictedTime = 0;
    /**
     * Set only when an eviction happened at or after begin, since an evicted request ending then
     * could have overlapped this interval.
     */
    public String lastEvictedReason = null;
    // 客户端聚合
    public String ffpPage;
    public int ffpSampleType;
    public int apiLagCount = 0;
    public long apiLongestLag = 0;
    public ReportEntry slowestApiRequest;
    public int imageLagCount = 0;
    public long imageLongestLag = 0;
    public ReportEntry slowestImageRequest;
    public String ffpType;
    public boolean reported = false;

    public ColorInterval2(String colorTag, long begin, long end, Map extraTags, long lastEvictedTime,
                   String lastEvictedReason, String ffpType) {
      this.colorTag = colorTag;
      this.begin = begin;
      this.end = end;
      // ffpPage and ffpSampleType are read only while lag tracking is on; otherwise they stay null
      // and 0, which still lets requests be stamped, because an empty page passes the stamping
      // test.
      if (NetReportCache.getConfig().enableLag) {
        Object page = extraTags.get("ffp_page");
        if (page instanceof String) {
          this.ffpPage = (String) page;
        }

        Object sampleType = extraTags.get("ffpSampleType");
        if (sampleType instanceof Integer) {
          this.ffpSampleType = (Integer) sampleType;
        }
      }
      this.extraTags = extraTags;
      if (begin <= lastEvictedTime) {
        this.lastEvictedTime = lastEvictedTime;
        this.lastEvictedReason = lastEvictedReason;
      }
      this.ffpType = ffpType;
    }

    /**
     * Counts one overlapping request. It adds size totals per host (or host plus path), stamps
     * interval tags into the request, and runs the lag checks when they apply. In neo-core image
     * mode, only intervals whose ffpType is "success" collect requests.
     */
    public final void accumulate(ReportEntry report) {
      if (NetReportCache.getConfig().enableNeoCoreImage && !"success".equals(ffpType)) {
        return;
      }
      requestCount++;
      if (NetReportCache.isNetInfoFfpPageEnable()) {
        Object host = report.params.get("host");
        if (host != null) {
          Object path = report.params.get("path");
          String key = null;
          if (path != null
              && NetReportCache.getConfig().ffpHostForPathWhiteList != null
              && NetReportCache.getConfig().ffpHostForPathWhiteList.contains(path.toString())) {
            // A whitelisted path gives a key of host plus path, for example "h" and "/p" give
            // "h/p"; otherwise requests are grouped by host alone.
            key = host.toString() + path.toString();
          } else {
            key = host.toString();
          }
          long requestSize = report.extras.optLong("net_request_size", 0);
          long responseSize = report.extras.optLong("net_response_size", 0);
          // Sizes are added only when both are positive, so a request missing either value counts
          // in requestCount but not in requestInfo.
          if (requestSize > 0 && responseSize > 0) {
            requestSizeTotal += requestSize;
            responseSizeTotal += responseSize;
            Map item = (Map) requestInfo.get(key);
            if (item == null) {
              item = new HashMap();
              item.put("count", (long) 1);
              item.put("net_request_size", requestSize);
              item.put("net_response_size", responseSize);
              requestInfo.put(key, item);
            } else {
              long count = (long) item.get("count");
              long requestSize2 = (long) item.get("net_request_size");
              long responseSize2 = (long) item.get("net_response_size");
              item.put("count", count + 1);
              item.put("net_request_size", requestSize + requestSize2);
              item.put("net_response_size", responseSize + responseSize2);
            }
          }
        }
      }
      if (ffpSampleType == 1 || ffpSampleType == 3 || TextUtils.isEmpty(ffpPage)) {
        // The first interval to reach a request claims it, setting color_interval, the extra tags
        // and business_elapsed_time; later intervals only add their length to color_intervals.
        if (!report.params.containsKey("color_interval")) {
          report.params.put("color_interval", colorTag);
          if (extraTags != null) {
            report.params.putAll(extraTags);
          }
          try {
            report.extras.put("business_elapsed_time", end - begin);
          } catch (Throwable ignored) {
          }
        }
        // color_intervals maps each overlapping colour tag to its length; interval [1000,1800]
        // adds tag → 800.
        Object map = report.params.get("color_intervals");
        if (map instanceof Map) {
          // 区间累计
          try {
            ((Map) map).put(colorTag, end - begin);
          } catch (Throwable ignored) {
          }
        } else {
          // 首次
          map = new HashMap<>();
          ((Map) map).put(colorTag, end - begin);
          report.params.put("color_intervals", map);
        }
      }
      if (!NetReportCache.getConfig().enableLag
          || !(ffpSampleType == 2 || ffpSampleType == 3)) {
        return;
      }

      checkImageLag(report);
      checkApiLag(report);
    }

    /**
     * Applies the same stamping rules as accumulate, but to an image core. markInterval and
     * ffpType are overwritten on every call, so the last interval attached decides them.
     */
    public final void attachCore(ImageCoreInterval core) {
      if (ffpSampleType == 1 || ffpSampleType == 3 || TextUtils.isEmpty(ffpPage)) {
        core.markInterval(begin, end);
        core.tags.put("ffpType", ffpType);
        if (!core.tags.containsKey("color_interval")) {
          core.tags.put("color_interval", colorTag);
          if (extraTags != null) {
            core.tags.putAll(extraTags);
          }
          core.businessElapsedTime = end - begin;
        }
        Object map = core.tags.get("color_intervals");
        if (map instanceof Map) {
          // 区间累计
          try {
            ((Map) map).put(colorTag, end - begin);
          } catch (Throwable ignored) {
          }
        } else {
          // 首次
          map = new HashMap<>();
          ((Map) map).put(colorTag, end - begin);
          core.tags.put("color_intervals", map);
        }
      }
    }

    private void checkImageLag(ReportEntry report) {
      // The page only has to be a key here, even with an empty URL list; the image must be in
      // imageRequests and pass the threshold and size tests.
      if (!NetReportCache.getConfig().lagWhiteList.containsKey(ffpPage)) {
        return;
      }
      final j stats = NetReportCache.getInstance().imageRequests.get(report);
      if (stats == null) {
        return;
      }
      // The value from stats.y must be above imageLagThresholdMillis, 900 by default, to count.
      long elapsedTime = stats.y;
      if (elapsedTime <= NetReportCache.getConfig().imageLagThresholdMillis) {
        return;
      }
      if (!isImageSizeOk(stats)) {
        return;
      }
      imageLagCount++;
      if (elapsedTime > imageLongestLag) {
        imageLongestLag = elapsedTime;
        slowestImageRequest = report;
      }
    }

    /**
     * Accepts an image when both sides are above the thresholds, or when its aspect ratio lies
     * strictly between the limits. With the defaults, 200x180 has ratio 1.11 and passes, while
     * 1000x200 has ratio 5 and is rejected. A zero side or any exception rejects it.
     */
    private static boolean isImageSizeOk(final j stats) {
      try {
        int width = stats.V;
        int height = stats.W;
        if (height == 0 || width == 0) {
          return false;
        }
        if (width > NetReportCache.getConfig().imageWidthThreshold
            && height > NetReportCache.getConfig().imageHeightThreshold) {
          return true;
        }
        double ratio = (double) width / height;
        if (ratio > NetReportCache.getConfig().imageRatioLowerLimit
            && ratio < NetReportCache.getConfig().imageRatioUpperLimit) {
          return true;
        }
        return false;
      } catch (Throwable ignored) {
        return false;
      }
    }

    /**
     * Counts a request whose net_elapsed_time is above apiLagThresholdMillis, 1800 by default, and
     * whose URL matches the page's list; the strict comparison keeps the first request among ties
     * as the slowest.
     */
    private void checkApiLag(ReportEntry report) {
      List<String> whiteList = NetReportCache.getConfig().lagWhiteList.get(ffpPage);
      if (whiteList == null) {
        return;
      }
      if (whiteList.isEmpty()) {
        return;
      }
      Object elapsedTimeNumber = report.extras.opt("net_elapsed_time");
      if (!(elapsedTimeNumber instanceof Number)) {
        return;
      }
      long elapsedTime = ((Number) elapsedTimeNumber).longValue();
      if (elapsedTime <= NetReportCache.getConfig().apiLagThresholdMillis) {
        return;
      }
      if (!matchesWhiteList(whiteList, report)) {
        return;
      }
      apiLagCount++;
      if (elapsedTime > apiLongestLag) {
        apiLongestLag = elapsedTime;
        slowestApiRequest = report;
      }
    }

    /**
     * A pattern without '*' matches as a plain substring. With '*', the pieces must occur in the
     * URL in order without overlapping: "a*b" matches ".../a/x/b" but not ".../b/a". A lone "*"
     * splits into no pieces and matches any non-empty URL.
     */
    private static boolean matchesWhiteList(List<String> whiteList, ReportEntry report) {
      String url = (String) report.params.get("url");
      if (TextUtils.isEmpty(url)) {
        return false;
      }
      for (String mark : whiteList) {
        if (mark.contains("*")) {
          String[] parts = NetReportCache.getInstance().splitPatterns.get(mark);
          if (parts == null) {
            parts = mark.split("\\*");
            NetReportCache.getInstance().splitPatterns.put(mark, parts);
          }
          if (parts.length == 0) {
            return true;
          }
          // 各部分须按顺序出现在url中
          int index = 0;
          for (String part : parts) {
            index = url.indexOf(part, index);
            if (index == -1) {
              break;
            }
            index += part.length();
          }
          if (index != -1) {
            return true;
          }
        } else if (url.contains(mark)) {
          return true;
        }
      }
      return false;
    }

    /**
     * Logs this interval once, guarded by reported, under net.color.interval, using the same tag
     * layout as reportExpiredIntervals and with the interval length as the value.
     */
    private void reportInterval() {
      if (reported) {
        return;
      }
      reported = true;
      Map tags = new HashMap();
      tags.put("colorTag", colorTag);
      tags.put("begin", begin);
      tags.put("end", end);
      tags.put("requestCount", requestCount);
      if (NetReportCache.isNetInfoFfpPageEnable()) {
        tags.put("requestInfo", requestInfo);
        tags.put("requestSizeTotal", requestSizeTotal);
        tags.put("responseSizeTotal", responseSizeTotal);
      }
      if (NetReportCache.getConfig().enableLag
          && (ffpSampleType == 2 || ffpSampleType == 3)) {
        tags.put("apiLagCount", apiLagCount);
        tags.put("apiLongestLag", apiLongestLag);
        if (slowestApiRequest != null
            && slowestApiRequest.params != null
            && slowestApiRequest.extras != null) {
          Map map = new HashMap();
          map.put("tags", slowestApiRequest.params);
          map.put("details", slowestApiRequest.extras);
          tags.put("apiLongestLagRecord", map);
        }
        tags.put("imageLagCount", imageLagCount);
        tags.put("imageLongestLag", imageLongestLag);
        if (slowestImageRequest != null
            && slowestImageRequest.params != null
            && slowestImageRequest.extras != null) {
          Map map = new HashMap();
          map.put("tags", slowestImageRequest.params);
          map.put("details", slowestImageRequest.extras);
          tags.put("imageLongestLagRecord", map);
        }
      }
      if (lastEvictedTime != 0 && lastEvictedReason != null) {
        tags.put("lastEvictedTime", lastEvictedTime);
        tags.put("lastEvictedReason", lastEvictedReason);
      }
      if (extraTags != null) {
        tags.putAll(extraTags);
      }
      Babel.log(
          new Log.Builder("")
              .tag("net.color.interval")
              .optional(tags)
              .value(end - begin)
              .generalChannelStatus(true)
              .build());
      if (Metrics.debug) {
        System.out.println("[NetIntervalCache] report: " + tags);
      }
    }
  }

  /**
   * Listener passed to j.a in applyConfig when neo-core image mode is enabled.
   */
  public static final j.c imageListener = new ImageListener();

  private static final class ImageListener extends j.c {

    /**
     * Queues each image that arrives without error, so that recordImageProgress will later process
     * it once.
     */
    @Override
    public void a(j image, boolean error) {
      if (!error && image != null) {
        getInstance().pendingImages.add(image);
      }
    }

    /**
     * The work is moved onto the cache executor, so it runs in order with the interval tasks.
     */
    @Override
    public void a(final j image, final int type, final long timestamp) {
      getExecutor(getInstance()).submit(() -> recordProgressAsync(image, type, timestamp));
    }

    private static void recordProgressAsync(j image, int type, long timestamp) {
      recordImageProgress(image, type, timestamp);
    }

    /**
     * First logs and drops cores whose end key is at or before timestamp minus
     * neoCoreImageExpireDurationMillis (with 50000 and 10000, keys up to 40000). It then turns a
     * queued image into a core, tags it with each overlapping colour interval, and stores it by
     * end time.
     */
    private static void recordImageProgress(j image, int type, long timestamp) {
      synchronized (getInstance().imageCoresByTime) {
        long expireTime = timestamp - getConfig().neoCoreImageExpireDurationMillis;
        for (Long key : new ArrayList<>(
            getInstance().imageCoresByTime.headMap(expireTime, true).keySet())) {
          List<ImageCoreInterval> intervals = getInstance().imageCoresByTime.remove(key);
          if (intervals == null) {
            continue;
          }
          for (ImageCoreInterval interval : intervals) {
            interval.reportCore();
          }
        }
      }
      // 非等待中的图片不进入core count
      if (image == null || !getInstance().pendingImages.remove(image)) {
        return;
      }
      // G 为 1 或 2 的图片不进入core count
      if (image.G == 1 || image.G == 2) {
        // Images whose G field is 1 or 2 are taken off the queue but get no core.
        return;
      }
      ImageCoreInterval interval = new ImageCoreInterval(image);
      long endTime = image.s;
      // For type 2 the progress timestamp becomes the end time, and J is set to 2002, which makes
      // collectMetrics use stats.c() for this image.
      if (type == 2) {
        image.J = 2002;
        image.s = timestamp;
        endTime = timestamp;
      }
      interval.endTime = endTime;
      // colorIntervals is guarded by the cache monitor, the same lock that doRecord and addRequest
      // hold.
      synchronized (getInstance()) {
        for (ColorInterval2 color : getInstance().colorIntervals) {
          // The core is skipped for an interval that starts after the core ends or ends before the
          // core starts; otherwise they overlap and the interval's tags are attached.
          if (color.begin > interval.endTime || interval.startTime > color.end) {
            continue;
          }
          color.attachCore(interval);
        }
      }
      synchronized (getInstance().imageCoresByTime) {
        List<ImageCoreInterval> list = getInstance().imageCoresByTime.get(endTime);
        if (list == null) {
          list = new ArrayList<>();
          getInstance().imageCoresByTime.put(endTime, list);
        }
        list.add(interval);
      }
    }
  }
}

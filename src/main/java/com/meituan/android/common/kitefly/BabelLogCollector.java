/*
 * Measures the log volume this process reports. It keeps a sliding one-minute byte total in
 * 5-second buckets and, in randomly sampled processes, per-request counters that are sent as one
 * self-metrics log about once a minute. collectReportLog is the entry point: on its first call
 * initIfNeeded fixes the sampling and main-process decisions, then sampled requests feed
 * MetricsCollector, and under the instance lock the size goes into the buckets before
 * reportSelfMetrics may flush. The timeWindows deque, total and lastCollectTime are changed only
 * inside synchronized(this) or synchronized methods, and every Throwable in the public paths is
 * swallowed.
 */
package com.meituan.android.common.kitefly;

import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.babel.Babel;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ProcessUtils;

import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class BabelLogCollector {
    /**
     * Tag of the self-metrics log that reportSelfMetrics builds and hands to Babel.logRT.
     */
    public static final String REPORT_SELF_METRICS_KEY = "babel_self_metrics";

    /**
     * With STORAGE_INTERVAL of 5 this gives 60 / 5 = 12 buckets, which is the number cleanup
     * keeps.
     */
    public static final int WINDOW_SECONDS = 60;
    // 每5秒存一条记录
    public static final int STORAGE_INTERVAL = 5;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 日志量汇总
     */
    static class TimeWindow {
        /**
         * Bucket index from getCurrentWindowId, so consecutive ids are 5 seconds apart.
         */
        public long windowId;
        /**
         * Sum of logSize values that arrived while this bucket was current.
         */
        public AtomicInteger count;

        public static ChangeQuickRedirect changeQuickRedirect;

        public TimeWindow(long windowId, int firstElement) {
            if (PatchProxy.isSupport(new Object[]{windowId, firstElement}, this, changeQuickRedirect, false, "170c8750d9d5326906075ea7dacac40f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{windowId, firstElement}, this, changeQuickRedirect, false, "170c8750d9d5326906075ea7dacac40f");
                return;
            }
            this.windowId = windowId;
            count = new AtomicInteger(firstElement);
        }

        public void addCount(int addSize) {
            if (PatchProxy.isSupport(new Object[]{addSize}, this, changeQuickRedirect, false, "f1f052aaa3c88ba3283c0e4069e9d189", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{addSize}, this, changeQuickRedirect, false, "f1f052aaa3c88ba3283c0e4069e9d189");
                return;
            }
            count.getAndAdd(addSize);
        }
    }

    /**
     * 日志收集
     */
    static class CollectLog {
        /**
         * Outcome of one report request: httpCode in 200..299 counts as success, requestLength is
         * added to the RT or NRT length, and an empty or null reportChannel gets the whole log
         * dropped by invalidParams.
         */
        public int httpCode;
        public long requestLength;
        public boolean isRtNet;
        public int logSize;
        public String reportChannel;

        public static ChangeQuickRedirect changeQuickRedirect;

        public CollectLog(int httpCode, long requestLength, boolean isRtNet, int logSize, String reportChannel) {
            if (PatchProxy.isSupport(new Object[]{httpCode, requestLength, Byte.valueOf(isRtNet ? (byte) 1 : (byte) 0), logSize, reportChannel}, this, changeQuickRedirect, false, "66fb76c8a3653528ef55b1efe01b0d3a", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{httpCode, requestLength, Byte.valueOf(isRtNet ? (byte) 1 : (byte) 0), logSize, reportChannel}, this, changeQuickRedirect, false, "66fb76c8a3653528ef55b1efe01b0d3a");
                return;
            }
            this.httpCode = httpCode;
            this.requestLength = requestLength;
            this.isRtNet = isRtNet;
            this.logSize = logSize;
            this.reportChannel = reportChannel;
        }
    }

    /**
     * 数据总量
     */
    public long total = 0;

    /**
     * -1 means no metrics minute is open; it is set on the first sampled log after a flush and set
     * back to -1 by each flush, so a new minute starts at the next log, not at the flush.
     */
    public long lastCollectTime = -1;

    /**
     * 时间窗口
     */
    public final Deque<TimeWindow> timeWindows = new ConcurrentLinkedDeque<>();

    /**
     * Counters for the open metrics minute; they are filled only when enableMetricsReport is true
     * and cleared after each flush.
     */
    public final MetricsCollector metricsCollector = new MetricsCollector();

    /**
     * 指标上报控制（标记是否已初始化）
     */
    public final AtomicBoolean hasInitedMetricsReport = new AtomicBoolean(false);

    /**
     * 指标上报总开关
     */
    public boolean enableMetricsReport = false;

    /**
     * 是否是有效进程
     */
    public boolean isInited = false;

    /**
     * volatile so the double-checked read in getInstance never sees a partly built collector.
     */
    public static volatile BabelLogCollector instance;

    public static BabelLogCollector getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0a1d81976578e8e253fd7c1500ba9482", 6917529027641081856L)) {
            return (BabelLogCollector) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0a1d81976578e8e253fd7c1500ba9482");
        }
        if (instance == null) {
            synchronized (BabelLogCollector.class) {
                if (instance == null) {
                    instance = new BabelLogCollector();
                }
            }
        }
        return instance;
    }

    /**
     * Drops the log when the process is not eligible or the log is invalid. Because initIfNeeded
     * runs first, it fixes the sampling and process decisions even when the first log is invalid.
     * The MetricsCollector update runs outside the lock, since its counters are atomic.
     */
    public void collectReportLog(CollectLog log) {
        if (PatchProxy.isSupport(new Object[]{log}, this, changeQuickRedirect, false, "d34be399fdb7083440999591801c2096", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{log}, this, changeQuickRedirect, false, "d34be399fdb7083440999591801c2096");
            return;
        }
        try {
            if (!initIfNeeded() || invalidParams(log)) {
                return;
            }
            if (enableMetricsReport) {
                // 收集上报指标
                metricsCollector.collect(log.isRtNet, log.requestLength, log.logSize, log.reportChannel, log.httpCode);
            }

            // 最近一分钟上报日志大小采样
            synchronized (this) {
                // Updates the window before the flush check, so a flush from this call already
                // counts this log in the minute total.
                updateLastMinuteMetricsData(log.logSize);
                if (enableMetricsReport) {
                    // The first sampled log opens the minute, and the 60-second check in
                    // reportSelfMetrics is measured from this time, so this call itself never
                    // flushes.
                    if (lastCollectTime == -1) {
                        // 第一次采集, 记录起始时间
                        lastCollectTime = TimeUtil.currentTimeMillisSNTP();
                    }
                    // 尝试上报自身指标
                    reportSelfMetrics();
                }
            }
        } catch (Throwable ignore) {

        }
    }

    /**
     * Returns 0 when the self-metrics config switch is off, when the process is not eligible, or
     * on any Throwable. Otherwise it runs cleanup first, so buckets that went stale while no logs
     * arrived are taken out of total before it is read. Example: after a quiet minute every bucket
     * is older than 11 ids, so all are removed and 0 is returned.
     */
    @WorkerThread
    public long getTotalLogsInPreviousMinute() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9240dab5d605b207f1c54f744c3e34b3", 6917529027641081856L)) {
            return (long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9240dab5d605b207f1c54f744c3e34b3");
        }
        try {
            if (!TypeConfig.getsInstance().getEnableReportSelfMetrics()) {
                return 0;
            }
            if (isInited) {
                synchronized (this) {
                    cleanup(getCurrentWindowId());
                    return total;
                }
            }
            return 0;
        } catch (Throwable ignored) {
        }

        return 0;
    }


    /**
     * compareAndSet lets only the first call make the two decisions, and the lock makes other
     * threads wait until isInited is set. The results hold for this instance's lifetime: later
     * config changes do not switch sampling on or off.
     */
    private synchronized boolean initIfNeeded() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ee6f3f9acb0de532bf5e23819841416", 6917529027641081856L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ee6f3f9acb0de532bf5e23819841416");
        }
        if (hasInitedMetricsReport.compareAndSet(false, true)) {
            // 设置指标上报开关
            enableMetricsReport = shouldReportByRandom(TypeConfig.getsInstance().getReportSelfMetricsSample());
            // 非主进程不能记录
            isInited = isAvailableProcess();
        }
        return isInited;
    }

    /**
     * nextInt(SAMPLE_MAX) gives 0..SAMPLE_MAX-1, and the result is true when that draw is below
     * sample, so the chance is sample / SAMPLE_MAX. At or above SAMPLE_MAX it is always true, and
     * at zero or below it is always false.
     */
    private boolean shouldReportByRandom(int sample) {
        if (PatchProxy.isSupport(new Object[]{sample}, this, changeQuickRedirect, false, "da428d18a90f1a7efeb14797523b7738", 6917529027641081856L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{sample}, this, changeQuickRedirect, false, "da428d18a90f1a7efeb14797523b7738");
        }
        // sample >= LogSampler.SAMPLE_MAX 完全采集
        if (sample >= LogSampler.SAMPLE_MAX) {
            return true;
        } else if (sample <= 0) {
            return false;
        } else {
            //随机采样
            return !(new Random().nextInt(LogSampler.SAMPLE_MAX) >= sample);
        }
    }


    /**
     * Flushes only when more than 60000 ms have passed since lastCollectTime. Example: opened at
     * t=0, a log at t=60000 does not flush, and one at t=60001 does.
     */
    private void reportSelfMetrics() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bcb71ee3dcca2b20fe4a0d8cd9562c82", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bcb71ee3dcca2b20fe4a0d8cd9562c82");
            return;
        }
        // 1分钟采集一次
        if (TimeUtil.currentTimeMillisSNTP() - lastCollectTime > 60 * 1000) {
            // 合并指标数据
            Map<String, Object> map = new HashMap<>();

            // Maps are merged in order: collector counters, then stored local counters, then
            // maxLogSize, so on a key clash the later source wins.
            Map<String, Object> collectorMetrics = metricsCollector.getMetrics();
            if (collectorMetrics != null) {
                map.putAll(collectorMetrics);
            }

            HashMap<String, Integer> localMetricsMap = collectLocalMetrics();
            if (localMetricsMap != null) {
                map.putAll(localMetricsMap);
            }

            map.put("maxLogSize", TypeConfig.getsInstance().getMaxLogSize());

            // The log value is the byte total of the last 12 buckets, not of the metrics minute,
            // and it reads as 0 whenever getTotalLogsInPreviousMinute returns 0.
            long prevMinuteSize = getTotalLogsInPreviousMinute();
            Log rtLog =  new Log.Builder(null)
                    .tag(REPORT_SELF_METRICS_KEY)
                    .value(prevMinuteSize)
                    .optional(map)
                    .generalChannelStatus(true)
                    .build();
            Babel.logRT(rtLog);

            // Closes the minute, and the counters are cleared just after the log is sent, so the
            // next minute starts from zero.
            lastCollectTime = -1;
            metricsCollector.reset();
        }
    }

    /**
     * Returns null when there is no context or no storage instance. Otherwise it returns the eight
     * stored counters, each 0 by default, but only when the stored sdkVersion equals the exact
     * literal; any other value gives an empty map.
     */
    private HashMap<String, Integer> collectLocalMetrics() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5add3b484bd19021c96a516510815d84", 6917529027641081856L)) {
            return (HashMap<String, Integer>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5add3b484bd19021c96a516510815d84");
        }
        if (KiteFly.getContext() == null) {
            return null;
        }

        HashMap<String, Integer> metricsResult = new HashMap<>();

        CIPStorageCenter store = CIPStorageCenter.instance(KiteFly.getContext(), "babel-total-sla", 2);
        if (store == null) {
            return null;
        }
        if ("4.17.18".equals(store.getString("sdkVersion", ""))) {
            for (String key : new String[]{"rtReportCount", "nrtReportCount", "vipReportCount", "rtNetThreadSuccess", "dbInsertErrorCount", "rtLogTooLarge", "nrtLogTooLarge", "insertDBFailedCount"}) {
                metricsResult.put(key, store.getInteger(key, 0));
            }
        }

        return metricsResult;
    }

    /**
     * Adds the size to the last bucket when its id matches the current one, or else appends a new
     * bucket. It then drops expired buckets and adds the size to total. The bucket just used can
     * never expire, since its id equals the current id. Example: sizes 100 and 50 within one
     * 5-second span give one bucket with count 150, and total rises by 150.
     */
    private void updateLastMinuteMetricsData(int logSize) {
        if (PatchProxy.isSupport(new Object[]{logSize}, this, changeQuickRedirect, false, "ad165aaa6a6c4fe85b3ec419866d9068", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{logSize}, this, changeQuickRedirect, false, "ad165aaa6a6c4fe85b3ec419866d9068");
            return;
        }
        // Ids are appended at the tail, so the deque stays in ascending order only while the clock
        // does not move backward.
        long wid = getCurrentWindowId();
        if (timeWindows.isEmpty() || timeWindows.getLast().windowId != wid) {
            timeWindows.add(new TimeWindow(wid, logSize));
        } else {
            timeWindows.getLast().addCount(logSize);
        }
        cleanup(wid);
        total = total + logSize;
    }


    /**
     * Example: 1000003700 ms gives 1000003 s, and integer division by 5 gives 200000. Any time
     * from 1000000000 to 1000004999 ms maps to that same id.
     */
    private long getCurrentWindowId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4546124b1f0ed3c8dcb87769e0f1974", 6917529027641081856L)) {
            return (long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4546124b1f0ed3c8dcb87769e0f1974");
        }
        return TimeUtil.currentTimeMillisSNTP() / 1000 / STORAGE_INTERVAL;
    }

    /**
     * 清理从最后一次到currentWindowId-11之间的时间窗口,即只保留12个时间窗口数据
     */
    private void cleanup(long currentWindowId) {
        if (PatchProxy.isSupport(new Object[]{currentWindowId}, this, changeQuickRedirect, false, "d53fef6a3ad412877ae2e80078ee2bdd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{currentWindowId}, this, changeQuickRedirect, false, "d53fef6a3ad412877ae2e80078ee2bdd");
            return;
        }
        // Keeps ids from currentWindowId - 11 up to currentWindowId. Example: current 200000 gives
        // a first valid id of 199989, so 12 buckets, about 55 to 60 seconds of logs.
        long firstValidWindowId = currentWindowId - (WINDOW_SECONDS / STORAGE_INTERVAL - 1);
        // Scans from the head and stops at the first bucket still valid, so it relies on ids
        // rising from head to tail. Each bucket it removes takes its count back out of total,
        // which keeps total equal to the sum of the remaining buckets.
        while (!timeWindows.isEmpty() && timeWindows.getFirst().windowId < firstValidWindowId) {
            TimeWindow objectSize = timeWindows.removeFirst();
            total = total - objectSize.count.get();
        }
    }

    private boolean invalidParams(CollectLog log) {
        if (PatchProxy.isSupport(new Object[]{log}, this, changeQuickRedirect, false, "bd5c019e50c333d487b6e2444494593b", 6917529027641081856L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{log}, this, changeQuickRedirect, false, "bd5c019e50c333d487b6e2444494593b");
        }
        return log == null || TextUtils.isEmpty(log.reportChannel);
    }

    /**
     * Only the main process with a non-null context takes part, and the answer is fixed on the
     * first initIfNeeded call.
     */
    private boolean isAvailableProcess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a316004a3f89459975a5c568ac40fee", 6917529027641081856L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a316004a3f89459975a5c568ac40fee");
        }
        return KiteFly.getContext() != null && ProcessUtils.isMainProcess(KiteFly.getContext());
    }

    /**
     * Counters for one metrics minute, split by real-time (RT) and non-real-time (NRT) requests.
     * The fields are atomic or concurrent because collect runs outside the outer lock, and reset
     * clears them after each flush.
     */
    static class MetricsCollector {
        /**
         * 当前时间窗口内, RtNet 的上报请求次数
         */
        public final AtomicInteger rtRequestCount = new AtomicInteger(0);

        /**
         * 当前时间窗口内, NRtNet 的上报请求次数
         */
        public final AtomicInteger nrtRequestCount = new AtomicInteger(0);

        /**
         * 当前时间窗口内, RtNet 上报请求的总长度
         */
        public final AtomicLong rtRequestLength = new AtomicLong(0);

        /**
         * 当前时间窗口内, NRtNet 上报请求的总长度
         */
        public final AtomicLong nrtRequestLength = new AtomicLong(0);

        /**
         * 当前时间窗口内, RtNet 所有日志上报的成功请求次数 (httpCode 为 2xx)
         */
        public final AtomicInteger rtRequestSuccessCount = new AtomicInteger(0);

        /**
         * 当前时间窗口内, NRtNet 所有日志上报的成功请求次数 (httpCode 为 2xx)
         */
        public final AtomicInteger nrtRequestSuccessCount = new AtomicInteger(0);

        /**
         * 当前时间窗口内, RtNet 上报的日志, 按照上报产品的类别统计日志条数
         */
        public final ConcurrentHashMap<String, Integer> rtCategoryMap = new ConcurrentHashMap<>();

        /**
         * 当前时间窗口内, NRtNet 上报的日志, 按照上报产品的类别统计日志条数
         */
        public final ConcurrentHashMap<String, Integer> nrtCategoryMap = new ConcurrentHashMap<>();

        public static ChangeQuickRedirect changeQuickRedirect;

        public void collect(boolean isRTNet, long enSize, int logSize, String reportChannel, int code) {
            if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isRTNet ? (byte) 1 : (byte) 0), new Long(enSize), Integer.valueOf(logSize), reportChannel, code}, this, changeQuickRedirect, false, "9147ce7543c0a549d239f65114127e36", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isRTNet ? (byte) 1 : (byte) 0), new Long(enSize), Integer.valueOf(logSize), reportChannel, code}, this, changeQuickRedirect, false, "9147ce7543c0a549d239f65114127e36");
                return;
            }
            // RT and NRT
            if (isRTNet) {
                rtRequestCount.incrementAndGet();
                rtRequestLength.addAndGet(enSize);
                if (isHttpOk(code)) {
                    rtRequestSuccessCount.incrementAndGet();
                }
            } else {
                nrtRequestCount.incrementAndGet();
                nrtRequestLength.addAndGet(enSize);
                if (isHttpOk(code)) {
                    nrtRequestSuccessCount.incrementAndGet();
                }
            }

            // update category count
            updateCategoryCount(isRTNet, logSize, reportChannel);
        }

        /**
         * Adds logSize, not a request count, to the channel's entry. Example: "a" on RT with 3 and
         * then 2 gives "a_rt" = 5. The map lock makes the get-then-put a single step, since two
         * threads could otherwise both read the same old value and lose one addition.
         */
        private void updateCategoryCount(boolean isRTNet, int logSize, String reportChannel) {
            if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isRTNet ? (byte) 1 : (byte) 0), Integer.valueOf(logSize), reportChannel}, this, changeQuickRedirect, false, "27c8b8afa62ccc558cdc6aacb0b84161", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isRTNet ? (byte) 1 : (byte) 0), Integer.valueOf(logSize), reportChannel}, this, changeQuickRedirect, false, "27c8b8afa62ccc558cdc6aacb0b84161");
                return;
            }
            if (TextUtils.isEmpty(reportChannel)) {
                return;
            }
            ConcurrentHashMap<String, Integer> map = isRTNet ? rtCategoryMap : nrtCategoryMap;
            String channel = getRtNrtKey(reportChannel, isRTNet);
            synchronized (map) {
                Integer integer = map.get(channel);
                if (integer == null) {
                    map.put(channel, logSize);
                } else {
                    map.put(channel, integer + logSize);
                }
            }
        }

        /**
         * Builds a fresh map from the current values: six fixed keys, then every channel entry,
         * whose keys always end in _rt or _nrt. The counters are read one at a time, so a collect
         * running in parallel may appear in some values but not in others.
         */
        public Map<String, Object> getMetrics() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b859406b1f8eaeea08a310b646546c9", 6917529027641081856L)) {
                return (Map<String, Object>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b859406b1f8eaeea08a310b646546c9");
            }
            Map<String, Object> map = new HashMap<>();
            map.put("report_rt_count", rtRequestCount.get());
            map.put("report_nrt_count", nrtRequestCount.get());
            map.put("report_rt_request_length", rtRequestLength.get());
            map.put("report_nrt_request_length", nrtRequestLength.get());
            map.put("report_rt_success_count", rtRequestSuccessCount.get());
            map.put("report_nrt_success_count", nrtRequestSuccessCount.get());
            map.putAll(rtCategoryMap);
            map.putAll(nrtCategoryMap);
            return map;
        }

        public void reset() {
            rtRequestCount.set(0);
            nrtRequestCount.set(0);
            rtRequestLength.set(0);
            nrtRequestLength.set(0);
            rtRequestSuccessCount.set(0);
            nrtRequestSuccessCount.set(0);
            rtCategoryMap.clear();
            nrtCategoryMap.clear();
        }

        private String getRtNrtKey(String tag, boolean isRTNet) {
            if (PatchProxy.isSupport(new Object[]{tag, Byte.valueOf(isRTNet ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "296d5537784615a8c855a6647ddd5ea6", 6917529027641081856L)) {
                return (String) PatchProxy.accessDispatch(new Object[]{tag, Byte.valueOf(isRTNet ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "296d5537784615a8c855a6647ddd5ea6");
            }
            // Suffix keeps RT and NRT entries for the same channel apart when both maps are merged
            // in getMetrics.
            return new StringBuilder().append(tag).append(isRTNet ? "_rt" : "_nrt").toString();
        }

        private boolean isHttpOk(int httpCode) {
            if (PatchProxy.isSupport(new Object[]{httpCode}, this, changeQuickRedirect, false, "bf9448a74c6d68d2d8a838efb455fd6b", 6917529027641081856L)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{httpCode}, this, changeQuickRedirect, false, "bf9448a74c6d68d2d8a838efb455fd6b");
            }
            return httpCode >= 200 && httpCode < 300;
        }
    }
}

/*
 * Measures scroll smoothness for one page as a hitch ratio: the share of scroll wall time beyond
 * what the frames should ideally have cost. Native frames come in through addFrameCost, which adds
 * each frame's real and normal cost to page totals and, when enabled for the page, to per-module
 * totals. On API N and later, onFrameMetricsAvailable can also bucket per-stage frame durations
 * into histograms. For web scrolls, timestamped frame costs are buffered while collecting, and
 * setJSScrollStateTime folds those inside the reported start/end window into the totals; a shared
 * five-second timer discards the buffer if no end arrives. finishRecording computes the ratios,
 * getDetails and appendMetrics report them, and reset clears the native totals.
 */
package com.meituan.metrics.sampler.fps;

import android.app.Activity;
import android.os.Build;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.FrameMetrics;

import com.meituan.android.common.metricx.config.MetricXConfigBean;
import com.meituan.android.common.metricx.config.MetricXConfigManager;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.Metrics;
import com.meituan.metrics.config.MetricsConfigManager;
import com.meituan.metrics.sampler.PageFpsSampler;
import com.meituan.metrics.util.MetricsJsonUtil;
import com.meituan.metrics.util.PageInfoUtils;
import com.sankuai.android.jarvis.Jarvis;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 滑动 FPS 统计
 */
public final class ScrollFpsSampler extends BaseFpsSampler {
    /**
     * Key used in bizStats for frames recorded while no business module is set (null or empty).
     */
    public static final String BIZ_UNKNOWN = "biz_unknown";
    /**
     * Per-module wall and normal time totals. addFrameCost fills it only when the page has module
     * hitch stats enabled, and reset clears it.
     */
    public Map<String, BizScrollStats> bizStats = new ConcurrentHashMap<>();
    /**
     * Sum of real frame costs in nanoseconds, the denominator of the hitch ratio; buffered web
     * frames inside a scroll window are added here too.
     */
    public long scrollWallTime;
    /**
     * Sum of normal frame costs for the same frames. On web scrolls, finishRecording overwrites it
     * with frameCount ideal frames at the analysed rate.
     */
    public long scrollNormalFrameTime;
    /**
     * Scroll window reported by script: start > 0 with end 0 means the scroll is still running,
     * and both > 0 means it finished.
     */
    public long scrollStartTime;
    public long scrollEndTime;
    public String bizModule;
    /**
     * Counts every native frame plus every buffered web frame that fell inside a scroll window.
     */
    public int frameCount;

    public long offsetTime;
    /**
     * Running sum and count of the offsets passed to setJSScrollStateTime; getAverageOffset
     * divides them.
     */
    public long offsetTimeSum;
    public int offsetCount;
    /**
     * Debug-only totals, updated in addFrameCost when Metrics.debug is on. maxJankNanos keeps the
     * largest real-minus-normal excess of any single frame.
     */
    public long sampledCostNanos;
    public long sampledNormalCostNanos;
    public int sampledFrameCount;
    public long maxJankNanos;

    public String jsPageNickname;
    public boolean webScroll;
    public Map<String, Object> tags;
    // 时间戳 -> 帧耗时
    public ConcurrentHashMap<Long, Long> frameCosts = new ConcurrentHashMap<>();
    /**
     * Static, so a config change affects all instances; it is read at construction to decide
     * whether to build the aggregator.
     */
    public static boolean frameMetricsAggregatorEnable;

    public WeakReference<Activity> activityRef;
    /**
     * Chooses between page-level and fragment-level name and tag lookup in getDetails.
     */
    public static boolean crossEnable;
    static {
        // Registered once when the class loads; the listener writes both static flags on each
        // config change.
        MetricXConfigManager.getInstance().register(new MetricXConfigManager.ConfigChangedListener() {
            @Override
            public void onConfigChanged(@NonNull MetricXConfigBean config) {
                frameMetricsAggregatorEnable = config.frameMetricsAggregatorEnable;
                crossEnable = config.crossEnable;
            }
        });
    }

    /**
     * Handle of the pending five-second clear, kept so a scroll start or end can cancel it.
     */
    public ScheduledFuture<?> clearTask;
    /**
     * One single-thread scheduler shared by all samplers, so clear tasks from different pages run
     * one at a time on the same thread.
     */
    private static final ScheduledExecutorService SHARED_CLEAR_EXECUTOR = Jarvis.newSingleThreadScheduledExecutor("WebScrollModel");
    public ScheduledExecutorService clearExecutor = SHARED_CLEAR_EXECUTOR;
    /**
     * Volatile because the clear task flips it on the executor thread while the frame message path
     * reads it.
     */
    public volatile boolean collecting;

    @Override
    public double getScrollHitchRatio() {
        return scrollHitchRatio;
    }

    @Override
    public boolean isValid() {
        // Only a non-negative ratio counts as valid; a NaN ratio compares false and is rejected
        // too.
        boolean valid = getScrollHitchRatio() >=0;
        XLog.d("RCF_F", "ScrollHitchEvent isValid: ", valid);
        return valid;
    }

    /**
     * Excess share of wall time, clamped at 0 when normal time exceeds wall time. For example,
     * wall 100 ms with normal 80 ms gives 1 - 0.8 = 0.2, while normal 120 ms gives -0.2, which is
     * clamped to 0. The division runs in float precision.
     */
    private static double calculateHitchRatio(long wallTime, long normalFrameTime) {
        return Math.max(0.0f, 1.0f - normalFrameTime * 1.0f / wallTime);
    }

    /**
     * Per-module totals. hitchRatio stays 0 until finishRecording calls updateHitchRatio for
     * modules with positive wall time.
     */
    private static final class BizScrollStats {
        public long wallTime;
        public long normalFrameTime;
        public double hitchRatio;

        public BizScrollStats(long wallTime, long normalFrameTime) {
            this.wallTime = wallTime;
            this.normalFrameTime = normalFrameTime;
        }

        private void updateHitchRatio() {
            hitchRatio = calculateHitchRatio(wallTime, normalFrameTime);
        }
    }
    public FrameMetricsAggregator frameMetricsAggregator;

    @RequiresApi(api = Build.VERSION_CODES.N)
    static final class FrameMetricsAggregator {

        /**
         * One histogram per frame stage, indexed by the *_INDEX constants; slots whose flag bit is
         * unset stay null.
         */
        public SparseIntArray[] histograms = new SparseIntArray[9];
        public int flags;

        public FrameMetricsAggregator() {
            this(1);
        }

        /**
         * Allocates a histogram for index i only when bit i of flags is set, so each FLAG_X must
         * stay equal to 1 << X_INDEX. The no-argument constructor passes 1, which enables only the
         * total duration.
         */
        public FrameMetricsAggregator(int flags) {
            this.flags = flags;
            for (int i = 0; i <= MAX_INDEX; i++) {
                if (histograms[i] == null && (this.flags & (1 << i)) != 0) {
                    histograms[i] = new SparseIntArray();
                }
            }
        }

        public static final int TOTAL_INDEX = 0;
        public static final int INPUT_INDEX = 1;
        public static final int LAYOUT_MEASURE_INDEX = 2;
        public static final int DRAW_INDEX = 3;
        public static final int SYNC_INDEX = 4;
        public static final int COMMAND_INDEX = 5;
        public static final int SWAP_INDEX = 6;
        public static final int DELAY_INDEX = 7;
        public static final int LAST_INDEX = 8;

        public static final int MAX_INDEX = 8;

        public static final int FLAG_TOTAL = 1;
        public static final int FLAG_INPUT = 1 << 1;
        public static final int FLAG_LAYOUT_MEASURE = 1 << 2;
        public static final int FLAG_DRAW = 1 << 3;
        public static final int FLAG_SYNC = 1 << 4;
        public static final int FLAG_COMMAND = 1 << 5;
        public static final int FLAG_SWAP = 1 << 6;
        public static final int FLAG_DELAY = 1 << 7;
        public static final int FLAG_LAST = 1 << 8;
        public static final int FLAG_ALL =
                FLAG_TOTAL | FLAG_INPUT | FLAG_LAYOUT_MEASURE |
                        FLAG_DRAW | FLAG_SYNC | FLAG_COMMAND | FLAG_SWAP | FLAG_DELAY | FLAG_LAST;
        /**
         * Bucket width: 10 ms in nanoseconds.
         */
        public static final int BUCKET_NANOS = 10 * 1000000;

        private SparseIntArray[] getHistograms() {
            return histograms;
        }

        /**
         * Reads each enabled stage duration (in nanoseconds) from the platform's FrameMetrics and
         * adds one count to that stage's histogram; the LAST slot holds the animation duration.
         */
        private void recordFrameMetrics(FrameMetrics frameMetrics, int index) {
            if ((flags & FLAG_TOTAL) != 0) {
                recordToHistogram(histograms[TOTAL_INDEX], frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION));
            }
            if ((flags & FLAG_INPUT) != 0) {
                recordToHistogram(histograms[INPUT_INDEX], frameMetrics.getMetric(FrameMetrics.INPUT_HANDLING_DURATION));
            }
            if ((flags & FLAG_LAYOUT_MEASURE) != 0) {
                recordToHistogram(histograms[LAYOUT_MEASURE_INDEX],
                        frameMetrics.getMetric(FrameMetrics.LAYOUT_MEASURE_DURATION));
            }
            if ((flags & FLAG_DRAW) != 0) {
                recordToHistogram(histograms[DRAW_INDEX], frameMetrics.getMetric(FrameMetrics.DRAW_DURATION));
            }
            if ((flags & FLAG_SYNC) != 0) {
                recordToHistogram(histograms[SYNC_INDEX], frameMetrics.getMetric(FrameMetrics.SYNC_DURATION));
            }
            if ((flags & FLAG_SWAP) != 0) {
                recordToHistogram(histograms[SWAP_INDEX],
                        frameMetrics.getMetric(FrameMetrics.SWAP_BUFFERS_DURATION));
            }
            if ((flags & FLAG_COMMAND) != 0) {
                recordToHistogram(histograms[COMMAND_INDEX],
                        frameMetrics.getMetric(FrameMetrics.COMMAND_ISSUE_DURATION));
            }
            if ((flags & FLAG_DELAY) != 0) {
                recordToHistogram(histograms[DELAY_INDEX],
                        frameMetrics.getMetric(FrameMetrics.UNKNOWN_DELAY_DURATION));
            }
            if ((flags & FLAG_LAST) != 0) {
                recordToHistogram(histograms[LAST_INDEX],
                        frameMetrics.getMetric(FrameMetrics.ANIMATION_DURATION));
            }
        }

        /**
         * Clamps to one second, then floors to a 10 ms bucket stored as a millisecond key. For
         * example, 23,500,000 ns gives 23,500,000 / 10,000,000 = 2, times 10 = key 20, and a
         * clamped value lands in key 1000. Negative durations are dropped, and the null check
         * covers stages that are not enabled.
         */
        public void recordToHistogram(SparseIntArray histogram, long value) {
            if (histogram == null) {
                return;
            }
            if (value > 1000000000L) {
                value = 1000000000L;
            }
            int bucket = (int) (value / BUCKET_NANOS * 10);
            if (value < 0 || bucket < 0) {
                return;
            }
            histogram.put(bucket, histogram.get(bucket) + 1);
        }
    }

    /**
     * The activity is held weakly so the sampler does not keep it alive; getDetails reads it for
     * page names and tags.
     */
    public ScrollFpsSampler(String pageName, String pageNickname, int pageTag, Activity activity) {
        super(pageName, pageNickname, pageTag);
        this.activityRef = new WeakReference<>(activity);
        // The aggregator exists only on API N and later, and only if the config flag was on when
        // this sampler was built; later flag changes neither add nor remove it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && frameMetricsAggregatorEnable) {
            frameMetricsAggregator = new FrameMetricsAggregator(391);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onFrameMetricsAvailable(FrameMetrics frameMetrics, int dropCountSinceLastInvocation) {
        // Base processing runs first; histograms are recorded only when an aggregator was created.
        super.onFrameMetricsAvailable(frameMetrics, dropCountSinceLastInvocation);
        if (frameMetricsAggregator != null) {
            frameMetricsAggregator.recordFrameMetrics(frameMetrics, dropCountSinceLastInvocation);
        }
    }

    private void setBizModule(String bizModule) {
        this.bizModule = bizModule;
    }

    /**
     * Adds one native frame's real cost and the inherited normalFrameCostNanos to the page totals
     * and to the current module's totals. A module's first frame creates its entry, and later
     * frames add to it. Debug mode also keeps sampled sums and the largest single-frame excess.
     */
    @Override
    public void addFrameCost(long frameCostNanos) {
        if (Metrics.debug) {
            XLog.d("RCF_F", "addFrameCost costTimeMills:", TimeUnit.MILLISECONDS.convert(frameCostNanos, TimeUnit.NANOSECONDS), "normalFrameCostMills:", TimeUnit.MILLISECONDS.convert(normalFrameCostNanos, TimeUnit.NANOSECONDS));
        }
        scrollNormalFrameTime += normalFrameCostNanos;
        scrollWallTime += frameCostNanos;
        frameCount++;
        if (MetricsConfigManager.getInstance().isBizModuleScrollHitchEnabled(pageName)) {
            // A null or empty bizModule counts as the unknown module.
            String statKey = TextUtils.isEmpty(bizModule) ? BIZ_UNKNOWN : bizModule;
            if (bizStats.containsKey(statKey)) {
                BizScrollStats stats = bizStats.get(statKey);
                stats.wallTime += frameCostNanos;
                stats.normalFrameTime += normalFrameCostNanos;
            } else {
                bizStats.put(statKey, new BizScrollStats(frameCostNanos, normalFrameCostNanos));
            }
        }

        // 调试模式下统计采样帧耗时及最长卡顿
        if (Metrics.debug) {
            sampledCostNanos += frameCostNanos;
            sampledNormalCostNanos += normalFrameCostNanos;
            sampledFrameCount ++;

            long extraCostNanos = frameCostNanos - normalFrameCostNanos;
            if (extraCostNanos > maxJankNanos) {
                maxJankNanos = extraCostNanos;
            }
        }
    }

    /**
     * After the base class finishes, the web path adds any frames from an unfinished scroll window
     * and swaps in ideal frame time; then the page ratio and module ratios are computed.
     */
    @Override
    public void finishRecording() {
        super.finishRecording();
        boolean webF = MetricsConfigManager.getInstance().isWebScrollEnabled() && webScroll;
        XLog.d("RCF_F", "finishRecording webF:", webF, ", scrollStartTime:", scrollStartTime, ", scrollEndTime:", scrollEndTime, ", scrollWallTime:", scrollWallTime, ", scrollNormalFrameTime:", scrollNormalFrameTime);
        if (webF) {
            // A scroll that started but never reported an end still counts: end 0 makes
            // accumulateFrameCosts take every buffered frame from the start on.
            if (scrollStartTime > 0 && scrollEndTime == 0) {
                XLog.d("RCF_F", "scrollStartTime:", scrollStartTime, "scrollEndTime:", scrollEndTime);
                accumulateFrameCosts(scrollStartTime, scrollEndTime);
            }

            // 按分析帧率重新计算理想帧耗时
            double fps = PageFpsSampler.getInstance().getAnalyseFPS();
            // Replaces the summed normal cost with frameCount frames at the analysed rate. For
            // example, 60 fps and 120 frames give 1E9 / 60 * 120 = 2,000,000,000 ns.
            scrollNormalFrameTime = (long) (1E9 / fps * frameCount);
        }
        scrollHitchRatio = calculateHitchRatio(scrollWallTime, scrollNormalFrameTime);
        XLog.d("RCF_F", "finishRecording scrollHitchRatio:", scrollHitchRatio, ", scrollWallTime:", scrollWallTime, ", scrollNormalFrameTime:", scrollNormalFrameTime);
        if (MetricsConfigManager.getInstance().isBizModuleScrollHitchEnabled(pageName)) {
            for (BizScrollStats stats : bizStats.values()) {
                // Modules with no wall time keep their earlier ratio.
                if (stats != null && stats.wallTime > 0) {
                    stats.updateHitchRatio();
                }
            }
        }
    }

    /**
     * Clears native totals and module stats for a new recording. Web scroll timestamps, buffered
     * frame costs, offset sums and debug counters are not touched here.
     */
    @Override
    public void reset() {
        super.reset();
        scrollNormalFrameTime = 0;
        scrollWallTime = 0;
        frameCount = 0;
        bizModule = null;
        bizStats.clear();
    }

    private long getSampledCostNanos() {
        return sampledCostNanos;
    }

    private long getSampledNormalCostNanos() {
        return sampledNormalCostNanos;
    }

    private void setSampledCostNanos(long sampledCostNanos) {
        this.sampledCostNanos = sampledCostNanos;
    }

    private void setSampledNormalCostNanos(long sampledNormalCostNanos) {
        this.sampledNormalCostNanos = sampledNormalCostNanos;
    }

    /**
     * Extends the base details with scroll totals, jank length, min FPS, page naming, optional
     * stage histograms and per-module ratios.
     */
    @Override
    public Map<String, Object> getDetails() {
        Map<String, Object> details = super.getDetails();
        details.put("slowTimeRatio", slowTimeRatio);
        details.put("scrollHitchRatio", scrollHitchRatio);
        details.put("criticalSlowTimeRatio", criticalSlowTimeRatio);
        details.put("scrollWallTime", scrollWallTime);
        details.put("scrollNormalFrameTime", scrollNormalFrameTime);
        details.put("frameCountNew", frameCount);
        details.put("normalFrameCostNanos", normalFrameCostNanos);
        // Histograms are added only when the base class saw at least one frame.
        if (totalFrameCount > 0) {
            appendFrameMetricsAggregator(details);
        }
        // Longest frame measured in 60 Hz frame intervals beyond the first. For example, 50 ms
        // gives 0.05 / (1/60) - 1 = 2, and anything up to one interval gives 0.
        details.put("longestJankTime", Math.max(( 1d * maxFrameCostNanos / 1E9)/(1d / 60 ) - 1, 0d));
        // minFps above -1 means a minimum was recorded; otherwise the current fps is reported as
        // the minimum.
        if (Double.compare(minFps, -1)>0) {
            details.put("minFPS", minFps);
        } else {
            details.put("minFPS", getFps());
        }
        //scrollModule的fps需要上报
        details.put("fps", getFps());
        Activity activity = activityRef == null ? null : activityRef.get();
        if (activity != null) {
            // With crossEnable, page-level name and tags are used, otherwise fragment-level ones;
            // a cleared reference skips both.
            String fragmentName = crossEnable ? PageInfoUtils.getReportPageName(activity) : PageInfoUtils.getFragmentPageName(activity);
            Map<String, Object> reportInfoMap = crossEnable ? PageInfoUtils.findPageTags(activity, "fps_scroll"): PageInfoUtils.findFragmentTags(activity, "fps_scroll");
            if (fragmentName != null) {
                details.put("fragmentName", fragmentName);
            }
            if (reportInfoMap != null && reportInfoMap.size() > 0) {
                details.putAll(reportInfoMap);
            }
        }
        // Each module becomes a JSON object under its key. A JSONException is logged and drops
        // only this entry, and the rest of the details are still returned.
        if (MetricsConfigManager.getInstance().isBizModuleScrollHitchEnabled(pageName)) {
            try {
                JSONObject bizModuleObject = new JSONObject();
                for (Map.Entry<String, BizScrollStats> entry: bizStats.entrySet()) {
                    String key = entry.getKey();
                    // This local shadows the bizStats field inside the loop.
                    BizScrollStats bizStats = entry.getValue();
                    JSONObject statsObject = new JSONObject();
                    statsObject.put("scrollWallTime", bizStats.wallTime);
                    statsObject.put("scrollNormalFrameTime", bizStats.normalFrameTime);
                    statsObject.put("scrollHitchRatio", bizStats.hitchRatio);
                    bizModuleObject.put(key, statsObject);
                }
                details.put("bizModuleScrollHitchRatio", bizModuleObject);
            } catch (JSONException e) {
                XLog.e("RCF_F", "append bizModuleScrollHitchRatio error", e);
            }
        }
        XLog.d("RCF_F", "getDetails: " + details);
        return details;
    }

    /**
     * Runs only on API N and later with an aggregator. Indices 0 to 7 get a name, while the LAST
     * slot falls to default and is left out, and disabled stages are put as null. The whole map
     * goes in as its toString text, so its order follows HashMap iteration.
     */
    private void appendFrameMetricsAggregator(Map<String, Object> details) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        if (frameMetricsAggregator != null) {
            SparseIntArray[] histograms = frameMetricsAggregator.getHistograms();
            if (histograms != null && histograms.length > 0) {
                Map<String, Object> map = new HashMap<>();
                for (int i = 0; i < histograms.length; i++) {
                    switch (i) {
                        case FrameMetricsAggregator.TOTAL_INDEX:
                            map.put("total", histograms[i]);
                            break;
                        case FrameMetricsAggregator.INPUT_INDEX:
                            map.put("input", histograms[i]);
                            break;
                        case FrameMetricsAggregator.LAYOUT_MEASURE_INDEX:
                            map.put("layout_measure", histograms[i]);
                            break;
                        case FrameMetricsAggregator.DRAW_INDEX:
                            map.put("draw", histograms[i]);
                            break;
                        case FrameMetricsAggregator.SYNC_INDEX:
                            map.put("sync", histograms[i]);
                            break;
                        case FrameMetricsAggregator.COMMAND_INDEX:
                            map.put("command", histograms[i]);
                            break;
                        case FrameMetricsAggregator.SWAP_INDEX:
                            map.put("swap", histograms[i]);
                            break;
                        case FrameMetricsAggregator.DELAY_INDEX:
                            map.put("delay", histograms[i]);
                            break;
                        default:
                            break;
                    }
                }
                details.put("frameMetricsAggregator", map.toString());
            }
        }
    }

    /**
     * Reports one metric with the formatted page hitch ratio and the page name as a tag;
     * JSONObject.put replaces any earlier "metrics" value on jsonObject.
     */
    @Override
    public void appendMetrics(JSONObject jsonObject) throws JSONException {
        JSONArray metrics = new JSONArray();
        JSONObject customTags = new JSONObject();
        customTags.put("pageName", pageName);
        metrics.put(MetricsJsonUtil.buildMetric(getMetricName(), hitchRatioFormat.format(scrollHitchRatio), customTags, pageTag));
        jsonObject.put("metrics", metrics);
    }

    @Override
    public String getMetricName() {
        return "mobile.fps.scroll.avg.v2.n";
    }

    /**
     * Ignored unless web scroll is enabled in config. Otherwise it starts collecting and arms the
     * five-second clear, so buffered frames are dropped unless a scroll window closes first.
     */
    public void setWebScroll(boolean webScroll) {
        if (!MetricsConfigManager.getInstance().isWebScrollEnabled()) {
            return;
        }
        this.webScroll = webScroll;
        collecting = true;
        scheduleClear();
    }

    /**
     * Receives the script side's scroll window and offset. The offset is summed on every call,
     * including calls with start 0, which change no collecting state.
     */
    public void setJSScrollStateTime(String nickname, long start, long end, long offset, Map<String, Object> tags) {
        XLog.d("RCF_F", "setJSScrollStateTime " +
                "jsPageNickname:", nickname, "scrollStartTime:", start, "scrollEndTime:", end, "offsetTime:", offset, "tags:", tags);
        jsPageNickname = nickname;
        scrollStartTime = start;
        scrollEndTime = end;
        this.tags = tags;
        // Scroll started: cancel the previous timer and give collecting a fresh five seconds.
        if (scrollStartTime > 0 && scrollEndTime == 0) {
            cancelClear();
            collecting = true;
            scheduleClear();
        }
        // Scroll ended: stop collecting, fold the window's buffered frames into the totals, then
        // empty the buffer so the next window starts fresh.
        if (scrollStartTime > 0 && scrollEndTime > 0) {
            collecting = false;
            cancelClear();
            accumulateFrameCosts(scrollStartTime, scrollEndTime);
            frameCosts.clear();
        }

        offsetTimeSum += offset;
        offsetCount++;
    }

    /**
     * Buffers one web frame cost keyed by its timestamp, only while collecting and only when web
     * scroll is enabled. A non-Long obj yields key 0, and a repeated timestamp overwrites the
     * earlier cost.
     */
    private void onFrameCostMessage(Message msg) {
        if (!MetricsConfigManager.getInstance().isWebScrollEnabled()) {
            return;
        }
        if (collecting) {
            long time = msg.obj instanceof Long ? (Long) msg.obj : 0;
            // When arg2 is 1003, arg1 is taken as the cost directly. Otherwise arg2 is read as
            // milliseconds and scaled to nanoseconds, so 16 becomes 16,000,000.
            long cost = msg.arg2 == 1003 ? msg.arg1 : (long) (msg.arg2 * 1E6f);
            frameCosts.put(time, cost);
        }
    }

    /**
     * After five seconds without a cancel, the buffer is emptied and collecting stops, so a window
     * that stays open longer loses the frames buffered so far.
     */
    private void scheduleClear() {
        clearTask = clearExecutor.schedule(new Runnable() {
            @Override
            public void run() {
                frameCosts.clear();
                collecting = false;
            }
        }, 5L, TimeUnit.SECONDS);
    }

    /**
     * cancel(true) may interrupt the clear if it is already running.
     */
    private void cancelClear(){
        if (clearTask != null) {
            clearTask.cancel(true);
        }
    }

    /**
     * Adds every buffered frame whose timestamp lies in [start, end] to wall time and frame count,
     * and end 0 leaves the window open. For example, start 1000, end 2000 and keys 900, 1500 and
     * 2000 add only the last two. Entries are not removed, so the caller clears them.
     */
    private void accumulateFrameCosts(long start, long end) {
        for (Map.Entry<Long, Long> entry : frameCosts.entrySet()) {
            long time = entry.getKey();
            if (time >= start && (end == 0 || time <= end)) {
                scrollWallTime += entry.getValue();
                frameCount++;
            }
        }
    }

    /**
     * Integer average of offsets: a sum of 35 over 2 calls gives 17. Returns -1 when no offset was
     * recorded or the sum is not positive.
     */
    public long getAverageOffset() {
        if (offsetTimeSum > 0 && offsetCount > 0) {
            return offsetTimeSum / offsetCount;
        }
        return -1;
    }

    private void setOffsetTime(long offsetTime) {
        this.offsetTime = offsetTime;
    }

    private long getOffsetTime() {
        return offsetTime;
    }
}

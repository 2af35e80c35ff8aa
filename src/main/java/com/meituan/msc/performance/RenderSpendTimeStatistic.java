/*
 * Computes rendering timing metrics for a single render interval and stores them in a
 * level-filtered map. The constructor turns the sample's epoch-millisecond start and end into
 * nanoTime-based values, using one offset captured when the class loads. report() reads the
 * request-handle time from the sample attributes and slices both recorders to the window. It then
 * finds the last batch and where it ended on the shadow side, and derives the durations and counts
 * from there. Every value goes through the tag helpers, which drop non-positive values, convert
 * nanoseconds to milliseconds and keep only levels allowed by configuration.
 */
package com.meituan.msc.performance;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.config.MSCRenderReportsConfig;
import com.meituan.msc.modules.reporter.ReporterLogger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class RenderSpendTimeStatistic {

    public static final String TAG = "RenderSpendTimeStatistic";

    /**
     * Divisor for every nanosecond-to-millisecond conversion below; integer division truncates, so
     * 1,999,999 ns becomes 1 ms.
     */
    public static final int NANOS_PER_MILLI = 1000000;
    // Offset between wall-clock nanoseconds and System.nanoTime()
    public static final long EPOCH_OFFSET_NANOS;

    static {
        Paladin.record(-2481993971392007188L);
        // Taken once at class load, so later wall-clock changes are not reflected. Example: if
        // currentTimeMillis is 1,000 and nanoTime is 5,000,000,000, the offset is
        // 1,000,000,000,000 minus 5,000,000,000.
        EPOCH_OFFSET_NANOS = System.currentTimeMillis() * 1000000L - System.nanoTime();
    }

    /**
     * Output of report(); keys appear only for positive values at enabled levels.
     */
    public Map<String, Object> metrics = new HashMap<>();
    public Map<String, Object> extras;

    public PerfRecorder shadowSource;
    public PerfRecorder renderSource;

    /**
     * Highest enabled level; a tag is kept when its level's ordinal is not above this one's.
     */
    public TraceLevel level;

    /**
     * renderEndTime, ffpStartTime and requestHandleEndTime are all nanoTime-based, not epoch
     * values.
     */
    public long renderEndTime;
    public long ffpStartTime;
    public long requestHandleEndTime;
    /**
     * Set to "biz", "js" or "nat" by whichever attribute supplied the request-handle time;
     * untouched if none qualifies.
     */
    public String renderPhase;
    public TimeRecord options;

    public static boolean DEBUG = false;

    public RenderSpendTimeStatistic(Sample sample, PerfRecorder shadowSource, PerfRecorder renderSource, TimeRecord options) {
        this.shadowSource = shadowSource;
        this.renderSource = renderSource;
        this.ffpStartTime = toRelativeNanos(sample.startTime);
        this.renderEndTime = toRelativeNanos(sample.endTime);
        this.options = options;
        Map<String, Object> attributes = sample.attributes;
        // Sample already replaces null with an empty map; this check also covers attributes set to
        // null later through the public field.
        this.extras = attributes != null ? attributes : Collections.emptyMap();
        int traceLevel = MSCRenderReportsConfig.getFFPPerfTraceLevel();
        // The configured value is used directly as an ordinal index, so it must lie within
        // TraceLevel's range or this line throws.
        level = TraceLevel.values()[traceLevel];
    }

    public final void report() {
        // Clearing first lets report() run again without the DEBUG duplicate-key check throwing on
        // keys from the earlier run.
        metrics.clear();

        // Must run before the slicing below, because requestHandleEndTime is read later to pick
        // the main-part window.
        resolveRequestHandleEndTime();

        PerfSummarySeries renderTraceAnalyzer = renderSource.snapshot().slice(ffpStartTime, renderEndTime);
        PerfSummarySeries shadowTraceAnalyzer = shadowSource.snapshot().slice(ffpStartTime, renderEndTime);
        // If no render spans fall in the window, report stops here, and metrics hold only the
        // request-handle tags.
        renderTraceAnalyzer.aggregate();
        if (renderTraceAnalyzer.isEmpty()) {
            ReporterLogger.d(TAG, "no render batch");
            return;
        }

        // Starts at Integer.MIN_VALUE so that any category seen replaces it; only values of 10001
        // or more count as a batch id.
        AtomicInteger maxLastCategory = new AtomicInteger(Integer.MIN_VALUE);
        renderTraceAnalyzer.forEachReverseUntil(new CounterPredicate(maxLastCategory));
        boolean hasLastBatch = maxLastCategory.get() >= 10001;
        int lastBatchId = maxLastCategory.get();

        long setTimestamp = hasLastBatch ? shadowTraceAnalyzer.getEndTimeOfCategory(lastBatchId) : 0;
        boolean useFallbackTimestamp = false;
        // When no batch was found or its shadow end time is not positive, the shadow end time at
        // renderEndTime is used instead. hasLastBatch is cleared so "ulbst" is skipped.
        if (setTimestamp <= 0) {
            setTimestamp = shadowTraceAnalyzer.getEndTimeAt(renderEndTime);
            ReporterLogger.d(TAG, "use last shadow end time");
            useFallbackTimestamp = true;
            hasLastBatch = false;
        }

        ReporterLogger.d(TAG, "lastBatchId: " + lastBatchId);
        tagTimePoint(TraceLevel.P1, "set", setTimestamp);
        tagFlag(TraceLevel.P1, "setii", useFallbackTimestamp);
        // Time from the chosen shadow end to the render end; if negative or zero, tagSpendTime
        // leaves "lastUIHandleDuration" out.
        long le = renderEndTime - setTimestamp;
        tagSpendTime(TraceLevel.P0, "lastUIHandleDuration", le);

        PerfSummarySeries mainShadowTraceAnalyzer = shadowTraceAnalyzer.slice(ffpStartTime, setTimestamp);
        mainShadowTraceAnalyzer.aggregate();
        long mainRenderDuration = mainShadowTraceAnalyzer.totalDurations[0];
        tagSpendTime(TraceLevel.P1, "srd", mainRenderDuration);
        tagCount(TraceLevel.P1, "scmdc", mainShadowTraceAnalyzer.totalCounts[0]);

        // Example: 30 ms of shadow duration plus le of 12 ms gives a totalRenderDuration of 42.
        long mainRbstUiPrepDuration = mainRenderDuration + le;
        tagSpendTime(TraceLevel.P0, "totalRenderDuration", mainRbstUiPrepDuration);
        tagCount(TraceLevel.P1, "srbc2", mainShadowTraceAnalyzer.size());
        tagCount(TraceLevel.P1, "urbc2", renderTraceAnalyzer.size());

        tagSpendTime(TraceLevel.P1, "rbgt", sumRenderTime(mainShadowTraceAnalyzer));
        tagSpendTime(TraceLevel.P1, "rcgt", sumIdleTime(mainShadowTraceAnalyzer));

        reportBatchKeys(TraceLevel.P1, mainShadowTraceAnalyzer, new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11}, "");
        reportBatchKeys(TraceLevel.P3, mainShadowTraceAnalyzer, new int[]{12}, "s");

        // Needs a real batch id; the fallback path has no category to look up.
        if (hasLastBatch) {
            tagTimePoint(TraceLevel.P1, "ulbst", renderTraceAnalyzer.getStartTimeOfCategory(lastBatchId));
        }

        tagSpendTime(TraceLevel.P1, "ucvt", renderTraceAnalyzer.totalDurations[1]);
        tagCount(TraceLevel.P0, "createViewCount", renderTraceAnalyzer.totalCounts[1]);

        reportRenderKeys(TraceLevel.P1, renderTraceAnalyzer, new int[]{2, 3, 4, 5, 6, 7, 8, 9}, "u");
        reportRenderKeys(TraceLevel.P3, renderTraceAnalyzer, new int[]{10}, "u");

        // The request-handle time must fall strictly inside (ffpStartTime, setTimestamp). This
        // also excludes the -1 written when no attribute qualified.
        if (requestHandleEndTime > ffpStartTime && requestHandleEndTime < setTimestamp) {
            PerfSummarySeries mainShadowPartAnalyzer = mainShadowTraceAnalyzer.slice(requestHandleEndTime,
                    setTimestamp);
            PerfSummarySeries mainRenderPartAnalyzer = renderTraceAnalyzer.slice(requestHandleEndTime,
                    renderEndTime);
            if (!mainShadowPartAnalyzer.isEmpty()) {
                mainShadowPartAnalyzer.aggregate();
                mainRenderPartAnalyzer.aggregate();
                long mmd = mainShadowPartAnalyzer.totalDurations[0];
                tagSpendTime(TraceLevel.P1, "msrd", mmd);
                tagCount(TraceLevel.P1, "mscmdc", mainShadowPartAnalyzer.totalCounts[0]);

                tagSpendTime(TraceLevel.P0, "mainRenderDuration", mmd + le);

                // Index 9 is read from totals of the render slice that runs from
                // requestHandleEndTime to renderEndTime.
                long murbt = mainRenderPartAnalyzer.totalDurations[9];
                tagSpendTime(TraceLevel.P1, "murbt", murbt);

                PerfSummaryTrace firstMainRender = mainShadowPartAnalyzer.findFirst(PageSpanFilter.getInstance());
                if (firstMainRender != null) {
                    tagTimePoint(TraceLevel.P1, "mrfr", firstMainRender.startTime);
                }

                PerfSummaryTrace firstUiRender = mainRenderPartAnalyzer.findFirst(VisibleSpanFilter.getInstance());
                if (firstUiRender != null) {
                    tagTimePoint(TraceLevel.P1, "murfr", firstUiRender.startTime);
                }

                tagSpendTime(TraceLevel.P1, "mrbgt", sumRenderTime(mainShadowPartAnalyzer));
                tagSpendTime(TraceLevel.P1, "mrcgt", sumIdleTime(mainShadowPartAnalyzer));

                reportBatchKeys(TraceLevel.P1, mainShadowPartAnalyzer, new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11}, "m");
                reportBatchKeys(TraceLevel.P3, mainShadowPartAnalyzer, new int[]{12}, "ms");
            } else {
                ReporterLogger.d(TAG, "mainShadowTraceAnalyzer is empty");
            }
        } else {
            ReporterLogger.d(TAG, "requestHandleEndTime is invalid");
        }

        // These are absolute time points, so they are reported relative to ffpStartTime; a value
        // of zero or below is dropped.
        tagTimePoint(TraceLevel.P0, "parseCssStart", options.parseCssStartTime);
        tagTimePoint(TraceLevel.P0, "parseCssEnd", options.parseCssEndTime);

        PerfSummaryTrace firstRender = mainShadowTraceAnalyzer.findFirst(ValidSpanFilter.getInstance());
        if (firstRender != null) {
            tagTimePoint(TraceLevel.P0, "receiveFirstRender", firstRender.startTime);
        }
        tagTimePoint(TraceLevel.P0, "uiReceiveFirstRender", options.uiReceiveFirstRenderTime);
    }

    static final class Sample {

        public long startTime;
        public long endTime;
        public Map<String, Object> attributes;

        public Sample(long startTime, long endTime, Map<String, Object> attributes) {
            this.startTime = startTime;
            this.endTime = endTime;
            // Wraps the caller's map in a read-only view, so writes go through to the caller's map
            // only.
            this.attributes = attributes != null ? Collections.unmodifiableMap(attributes) : Collections.emptyMap();
        }

        private long getStartTime() {
            return startTime;
        }

        private long getEndTime() {
            return endTime;
        }

        private Map<String, Object> getAttributes() {
            return attributes;
        }

    }

    /**
     * Keeps the largest category among spans that have samples at index 2, 5 or 6, and returns
     * false for every span.
     */
    public static boolean collectMaxBatchId(AtomicInteger batchId, PerfSummaryTrace span) {
        if (span.hasSamples(2) || span.hasSamples(5) || span.hasSamples(6)) {
            if (span.category > batchId.get()) {
                batchId.set(span.category);
            }
        }
        return false;
    }

    public static boolean isFirstMainRender(PerfSummaryTrace span) {
        return span.hasSamples(1);
    }

    public static boolean isFirstUiRender(PerfSummaryTrace span) {
        return span.hasSamples(1);
    }

    public static boolean isFirstRender(PerfSummaryTrace span) {
        return span.hasSamples(1);
    }

    private long sumRenderTime(PerfSummarySeries mainShadowTraceAnalyzer) {
        AtomicLong totalRenderTime = new AtomicLong(0);
        mainShadowTraceAnalyzer.forEachReverseUntil(ReferenceTimeFilter.create(new AtomicReference<>(), totalRenderTime));
        return totalRenderTime.get();
    }

    /**
     * Adds the distance from self's end to the start of the span passed in the previous call, then
     * remembers self. Example: a previous start of 900 and a self end of 700 adds 200.
     */
    public static boolean accumulateRenderTime(AtomicReference<PerfSummaryTrace> lastOne, AtomicLong totalRenderTime, PerfSummaryTrace self) {
        if (lastOne.get() != null) {
            PerfSummaryTrace theOtherOne = lastOne.get();
            totalRenderTime.addAndGet(theOtherOne.startTime - self.endTime);
        }
        lastOne.set(self);
        return false;
    }


    private long sumIdleTime(PerfSummarySeries mainShadowTraceAnalyzer) {
        AtomicLong totalIdle = new AtomicLong(0);
        mainShadowTraceAnalyzer.forEachReverseUntil(LongCounterFilter.create(totalIdle));
        return totalIdle.get();
    }

    public static boolean accumulateIdleTime(AtomicLong totalIdle, PerfSummaryTrace span) {
        // Span length minus durations[0]. Example: start 100, end 400 and durations[0] of 250 adds
        // 50.
        totalIdle.addAndGet(span.endTime - span.startTime - span.durations[0]);
        return false;
    }

    /**
     * Tries three attributes in turn and keeps the first that lies after ffpStartTime. If all
     * three fail, the last value read, often -1, is stored, and nothing is tagged.
     */
    private void resolveRequestHandleEndTime() {
        long handleEndTime = readTimestamp("requestHandleEndTime");
        if (handleEndTime > ffpStartTime) {
            renderPhase = "biz";
        } else {
            handleEndTime = readTimestamp("jsPrefetchEndTime");
            if (handleEndTime > ffpStartTime) {
                renderPhase = "js";
            } else {
                handleEndTime = readTimestamp("prefetchEndTime");
                if (handleEndTime > ffpStartTime) {
                    renderPhase = "nat";
                }
            }
        }
        this.requestHandleEndTime = handleEndTime;

        if (handleEndTime <= ffpStartTime) {
            ReporterLogger.d(TAG, "requestHandleEndTime is less than ffpStartTime");
            return;
        }

        tagTimePoint(TraceLevel.P0, "requestHandleEndTime", handleEndTime);
        putTag(TraceLevel.P1, "rhes", renderPhase);
    }

    private void reportRenderKeys(TraceLevel level, PerfSummarySeries analyzer, int[] keyIndices, String prefix) {
        if (!isLevelEnabled(level)) {
            return;
        }
        for (int idx : keyIndices) {
            // Key is prefix plus name plus "t" for time or "c" for count, so one index with prefix
            // "u" yields two keys.
            tagSpendTime(level, prefix + RenderKeyNames.KEYS[idx] + "t", analyzer.totalDurations[idx]);
            tagCount(level, prefix + RenderKeyNames.KEYS[idx] + "c", analyzer.totalCounts[idx]);
        }
    }

    /**
     * Same key scheme as reportRenderKeys, but names come from BatchKeyNames, and the prefix
     * separates the whole window from the main-part window.
     */
    private void reportBatchKeys(TraceLevel level, PerfSummarySeries analyzer, int[] keyIndices, String prefix) {
        if (!isLevelEnabled(level)) {
            return;
        }
        for (int idx : keyIndices) {
            tagSpendTime(level, prefix + BatchKeyNames.KEYS[idx] + "t", analyzer.totalDurations[idx]);
            tagCount(level, prefix + BatchKeyNames.KEYS[idx] + "c", analyzer.totalCounts[idx]);
        }
    }

    private void tagSpendTime(TraceLevel level, String key, long time) {
        if (DEBUG) {
            // In DEBUG mode a repeated key throws instead of silently overwriting an earlier
            // value.
            if (metrics.containsKey(key)) {
                throw new RuntimeException("渲染埋点冲突，冲突的key: " + key);
            }
        }
        // Zero or negative durations are omitted rather than reported as 0.
        if (time <= 0) {
            if (DEBUG) {
                ReporterLogger.d(TAG, "tagSpendTime value <=0，key: ", key, ", value:", time);
            }
            return;
        }
        putTag(level, key, time / NANOS_PER_MILLI);
    }

    private void tagTimePoint(TraceLevel level, String key, long timePoint) {
        if (DEBUG) {
            if (metrics.containsKey(key)) {
                throw new RuntimeException("渲染埋点冲突，冲突的key: " + key);
            }
        }
        if (timePoint <= 0) {
            if (DEBUG) {
                ReporterLogger.d(TAG, "tagTimePoint value <=0，key: ", key, ", value:", timePoint);
            }
            return;
        }
        // Example: a timePoint of 5,250,000,000 with ffpStartTime 5,000,000,000 gives 250 ms.
        putTag(level, key, (timePoint - ffpStartTime) / NANOS_PER_MILLI);
    }

    private void tagCount(TraceLevel level, String key, int count) {
        if (DEBUG) {
            if (metrics.containsKey(key)) {
                throw new RuntimeException("渲染埋点冲突，冲突的key: " + key);
            }
        }
        if (count <= 0) {
            if (DEBUG) {
                ReporterLogger.d(TAG, "tagCount value <=0，key: ", key, ", value:", count);
            }
            return;
        }
        putTag(level, key, count);
    }

    private void tagFlag(TraceLevel level, String key, boolean flag) {
        if (DEBUG) {
            if (metrics.containsKey(key)) {
                throw new RuntimeException("渲染埋点冲突，冲突的key: " + key);
            }
        }
        // Only true is stored; false leaves the key absent.
        if (!flag) {
            return;
        }
        putTag(level, key, flag);
    }

    private void putTag(TraceLevel level, String key, Object value) {
        if (isLevelEnabled(level)) {
            metrics.put(key, value);
        }
    }

    private long readTimestamp(String extraKey) {
        // -1 is returned for a missing value, for a string that is not an integer and for any
        // value of zero or below. Otherwise the epoch milliseconds are converted to nanoTime
        // units.
        long extraValue = -1;
        Object extraVal = extras.get(extraKey);
        if (extraVal instanceof Number) {
            extraValue = ((Number) extraVal).longValue();
        } else if (extraVal instanceof String) {
            try {
                extraValue = Long.parseLong((String) extraVal);
            } catch (NumberFormatException ignored) {
                // 忽略
            }
        }
        if (extraValue > 0) {
            return toRelativeNanos(extraValue);
        }
        return -1;
    }

    private Map<String, Object> getMetrics() {
        return metrics;
    }

    public Object getMetric(String key) {
        return metrics.get(key);
    }

    private boolean isLevelEnabled(TraceLevel other) {
        // Relies on TraceLevel declaration order: an earlier constant is enabled whenever a later
        // one is.
        return other.ordinal() <= this.level.ordinal();
    }

    // Converts epoch milliseconds to a System.nanoTime()-based timestamp
    public static long toRelativeNanos(long epochMillis) {
        return epochMillis * NANOS_PER_MILLI - EPOCH_OFFSET_NANOS;
    }
}

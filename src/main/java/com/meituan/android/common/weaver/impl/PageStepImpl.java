/*
 * Records one page step: begin, end, instant and their async forms stamp wall-clock and
 * elapsed-realtime times, report to the Weaver tracer and logger, and then, depending on level,
 * may weave a PageStepEvent. The level defaults to OFFLINE_TRACE, which stops at the tracer and
 * log. ONLINE_METRICS also emits events, throttled by a token bucket shared across steps when
 * remote config turns limiting on. Each call overwrites name and type, so an instance keeps only
 * its latest call, with begin and end filling separate time fields. duration only stores times and
 * logs.
 */
package com.meituan.android.common.weaver.impl;

import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.android.common.weaver.impl.utils.Logger;
import com.meituan.android.common.weaver.interfaces.Weaver;
import com.meituan.android.common.weaver.interfaces.diagnose.PageStep;
import com.meituan.android.common.weaver.interfaces.diagnose.PageStepLayer;
import com.meituan.android.common.weaver.interfaces.diagnose.PageStepLevel;
import com.meituan.android.common.weaver.interfaces.diagnose.PageStepType;
import com.meituan.android.paladin.Paladin;

import java.util.Map;

public class PageStepImpl implements PageStep {
    static {
        Paladin.record(-79508634545773337L);
    }

    /**
     * Read at call time by the online dispatch, so level(...) must come before begin or instant
     * for events to be emitted.
     */
    public PageStepLevel level;
    public PageStepLayer layer;
    public PageStepType type;
    public long pid;
    public long tid;
    public String name;
    public String cat;
    /**
     * Millis fields come from System.currentTimeMillis and feed events; nanos fields come from
     * SystemClock.elapsedRealtimeNanos.
     */
    public long startTimeMillis;
    public long endTimeMillis;
    public long instantTimeMillis;
    public long startTimeNanos;
    public long endTimeNanos;
    public long instantTimeNanos;

    public Map<String, Object> args;

    /**
     * Static, so every step draws from one bucket and the limit covers all steps together.
     */
    public static final TokenBucket tokenBucket = new TokenBucket();

    public PageStepImpl(PageStepLayer layer) {
        this.level = PageStepLevel.OFFLINE_TRACE;
        this.layer = layer;
    }

    @Override
    public PageStep level(PageStepLevel level) {
        this.level = level;
        return this;
    }

    @Override
    public PageStep args(Map<String, Object> args) {
        this.args = args;
        return this;
    }

    /**
     * The tracer's endSection takes no name, so a synchronous begin/end pair is matched by call
     * order, while asyncBegin/asyncEnd pass the name to match sections.
     */
    @Override
    public void begin(String name) {
        this.name = name;
        this.type = PageStepType.DURATION_BEGIN;
        this.startTimeMillis = System.currentTimeMillis();
        this.startTimeNanos = SystemClock.elapsedRealtimeNanos();
        Weaver.getTracer().beginSection(name);
        Logger.getLogger().d("PageStepImpl.begin name:", name);
        // Runs after the timestamps are set because onlineMetricsBegin drops the event when
        // startTimeMillis is still zero.
        onlineStepBegin();
    }

    @Override
    public void end(String name) {
        this.name = name;
        this.type = PageStepType.DURATION_END;
        this.endTimeMillis = System.currentTimeMillis();
        this.endTimeNanos = SystemClock.elapsedRealtimeNanos();
        Weaver.getTracer().endSection();
        Logger.getLogger().d("PageStepImpl.end name:", name);
        onlineStepEnd();
    }

    @Override
    public void asyncBegin(String name) {
        this.name = name;
        this.type = PageStepType.DURATION_BEGIN;
        this.startTimeMillis = System.currentTimeMillis();
        this.startTimeNanos = SystemClock.elapsedRealtimeNanos();
        Weaver.getTracer().asyncBeginSection(name);
        Logger.getLogger().d("PageStepImpl.asyncBegin name:", name);
        onlineStepBegin();
    }

    @Override
    public void asyncEnd(String name) {
        this.name = name;
        this.type = PageStepType.DURATION_END;
        this.endTimeMillis = System.currentTimeMillis();
        this.endTimeNanos = SystemClock.elapsedRealtimeNanos();
        Weaver.getTracer().asyncEndSection(name);
        Logger.getLogger().d("PageStepImpl.asyncEnd name:", name);
        onlineStepEnd();
    }

    @Override
    public void instant(String name) {
        this.name = name;
        this.type = PageStepType.INSTANT;
        this.instantTimeMillis = System.currentTimeMillis();
        this.instantTimeNanos = SystemClock.elapsedRealtimeNanos();
        Weaver.getTracer().traceInstant(name);
        Logger.getLogger().d("PageStepImpl.instant name:", name);
        onlineStepInstant();
    }

    @Override
    public void duration(String name, long startTimeNanos, long endTimeNanos) {
        this.name = name;
        this.type = PageStepType.COMPLETE;
        this.startTimeNanos = startTimeNanos;
        this.startTimeMillis = nanos2Millis(this.startTimeNanos);
        this.endTimeNanos = endTimeNanos;
        this.endTimeMillis = nanos2Millis(this.endTimeNanos);
        Logger.getLogger().d("PageStepImpl.duration name:", name, ", startTimeNanos:", startTimeNanos, ", endTimeNanos:", endTimeNanos);
    }

    @Override
    public void duration(String name, long startTimeNanos) {
        // The end time defaults to the current elapsed-realtime clock.
        duration(name, startTimeNanos, SystemClock.elapsedRealtimeNanos());
    }

    /**
     * OFFLINE_TRACE skips both branches, any other level runs the trace hook, and only
     * ONLINE_METRICS also emits an event.
     */
    private void onlineStepBegin() {
        if (level != PageStepLevel.OFFLINE_TRACE) {
            onlineTraceBegin();
        }
        if (level == PageStepLevel.ONLINE_METRICS) {
            onlineMetricsBegin();
        }
    }

    private void onlineStepEnd() {
        if (level != PageStepLevel.OFFLINE_TRACE) {
            onlineTraceEnd();
        }
        if (level == PageStepLevel.ONLINE_METRICS) {
            onlineMetricsEnd();
        }
    }

    private void onlineStepInstant() {
        if (level != PageStepLevel.OFFLINE_TRACE) {
            onlineTraceInstant();
        }
        if (level == PageStepLevel.ONLINE_METRICS) {
            onlineMetricsInstant();
        }
    }

    private void onlineTraceBegin() {
    }

    private void onlineTraceEnd() {
    }

    private void onlineTraceInstant() {
    }

    private void onlineMetricsBegin() {
        // A non-positive time means begin never stamped it, and an empty name has no event key, so
        // neither is sent.
        if (startTimeMillis <= 0 || TextUtils.isEmpty(name)) {
            return;
        }
        if (limitPageStep()) {
            return;
        }
        // Begin events get a "_b" suffix, so a step named "load" weaves "load_b", and its end
        // weaves "load_e".
        PageStepEvent event = PageStepEvent.create(layer, name + "_b", startTimeMillis);
        Weaver.getWeaver().weave(event);
    }

    private void onlineMetricsEnd() {
        if (endTimeMillis <= 0 || TextUtils.isEmpty(name)) {
            return;
        }
        if (limitPageStep()) {
            return;
        }
        PageStepEvent event = PageStepEvent.create(layer, name + "_e", endTimeMillis);
        Weaver.getWeaver().weave(event);
    }

    private void onlineMetricsInstant() {
        if (instantTimeMillis <= 0 || TextUtils.isEmpty(name)) {
            return;
        }
        if (limitPageStep()) {
            return;
        }
        // Instant events keep the bare name, with no suffix.
        PageStepEvent event = PageStepEvent.create(layer, name, instantTimeMillis);
        Weaver.getWeaver().weave(event);
    }

    // Converts an elapsed-realtime timestamp in nanoseconds to wall-clock milliseconds.
    private long nanos2Millis(long startTimeNanos) {
        // Shifts by the current wall-minus-elapsed offset: wall 1,000,000 ms, elapsed
        // 5,000,000,000 ns and a step at 4,000,000,000 ns give (4e9 + 1e12 − 5e9) / 1e6 = 999,000
        // ms, one second earlier.
        return (startTimeNanos + System.currentTimeMillis() * 1000000 - SystemClock.elapsedRealtimeNanos()) / 1000000;
    }

    /**
     * Returns true, so the caller drops the event, only when the remote feature flag is on and no
     * token is left.
     */
    private boolean limitPageStep() {
        if (RemoteConfig.sConfig.featureLimitPageStep() && !tokenBucket.tryAcquire()) {
            Logger.getLogger().d("PageStepImpl: rate limit exceeded");
            return true;
        }
        return false;
    }

    /**
     * tokens and lastRefreshTime start at zero, so the first tryAcquire sees a huge interval and
     * fills the bucket to CAPACITY.
     */
    private static final class TokenBucket {
        public static final int RATE = 30; // 每秒产生 30 个令牌
        public static final int CAPACITY = 50; // 桶容量为 50
        public static final long REFRESH_INTERVAL = 100; // 每 100ms 刷新一次令牌

        public int tokens;
        public long lastRefreshTime;

        /**
         * Synchronized because steps on any thread share the static bucket.
         */
        public final synchronized boolean tryAcquire() {
            refreshTokens();
            if (tokens > 0) {
                tokens--;
                return true;
            }
            return false;
        }

        private void refreshTokens() {
            long now = System.currentTimeMillis();
            long interval = now - lastRefreshTime;
            // Gaps shorter than 100 ms add nothing and leave lastRefreshTime in place, so time
            // keeps building until a refresh.
            if (interval >= REFRESH_INTERVAL) {
                // 150 ms gives (int)(0.15 × 30) = 4 tokens, capped at 50, and the leftover half
                // token is lost because lastRefreshTime moves to now.
                tokens = Math.min(tokens + (int) ((interval / 1000.0) * RATE), CAPACITY);
                lastRefreshTime = now;
            }
        }
    }
}

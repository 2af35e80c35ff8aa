/*
 * Measures elapsed time for a named timer. The start comes from SystemClock.elapsedRealtime at
 * construction, and each recorded step stores its offset from that start in a sorted, concurrent
 * map keyed by the step's description.
 */
package com.sankuai.waimai.touchmatrix.monitor;

import android.os.SystemClock;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * 计时器
 */
public final class MonitorTimer {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7547234909448227597L);
    }

    public String name;
    public long startTime;
    /**
     * Keys stay in sorted order. Recording the same description again replaces its earlier offset
     * rather than adding a second entry.
     */
    public Map<String, Long> timings = new ConcurrentSkipListMap<>();

    /**
     * @param name 计时器名称
     */
    public MonitorTimer(String name) {
        this.name = name;
        startTime = SystemClock.elapsedRealtime();
    }

    private void recordStep(String desc) {
        timings.put(desc, SystemClock.elapsedRealtime() - startTime);
    }

    private String getName() {
        return name == null ? "" : name;
    }

    private Map<String, Long> getTimings() {
        return timings;
    }

    private void reset() {
        startTime = SystemClock.elapsedRealtime();
        timings.clear();
    }
}

/*
 * Throttles reports in time for each pair of keys. isReport approves a (kv_key, mv_key) pair only
 * if no uptime is stored for it or the stored uptime is older than the strategy's interval.
 * updateCache stores the current uptime only for pairs passed with should_report true. The
 * concurrent outer map holds one plain HashMap per kv_key, and each inner map is locked on itself
 * for every read and write.
 */
package com.sankuai.xm.monitor.report.sample;

import android.os.SystemClock;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class TimeSampleReportHandler implements ISampleReportHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2621449821846851506L);
    }

    public ConcurrentHashMap<String, HashMap<String, Long>> mMapConcurrentHashMap = new ConcurrentHashMap<>();

    public TimeSampleReportHandler() {
    }

    @Override
    public boolean isReport(String kv_key, String mv_key, ISampleReportStrategy strategy) {
        // Any other strategy, including null, is never approved.
        if (!(strategy instanceof TimeSampleStrategy)) {
            return false;
        }

        TimeSampleStrategy timeSampleStrategy = (TimeSampleStrategy) strategy;
        HashMap<String, Long> keyMap = mMapConcurrentHashMap.get(kv_key);
        if (keyMap != null) {
            Long value;
            synchronized (keyMap) {
                value = keyMap.get(mv_key);
            }
            // With an interval of 60000 and a stored value of 10000, an uptime of 70000 gives
            // exactly 60000, which is not greater, so it is refused. An uptime of 70001 is
            // approved.
            if (value == null || (SystemClock.uptimeMillis() - value) > timeSampleStrategy.getInterval()) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public void updateCache(String kv_key, String mv_key, boolean should_report) {
        // Refused reports leave the stored uptime unchanged, so the interval counts from the last
        // approved report.
        if (!should_report) {
            return;
        }

        HashMap<String, Long> keyMap = mMapConcurrentHashMap.get(kv_key);
        if (keyMap == null) {
            HashMap<String, Long> fresh = new HashMap<>();
            fresh.put(mv_key, SystemClock.uptimeMillis());
            // If another thread installed a map first, that map comes back and the stored uptime
            // is written under its lock below. Otherwise fresh already holds it.
            keyMap = mMapConcurrentHashMap.putIfAbsent(kv_key, fresh);
            if (keyMap == null) {
                return;
            }
        }
        synchronized (keyMap) {
            keyMap.put(mv_key, SystemClock.uptimeMillis());
        }
    }
}

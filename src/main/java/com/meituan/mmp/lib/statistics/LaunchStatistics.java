/*
 * Keeps one process-wide table of named times and hands it out through getInstance, which returns
 * the single object held by InstanceHolder. putTime stores any long under any key. recordAppTime
 * stores the current wall-clock time only when the app id matches one fixed string. getLaunchTime
 * reads the "Launch" entry back. Every method first offers its call to PatchProxy; when
 * PatchProxy.isSupport accepts it, accessDispatch supplies the outcome and the body is skipped.
 * Entries sit in a ConcurrentHashMap, so threads can write and read without extra locking, and a
 * later write to a key replaces the earlier time.
 */
package com.meituan.mmp.lib.statistics;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.trace.TraceLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.ConcurrentHashMap;

public final class LaunchStatistics {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public, so code elsewhere can read or change entries directly; ConcurrentHashMap rejects
     * null keys and values, so a null key passed in throws NullPointerException.
     */
    public ConcurrentHashMap<String, Long> timestamps = new ConcurrentHashMap<>();

    static {
        Paladin.record(8171322444181279889L);
    }

    /**
     * Private, so the holder's instance is the only one.
     */
    private LaunchStatistics() {
    }

    /**
     * Java initialises InstanceHolder on first use, so the shared object is built on the first
     * call and every call gets that same object.
     */
    public static LaunchStatistics getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "8389de82c74d57cf080e88f7f26f6a3e", 4611686018427387904L)) {
            return (LaunchStatistics) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "8389de82c74d57cf080e88f7f26f6a3e");
        }
        return InstanceHolder.getInstance();
    }

    public final void putTime(String key, long timestamp) {
        Object[] objArr = {key, new Long(timestamp)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6fd8a29103a33fda575fba5b8bbbb097", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6fd8a29103a33fda575fba5b8bbbb097");
            return;
        }
        // A key stored twice keeps only the last value.
        this.timestamps.put(key, Long.valueOf(timestamp));
    }

    public final void recordAppTime(String key, String appId) {
        Object[] objArr = {key, appId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1aa25f6ac067c8901cdf8c1ee5b4886f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1aa25f6ac067c8901cdf8c1ee5b4886f");
        } else if (TextUtils.equals(appId, "YOUR_APP_ID")) {
            long currentTime = System.currentTimeMillis();
            this.timestamps.put(key, currentTime);
            TraceLogger.log("MMPStatics", "key: " + key + " time:" + currentTime + "appId:" + appId);
        }
    }

    private ConcurrentHashMap<String, Long> getTimestamps() {
        return this.timestamps;
    }

    public final long getLaunchTime() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5fd9e378877721724908685aa5611f7c", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5fd9e378877721724908685aa5611f7c")).longValue();
        }
        // Returns 0 when "Launch" was never stored, so callers cannot tell a missing entry from a
        // stored 0.
        Long time = this.timestamps.get("Launch");
        return time == null ? 0 : time.longValue();
    }

    private long getT2Time() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8b1c3071445b82aa9e9b7951702d5748", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8b1c3071445b82aa9e9b7951702d5748")).longValue();
        }
        // Same lookup as getLaunchTime, for the "T2" key.
        Long time = this.timestamps.get("T2");
        return time == null ? 0 : time.longValue();
    }

    /**
     * Holds the single instance; Java creates it only when this class is first touched.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final LaunchStatistics s = new LaunchStatistics();

        public InstanceHolder() {
        }

        public static LaunchStatistics getInstance() {
            return s;
        }
    }
}

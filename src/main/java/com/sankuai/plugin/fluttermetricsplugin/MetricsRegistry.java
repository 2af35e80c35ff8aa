/*
 * Keeps one shared map from tag strings to meter objects of type d and forwards recorded values,
 * timings and labels to the meter for each tag, creating it on first use. Two factories fill the
 * same map: getOrCreateMeter builds entries with d.b and getOrCreateSpeedMeter builds them with
 * d.a. Whichever factory first sees a tag decides the object that every later call for that tag
 * receives. The record, touch and lookup methods first ask PatchProxy whether a replacement is
 * registered. All map reads and writes lock on the map itself.
 */
package com.sankuai.plugin.fluttermetricsplugin;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.speedmeter.d;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * 注册需要监控的耗时 ， tag ，等
 */
public final class MetricsRegistry {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holder idiom: INSTANCE is built when this nested class is first loaded, on the first
     * getInstance call. The JVM's class-initialization lock makes sure concurrent first calls
     * still build only one instance.
     */
    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final MetricsRegistry INSTANCE = new MetricsRegistry();

        public SingletonHolder() {
        }
    }

    static {
        Paladin.record(-5374184091430668046L);
    }

    public static MetricsRegistry getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Keyed by tag. HashMap has no locking of its own, so each method here wraps its get and put
     * in synchronized (meters).
     */
    public final HashMap<String, d> meters = new HashMap<>();

    private MetricsRegistry() {
    }

    public final void recordValue(String tag, String value) {
        Object[] args = {tag, value};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a registered replacement for this method, the arguments go to it
        // and the body below is skipped. The same guard opens the other patched methods.
        if (PatchProxy.isSupport(args, this, redirect, false, "9b0560250a2af10e63a2c5574633d0e6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9b0560250a2af10e63a2c5574633d0e6");
            return;
        }
        // TextUtils.isEmpty is true for both null and "", so such tags are dropped without
        // creating a map entry.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // Repeated calls with the same tag, such as "page", reuse the one meter stored at the
        // first call.
        d meter = getOrCreateMeter(tag);
        meter.e(value);
    }

    public void recordTime(String tag, String timeTag, long timeMs) {
        Object[] args = {tag, timeTag, new Long(timeMs)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "bd922d6bfb7b6414d58d5dab8d83ee1c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "bd922d6bfb7b6414d58d5dab8d83ee1c");
            return;
        }
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // Shares the value path's lookup, so a tag used by recordValue and recordTime gets a
        // single meter for both.
        d meter = getOrCreateMeter(tag);
        meter.c(timeTag, timeMs);
    }

    public final void recordLabel(String tag, String label) {
        Object[] args = {tag, label};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0bce33bd9e5ea024f3a8235e111b056b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0bce33bd9e5ea024f3a8235e111b056b");
            return;
        }
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // Goes through the d.a factory. If recordValue already created this tag through d.b, that
        // existing entry is returned instead.
        d meter = getOrCreateSpeedMeter(tag);
        meter.e(label);
    }

    private d getOrCreateMeter(String tag) {
        Object[] args = {tag};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a89e45f79eaf47625b3f786524286f17",
                4611686018427387904L)) {
            // A patched lookup must still return a d, which the callers then use directly.
            return (d) PatchProxy.accessDispatch(args, this, redirect, false,
                    "a89e45f79eaf47625b3f786524286f17");
        }
        // The get, the null check and the put happen under one lock, so two threads asking for a
        // new tag at the same time end up with the same meter.
        synchronized (meters) {
            d meter = meters.get(tag);
            if (meter == null) {
                meter = d.b(tag);
                meters.put(tag, meter);
            }
            return meter;
        }
    }

    /**
     * Creates the entry through the d.b factory and discards the returned meter.
     */
    private void ensureMeter(String tag) {
        Object[] args = {tag};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f5d585d379fe128a377b4c923834b8c3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f5d585d379fe128a377b4c923834b8c3");
            return;
        }
        getOrCreateMeter(tag);
    }

    /**
     * Unlike the record methods, this method does not check for an empty tag, so a null or "" tag
     * reaches the map as a key.
     */
    public final void touchMeter(String tag) {
        Object[] args = {tag};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e110bbf4ce615637d683a3cbe70ce849",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e110bbf4ce615637d683a3cbe70ce849");
            return;
        }
        getOrCreateSpeedMeter(tag);
    }

    private d getOrCreateSpeedMeter(String tag) {
        Object[] args = {tag};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2e88e57497d6694784cf59987fd0aa24",
                4611686018427387904L)) {
            return (d) PatchProxy.accessDispatch(args, this, redirect, false,
                    "2e88e57497d6694784cf59987fd0aa24");
        }
        synchronized (meters) {
            d meter = meters.get(tag);
            if (meter == null) {
                meter = d.a(tag);
                meters.put(tag, meter);
            }
            return meter;
        }
    }

    /**
     * Does nothing for an unknown tag. Removal and the a(null, null) call both run under the map
     * lock, so no lookup can return this meter while it is being removed.
     */
    public final void removeMeter(String tag) {
        synchronized (meters) {
            d meter = meters.get(tag);
            if (meter == null) {
                return;
            }
            meters.remove(tag);
            meter.a(null, null);
        }
    }
}

/*
 * Loads this monitor's native libraries, guarded by a flag that is set only after success. The
 * synchronized load first tries the library named by Paladin.trace("log") and ignores any failure.
 * It then initializes NativeTools with a ByteHook config (automatic mode, debug off) and with a
 * library loader that records each result in the shared loaded field. Last, it loads
 * "metricx_monitor" through NativeHelper and stores that result in both loaded and loadFlag.
 */
package com.meituan.miscmonitor.util;

import android.support.annotation.NonNull;

import com.meituan.android.common.metricx.Config;
import com.meituan.android.common.metricx.ILibLoader;
import com.meituan.android.common.metricx.NativeTools;
import com.meituan.android.common.metricx.bytehook.ByteHookConfig;
import com.meituan.android.common.metricx.utils.SoLoadUtils;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.MetricsItem;
import com.meituan.miscmonitor.monitor.NativeHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InternalSoLoader {
    static {
        Paladin.record(8258254038482246263L);
    }

    public static final String LOG_TAG = "Metrics.InternalSoLoader";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Written by setLoaded, by the ILibLoader callback and by the end of load, so the last writer
     * wins.
     */
    public static boolean loaded = false;
    /**
     * Only load sets this, and it stays false after a failure, so the next call retries every
     * step.
     */
    public static AtomicBoolean loadFlag = new AtomicBoolean(false);

    public static boolean isLoaded() {
        return loaded;
    }

    public static boolean setLoaded(boolean loaded) {
        InternalSoLoader.loaded = loaded;
        return loaded;
    }

    /**
     * Being static synchronized, concurrent callers run one at a time, so the loadFlag check and
     * the later set cannot interleave.
     */
    public static synchronized boolean load(MetricsItem metricsItem) {
        Object[] args = {metricsItem};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When isSupport returns true, the result comes from accessDispatch and none of the
        // loading below runs.
        if (PatchProxy.isSupport(args, null, redirect, true, "409ceff5724bea8c1bb1ff5c38ebbc8c",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "409ceff5724bea8c1bb1ff5c38ebbc8c");
        }
        if (loadFlag.get()) {
            return true;
        }
        try {
            System.loadLibrary(Paladin.trace("log"));
        } catch (Throwable ignored) {
        }
        NativeTools.init(new Config() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @NonNull
            @Override
            public ByteHookConfig getByteHookConfig() {
                Object[] args = new Object[0];
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "234196959d002ac5c15cb8e373018b9d",
                        4611686018427387904L)) {
                    return (ByteHookConfig) PatchProxy.accessDispatch(args, this, redirect, false,
                            "234196959d002ac5c15cb8e373018b9d");
                }
                return new ByteHookConfig.Builder()
                        .setMode(ByteHookConfig.Mode.AUTOMATIC)
                        .setDebug(false)
                        .build();
            }
        }, new ILibLoader() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean loadLibrary(String libName) {
                // Each library loaded through this callback overwrites loaded, so isLoaded
                // reflects only the most recent one.
                final SoLoadUtils.LoadStat loadStat = SoLoadUtils.loadLibrary2(libName, null);
                setLoaded(loadStat == SoLoadUtils.LoadStat.SUCCESS);
                return isLoaded();
            }
        });
        // Replaces whatever the callback stored, so after load, loaded reflects only the
        // "metricx_monitor" result.
        loaded = NativeHelper.loadLibrary(metricsItem, "metricx_monitor");
        loadFlag.set(loaded);
        XLog.i(LOG_TAG, "load res: " + loaded);
        return loaded;
    }
}

/*
 * Collects timestamps and state for one WebView startup session into a Report, then hands that
 * Report to EnvReporter together with environment info. getInstance lazily creates one reporter
 * per session. The private record methods stamp SystemClock.elapsedRealtime into a stage field of
 * timings and return this, so calls can be chained. recordComplete adds the package version,
 * status and business name. reset ends the session by clearing the singleton and firstFlag under
 * the class lock, so the next getInstance starts a fresh Report marked as not first. Each method
 * first lets PatchProxy dispatch the call in place of running its own body.
 */
package com.meituan.mtwebkit.internal.reporter;

import android.content.pm.PackageInfo;
import android.os.SystemClock;

import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.MTValueCallback;
import com.meituan.mtwebkit.internal.ActivityLifecycleTracker;
import com.meituan.mtwebkit.internal.LocalPackageCleaner;
import com.meituan.mtwebkit.internal.MTWebViewFromLocalStorageContext;
import com.meituan.mtwebkit.internal.MTWebViewLogger;
import com.meituan.mtwebkit.internal.env.EnvInfo;
import com.meituan.mtwebkit.internal.env.EnvInfoManager;
import com.meituan.mtwebkit.internal.preload.PreloadCoordinator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StartupReporter {
    public static final String TAG = "MTWebViewStartUpInstance";
    /**
     * Volatile so that the unlocked null check in getInstance sees a fully constructed reporter
     * published by another thread.
     */
    public static volatile StartupReporter instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays true until the first reset, so only the first session after class loading reports
     * firstFlag as true.
     */
    public static volatile boolean firstFlag;
    /**
     * Each reporter owns its own Report; reset hands it off and sets this field to null.
     */
    public EnvReporter.Report timings = new EnvReporter.Report();

    static {
        Paladin.record(-66416660408133433L);
        firstFlag = true;
    }

    public static StartupReporter getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = StartupReporter.changeQuickRedirect;
        // When PatchProxy.isSupport accepts the call, its dispatched result is returned and the
        // lazy creation below is skipped; the same guard opens every method here.
        if (PatchProxy.isSupport(args, null, redirect, true, "98d84648c99af54ef5f12a23ac3df5d2",
                4611686018427387904L)) {
            return (StartupReporter) PatchProxy.accessDispatch(args, null, redirect, true,
                    "98d84648c99af54ef5f12a23ac3df5d2");
        }
        // Double-checked locking on the class monitor, which reset and hasInstance also use, so a
        // reset cannot interleave with creation.
        if (instance == null) {
            synchronized (StartupReporter.class) {
                if (instance == null) {
                    instance = new StartupReporter();
                }
            }
        }
        return instance;
    }

    private StartupReporter recordStartup() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = StartupReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8e720c1bcfed3c65cef14e29e3621a0e",
                4611686018427387904L)) {
            return (StartupReporter) PatchProxy.accessDispatch(args, this, redirect, false,
                    "8e720c1bcfed3c65cef14e29e3621a0e");
        }
        // elapsedRealtime is monotonic and counts deep sleep, so stage fields can be subtracted;
        // for example startTime 1000 and endTime 1450 give 450 ms of startup.
        timings.startTime = SystemClock.elapsedRealtime();
        timings.firstFlag = firstFlag;
        // Preload and lifecycle state are sampled once at start, so later changes in those
        // trackers do not alter this Report.
        timings.isPreload = PreloadCoordinator.getInstance().preloaded;
        timings.preloadState = PreloadCoordinator.getInstance().getState();
        timings.lifecycleState = ActivityLifecycleTracker.getInstance().state;
        MTWebViewLogger.info(TAG, "MTWebView开始初始化, firstFlag: " + firstFlag + ", isPreload: " + timings.isPreload);
        return this;
    }

    private StartupReporter recordStageH() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = StartupReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a74fc6f243d5cef81c07461451eb88c7",
                4611686018427387904L)) {
            return (StartupReporter) PatchProxy.accessDispatch(args, this, redirect, false,
                    "a74fc6f243d5cef81c07461451eb88c7");
        }
        timings.stageHTime = SystemClock.elapsedRealtime();
        return this;
    }

    private StartupReporter recordStageI() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = StartupReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5690f4db8672587aeae0a9d0a82e8014",
                4611686018427387904L)) {
            return (StartupReporter) PatchProxy.accessDispatch(args, this, redirect, false,
                    "5690f4db8672587aeae0a9d0a82e8014");
        }
        timings.stageITime = SystemClock.elapsedRealtime();
        return this;
    }

    private StartupReporter recordLocalStorage() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = StartupReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "fa5f2f102746bc4cd75fb06a32503b75",
                4611686018427387904L)) {
            return (StartupReporter) PatchProxy.accessDispatch(args, this, redirect, false,
                    "fa5f2f102746bc4cd75fb06a32503b75");
        }
        // The local storage state is read just before its timestamp, so both describe the same
        // moment.
        timings.localStorageState = MTWebViewFromLocalStorageContext.getState();
        timings.localStorageTime = SystemClock.elapsedRealtime();
        return this;
    }

    private StartupReporter recordStageF() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = StartupReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7d3e7a619dc1a49c0592a988664083d7",
                4611686018427387904L)) {
            return (StartupReporter) PatchProxy.accessDispatch(args, this, redirect, false,
                    "7d3e7a619dc1a49c0592a988664083d7");
        }
        timings.stageFTime = SystemClock.elapsedRealtime();
        return this;
    }

    private StartupReporter recordStageG() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = StartupReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4f8c7f7f7d3d318165f89fd7613b56a4",
                4611686018427387904L)) {
            return (StartupReporter) PatchProxy.accessDispatch(args, this, redirect, false,
                    "4f8c7f7f7d3d318165f89fd7613b56a4");
        }
        timings.stageGTime = SystemClock.elapsedRealtime();
        return this;
    }

    private StartupReporter recordComplete(String businessName) {
        Object[] args = {businessName};
        ChangeQuickRedirect redirect = StartupReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2e6ae305b3155502e5c5621566e4e0f7",
                4611686018427387904L)) {
            return (StartupReporter) PatchProxy.accessDispatch(args, this, redirect, false,
                    "2e6ae305b3155502e5c5621566e4e0f7");
        }
        timings.endTime = SystemClock.elapsedRealtime();

        // If no package info is available, versionCode keeps whatever value the Report already
        // holds.
        PackageInfo pi = LocalPackageCleaner.getPackageInfo();
        if (pi != null) {
            timings.versionCode = pi.versionCode;
        }

        // The status and business name are read at completion, so the Report reflects the state at
        // the end of startup rather than at its start.
        timings.status = LocalPackageCleaner.getStatus();
        timings.businessName = businessName;
        MTWebViewLogger.info(TAG, "MTWebView完成初始化, status: " + timings.status + ", businessName: " + timings.businessName);
        return this;
    }

    // Ends this startup session and reports the collected timings once environment info is available.
    private void reset() {
        // After this block, getInstance builds a new reporter with a new Report, and later
        // sessions record firstFlag as false.
        synchronized (StartupReporter.class) {
            firstFlag = false;
            instance = null;
        }
        // Captured locally because the field is set to null below, before fetchEnvInfo may call
        // back; the callback reports this captured Report.
        final EnvReporter.Report timings = this.timings;
        EnvInfoManager.getInstance().fetchEnvInfo(new MTValueCallback<EnvInfo>() {
            @Override
            public void onReceiveValue(EnvInfo environment) {
                EnvReporter.report(environment, timings);
            }
        });
        this.timings = null;
    }

    /**
     * Checks for a live session under the class monitor without creating one, unlike getInstance.
     */
    private static synchronized boolean hasInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = StartupReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "96a08cedd608ab1e14ec704c7b989e03",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "96a08cedd608ab1e14ec704c7b989e03");
        }
        return instance != null;
    }
}

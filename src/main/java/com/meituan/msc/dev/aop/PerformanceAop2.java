/*
 * Hooks around performance and tracing calls, each returning an AopResult that either lets the
 * hooked call proceed, replaces its return value, or skips it.
 * PerfDebugSettings.isPerfTestEnabled() overrides every hook here: while it is set, performance
 * and tracing read as off, reporting is refused and tracing changes are dropped. initPerformance
 * stores the application context, initializes the debug settings and loads the stored FFP state;
 * setTracingEnabled later reads that context back through AppContextProvider. Every method first
 * offers its arguments to the patch redirect in changeQuickRedirect and returns its result when
 * PatchProxy.isSupport reports support.
 */
package com.meituan.msc.dev.aop;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.performance.FfpSwitch;
import com.meituan.msc.dev.performance.PerfDebugSettings;
import com.meituan.msc.dev.utils.AppContextProvider;
import com.meituan.msc.extern.IEnvInfo;
import com.meituan.msc.modules.devtools.automator.AutomatorHolder;
import com.meituan.msc.modules.devtools.automator.AutomatorSession;
import com.meituan.msc.modules.reporter.ReportStatusProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.manipulator.runtime.AopResult;

public final class PerformanceAop2 {
    /**
     * Shared by all methods: each passes it with its boxed arguments to PatchProxy.isSupport, and
     * on a match returns PatchProxy.accessDispatch's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8377153109508217925L);
    }

    public static AopResult<Void> initPerformance(IEnvInfo envInfo) {
        Object[] args = {envInfo};
        // Read into a local once so the support check and the dispatch both use the same reference
        // even if the static field is reassigned in between.
        ChangeQuickRedirect changeQuickRedirect = PerformanceAop2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "5dab023e6a65f2ee1f960f12dc5b477b",
                4611686018427387904L)) {
            return (AopResult) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "5dab023e6a65f2ee1f960f12dc5b477b");
        }
        // Stored before the other two calls so later hooks, such as setTracingEnabled, can read
        // the context back through AppContextProvider.getAppContext().
        AppContextProvider.setAppContext(envInfo.getApplicationContext());
        PerfDebugSettings.initialize(envInfo.getApplicationContext());
        FfpSwitch.loadFfpState(envInfo.getApplicationContext());
        // The hooked initialization still runs after this setup.
        return AopResult.proceed();
    }

    public static AopResult<Boolean> isPerformanceEnabled() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PerformanceAop2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "845e0766c0203401eb0166bfc551e22f",
                4611686018427387904L)) {
            return (AopResult) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "845e0766c0203401eb0166bfc551e22f");
        }
        // Perf-test mode returns false in place of the original. Every other case runs the original.
        if (PerfDebugSettings.isPerfTestEnabled()) {
            return AopResult.returnValue(false);
        } else {
            return AopResult.proceed();
        }
    }

    /**
     * Returns a plain boolean rather than an AopResult, with a fixed precedence: perf-test mode
     * gives false, a started automator session gives true, otherwise the provider decides.
     * Example: perf-test off, no session, provider disabled gives false; start a session and it
     * gives true.
     */
    public static boolean shouldReport(ReportStatusProvider reportStatusProvider) {
        Object[] args = {reportStatusProvider};
        ChangeQuickRedirect changeQuickRedirect = PerformanceAop2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "6d8bd7651ec1ffb82c6f088142ba29bf",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "6d8bd7651ec1ffb82c6f088142ba29bf");
        }
        if (PerfDebugSettings.isPerfTestEnabled()) {
            return false;
        }
        AutomatorSession automatorSession = AutomatorHolder.getCurrent();
        // A started automator session forces reporting even when the provider is disabled.
        if (automatorSession != null && automatorSession.isStarted()) {
            return true;
        }
        // Reached only in the last case; a null provider throws NullPointerException here.
        return reportStatusProvider.isEnabled();
    }

    public static AopResult<Void> setTracingEnabled(boolean enabled) {
        // The boolean is boxed as a Byte of 1 or 0 for the dispatch argument array.
        Object[] args = {new Byte(enabled ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = PerformanceAop2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "a1064d19accc3c70edafa0c47cf68486",
                4611686018427387904L)) {
            return (AopResult) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "a1064d19accc3c70edafa0c47cf68486");
        }
        // In perf-test mode the stored FFP state is left unchanged and the original call is skipped.
        if (PerfDebugSettings.isPerfTestEnabled()) {
            return AopResult.skip();
        }

        // The requested state is persisted through FfpSwitch before the hooked setter runs.
        FfpSwitch.setFfpEnabled(AppContextProvider.getAppContext(), enabled);
        return AopResult.proceed();
    }

    public static AopResult<Boolean> isTracingEnabled() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PerformanceAop2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "0d8f4e0092814a5d01b46eaa55fa03a9",
                4611686018427387904L)) {
            return (AopResult) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "0d8f4e0092814a5d01b46eaa55fa03a9");
        }
        // Mirrors isPerformanceEnabled: forced false in perf-test mode, otherwise the hooked
        // getter answers.
        if (PerfDebugSettings.isPerfTestEnabled()) {
            return AopResult.returnValue(false);
        } else {
            return AopResult.proceed();
        }
    }
}

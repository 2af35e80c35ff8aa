/*
 * Entry hooks run at the start of a native crash callback, a Java crash handler and a crash
 * reporter's reportCrash, and decide whether the crash matches the intercept configuration from
 * CrashInterceptorManager. Each hook loads that config, gives a record factory the crash stack as
 * its source, and adds matchers: OS version, device guard and rule. The matchers' MatchCallbacks
 * fill in the resulting CrashRecord before build() returns it. A record with needHook set makes
 * the handler hooks return intercept() and the report hook delete the matched tombstone file.
 * Recorded matches are passed to CrashInterceptor.addCrashRecord as a position label, record key
 * and tag joined by newlines. Any exception is reported through Metrics and ends in proceed().
 */
package com.sankuai.meituan.shell.aspect;

import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.Metrics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.snare.CrashReport;
import com.sankuai.waimai.crashintercept.CrashInterceptConfig;
import com.sankuai.waimai.crashintercept.CrashInterceptor;
import com.sankuai.waimai.crashintercept.CrashInterceptorException;
import com.sankuai.waimai.crashintercept.CrashInterceptorManager;
import com.sankuai.waimai.crashintercept.CrashRecord;
import com.sankuai.waimai.crashintercept.DefaultRecordFactory;
import com.sankuai.waimai.crashintercept.DeviceGuardChecker;
import com.sankuai.waimai.crashintercept.HookRecordFactory;
import com.sankuai.waimai.crashintercept.InterceptorBuilder;
import com.sankuai.waimai.crashintercept.NoHookRecordFactory;
import com.sankuai.waimai.crashintercept.OsVersionMatcher;
import com.sankuai.waimai.crashintercept.RuleMatcher;
import com.sankuai.waimai.manipulator.annotation.HookMethodEntry;
import com.sankuai.waimai.manipulator.annotation.SkipInstrumentation;
import com.sankuai.wme.common.AppEnv;

import java.io.File;
import java.util.Map;

/**
 * Hooks the native/Java crash handlers and the crash reporter so that matched crashes can be intercepted.
 */
@SkipInstrumentation
public final class CrashHooks {
    /**
     * Read at the start of each method and handed to PatchProxy, which decides whether the call is
     * dispatched elsewhere instead of running the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5386494477267868737L);
    }
    /**
     * Runs with the arguments of NativeCrashHandler.onNativeCrash; only stack is used by the
     * matching, and the other arguments reach just the PatchProxy argument array.
     */
    @HookMethodEntry(className = "com.meituan.snare.NativeCrashHandler",
            methodDesc = "(java.lang.String,boolean,java.lang.String,int)",
            methodName = "onNativeCrash")
    public static com.sankuai.waimai.manipulator.runtime.HookResult handleNativeCrash(String stack, boolean flag, String detail, int code) {
        Object[] objArr = {stack, new Byte(flag ? (byte) 1 : (byte) 0), detail, new Integer(code)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect, its dispatched result is returned and none of the
        // matching below runs.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "25ef402dab9cc62e72fd250d299e6ae2", 4611686018427387904L)) {
            return (com.sankuai.waimai.manipulator.runtime.HookResult) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "25ef402dab9cc62e72fd250d299e6ae2");
        }
        try {
            final CrashInterceptConfig config = CrashInterceptorManager.getInstance().getConfig(false);
            // openType 0 enables this hook and the report hook, 1 enables only the two handler
            // hooks, and 2 enables only reportCrash; any other value falls through to proceed().
            if (config.openType == 1 || config.openType == 0) {
                if (AppEnv.isDebugMode()) {
                    CrashLogs.logDebug("---> Entry Native Crash Handler Hook Handler");
                }
                // The device-guard callback attaches the newest ".prepare" tombstone modified in
                // the last 30 seconds, and its path only if the file still exists; file is null
                // when no such tombstone is found.
                DeviceGuardChecker deviceGuardChecker = new DeviceGuardChecker();
                deviceGuardChecker.extra = new InterceptorBuilder.MatchCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onMatch(String str3, CrashInterceptConfig crashInterceptConfig, CrashRecord crashRecord) {
                        crashRecord.file = CrashLogs.getLatestPrepareFile();
                        if (crashRecord.file != null && crashRecord.file.exists()) {
                            crashRecord.path = crashRecord.file.getAbsolutePath();
                        }
                    }
                };
                RuleMatcher ruleMatcher = new RuleMatcher();
                // With matchHandlerLogcat off, null is passed to addMatcher in place of the rule
                // matcher.
                if (!config.matchHandlerLogcat) {
                    ruleMatcher = null;
                } else {
                    ruleMatcher.extra = new InterceptorBuilder.MatchCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onMatch(String str3, CrashInterceptConfig crashInterceptConfig, CrashRecord crashRecord) {
                            // Relies on crashRecord.file, which in this method only the
                            // device-guard callback sets; detail becomes the tombstone's Logcat
                            // section followed by its FD info section.
                            if (crashRecord.file != null && crashRecord.file.exists()) {
                                Map<String, String> sections = new CrashReport(crashRecord.path).getSections();
                                crashRecord.detail = sections.get("Logcat") + sections.get("FD info");
                                if (AppEnv.isDebugMode()) {
                                    CrashLogs.logDebug("=====> LogCat: " + crashRecord.detail);
                                }
                            }
                        }
                    };
                }
                InterceptorBuilder builder = new HookRecordFactory();
                builder.source = stack;
                builder.provider = CrashInterceptorManager.getInstance();
                // Matchers are added in the order OS version, device guard, rule; the chain's
                // build() produces the record checked below.
                CrashRecord build = builder.addMatcher(new OsVersionMatcher()).addMatcher(deviceGuardChecker).addMatcher(ruleMatcher).build();
                // A null record or one without needHook lets the original native crash handling
                // continue.
                if (build == null || !build.needHook) {
                    return com.sankuai.waimai.manipulator.runtime.HookResult.proceed();
                }
                // The tombstone is deleted and the match recorded only when the file exists, so a
                // match with no fresh .prepare file still returns intercept() but adds no record.
                if (build.file != null && build.file.exists()) {
                    build.file.delete();
                    if (AppEnv.isDebugMode()) {
                        CrashLogs.logDebug("---> Deleta File: " + build.file);
                    }
                    CrashInterceptor.addCrashRecord("Pos_Native_Handler\n" + build.recordKey + "\n" + build.tag);
                }
                return com.sankuai.waimai.manipulator.runtime.HookResult.intercept();
            }
            return com.sankuai.waimai.manipulator.runtime.HookResult.proceed();
        } catch (Exception e) {
            // Any failure while matching is wrapped in CrashInterceptorException, reported, and
            // turned into proceed(), so the original handler still runs.
            Metrics.reportException(new CrashInterceptorException(e), 1, "", true);
            return com.sankuai.waimai.manipulator.runtime.HookResult.proceed();
        }
    }

    /**
     * Runs with the JavaCrashHandler instance as target plus the crashing thread and throwable;
     * thread is unused beyond the PatchProxy argument array.
     */
    @HookMethodEntry(className = "com.meituan.snare.JavaCrashHandler", methodDesc = "(java.lang.Thread,java.lang.Throwable)", methodName = "handleException")
    public static com.sankuai.waimai.manipulator.runtime.HookResult handleJavaCrash(Object target, Thread thread, final Throwable throwable) {
        Object[] objArr = {target, thread, throwable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "573fa036be8b2b93335a4af8cd0d9f97", 4611686018427387904L)) {
            return (com.sankuai.waimai.manipulator.runtime.HookResult) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "573fa036be8b2b93335a4af8cd0d9f97");
        }
        if (AppEnv.isDebugMode()) {
            CrashLogs.logDebug("---> Entry Java Crash Handler Hook Handler");
        }
        try {
            final CrashInterceptConfig config = CrashInterceptorManager.getInstance().getConfig(false);
            if (config.openType == 1 || config.openType == 0) {
                // Captured before matching, even when no rule ends up matching, because the
                // callback below can only read an effectively final local; it holds up to
                // logLineCount warning-or-higher lines from this process's main log buffer.
                final String processLog = CrashLogs.getProcessLog(config.logLineCount);
                DeviceGuardChecker deviceGuardChecker = new DeviceGuardChecker();
                deviceGuardChecker.extra = new InterceptorBuilder.MatchCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onMatch(String str, CrashInterceptConfig crashInterceptConfig, CrashRecord crashRecord) {
                        crashRecord.detail = processLog;
                    }
                };
                InterceptorBuilder builder = new NoHookRecordFactory();
                // The full stack trace text, causes included, is the source the matchers test.
                builder.source = Log.getStackTraceString(throwable);
                builder.provider = CrashInterceptorManager.getInstance();
                // The rule matcher gets no callback here, so detail comes only from the
                // device-guard callback's process log.
                CrashRecord build = builder.addMatcher(new OsVersionMatcher()).addMatcher(deviceGuardChecker).addMatcher(!config.matchHandlerLogcat ? null : new RuleMatcher()).build();
                if (build == null || !build.needHook) {
                    return com.sankuai.waimai.manipulator.runtime.HookResult.proceed();
                }
                // Unlike the native path, nothing is deleted and the match is always recorded
                // before intercepting.
                CrashInterceptor.addCrashRecord("Pos_Java_Handler\n" + build.recordKey + "\n" + build.tag);
                return com.sankuai.waimai.manipulator.runtime.HookResult.intercept();
            }
            return com.sankuai.waimai.manipulator.runtime.HookResult.proceed();
        } catch (Exception e) {
            Metrics.reportException(new CrashInterceptorException(e), 1, "", true);
            return com.sankuai.waimai.manipulator.runtime.HookResult.proceed();
        }
    }

    /**
     * Takes no arguments; it scans the tombstone directory itself and tries each unseen report
     * against the rules before the reporter continues.
     */
    @RequiresApi(api = 19)
    @HookMethodEntry(className = "com.meituan.crashreporter.CrashReporterManager", methodDesc = "()", methodName = "reportCrash")
    public static com.sankuai.waimai.manipulator.runtime.HookResult reportCrash() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "dfd2ff2e575eeb12ab6c1a6a2bb61a68", 4611686018427387904L)) {
            return (com.sankuai.waimai.manipulator.runtime.HookResult) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "dfd2ff2e575eeb12ab6c1a6a2bb61a68");
        }
        try {
            CrashInterceptConfig config = CrashInterceptorManager.getInstance().getConfig(true);
            // Enabled by openType 2 or 0, the complement of the handler hooks' 1 or 0 test.
            if (config.openType == 2 || config.openType == 0) {
                if (AppEnv.isDebugMode()) {
                    CrashLogs.logDebug("--->  Entry Report Hook Logic");
                }
                // getTombstones marks every file it returns as seen, so a later call skips these
                // files while their names remain in the 20-entry cache.
                ArrayMap<File, CrashReport> tombstones = CrashLogs.getTombstones();
                if (tombstones == null || tombstones.isEmpty()) {
                    if (AppEnv.isDebugMode()) {
                        CrashLogs.logDebug("--->  TombStones Is InValid");
                    }
                    return com.sankuai.waimai.manipulator.runtime.HookResult.proceed();
                }
                // One RuleMatcher is shared by all entries; its callback is replaced on each
                // iteration before build(), so it reads the current entry's report and file.
                RuleMatcher ruleMatcher = new RuleMatcher();
                for (Map.Entry<File, CrashReport> entry : tombstones.entrySet()) {
                    final CrashReport value = entry.getValue();
                    final File key = entry.getKey();
                    // An entry with an empty stack is skipped, but it has already been marked as
                    // seen and will not be offered again.
                    if (TextUtils.isEmpty(value.getStack())) {
                        if (AppEnv.isDebugMode()) {
                            CrashLogs.logDebug("--->  TombStone Stack Invalid");
                        }
                    } else {
                        ruleMatcher.extra = new InterceptorBuilder.MatchCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onMatch(String str, CrashInterceptConfig crashInterceptConfig, CrashRecord crashRecord) {
                                Object[] objArr2 = {str, crashInterceptConfig, crashRecord};
                                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "9a4afd07ebfeca8029698b12ac833715", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "9a4afd07ebfeca8029698b12ac833715");
                                    return;
                                }
                                Map<String, String> sections = value.getSections();
                                crashRecord.detail = sections.get("Logcat") + sections.get("FD info");
                                crashRecord.file = key;
                                // jniCrash is set for every report that CrashReport does not
                                // classify as a Java crash; note takes the Thread name section.
                                crashRecord.jniCrash = !value.isJavaCrash();
                                crashRecord.note = value.getSections().get("Thread name");
                                if (AppEnv.isDebugMode()) {
                                    CrashLogs.logDebug("=====> File: " + key.getAbsolutePath());
                                    CrashLogs.logDebug("=====> Stack: " + str);
                                    CrashLogs.logDebug("=====> LogCat: " + crashRecord.detail);
                                    CrashLogs.logDebug("=====> threadName: " + crashRecord.note);
                                }
                            }
                        };
                        // Each entry has its own try, so one failing tombstone is reported and the
                        // loop moves on to the next.
                        try {
                            InterceptorBuilder builder = new DefaultRecordFactory();
                            builder.source = value.getStack();
                            builder.provider = CrashInterceptorManager.getInstance();
                            // No device-guard matcher on this path: only the OS version and the
                            // rule decide.
                            CrashRecord build = builder.addMatcher(new OsVersionMatcher()).addMatcher(ruleMatcher).build();
                            if (build != null && build.needHook) {
                                if (AppEnv.isDebugMode()) {
                                    CrashLogs.logDebug("---> CrashRecord" + build);
                                }
                                // Deleting the matched tombstone happens before proceed() returns;
                                // the record is added only if the file existed.
                                if (build.file != null && build.file.exists()) {
                                    if (AppEnv.isDebugMode()) {
                                        CrashLogs.logDebug("---> Delete File!");
                                    }
                                    build.file.delete();
                                    CrashInterceptor.addCrashRecord("Pos_Report\n" + build.recordKey + "\n" + build.tag);
                                }
                            }
                        } catch (Exception e) {
                            Metrics.reportException(new CrashInterceptorException(e), 1, "", true);
                        }
                    }
                }
                // Returns proceed() whether or not any entry matched; matches show only as deleted
                // files and added records.
                return com.sankuai.waimai.manipulator.runtime.HookResult.proceed();
            }
            return com.sankuai.waimai.manipulator.runtime.HookResult.proceed();
        } catch (Exception e2) {
            Metrics.reportException(new CrashInterceptorException(e2), 1, "", true);
            return com.sankuai.waimai.manipulator.runtime.HookResult.proceed();
        }
    }
}

/*
 * Collects launch timing, package-file counts and code-cache load statuses for one engine runtime,
 * and sends launch-related metric events: load errors, task timeouts, memory leaks, keep-alive
 * entry and native UI command messages. Instances are built only through create, which keeps a
 * weak reference to the EngineContext, so the getters that read runtime fields fall back to
 * defaults such as "unknown" or null once that context is gone. JSON reports and common tags go to
 * the runtime's PageLoadTracker when there is one, otherwise to the EventReporter base. Stage
 * timestamps live in a concurrent map keyed by stage name, while counters and timing fields are
 * plain fields written through chainable setters. Most methods first call PatchProxy.isSupport
 * and, when it succeeds, return the result of PatchProxy.accessDispatch instead of running their
 * own body.
 */
package com.meituan.msc.modules.engine;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.dio.easy.DioFile;
import com.meituan.metrics.MetricsRuntime;
import com.meituan.msc.common.config.MSCConfig;
import com.meituan.msc.common.report.ReportEvent;
import com.meituan.msc.common.utils.MPConcurrentHashMap;
import com.meituan.msc.common.utils.PathUtils;
import com.meituan.msc.common.utils.ResourceMemoryUtils;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.jse.bridge.LoadJSCodeCacheCallback;
import com.meituan.msc.modules.apploader.AppLoader;
import com.meituan.msc.modules.apploader.events.AppLoadException;
import com.meituan.msc.modules.container.LoadErrorCodeCache;
import com.meituan.msc.modules.page.render.PageLoadTracker;
import com.meituan.msc.modules.preload.MSCHornPreloadConfig;
import com.meituan.msc.modules.reporter.EventReporter;
import com.meituan.msc.modules.reporter.ReportConfig2;
import com.meituan.msc.modules.reporter.ReportStatusProvider;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.service.codecache.CodeCacheStats;
import com.meituan.msc.modules.update.AppPackageManager;
import com.meituan.msc.modules.update.bean.PackageInfoWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppLaunchReporter extends EventReporter {
    /**
     * Passed to PatchProxy.isSupport at the top of most methods; when that check succeeds, the
     * method's result comes from PatchProxy.accessDispatch and the rest of its body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The long timing fields here start at 0 in the constructor and change only through their
     * setters, so a 0 means no setter has run for that stage on this reporter.
     */
    public long bizEndTime;
    public long bizStartTime;
    public long bundleLoadTime;
    /**
     * Receives one load status per recordCodeCacheStatus call; it is created once per reporter and
     * neither resetLoadStats nor resetAll replaces it.
     */
    public CodeCacheStats codeCacheStats;
    /**
     * Switch for reporting native UI command messages; none are reported while it is null.
     */
    public static volatile ReportStatusProvider nativeErrorSwitch;
    /**
     * Per-load values; resetLoadStats returns these to 0, unlike the launch and business timings,
     * which it leaves alone.
     */
    public int codeLoadType;
    /**
     * Grows by one for each non-null file passed to addFile and by the collection size in
     * addFiles; a null argument leaves it unchanged. For example, 3 plus a collection of 4 files
     * gives 7.
     */
    public int fileCount;
    public int flagCount;
    public long jsLoadTime;
    public long keepAliveStartTime;
    public long launchStartTime;
    public long libcMemory;
    public long loadEndTime;
    /**
     * Starts as "unknown" and becomes "base" when setPkgType is given null, so the two defaults
     * tell "never set" apart from "set without a type".
     */
    public String pkgType;
    public long preloadStartTime;
    public long renderTime;
    /**
     * Holds "unknown" until setReportPath runs, and returns to "unknown" after resetLoadStats.
     */
    public String reportPath;
    public int retryCount;
    /**
     * Cleared only by resetStatus, which resetAll calls after resetLoadStats.
     */
    public int status;
    /**
     * Maps a stage key such as "T2" or "Launch" to epoch milliseconds; writing the same key again
     * replaces the earlier time, and a missing key reads as 0 through getLaunchTime and getT2Time.
     */
    public ConcurrentHashMap<String, Long> timestamps;
    /**
     * A weak reference does not keep the EngineContext reachable; once it is cleared, get returns
     * null and the runtime-based getters and tag builders take their fallback paths.
     */
    public WeakReference<EngineContext> runtimeRef;

    static {
        Paladin.record(2464314443627773355L);
    }

    /**
     * Builds a reporter configured through ReportConfig2.fromRuntime and seeds the "T2" timestamp
     * from the environment tag of that name. The seed happens only when the tag is a Long; null or
     * any other type leaves T2 absent, so getT2Time then reads 0.
     */
    public static AppLaunchReporter create(EngineContext engineContext) {
        Object[] objArr = {engineContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "18f36c6c358542c167522bc16e71c48f", 4611686018427387904L)) {
            return (AppLaunchReporter) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "18f36c6c358542c167522bc16e71c48f");
        }
        AppLaunchReporter appLaunchReporter = new AppLaunchReporter(ReportConfig2.fromRuntime(engineContext), engineContext);
        Object tag = MSCEnvHelper.getTag("T2");
        if (tag instanceof Long) {
            appLaunchReporter.recordTime("T2", ((Long) tag).longValue(), engineContext);
        }
        return appLaunchReporter;
    }

    /**
     * Private, so create is the only way to get an instance. It sets every counter and time to 0
     * and both string fields to "unknown"; resetLoadStats later restores a subset of these
     * defaults.
     */
    private AppLaunchReporter(ReportConfig2 reportConfig2, EngineContext engineContext) {
        super(reportConfig2);
        Object[] objArr = {reportConfig2, engineContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4c19aed534a44316ad01ddacaaa8c310", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4c19aed534a44316ad01ddacaaa8c310");
            return;
        }
        this.fileCount = 0;
        this.codeCacheStats = new CodeCacheStats();
        this.launchStartTime = 0;
        this.bundleLoadTime = 0;
        this.pkgType = "unknown";
        this.preloadStartTime = 0;
        this.loadEndTime = 0;
        this.renderTime = 0;
        this.retryCount = 0;
        this.flagCount = 0;
        this.codeLoadType = 0;
        this.reportPath = "unknown";
        this.status = 0;
        this.bizStartTime = 0;
        this.keepAliveStartTime = 0;
        this.bizEndTime = 0;
        this.jsLoadTime = 0;
        this.libcMemory = 0;
        this.timestamps = new MPConcurrentHashMap<>();
        this.runtimeRef = new WeakReference<>(engineContext);
    }

    @Override
    public final void appendCommonTags(JSONObject jsonObject, EngineContext engineContext) {
        // the runtime held by this reporter is used, not the passed one
        EngineContext runtime = this.runtimeRef.get();
        // A "from" value already in the object is kept; "fe" is written only when the key is
        // missing, and a failed put is logged without stopping the rest of the method.
        if (jsonObject != null && !jsonObject.has("from")) {
            try {
                jsonObject.put("from", "fe");
            } catch (JSONException e) {
                ReporterLogger.error("MSCReporter", e, "AddFromParam");
            }
        }
        // With no runtime there is no package state to read, so the base class gets null and the
        // method returns before any package tags are added.
        if (runtime == null) {
            super.appendCommonTags(jsonObject, null);
            return;
        }
        Object[] objArr = {runtime, jsonObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The steps below write the same package tags as appendDeletePackageTag, here for the
        // runtime held by this reporter.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "280f43b2683580313d3ef0a01a448a6a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "280f43b2683580313d3ef0a01a448a6a");
        } else {
            AppPackageManager packageManager = runtime.packageManager;
            if (packageManager != null) {
                try {
                    // Main-package tags need metaInfo before getMainPackage is called, while the
                    // base package is checked on its own, so a runtime without metaInfo can still
                    // report base-package tags.
                    if (packageManager.metaInfo != null) {
                        PackageInfoWrapper mainPackage = packageManager.getMainPackage();
                        if (mainPackage != null) {
                            jsonObject.put("isDeletedMainPackage", mainPackage.isDeleted);
                            jsonObject.put("isMainPackageFromNet", mainPackage.isFromNet());
                            jsonObject.put("preCheckMainPackageFileExist", mainPackage.preCheckFileExist());
                            jsonObject.put("preCheckMainPackageIsMd5Same", mainPackage.preCheckIsMd5Same());
                        }
                    }
                    PackageInfoWrapper basePackage = packageManager.basePackage;
                    if (basePackage != null) {
                        jsonObject.put("isDeletedBasePackage", basePackage.isDeleted);
                        jsonObject.put("isBasePackageFromNet", basePackage.isFromNet());
                        jsonObject.put("preCheckBasePackageFileExist", basePackage.preCheckFileExist());
                        jsonObject.put("preCheckBasePackageIsMd5Same", basePackage.preCheckIsMd5Same());
                    }
                    // The strategy is written only when non-empty, so a missing key in the report
                    // covers both a null and an empty strategy.
                    String afterT3PreloadStrategy = runtime.afterT3PreloadStrategy;
                    if (!TextUtils.isEmpty(afterT3PreloadStrategy)) {
                        jsonObject.put("afterT3PreloadStrategy", afterT3PreloadStrategy);
                    }
                    jsonObject.put("isRuntimeDestroy", runtime.isDestroyed);
                } catch (JSONException e2) {
                    ReporterLogger.error("MSCReporter", e2, "appendDeletePackageTag");
                }
            }
        }
        // A PageLoadTracker, when present, takes over the remaining common tags instead of the
        // base class.
        PageLoadTracker pageLoadTracker = getPageLoadTracker(runtime);
        if (pageLoadTracker != null) {
            pageLoadTracker.appendCommonTags(jsonObject, runtime);
        } else {
            super.appendCommonTags(jsonObject, runtime);
        }
    }

    /**
     * Writes deletion, network-origin, file-existence and MD5 pre-check flags for the main and
     * base packages, plus the preload strategy and the destroy flag, into the given object. It
     * returns without writing anything when the runtime has no package manager, and the runtime
     * argument must not be null.
     */
    private void appendDeletePackageTag(@NonNull EngineContext engineContext, JSONObject jsonObject) {
        Object[] objArr = {engineContext, jsonObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "280f43b2683580313d3ef0a01a448a6a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "280f43b2683580313d3ef0a01a448a6a");
            return;
        }
        AppPackageManager packageManager = engineContext.packageManager;
        if (packageManager == null) {
            return;
        }
        try {
            if (packageManager.metaInfo != null) {
                PackageInfoWrapper mainPackage = packageManager.getMainPackage();
                if (mainPackage != null) {
                    jsonObject.put("isDeletedMainPackage", mainPackage.isDeleted);
                    jsonObject.put("isMainPackageFromNet", mainPackage.isFromNet());
                    jsonObject.put("preCheckMainPackageFileExist", mainPackage.preCheckFileExist());
                    jsonObject.put("preCheckMainPackageIsMd5Same", mainPackage.preCheckIsMd5Same());
                }
            }
            PackageInfoWrapper basePackage = packageManager.basePackage;
            if (basePackage != null) {
                jsonObject.put("isDeletedBasePackage", basePackage.isDeleted);
                jsonObject.put("isBasePackageFromNet", basePackage.isFromNet());
                jsonObject.put("preCheckBasePackageFileExist", basePackage.preCheckFileExist());
                jsonObject.put("preCheckBasePackageIsMd5Same", basePackage.preCheckIsMd5Same());
            }
            String afterT3PreloadStrategy = engineContext.afterT3PreloadStrategy;
            if (!TextUtils.isEmpty(afterT3PreloadStrategy)) {
                jsonObject.put("afterT3PreloadStrategy", afterT3PreloadStrategy);
            }
            jsonObject.put("isRuntimeDestroy", engineContext.isDestroyed);
        } catch (JSONException e) {
            ReporterLogger.error("MSCReporter", e, "appendDeletePackageTag");
        }
    }

    /**
     * Uses the held runtime; if it has been collected, the three-argument overload gets null and
     * reports through the base class without a page tracker.
     */
    public final void reportJson(JSONObject jsonObject, String str) {
        reportJson(jsonObject, str, this.runtimeRef.get());
    }

    /**
     * Routing order: a null runtime goes to the base class, otherwise the runtime's
     * PageLoadTracker handles the report when it exists, and the base class is used when it does
     * not.
     */
    @Override
    public final void reportJson(JSONObject jsonObject, String str, EngineContext engineContext) {
        Object[] objArr = {jsonObject, str, engineContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b6a8edb843aa55a416b75e69fab6669b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b6a8edb843aa55a416b75e69fab6669b");
        } else if (engineContext == null) {
            super.reportJson(jsonObject, str, null);
        } else {
            PageLoadTracker pageLoadTracker = getPageLoadTracker(engineContext);
            if (pageLoadTracker != null) {
                pageLoadTracker.reportJson(jsonObject, str, engineContext);
            } else {
                super.reportJson(jsonObject, str, engineContext);
            }
        }
    }

    /**
     * Sends a leak-count event straight away, tagged with the leak type and a fresh random UUID,
     * and updates the koom business tags on MetricsRuntime so that later leaks can be tied to the
     * first one.
     */
    public final void reportMemoryLeak(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "803891764753a51c0fa019e74e2a706d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "803891764753a51c0fa019e74e2a706d");
            return;
        }
        ReportEvent event = newEvent("msc.runtime.memory.leak.count");
        String uuid = UUID.randomUUID().toString();
        event.tag("leakType", str).tag("leakReportID", uuid);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("isMSCRuntimeLeak", "true");
        int i = 1;
        // No stored first ID means this is the first leak, so the new UUID becomes
        // firstLeakReportID and the count stays 1. Otherwise the UUID becomes latestLeakReportID
        // and the stored count goes up by one, for example "2" becomes "3".
        if (MetricsRuntime.getInstance().bizTags.get("bizTag-koom-firstLeakReportID") == null) {
            hashMap.put("firstLeakReportID", uuid);
        } else {
            hashMap.put("latestLeakReportID", uuid);
            // Integer.parseInt throws NumberFormatException when the stored count is missing or
            // not a number, and in that case no event is sent.
            i = 1 + Integer.parseInt(MetricsRuntime.getInstance().bizTags.get("bizTag-koom-leakReportCount"));
        }
        hashMap.put("leakReportCount", Integer.toString(i));
        MetricsRuntime.getInstance().setBizTags("koom", hashMap);
        event.sendDirectly();
    }

    /**
     * Reports a non-fatal native error message as an event, but only while nativeErrorSwitch is
     * set and reports itself enabled.
     */
    public final void reportNativeUiCmdMessage(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3fd376e1317c2069d80794e1a96c8234", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3fd376e1317c2069d80794e1a96c8234");
        } else if (nativeErrorSwitch != null && nativeErrorSwitch.isEnabled()) {
            // Null or empty messages are dropped, so no empty event is produced.
            if (!TextUtils.isEmpty(str)) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("message", str);
                    jsonObject.put("isFatal", false);
                    jsonObject.put("isNativeError", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                reportJson(jsonObject, "msc.render.native.uicmd.message.count", this.runtimeRef.get());
            }
        }
    }

    /**
     * Records a load failure with the exception's message and raw error code. A null exception
     * gives a null message and code -1, and unlike getErrorCode, the message is not passed through
     * resolveErrorCode.
     */
    private void reportAppLoadFail(AppLoadException appLoadException) {
        Object[] objArr = {appLoadException};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fa02d80b38c9bd72d4bd3ae1705365c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fa02d80b38c9bd72d4bd3ae1705365c0");
            return;
        }
        record("msc.app.load.fail").tag("errorMessage", appLoadException != null ? appLoadException.getMessage() : null).tag("errorCode", Integer.valueOf(appLoadException != null ? appLoadException.getErrorCode() : -1)).send();
    }

    /**
     * Counts one file per call, ignoring null.
     */
    private void addFile(DioFile dioFile) {
        Object[] objArr = {dioFile};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e6b6a2eebb09c37a095f1ce6e5b07c8c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e6b6a2eebb09c37a095f1ce6e5b07c8c");
        } else if (dioFile != null) {
            this.fileCount++;
        }
    }

    /**
     * Adds the collection's size to fileCount, so duplicate entries in the collection are each
     * counted.
     */
    private void addFiles(Collection<DioFile> collection) {
        Object[] objArr = {collection};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bfde2e34f5182c9c3d7dae37f4a40743", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bfde2e34f5182c9c3d7dae37f4a40743");
        } else if (collection != null) {
            this.fileCount = collection.size() + this.fileCount;
        }
    }

    /**
     * Finds the reporter through the context and applies the same null-skipping increment as the
     * instance addFile, inline and behind that method's own PatchProxy check. It does nothing when
     * the context or its reporter is null.
     */
    public static void addFile(EngineContext engineContext, DioFile dioFile) {
        Object[] objArr = {engineContext, dioFile};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f43be63e8485fc2651d43c24b39ff841", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f43be63e8485fc2651d43c24b39ff841");
            return;
        }
        AppLaunchReporter reporter = getReporter(engineContext);
        if (reporter != null) {
            Object[] objArr2 = {dioFile};
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, reporter, changeQuickRedirect3, false, "e6b6a2eebb09c37a095f1ce6e5b07c8c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, reporter, changeQuickRedirect3, false, "e6b6a2eebb09c37a095f1ce6e5b07c8c");
            } else if (dioFile != null) {
                reporter.fileCount++;
            }
        }
    }

    /**
     * Static form of addFiles: it resolves the reporter from the context, does nothing when there
     * is none, and otherwise adds the collection size inline, behind the instance method's
     * PatchProxy check.
     */
    public static void addFiles(EngineContext engineContext, Collection<DioFile> collection) {
        Object[] objArr = {engineContext, collection};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "21a7cc7641a3228c7bfaa5ed84cd7027", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "21a7cc7641a3228c7bfaa5ed84cd7027");
            return;
        }
        AppLaunchReporter reporter = getReporter(engineContext);
        if (reporter != null) {
            Object[] objArr2 = {collection};
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, reporter, changeQuickRedirect3, false, "bfde2e34f5182c9c3d7dae37f4a40743", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, reporter, changeQuickRedirect3, false, "bfde2e34f5182c9c3d7dae37f4a40743");
            } else if (collection != null) {
                reporter.fileCount = collection.size() + reporter.fileCount;
            }
        }
    }

    /**
     * Only the load status reaches codeCacheStats; the string argument is not used.
     */
    private void recordCodeCacheStatus(String str, LoadJSCodeCacheCallback.LoadStatus loadStatus) {
        Object[] objArr = {str, loadStatus};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "91288cf5bdf1246b50c9b9e46ddd7086", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "91288cf5bdf1246b50c9b9e46ddd7086");
        } else {
            this.codeCacheStats.recordLoadStatus(loadStatus);
        }
    }

    private CodeCacheStats getCodeCacheStats() {
        return this.codeCacheStats;
    }

    private int getFileCount() {
        return this.fileCount;
    }

    public final String getRuntimeSource() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "df6a142fa2198d5170f95b5dcb0080ac", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "df6a142fa2198d5170f95b5dcb0080ac");
        }
        // Returns "unknown" when the reference is missing or cleared. Otherwise the context's
        // runtimeSource is returned as its report string.
        if (this.runtimeRef == null) {
            return "unknown";
        }
        EngineContext engineContext = this.runtimeRef.get();
        if (engineContext == null) {
            return "unknown";
        }
        return RuntimeSource.toReportString(engineContext.runtimeSource);
    }

    /**
     * Returns "basePreloadUnknownError" when no runtime is reachable; otherwise it returns the
     * runtime's reason as stored, which may itself be null.
     */
    private String getBasePreloadFailReason() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b65f8e2d5eae93425ca142d203b6ae37", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b65f8e2d5eae93425ca142d203b6ae37");
        }
        if (this.runtimeRef == null) {
            return "basePreloadUnknownError";
        }
        EngineContext engineContext = this.runtimeRef.get();
        if (engineContext == null) {
            return "basePreloadUnknownError";
        }
        return engineContext.basePreloadFailReason;
    }

    /**
     * Falls back to "unknown" when the runtime is missing; otherwise the runtime's preloadSource
     * is returned as is.
     */
    private String getPreloadSource() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bb582f026f12ddd22c998ecfd79f1667", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bb582f026f12ddd22c998ecfd79f1667");
        } else if (this.runtimeRef == null) {
            return "unknown";
        } else {
            EngineContext engineContext = this.runtimeRef.get();
            if (engineContext == null) {
                return "unknown";
            }
            return engineContext.preloadSource;
        }
    }

    /**
     * Same fallback rule as getRuntimeSource, but it reads loadStrategy through getRuntime.
     */
    public final String getLoadStrategy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2c228e86c1b6b2e5b365e3c64d40c6ab", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2c228e86c1b6b2e5b365e3c64d40c6ab");
        }
        EngineContext runtime = getRuntime();
        if (runtime == null) {
            return "unknown";
        }
        return runtime.loadStrategy;
    }

    /**
     * Returns null both when the reference is unset and when its EngineContext has been collected;
     * callers check for null before they read fields.
     */
    @Nullable
    private EngineContext getRuntime() {
        if (this.runtimeRef == null) {
            return null;
        }
        return this.runtimeRef.get();
    }

    private long getLaunchStartTime() {
        return this.launchStartTime;
    }

    /**
     * The setters return this so they can be chained, for example
     * setLaunchStartTime(t).setBundleLoadTime(d).
     */
    public final AppLaunchReporter setLaunchStartTime(long time) {
        Object[] objArr = {new Long(time)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c584f5d799cb78af3df6dafbf2099783", 4611686018427387904L)) {
            return (AppLaunchReporter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c584f5d799cb78af3df6dafbf2099783");
        }
        this.launchStartTime = time;
        return this;
    }

    private long getBundleLoadTime() {
        return this.bundleLoadTime;
    }

    public final AppLaunchReporter setBundleLoadTime(long time) {
        Object[] objArr = {new Long(time)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "45fd79fc9ae659c7d29f9ad26970bc60", 4611686018427387904L)) {
            return (AppLaunchReporter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "45fd79fc9ae659c7d29f9ad26970bc60");
        }
        this.bundleLoadTime = time;
        return this;
    }

    private String getPkgType() {
        return this.pkgType;
    }

    /**
     * A null type is stored as "base", never as null, so getPkgType returns null only if a caller
     * writes the field directly.
     */
    public final AppLaunchReporter setPkgType(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9fe4c316cf79f862690540fee298fc5e", 4611686018427387904L)) {
            return (AppLaunchReporter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9fe4c316cf79f862690540fee298fc5e");
        } else if (str == null) {
            this.pkgType = "base";
            return this;
        } else {
            this.pkgType = str;
            return this;
        }
    }

    private long getPreloadStartTime() {
        return this.preloadStartTime;
    }

    /**
     * Chainable like the public setters; the value stays until resetLoadStats sets it back to 0.
     */
    private AppLaunchReporter setPreloadStartTime(long time) {
        Object[] objArr = {new Long(time)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "edf5a1d3bd072b81874a4a6142be9f55", 4611686018427387904L)) {
            return (AppLaunchReporter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "edf5a1d3bd072b81874a4a6142be9f55");
        }
        this.preloadStartTime = time;
        return this;
    }

    private long getLoadEndTime() {
        return this.loadEndTime;
    }

    private AppLaunchReporter setLoadEndTime(long time) {
        Object[] objArr = {new Long(time)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "15f8b748c74245491ef8ceff93b4cefd", 4611686018427387904L)) {
            return (AppLaunchReporter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "15f8b748c74245491ef8ceff93b4cefd");
        }
        this.loadEndTime = time;
        return this;
    }

    private long getRenderTime() {
        return this.renderTime;
    }

    private AppLaunchReporter setRenderTime(long time) {
        Object[] objArr = {new Long(time)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ff4b8b38404a1abc4d5e5f232c8e7f86", 4611686018427387904L)) {
            return (AppLaunchReporter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ff4b8b38404a1abc4d5e5f232c8e7f86");
        }
        this.renderTime = time;
        return this;
    }

    private int getRetryCount() {
        return this.retryCount;
    }

    private AppLaunchReporter setRetryCount(int i) {
        this.retryCount = i;
        return this;
    }

    private int getFlagCount() {
        return this.flagCount;
    }

    private AppLaunchReporter setFlagCount(int i) {
        this.flagCount = i;
        return this;
    }

    private int getCodeLoadType() {
        return this.codeLoadType;
    }

    private AppLaunchReporter setCodeLoadType(int i) {
        this.codeLoadType = i;
        return this;
    }

    private String getReportPath() {
        return this.reportPath;
    }

    private AppLaunchReporter setReportPath(String str) {
        this.reportPath = str;
        return this;
    }

    private int getStatus() {
        return this.status;
    }

    private AppLaunchReporter setStatus(int i) {
        this.status = i;
        return this;
    }

    /**
     * Sets the per-load fields back to their constructor defaults. launchStartTime,
     * bundleLoadTime, pkgType, fileCount, the business times, timestamps, codeCacheStats and
     * status are left as they are.
     */
    private void resetLoadStats() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "96e40a767da343ac13c89d5978f2fff2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "96e40a767da343ac13c89d5978f2fff2");
            return;
        }
        this.preloadStartTime = 0;
        this.loadEndTime = 0;
        this.renderTime = 0;
        this.retryCount = 0;
        this.flagCount = 0;
        this.codeLoadType = 0;
        this.reportPath = "unknown";
    }

    private void resetStatus() {
        this.status = 0;
    }

    /**
     * Clears the load statistics and then the status; the two steps touch separate fields, so
     * their order does not change the result.
     */
    private void resetAll() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b766abba8d01fe91efab81c8992be31d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b766abba8d01fe91efab81c8992be31d");
            return;
        }
        resetLoadStats();
        resetStatus();
    }

    /**
     * Reports false when the runtime is gone, so a collected runtime is never counted as reused.
     */
    public final boolean isReuseRuntime() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "df54e483efa948cd50f27504ecb2bf67", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "df54e483efa948cd50f27504ecb2bf67")).booleanValue();
        }
        EngineContext runtime = getRuntime();
        if (runtime == null) {
            return false;
        }
        return runtime.isReuseRuntime;
    }

    /**
     * Tags the source and target URLs and sends the event without a PatchProxy check; null URLs
     * are passed to tag unchanged.
     */
    public final void reportUrlPortal(String str, String str2) {
        newEvent("msc.webview.component.url.portal").tag("from_url", str).tag("to_url", str2).send();
    }

    /**
     * Passes a null Boolean so the isLaunched tag is left out; a null throwable becomes an empty
     * message rather than "null".
     */
    @Deprecated
    public final void reportLoadError(int i, Throwable throwable) {
        Object[] objArr = {new Integer(i), throwable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "738283327631a39d4d4798ef3dde74d3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "738283327631a39d4d4798ef3dde74d3");
            return;
        }
        reportLoadError((Boolean) null, i, throwable == null ? "" : throwable.toString());
    }

    /**
     * The (Boolean) null cast picks the private overload, which leaves out the isLaunched tag.
     */
    @Deprecated
    public final void reportLoadError(int i, String str) {
        Object[] objArr = {new Integer(i), str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "98346d340485a075ce4bcecb5b721033", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "98346d340485a075ce4bcecb5b721033");
            return;
        }
        reportLoadError((Boolean) null, i, str);
    }

    /**
     * Boxes the launch flag so the private overload always writes the isLaunched tag; a null
     * throwable is reported with an empty message.
     */
    public final void reportLoadError(boolean isLaunched, int i, Throwable throwable) {
        Object[] objArr = {new Byte(isLaunched ? (byte) 1 : (byte) 0), new Integer(i), throwable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4a07e53653656c16ab331356ce422e5d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4a07e53653656c16ab331356ce422e5d");
            return;
        }
        reportLoadError(Boolean.valueOf(isLaunched), i, throwable == null ? "" : throwable.toString());
    }

    /**
     * Boxes the flag and forwards the message unchanged, so a null message is passed on as null.
     */
    public final void reportLoadError(boolean isLaunched, int i, String str) {
        Object[] objArr = {new Byte(isLaunched ? (byte) 1 : (byte) 0), new Integer(i), str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a304863e194a66699b64f0e4bacd21c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a304863e194a66699b64f0e4bacd21c3");
            return;
        }
        reportLoadError(Boolean.valueOf(isLaunched), i, str);
    }

    /**
     * Shared path for every reportLoadError overload; the isLaunched tag is written only when the
     * Boolean is non-null.
     */
    private void reportLoadError(Boolean isLaunched, int i, String str) {
        Object[] objArr = {isLaunched, new Integer(i), str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "57f8e911947e44ac93e329a97246059e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "57f8e911947e44ac93e329a97246059e");
            return;
        }
        ReportEvent event = newEvent("msc.load.error.count");
        if (isLaunched != null) {
            event.tag("isLaunched", isLaunched);
        }
        // The event carries the resolved code while LoadErrorCodeCache stores the raw one. For
        // example, code 100 with a message containing "OOM" is sent as 112003 but cached as 100
        // for the runtime's app ID.
        event.tag("errorCode", Integer.valueOf(resolveErrorCode(i, str))).tag("errorMessage", str).send();
        EngineContext runtime = getRuntime();
        if (runtime != null) {
            LoadErrorCodeCache.getInstance().addErrorCode(runtime.getAppId(), i);
        }
    }

    /**
     * A null exception gives -1; otherwise the exception's code is resolved against its message,
     * so a recognised message replaces the code.
     */
    public static int getErrorCode(AppLoadException appLoadException) {
        Object[] objArr = {appLoadException};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "201ee543c224125eef9419b70c3d4668", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "201ee543c224125eef9419b70c3d4668")).intValue();
        } else if (appLoadException == null) {
            return -1;
        } else {
            return resolveErrorCode(appLoadException.getErrorCode(), appLoadException.getMessage());
        }
    }

    // maps known error messages to dedicated error codes
    private static int resolveErrorCode(int i, String str) {
        Object[] objArr = {Integer.valueOf(i), str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7a583948cecad35db212c26da534dcf6", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7a583948cecad35db212c26da534dcf6")).intValue();
        } else if (str == null) {
            return i;
        } else {
            // The checks run in order and the first match wins, so a message containing both "OOM"
            // and "task is nonexistent" gives 112003; an unmatched message keeps the given code.
            if (str.contains("OOM")) {
                return 112003;
            }
            if (str.contains("checkUpdate mscApps is empty")) {
                return 106998;
            }
            if (str.contains("task is nonexistent")) {
                return 112004;
            }
            return i;
        }
    }

    /**
     * Returns null, not false, when the runtime is gone, so callers can tell an unknown launch
     * state apart from "not launched".
     */
    private Boolean getIsLaunched() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "327dd097f34e29712f3abc91d93a9687", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "327dd097f34e29712f3abc91d93a9687");
        } else if (this.runtimeRef == null) {
            return null;
        } else {
            EngineContext engineContext = this.runtimeRef.get();
            if (engineContext == null) {
                return null;
            }
            return engineContext.isLaunched;
        }
    }

    /**
     * Stores the current wall-clock time in milliseconds under the key and logs it. The context is
     * used only for the log's runtime and app IDs, but it must be non-null; an existing entry for
     * the key is overwritten.
     */
    public final void recordCurrentTime(String str, @NonNull EngineContext engineContext) {
        Object[] objArr = {str, engineContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1c374fe855294c190f7155b082795517", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1c374fe855294c190f7155b082795517");
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        ReporterLogger.debug("MMPStatics", engineContext.runtimeId, engineContext.getAppId(), "key: " + str + " currTime:" + currentTimeMillis);
        this.timestamps.put(str, Long.valueOf(currentTimeMillis));
    }

    /**
     * Same as recordCurrentTime but with a time supplied by the caller; create uses it to seed
     * "T2" from the environment tag.
     */
    private void recordTime(String str, long time, @NonNull EngineContext engineContext) {
        Object[] objArr = {str, new Long(time), engineContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1a9c97f33c624118790da9e8343a6b7b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1a9c97f33c624118790da9e8343a6b7b");
            return;
        }
        ReporterLogger.debug("MMPStatics", engineContext.runtimeId, engineContext.getAppId(), "key: " + str + " time:" + time);
        this.timestamps.put(str, Long.valueOf(time));
    }

    private ConcurrentHashMap<String, Long> getTimestamps() {
        return this.timestamps;
    }

    /**
     * Reads 0 when "Launch" was never recorded, so callers cannot tell a missing stage from a zero
     * time.
     */
    private long getLaunchTime() {
        Long time = this.timestamps.get("Launch");
        if (time != null) {
            return time.longValue();
        }
        return 0;
    }

    /**
     * Returns the "T2" time seeded by create, or 0 when the environment tag was not a Long.
     */
    private long getT2Time() {
        Long time = this.timestamps.get("T2");
        if (time != null) {
            return time.longValue();
        }
        return 0;
    }

    private void reportWebViewCreateAfterDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "76cc8174c9005d507f5723197416fa58", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "76cc8174c9005d507f5723197416fa58");
        } else {
            newEvent("msc.webview.create.after.destroy.count").send();
        }
    }

    /**
     * Sends a timeout event only when the runtime is reachable and the AppLoader reports at least
     * one task past MSCConfig.getLoadTaskTimeout; otherwise nothing is sent.
     */
    public final void reportLoadTaskTimeout(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b50e06bf86dcc73e867c5c525bcc207b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b50e06bf86dcc73e867c5c525bcc207b");
            return;
        }
        EngineContext runtime = getRuntime();
        if (runtime != null) {
            ReportEvent event = newEvent("msc.load.task.timeout");
            List<String> timeoutTasks = runtime.getModule(AppLoader.class).getTimeoutTasks(MSCConfig.getLoadTaskTimeout());
            if (timeoutTasks != null && !timeoutTasks.isEmpty()) {
                // a single timed-out task gets a task-specific error code
                int errorCode = 109099;
                // Several timed-out tasks, or one task with an unlisted name, keep 109099. For
                // example, ["FetchMetaInfo"] gives 106099, while ["FetchBasePackage",
                // "FetchMetaInfo"] gives 109099.
                if (timeoutTasks.size() == 1) {
                    String taskName = timeoutTasks.get(0);
                    if (TextUtils.equals(taskName, "FetchBasePackage")) {
                        errorCode = 104099;
                    } else if (TextUtils.equals(taskName, "FetchBuzPkgTask")) {
                        errorCode = 107099;
                    } else if (TextUtils.equals(taskName, "FetchSubBuzPkgTask")) {
                        errorCode = 108099;
                    } else if (TextUtils.equals(taskName, "FetchMetaInfo")) {
                        errorCode = 106099;
                    }
                }
                event.tag("errorCode", Integer.valueOf(errorCode));
                // Page tags are added only for a non-empty path: the raw path plus the form
                // returned by PathUtils.getPurePath.
                if (!TextUtils.isEmpty(str)) {
                    event.tag("pagePath", str);
                    event.tag("purePath", PathUtils.getPurePath(str));
                }
                // The full list of timed-out task names is attached, so several timeouts can still
                // be told apart after the code falls back to 109099.
                event.tag("timeoutTasks", timeoutTasks);
                event.send();
            }
        }
    }

    /**
     * Chainable setters for business and keep-alive timings; nothing in this class resets these
     * values once set.
     */
    public final AppLaunchReporter setBizStartTime(long time) {
        Object[] objArr = {new Long(time)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2c7dea8ce549263eebdf9c49892f11e8", 4611686018427387904L)) {
            return (AppLaunchReporter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2c7dea8ce549263eebdf9c49892f11e8");
        }
        this.bizStartTime = time;
        return this;
    }

    public final AppLaunchReporter setKeepAliveStartTime(long time) {
        Object[] objArr = {new Long(time)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "047ec3dd7894612ba039895e58c1bdcb", 4611686018427387904L)) {
            return (AppLaunchReporter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "047ec3dd7894612ba039895e58c1bdcb");
        }
        this.keepAliveStartTime = time;
        return this;
    }

    public final AppLaunchReporter setBizEndTime(long time) {
        Object[] objArr = {new Long(time)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1cc38a4cdb6a39b19ce3d7a17e627311", 4611686018427387904L)) {
            return (AppLaunchReporter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1cc38a4cdb6a39b19ce3d7a17e627311");
        }
        this.bizEndTime = time;
        return this;
    }

    public final AppLaunchReporter setJsLoadTime(long time) {
        Object[] objArr = {new Long(time)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7579f865143e1aff76e1b287c4eabba3", 4611686018427387904L)) {
            return (AppLaunchReporter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7579f865143e1aff76e1b287c4eabba3");
        }
        this.jsLoadTime = time;
        return this;
    }

    /**
     * Stores the given memory value unchanged; reportEnterKeepAlive does not read it and uses the
     * context's own start snapshot instead.
     */
    public final AppLaunchReporter setLibcMemory(long memory) {
        Object[] objArr = {new Long(memory)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "51e048deed9e4f9df0829fb1688f4749", 4611686018427387904L)) {
            return (AppLaunchReporter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "51e048deed9e4f9df0829fb1688f4749");
        }
        this.libcMemory = memory;
        return this;
    }

    private long getBizStartTime() {
        return this.bizStartTime;
    }

    private long getBizEndTime() {
        return this.bizEndTime;
    }

    private long getLibcMemory() {
        return this.libcMemory;
    }

    /**
     * For a non-null runtime, sends at once the libc and Java memory recorded on the context at
     * start next to readings taken now, together with the current business-preload and keep-alive
     * counts and their configured limits. A null runtime sends nothing.
     */
    private void reportEnterKeepAlive(EngineContext engineContext) {
        Object[] objArr = {engineContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "54cce198e69383c372ef051e401d2f40", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "54cce198e69383c372ef051e401d2f40");
            return;
        }
        if (engineContext != null) {
            long libcMemoryEnd = ResourceMemoryUtils.getAppLibcMemByte();
            long javaMemoryEnd = ResourceMemoryUtils.getAppUsedJavaMemByte();
            newEvent("msc.app.enter.keepAlive.count").tag("mscAppId", engineContext.getAppId()).tag("libcMem_b", Long.valueOf(engineContext.libcMemoryAtStart)).tag("libcMem_e", Long.valueOf(libcMemoryEnd)).tag("JavaMem_b", Long.valueOf(engineContext.javaMemoryAtStart)).tag("JavaMem_e", Long.valueOf(javaMemoryEnd)).tag("keepAliveMaxTime", Long.valueOf(MSCConfig.getKeepAliveMaxTime())).tag("currentBizPreloadCount", Integer.valueOf(ActiveRuntimeHolder.getBizPreloadRuntimes().size())).tag("currentKeepAliveCount", Integer.valueOf(ActiveRuntimeHolder.getKeepAliveCount())).tag("bizPreloadMaxCount", Integer.valueOf(MSCHornPreloadConfig.getInstance().config.preloadAppLimitCount)).tag("keepAliveMaxCount", Integer.valueOf(ActiveRuntimeHolder.getKeepAliveMaxCount())).sendDirectly();
        }
    }

    /**
     * A null context gives null, which turns the static addFile and addFiles helpers into no-ops;
     * otherwise the context's own reporter field is returned, which may also be null.
     */
    private static AppLaunchReporter getReporter(EngineContext engineContext) {
        Object[] objArr = {engineContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b91071041bed01b55f0e26f46f237842", 4611686018427387904L)) {
            return (AppLaunchReporter) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b91071041bed01b55f0e26f46f237842");
        }
        if (engineContext != null) {
            return engineContext.reporter;
        }
        return null;
    }
}

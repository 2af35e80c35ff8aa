/*
 * Starts a remote data prefetch for the launch page by adding an entry to the engine's
 * PrefetchCache module. It uses the AppMetaInfoTask result for package info and the PathCheckTask
 * or SetLaunchPathTask result for the page path, falling back to the package's entry path. Missing
 * inputs or a missing module are only logged. The task always returns an already-completed future,
 * so prefetch problems never fail the launch.
 */
package com.meituan.msc.modules.apploader.launchtasks;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.aov_task.context.TaskContext;
import com.meituan.msc.common.aov_task.task.AsyncTask2;
import com.meituan.msc.common.aov_task.task.TaskHandle;
import com.meituan.msc.common.config.MSCConfig;
import com.meituan.msc.common.support.java.util.concurrent.CompletableFuture;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.engine.dataprefetch.PrefetchCache;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.update.bean.AppPackageInfo;

/**
 * 远程数据预拉取任务，依赖于应用配置下载结束，和页面路径寻址结束
 *
 */
public class DataPrefetchTask extends AsyncTask2<Void> {

    static {
        Paladin.record(2493714751473466565L);
    }

    /**
     * The constructor always overwrites the default of -1. The value, together with maxAge and
     * forceRefresh, goes unchanged to PrefetchCache.insertEntry.
     */
    public int prefetchType = -1;
    public long maxAge;
    public boolean forceRefresh;

    public EngineContext engine;

    public DataPrefetchTask(@NonNull EngineContext engine, int prefetchType, long maxAge, boolean forceRefresh) {
        super("DataPrefetchTask");
        this.engine = engine;
        this.prefetchType = prefetchType;
        this.maxAge = maxAge;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final CompletableFuture<Void> execute(final TaskContext context) {
        // findTask returns null when AppMetaInfoTask is not registered in this context, and then
        // the task skips the prefetch.
        final TaskHandle<?> appMetaInfoHandle = context.findTask(AppMetaInfoTask.class);
        AppPackageInfo appPackageInfo = null;
        if (appMetaInfoHandle != null) {
            appPackageInfo = context.getResult((AppMetaInfoTask) appMetaInfoHandle);
        }
        ReporterLogger.log("MSCDynamicDataPrefetch", "start run DataPrefetchTask");
        // A missing package info or config package ends the task after logging. The second log
        // marks the case where the package info exists but its config package is null.
        if (appPackageInfo == null || appPackageInfo.getConfigPackage() == null) {
            ReporterLogger.log("MSCDynamicDataPrefetch", "appMetaInfoWrapper or getConfigPackage() is null");
            if (appPackageInfo != null) {
                ReporterLogger.log("MSCDynamicDataPrefetch", "getConfigPackage() is null");
            }
        } else {
            PrefetchCache prefetchCache = engine.getModule(PrefetchCache.class);
            if (prefetchCache != null) {
                String path = null;
                // The upstream path task is looked up, not assumed; if it is absent, path stays
                // null and the entry-path fallback below applies.
                if (MSCConfig.usePathCheckTask()) {
                    TaskHandle<?> pathCheckTask = context.findTask(PathCheckTask.class);
                    if (pathCheckTask != null) {
                        path = context.getResult((PathCheckTask) pathCheckTask);
                    }
                } else {
                    TaskHandle<?> setLaunchPathTask = context.findTask(SetLaunchPathTask.class);
                    if (setLaunchPathTask != null) {
                        path = context.getResult((SetLaunchPathTask) setLaunchPathTask);
                    }
                }
                // Example: if SetLaunchPathTask produced "" or was not found, the prefetch is
                // keyed by the package's entry path.
                if (TextUtils.isEmpty(path)) {
                    path = appPackageInfo.getEntryPath();
                }
                prefetchCache.insertEntry(path, prefetchType, maxAge, forceRefresh);
            } else {
                ReporterLogger.log("MSCDynamicDataPrefetch", "DataPrefetchModule is null");
            }
        }
        // The future completes with null on every branch, including the ones that skipped the
        // prefetch.
        return CompletableFuture.completedFuture(null);
    }
}

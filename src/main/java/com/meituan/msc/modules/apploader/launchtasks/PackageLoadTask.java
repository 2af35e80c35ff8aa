/*
 * Downloads a code package through the engine's PackageUpdater and returns a future that resolves
 * to the loaded package list. A callback drives the future. Each loaded package is either deleted,
 * when a local check applies and it was freshly downloaded, or, if it is the main package, used to
 * initialise custom and MSI config and checked for local validity. When all packages are loaded,
 * the runtime is marked ready and an "AllPackagesReadyForLaunch" event is published. The future
 * completes only if config initialisation succeeds. A failure completes it exceptionally with the
 * updater's exception, and a cancellation completes it with error code 107000.
 */
package com.meituan.msc.modules.apploader.launchtasks;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.dio.easy.DioFile;
import com.meituan.met.mercury.load.core.DDResource;
import com.meituan.msc.common.aov_task.context.TaskContext;
import com.meituan.msc.common.aov_task.context.TaskEventContext;
import com.meituan.msc.common.aov_task.task.AsyncTask2;
import com.meituan.msc.common.support.java.util.concurrent.CompletableFuture;
import com.meituan.msc.common.utils.AppInfoProvider;
import com.meituan.msc.common.utils.PackageUtils;
import com.meituan.msc.modules.apploader.AppLoadModule;
import com.meituan.msc.modules.apploader.events.AppLoadException;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.engine.MSCHornRollbackConfig;
import com.meituan.msc.modules.engine.RuntimeServiceHolder;
import com.meituan.msc.modules.manager.KeyValue2;
import com.meituan.msc.modules.msi.MsiModule;
import com.meituan.msc.modules.preload.MSCHornPreloadConfig;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.service.ScriptService;
import com.meituan.msc.modules.update.PackageLoadReporter;
import com.meituan.msc.modules.update.PackageUpdateCallback;
import com.meituan.msc.modules.update.PackageUpdater;
import com.meituan.msc.modules.update.bean.PackageInfoWrapper;

import java.util.List;

/**
 * 执行加载 代码包的任务
 */
public class PackageLoadTask extends AsyncTask2<List<PackageInfoWrapper>> {

    static {
        Paladin.record(4121652727537068215L);
    }

    /**
     * The three-argument constructor passes -1 here. The value is handed straight to
     * downloadPackage.
     */
    public long timeout;
    /**
     * Every constructor sets this to false. When it is true, onAllPackagesLoaded skips the
     * runtime-ready flag, the launch event and the request-config update.
     */
    public boolean preloadOnly;
    public String packageName;
    public EngineContext engine;
    public String tag;

    public PackageLoadTask(@NonNull EngineContext engine, String tag, String packageName) {
        this(engine, tag, packageName, -1L);
    }

    public PackageLoadTask(@NonNull EngineContext engine, String tag, String packageName,
            long timeout) {
        super(tag);
        this.preloadOnly = false;
        this.engine = engine;
        this.packageName = packageName;
        this.timeout = timeout;
        // The hex hashCode suffix separates log lines from different instances that share a name;
        // the unsuffixed name goes to super.
        this.tag = tag + "@" + Integer.toHexString(hashCode());
    }

    /**
     * Returns null in this class, and execute passes the value as the appId argument to
     * downloadPackage.
     */
    public String getAppId(TaskContext context) {
        return null;
    }

    @Override
    public final void onEvent(TaskEventContext e) {

    }

    @Override
    public final CompletableFuture<List<PackageInfoWrapper>> execute(TaskContext context) {
        final String appId = getAppId(context);
        final CompletableFuture<List<PackageInfoWrapper>> result = new CompletableFuture<>();

        // The future is finished only from the callbacks below, so it stays pending until
        // PackageUpdater reports loaded, failed or canceled.
        engine.getModule(PackageUpdater.class).downloadPackage(appId, packageName, timeout,
                new PackageUpdateCallback() {

                    @Override
                    public final void onAllPackagesLoaded(List<PackageInfoWrapper> packages) {
                        if (!preloadOnly) {
                            // Inside this branch !preloadOnly is always true, so the runtime is
                            // always marked package-ready here.
                            engine.getModule(RuntimeServiceHolder.class).setPackageReady(!preloadOnly);
                            engine.publishEvent(new KeyValue2("AllPackagesReadyForLaunch", packages));
                            AppInfoProvider.getInstance().updateRequestConfig(engine.updateInfo);
                        }
                        // initConfig also runs for the main package in onPackageLoaded, so on
                        // success it can run twice. On failure, it has already completed the
                        // future exceptionally, so nothing is completed here.
                        boolean success = initConfig();
                        ReporterLogger.log(tag, "onAllPackageLoaded", success);
                        if (success) {
                            result.complete(packages);
                        }
                    }

                    // Custom config is set up before MSI config. Any exception from either step is
                    // recorded, turned into an AppLoadException with code 109000 and passed to
                    // onPackageLoadFailed, which fails the future.
                    private boolean initConfig() {
                        try {
                            // 初始化自定义config
                            engine.appConfigModule.initCustomConfig();

                            // 初始化Msi配置
                            engine.getModule(MsiModule.class).initMsiConfig();

                            return true;
                        } catch (Exception e) {
                            ScriptService.recordError("initConfig", engine.updateInfo.getAppId());
                            onPackageLoadFailed("initConfigError",
                                    new AppLoadException(109000, "initConfigError"));
                            // A rollback flag picks between the plain load-error report and the
                            // runtime-state-aware one; both use code 109000 and the original
                            // exception.
                            if (MSCHornRollbackConfig.getConfig().rollbackLoadErrorReportFix) {
                                engine.loadReporter.reportLoadError(109000, e);
                            } else {
                                engine.loadReporter.reportRuntimeLoadError(engine.getRuntimeState(), 109000, e);
                            }
                            ReporterLogger.logError(tag, e, "initConfigError");
                            return false;
                        }
                    }

                    @Override
                    public final void onPackageLoaded(PackageInfoWrapper packageInfo) {
                        // When the app loader asks for a local check, a freshly downloaded package
                        // is deleted from disk. Only a package that is not deleted here and is the
                        // main package gets config initialisation and the validity check.
                        boolean checkLocal = engine.getModule(AppLoadModule.class).shouldCheckLocal();
                        if (checkLocal && packageInfo.isDownloaded()) {
                            PackageUtils.deletePackage(packageInfo.getPackagePath());
                        } else if (packageInfo.isMainPackage()) {
                            initConfig();
                            checkPackageInvalidAndReport(packageInfo);
                        }
                    }

                    private void checkPackageInvalidAndReport(@NonNull PackageInfoWrapper packageInfo) {
                        // The check runs only when the preload config enables it and the package
                        // has a DDResource.
                        if (!MSCHornPreloadConfig.isPackageCheckEnabled()) {
                            return;
                        }
                        ReporterLogger.log(tag, "checkPackageInvalidAndReport");
                        DDResource resource = packageInfo.ddResource;
                        if (resource == null) {
                            return;
                        }
                        boolean fileExists = false;
                        boolean localCacheValid = false;
                        DioFile dioFile = new DioFile(resource.getLocalPath());
                        // Cache validity is only queried when the file exists. Example: an
                        // existing file with an invalid cache gives setLocalState(true, false) and
                        // a report with fileExists true, while a missing file gives (false,
                        // false).
                        if (dioFile.exists()) {
                            fileExists = true;
                            localCacheValid = resource.isLocalCacheValid();
                        }
                        packageInfo.setLocalState(fileExists, localCacheValid);
                        if (!fileExists || !localCacheValid) {
                            // 需要统计
                            PackageLoadReporter.Companion.getInstance().reportInvalidPackage(packageInfo, fileExists);
                        }
                    }

                    @Override
                    public final void onPackageLoadFailed(String reason, Exception ex) {
                        ReporterLogger.log(tag, "onPackageLoadFailed");
                        // The exception goes to the future unchanged, so callers get whatever type
                        // PackageUpdater or initConfig supplied.
                        result.completeExceptionally(ex);
                    }

                    @Override
                    public final void onPackageLoadCanceled() {
                        ReporterLogger.log(tag, "onPackageLoadCanceled");
                        // Cancellation becomes error code 107000 with no cause, so
                        // getDDPhaseData() on this exception returns null.
                        result.completeExceptionally(new AppLoadException(107000, "download cancel", null));
                    }
                });
        return result;
    }
}

/*
 * Sends a page-preload notice for the launch entry page to the app listener, on a newly created
 * single-thread executor, and returns the future at once. The work is skipped unless preloading is
 * enabled or a rollback switch bypasses that check. The entry path comes from PathCheckTask or
 * SetLaunchPathTask, depending on config, and falls back to the root path. Package details come
 * from AppMetaInfoTask; if that task is absent, the future completes without sending. On success,
 * engine.pagePreloadSent is set. Any Throwable fails the future.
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
import com.meituan.msc.common.utils.JsonUtils2;
import com.meituan.msc.modules.api.legacy.appstate.AppStateModule2;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.engine.MSCHornRollbackConfig;
import com.meituan.msc.modules.page.render.RendererType;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.update.bean.AppPackageInfo;
import com.meituan.msc.util.perf.PerfTracer2;
import com.sankuai.android.jarvis.Jarvis;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class ServicePreInitTask extends AsyncTask2<Void> {
    static {
        Paladin.record(540318532299177516L);
    }

    public static final String taskName = "ServicePreInitTask";
    public EngineContext engine;
    public Boolean preInit;

    public ServicePreInitTask(@NonNull EngineContext engine, Boolean preInit) {
        super(taskName);
        this.engine = engine;
        this.preInit = preInit;
    }

    @Override
    public final CompletableFuture<Void> execute(final TaskContext taskContext) {
        final CompletableFuture<Void> future = new CompletableFuture<>();
        // A new executor is created on each execute call, and the caller gets the future before
        // the body has run.
        ExecutorService singleThreadExecutor = Jarvis.newSingleThreadExecutor("MSC-Launch-ServicePreInit");
        singleThreadExecutor.submit(new Runnable() {
            @Override
            public void run() {
                // Any Throwable thrown below is caught and turned into an exceptional completion
                // of the future, so it does not escape on the executor thread.
                try {
                // Skip the preload unless the app enables it, or the rollback switch bypasses the check
                if (!(MSCHornRollbackConfig.isRollbackAppPreloadCheck() || engine.appConfigModule.isAppPreloadEnabled())) {
                    future.complete(null);
                    return;
                }

                PerfTracer2.begin(taskName);
                String path = "";
                RendererType rendererType = RendererType.WEBVIEW;
                // The config decides which task's result supplies the path, and only that task is
                // consulted. If it is not in the context, the path stays empty.
                if (MSCConfig.enablePathCheckTask()) {
                    TaskHandle<?> pathCheckTaskHandle = taskContext.findTask(PathCheckTask.class);
                    if (pathCheckTaskHandle != null) {
                        path = taskContext.getTaskResult((PathCheckTask) pathCheckTaskHandle);
                    }
                } else {
                    TaskHandle<?> setLaunchPathTaskHandle = taskContext.findTask(SetLaunchPathTask.class);
                    if (setLaunchPathTaskHandle != null) {
                        path = taskContext.getTaskResult((SetLaunchPathTask) setLaunchPathTaskHandle);
                    }
                }
                // Both a null and an empty path fall back to the configured root path.
                if (TextUtils.isEmpty(path)) {
                    path = engine.launchConfig.getRootPath();
                }

                // The renderer is chosen per path, after the fallback, so the root path's renderer
                // applies when no launch path was found.
                rendererType = engine.launchConfig.getRendererType(path);
                TaskHandle<?> fetchMetaInfoTaskHandleTaskHandle = taskContext.findTask(AppMetaInfoTask.class);
                // Without package metadata there is nothing to send. The trace is ended here to
                // pair with begin, and the task still completes normally.
                if (fetchMetaInfoTaskHandleTaskHandle == null) {
                    ReporterLogger.d(taskName, "fetchMetaInfoTask is null");
                    PerfTracer2.end(taskName);
                    future.complete(null);
                    return;
                }
                AppPackageInfo appPackageInfo = taskContext.getTaskResult((AppMetaInfoTask) fetchMetaInfoTaskHandleTaskHandle);
                AppStateModule2 appStateModule = engine.getModule(AppStateModule2.class);
                Map<String, Object> preloadParams = new HashMap<>();
                preloadParams.put("path", path); // 小程序跳转的入口页path
                // Every renderer type other than WEBVIEW is reported as native.
                preloadParams.put("engineType", rendererType == RendererType.WEBVIEW ? "webview" : "native");
                preloadParams.put("isTab", engine.appConfigModule.isTabPage(path));
                preloadParams.put("appId", appPackageInfo.metaInfo.getAppId());
                preloadParams.put("appName", appPackageInfo.getAppName());
                preloadParams.put("version", appPackageInfo.metaInfo.getVersion());
                preloadParams.put("buildId", appPackageInfo.metaInfo.getBuildId());
                preloadParams.put("publishId", appPackageInfo.metaInfo.getPublishId());
                preloadParams.put("openType", "appLaunch");
                // The map is serialized to a JSON string and passed to onPagePreload.
                String preloadParamsParam = JsonUtils2.toJson(preloadParams).toString();
                appStateModule.getAppListener().onPagePreload(preloadParamsParam);
                // This flag is set only after the listener call returns without throwing.
                engine.pagePreloadSent = true;
                ReporterLogger.d(taskName, "AppListener-onPagePreload sent");
                PerfTracer2.end(taskName);
                future.complete(null);
                } catch (Throwable t) {
                    future.completeExceptionally(t);
                }
            }
        });
        return future;
    }
}

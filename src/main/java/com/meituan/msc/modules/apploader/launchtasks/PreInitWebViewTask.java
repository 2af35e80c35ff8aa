/*
 * Resolves the launch page path and, if that page renders through a WebView, asks the engine's
 * page manager to preload it. The path comes from PathCheckTask when MSCConfig enables path
 * checking, otherwise from SetLaunchPathTask, read from the shared TaskContext. The returned
 * future is already complete, so tasks that depend on this one do not wait for the preload.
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
import com.meituan.msc.common.utils.DisplayUtils;
import com.meituan.msc.common.utils.PathUtils;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.ReporterLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 提前创建MSCWebViewComponent资源预加载
 */
public final class PreInitWebViewTask extends AsyncTask2<Void> {
    static {
        Paladin.record(1157111275537420268L);
    }

    public final EngineContext engine;

    public final String taskName;

    public PreInitWebViewTask(@NonNull EngineContext engine) {
        super("PreInitWebViewTask");
        // The hex hash code makes log lines from separate instances distinguishable, since every
        // instance shares the same task name passed to super.
        taskName = "RenderPreloadResourceTask@" + Integer.toHexString(this.hashCode());
        this.engine = engine;
    }

    @Override
    public final CompletableFuture<Void> execute(TaskContext taskContext) {
        // Stays null when the chosen path task has no handle in the context, which ends in the
        // logging branch below when normalization yields an empty path.
        String pagePath = null;
        if (MSCConfig.isPathCheckEnabled()) {
            TaskHandle<?> pathCheckTaskTaskHandle = taskContext.getHandle(PathCheckTask.class);
            if (pathCheckTaskTaskHandle != null) {
                pagePath = taskContext.getResult((PathCheckTask) pathCheckTaskTaskHandle);
            }
        } else {
            TaskHandle<?> setLaunchPathTaskTaskHandle = taskContext.getHandle(SetLaunchPathTask.class);
            if (setLaunchPathTaskTaskHandle != null) {
                pagePath = (String) taskContext.getResult((SetLaunchPathTask) setLaunchPathTaskTaskHandle);
            }
        }
        String path = PathUtils.normalizePath(pagePath);
        // A native-rendered page or an empty path gets no preload and is only logged.
        if (TextUtils.isEmpty(path) || !DisplayUtils.isWebViewRender(engine, path)) {
            ReporterLogger.d(taskName, "path empty or isNativeRender");
        } else {
            // The preload call takes a list, so the single path is wrapped in one.
            List<String> pages = new ArrayList<>();
            pages.add(path);
            engine.pageManager.preloadPages(MSCEnvHelper.getContext(), pages, null, false);
        }
        CompletableFuture<Void> future = new CompletableFuture<>();
        future.complete(null);
        return future;
    }
}

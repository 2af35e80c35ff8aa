/*
 * Pre-parses the CSS of the target page for this pageId, but only when the engine has a CSS
 * pre-parse manager and it reports pre-parsing as enabled. The path comes from the PathCheckTask
 * or SetLaunchPathTask result. If that is empty, it falls back to the path in the
 * AppMetaInfoTask's AppPackageInfo. The future is always completed with null before return,
 * whether or not any parsing was requested.
 */
package com.meituan.msc.modules.apploader.launchtasks;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.aov_task.context.TaskContext;
import com.meituan.msc.common.aov_task.task.AsyncTask2;
import com.meituan.msc.common.aov_task.task.TaskHandle;
import com.meituan.msc.common.support.java.util.concurrent.CompletableFuture;
import com.meituan.msc.common.utils.PathUtils;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.page.render.ICssPreParseManager;
import com.meituan.msc.modules.update.bean.AppPackageInfo;

public class PreParseCssTask extends AsyncTask2<Void> {

    static {
        Paladin.record(3654690827121168488L);
    }

    public static final String TAG = "PreParseCssTask";
    @NonNull
    public EngineContext engine;
    public int pageId;

    public PreParseCssTask(@NonNull EngineContext engine, int pageId) {
        super(TAG);
        this.engine = engine;
        this.pageId = pageId;
    }

    @Override
    public final CompletableFuture<Void> execute(TaskContext taskContext) {
        CompletableFuture<Void> future = new CompletableFuture<>();

        // A null manager or disabled pre-parse skips straight to completing the future.
        ICssPreParseManager cssPreParseManager = engine.getCssPreParseManager();
        if (cssPreParseManager != null && cssPreParseManager.isPreParseEnabled()) {
            String pagePath = getTargetPath(taskContext);
            // Only feeds the debug log, recording whether the path came from the app package info
            // fallback rather than a launch path task.
            boolean fixed = false;
            if (TextUtils.isEmpty(pagePath)) {
                // Fallback runs only for a null or empty launch path, and only if AppMetaInfoTask
                // is registered and produced a non-null result.
                TaskHandle<?> appMetaInfoTaskH = taskContext.getHandle(AppMetaInfoTask.class);
                if (appMetaInfoTaskH != null) {
                    AppPackageInfo appPackageInfo = taskContext.getResult((AppMetaInfoTask) appMetaInfoTaskH);
                    if (appPackageInfo != null) {
                        pagePath = appPackageInfo.getPath();
                        fixed = true;
                    }
                }
            }

            Log.d(TAG, "executeTaskAsync() called with: targetPath = [" + pagePath + "], fixed = [" + fixed + "]");
            // The path may still be empty here when no fallback was available, and the call is
            // made anyway.
            cssPreParseManager.preParseAtStage(PathUtils.normalizePath(pagePath), pageId);
        }
        future.complete(null);
        return future;
    }

    /**
     * Unlike the other launch tasks, this ignores MSCConfig and prefers the PathCheckTask handle
     * whenever one exists. It uses SetLaunchPathTask only as a second choice and returns null when
     * neither handle is registered.
     */
    private String getTargetPath(TaskContext taskContext) {
        TaskHandle pathCheckTaskH = taskContext.getHandle(PathCheckTask.class);
        if (pathCheckTaskH == null) {
            pathCheckTaskH = taskContext.getHandle(SetLaunchPathTask.class);
        }
        if (pathCheckTaskH == null) {
            return null;
        }
        return (String) taskContext.getResult(pathCheckTaskH);
    }
}

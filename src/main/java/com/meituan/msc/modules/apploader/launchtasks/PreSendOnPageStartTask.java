/*
 * Fires the onPageStart event early on the renderer already created for the launch page. It needs
 * the AppMetaInfoTask handle, then takes the launch path from PathCheckTask or SetLaunchPathTask
 * depending on MSCConfig. It falls back to the app package path when that path is empty. The
 * normalized path is looked up in the page manager, and only an MSCWebViewRenderer is touched.
 * Every exit returns an already-completed future, so missing inputs silently end the task instead
 * of failing it.
 */
package com.meituan.msc.modules.apploader.launchtasks;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.aov_task.context.TaskContext;
import com.meituan.msc.common.aov_task.task.AsyncTask2;
import com.meituan.msc.common.aov_task.task.TaskHandle;
import com.meituan.msc.common.config.MSCConfig;
import com.meituan.msc.common.support.java.util.concurrent.CompletableFuture;
import com.meituan.msc.common.utils.PathUtils;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.page.render.BaseRenderPage;
import com.meituan.msc.modules.page.render.webview.MSCWebViewRenderer;
import com.meituan.msc.modules.update.bean.AppPackageInfo;

/**
 * 提前触发 WebViewComponent.onPageStart 事件
 */
public final class PreSendOnPageStartTask extends AsyncTask2<Void> {

    static {
        Paladin.record(-1672739154104720174L);
    }

    public final EngineContext engine;

    public PreSendOnPageStartTask(EngineContext engine) {
        super("PreSendOnPageStart");
        this.engine = engine;
    }

    @Override
    public final CompletableFuture<Void> execute(TaskContext taskContext) {
        // Without an AppMetaInfoTask handle the task does nothing, even if a launch path is
        // available.
        TaskHandle<?> appMetaInfoTaskH = taskContext.getHandle(AppMetaInfoTask.class, false);
        if (appMetaInfoTaskH == null) {
            return CompletableFuture.completedFuture(null);
        }
        // The package info may be null, and it is used only as the fallback path source.
        AppPackageInfo appPackageInfo = taskContext.getResult((AppMetaInfoTask) appMetaInfoTaskH);
        String pagePath;
        // The handle of whichever path task this configuration selects must exist, otherwise the
        // task returns before any page lookup.
        if (MSCConfig.isPathCheckEnabled()) {
            TaskHandle<?> pathCheckTaskH = taskContext.getHandle(PathCheckTask.class);
            if (pathCheckTaskH == null) {
                return CompletableFuture.completedFuture(null);
            }
            pagePath = taskContext.getResult((PathCheckTask) pathCheckTaskH);
        } else {
            TaskHandle<?> setLaunchPathTaskH = taskContext.getHandle(SetLaunchPathTask.class);
            if (setLaunchPathTaskH == null) {
                return CompletableFuture.completedFuture(null);
            }
            pagePath = taskContext.getResult((SetLaunchPathTask) setLaunchPathTaskH);
        }
        // An empty launch path such as "" is replaced by the package path, but only when package
        // info is present.
        if (TextUtils.isEmpty(pagePath) && appPackageInfo != null) {
            pagePath = appPackageInfo.getPath();
        }

        if (TextUtils.isEmpty(pagePath)) {
            return CompletableFuture.completedFuture(null);
        }

        String path = PathUtils.normalizePath(pagePath);
        // Any page type other than MSCWebViewRenderer, including a null result, is left untouched.
        BaseRenderPage page = engine.pageManager.getPage(path);
        if (page instanceof MSCWebViewRenderer) {
            MSCWebViewRenderer renderer = (MSCWebViewRenderer) page;
            // The flag is set whether or not the WebView is attached, while the immediate dispatch
            // below happens only for an attached one.
            renderer.sendOnPageStart = true;
            if (renderer.webViewAttached) {
                // Receives the path as resolved, not the normalized form used for the page lookup.
                renderer.dispatchOnPageStart(pagePath);
            }
        }

        return CompletableFuture.completedFuture(null);
    }
}

/*
 * Launch task that may start injecting the WebView base package. execute reads the PackageInfoTask
 * result from the task context, so that task's result must be available first. Both branches shown
 * complete the returned future with that same package info. When both preload switches are on,
 * preloadUnconditionally completes the future before handing the package to the engine's WebView
 * preloader, so the launch chain does not wait for the injection; the outcome arrives later
 * through WebViewPreloadTask$1.
 */
package com.meituan.msc.modules.apploader.launchtasks;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.aov_task.context.TaskContext;
import com.meituan.msc.common.aov_task.task.AsyncTask2;
import com.meituan.msc.common.support.java.util.concurrent.CompletableFuture;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.preload.MSCHornPreloadConfig;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.update.bean.PackageInfoWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WebViewPreloadTask extends AsyncTask2<PackageInfoWrapper> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Engine whose webViewPreloader does the injection and whose errorReporter
     * WebViewPreloadTask$1 uses when the injection fails.
     */
    public EngineContext engine;

    static {
        Paladin.record(7473276017547849254L);
    }

    public WebViewPreloadTask(@NonNull EngineContext engineContext) {
        super("WebViewPreloadBaseTask");
        this.engine = engineContext;
    }

    @Override
    public final CompletableFuture<PackageInfoWrapper> execute(TaskContext ctx) {
        ReporterLogger.d("webviewInjectBase", "preloadBasePackage step3 start");
        PackageInfoWrapper pkgInfo = ctx.getResult(PackageInfoTask.class);
        CompletableFuture<PackageInfoWrapper> future = new CompletableFuture<>();
        preloadIfEnabled(pkgInfo, future);
        return future;
    }

    /**
     * 条件判断是否预加载
     */
    private void preloadIfEnabled(PackageInfoWrapper info, CompletableFuture<PackageInfoWrapper> future) {
        Object[] args = {info, future};
        // When PatchProxy reports support for this method, the call is dispatched through it and
        // the body below is skipped, including completing the future.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f5532819b32957e0826374483465e5d6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f5532819b32957e0826374483465e5d6");
            return;
        }
        // Both switches must be on; if either is off, the future completes at once with the
        // unchanged info and nothing is preloaded.
        if (MSCHornPreloadConfig.enableWebViewPreload() && MSCHornPreloadConfig.enablePreloadBasePackage()) {
            preloadUnconditionally(info, future);
        } else {
            future.complete(info);
        }
    }

    private void preloadUnconditionally(@NonNull PackageInfoWrapper pkgInfo,
                                        @NonNull CompletableFuture<PackageInfoWrapper> future) {
        Object[] args = {pkgInfo, future};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b5a3a75840049741c6497baf7122652e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b5a3a75840049741c6497baf7122652e");
            return;
        }
        ReporterLogger.d("webviewInjectBase", "preloadBasePackage step4 start");
        // The task completes right away; the base package is injected in the background
        future.complete(pkgInfo);
        // The callback keeps a reference to this task so that a later failure can be reported
        // through engine.
        engine.webViewPreloader.preloadBasePackage(MSCEnvHelper.getContext(),
                pkgInfo,
                new WebViewPreloadTask$1(this));
    }
}

/*
 * Callback for the base-package preload started by WebViewPreloadTask. On success it logs step 4,
 * marks the first base preload as done in the shared state manager and notifies the preload
 * reporter. On error it reports code 105002 through the owning task's engine error reporter.
 */
package com.meituan.msc.modules.apploader.launchtasks;

import com.meituan.msc.modules.engine.JsEvalCallback;
import com.meituan.msc.modules.engine.MSCHornRollbackConfig;
import com.meituan.msc.modules.page.render.webview.WebViewFirstPreloadStateManager;
import com.meituan.msc.modules.page.render.webview.WebViewPreloadReporter;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;

public final class WebViewPreloadTask$1 implements JsEvalCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owning task, used only in onError to reach its engine's error reporter and app id.
     */
    public final WebViewPreloadTask task;

    public WebViewPreloadTask$1(WebViewPreloadTask webViewPreloadTask) {
        this.task = webViewPreloadTask;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        String result = (String) obj;
        ReporterLogger.d("webviewInjectBase", "preloadBasePackage step4 success");
        WebViewFirstPreloadStateManager.getInstance().markBasePreloaded();
        WebViewPreloadReporter.getInstance().onBasePackagePreloaded();
    }

    @Override
    public final void onError(Exception exc) {
        ReporterLogger.d("webviewInjectBase", "preloadBasePackage step4 exit");
        // The rollback flag chooses between reporting without the app id and reporting with it;
        // the error code is 105002 either way.
        if (MSCHornRollbackConfig.getConfig().rollbackLoadErrorReportFix) {
            this.task.engine.errorReporter.reportError(105002, exc);
        } else {
            this.task.engine.errorReporter.reportAppError(this.task.engine.getAppId(), 105002, exc);
        }
    }
}

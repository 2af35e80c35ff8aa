/*
 * Runnable that pre-parses CSS for a ContainerController's page before rendering. It returns early
 * when either preload-config switch disables or skips pre-parsing, when the app info is not loaded
 * or has no meta info, or when the resolved page renders with WebView. Otherwise it passes the
 * page path to the engine's CSS pre-parse manager, if there is one.
 */
package com.meituan.msc.modules.container;

import com.meituan.msc.modules.page.render.ICssPreParseManager;
import com.meituan.msc.modules.page.render.RendererType;
import com.meituan.msc.modules.preload.MSCHornPreloadConfig;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;

public final class ContainerController$9 implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final ContainerController this$0;

    public ContainerController$9(ContainerController containerController) {
        this.this$0 = containerController;
    }

    @Override
    public final void run() {
        // Only the disable switch logs a reason; the skip switch below returns silently.
        if (MSCHornPreloadConfig.disableCssPreParse()) {
            ReporterLogger.d(this.this$0.tag, "disable pre parse css file");
            return;
        }
        if (MSCHornPreloadConfig.skipCssPreParse()) {
            return;
        }
        // These checks come before resolvePagePath, so the path is resolved only once the app info
        // is loaded and has meta info.
        if (!this.this$0.engineContext.appInfo.isLoaded()) {
            return;
        }
        if (this.this$0.engineContext.appInfo.getMetaInfo() == null) {
            return;
        }
        ContainerController.resolvePagePath(this.this$0);
        // WebView pages are not pre-parsed
        if (this.this$0.engineContext.appInfo.getRendererType(this.this$0.pagePath) == RendererType.WEBVIEW) {
            return;
        }
        ICssPreParseManager manager = this.this$0.engineContext.getCssPreParseManager();
        // A null manager means no pre-parse happens, and nothing is logged.
        if (manager != null) {
            manager.preParse(this.this$0.pagePath);
        }
    }
}

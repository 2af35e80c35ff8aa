/*
 * Reports one "msc.launch.duration.webview.init" metric per WebView initialization. It uses common
 * tags for SDK version and mini-app id, plus per-call tags for process, WebView type, preload
 * states, first-init and foreground status.
 */
package com.meituan.msc.modules.reporter;

import android.os.SystemClock;

import com.meituan.msc.common.process.MSCProcess;
import com.meituan.msc.common.utils.MapBuilder;
import com.meituan.msc.modules.container.state.AppForegroundState;
import com.meituan.msc.modules.container.state.PreloadState;
import com.meituan.msc.modules.page.render.webview.WebViewCacheManager;
import com.meituan.mtwebkit.internal.preload.PreloadCoordinator;

/**
 * Desc: WebView 初始化耗时上报
 *
 */
public final class WebViewInitReporter extends MSCReporter {

    public WebViewInitReporter(String mscAppId) {
        commonTag("sdkVersion", "1.71.3.2-wmsj").commonTag("mscAppId", mscAppId);
    }

    public final void reportInitDuration(WebViewCacheManager.WebViewType webViewType, long realInitDuration, String from, long startTime) {
        boolean isFirstInit;
        // A system-backed MT WebView reads its reuse flag from the CHROME entry, so the two types
        // share one record; other types read their own entry. First init is the negation of that
        // flag.
        if (webViewType == WebViewCacheManager.WebViewType.MT_WEB_VIEW_SYSTEM) {
            isFirstInit = !WebViewCacheManager.reuseCount.get(WebViewCacheManager.WebViewType.CHROME);
        } else {
            isFirstInit = !WebViewCacheManager.reuseCount.get(webViewType);
        }

        MSCProcess currentProcess = MSCProcess.getCurrentProcess();
        String webviewTypeName = ReportConfig2.getWebViewTypeName(webViewType);
        boolean isMTWebViewPreload = PreloadCoordinator.getInstance().closed;
        // The reported value is elapsed time since startTime on the elapsedRealtime clock, so
        // callers must take startTime from that clock. For example, startTime 1000 and now 1250
        // report 250. The caller's realInitDuration only travels as a tag.
        record("msc.launch.duration.webview.init").tags(MapBuilder.of(
                "process", currentProcess == null ? "" : currentProcess.getLogName(),
                "webViewType", webviewTypeName,
                "isPreload", !PreloadState.isNotPreloaded(),
                "isMTWebViewPreload", isMTWebViewPreload,
                "firstInit", isFirstInit,
                "appForeground", AppForegroundState.isForeground(),
                "realInitDuration", realInitDuration,
                "usage", from)).value((double) (SystemClock.elapsedRealtime() - startTime)).send();
    }
}

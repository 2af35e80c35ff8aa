/*
 * Runnable that times a fetch of the default WebView user agent, passes the elapsed milliseconds
 * to the preload reporter, and then marks the user agent as loaded on the cache manager.
 */
package com.meituan.msc.modules.page.render.webview;

import com.meituan.msc.common.executor.TaskExecutor;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.mtwebkit.MTWebSettings;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WebViewCacheManager$2 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final WebViewCacheManager manager;

    public WebViewCacheManager$2(WebViewCacheManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        long startTime = System.currentTimeMillis();
        // The returned user agent is discarded; only the time this call takes is used.
        MTWebSettings.getDefaultUserAgent(MSCEnvHelper.getContext());
        long costTime = System.currentTimeMillis() - startTime;
        WebViewPreloadReporter reporter = WebViewPreloadReporter.getInstance();
        Object[] args = {new Long(costTime)};
        ChangeQuickRedirect redirect = WebViewPreloadReporter.changeQuickRedirect;
        // Robust hotfix dispatch, otherwise report the cost asynchronously
        if (PatchProxy.isSupport(args, reporter, redirect, false, "74aae1344b5f9dcf3701e5dee88a948b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, reporter, redirect, false, "74aae1344b5f9dcf3701e5dee88a948b");
        } else {
            TaskExecutor.execute(new PreloadTask(reporter, costTime));
        }
        // The flag is set after reporting is dispatched on either path, and is never set if
        // getDefaultUserAgent throws.
        WebViewCacheManager.setDefaultUserAgentLoaded(true);
    }
}

/*
 * First stage of a debug preload started by DebugIntentHandler.preloadApp. It is the callback for
 * cleaning the app's existing preload, and on success it starts the actual preload with the
 * arguments it was built with. It then passes itself to PreloadAppResultListener, which reads
 * owner and future from it to finish. A cleaning failure fails the future here, and cancellation
 * completes nothing.
 */
package com.meituan.msc.dev.devtools;

import com.meituan.msc.common.framework.PreloadCallback;
import com.meituan.msc.common.support.java.util.concurrent.CompletableFuture;
import com.meituan.msc.dev.performance.checkupdatemock.CheckUpdateMockManager;
import com.meituan.msc.modules.preload.PreloadManager2;
import com.meituan.msc.util.perf.PerfTracer2;

public final class PreloadAppListener implements PreloadCallback<Void> {
    @Override
    public void onSuccess(Void v) {
        PerfTracer2.begin("preloadApp");
        // The check-update URL is passed as null while check-update mocking is enabled. The trace
        // begun here is ended by PreloadAppResultListener, on success only.
        PreloadManager2.preloadApp(appId, targetPath, preloadWebViewPage, CheckUpdateMockManager.getInstance().enabled ? null : checkUpdateUrl, mscVersion, new PreloadAppResultListener(this));
    }

    @Override
    public void onFail(String json, Exception e) {
        future.completeExceptionally(e);
    }

    @Override
    public void onCancel() { }

    public final DebugIntentHandler owner;
    public final String appId;
    public final String targetPath;
    public final boolean preloadWebViewPage;
    public final String checkUpdateUrl;
    public final String mscVersion;
    /**
     * Shared with PreloadAppResultListener, which completes it with the preload result.
     */
    public final CompletableFuture future;

    public PreloadAppListener(DebugIntentHandler caller,
                              String appId,
                              String targetPath,
                              boolean preloadWebViewPage,
                              String checkUpdateUrl,
                              String mscVersion,
                              CompletableFuture future) {
        this.owner = caller;
        this.appId = appId;
        this.targetPath = targetPath;
        this.preloadWebViewPage = preloadWebViewPage;
        this.checkUpdateUrl = checkUpdateUrl;
        this.mscVersion = mscVersion;
        this.future = future;
    }
}

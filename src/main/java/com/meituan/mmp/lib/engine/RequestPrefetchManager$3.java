/*
 * Timeout guard for a request prefetch. When it runs and the manager reports the prefetch
 * unfinished, it logs an error with the configured timeout and the runtime's status, and then
 * fails the prefetch.
 */
package com.meituan.mmp.lib.engine;

import com.meituan.mmp.lib.trace.TraceLogger;
import com.meituan.mmp.lib.update.MMPAppProp;
import com.meituan.robust.ChangeQuickRedirect;

public final class RequestPrefetchManager$3 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MMPAppProp.ExternalConfig.RequestPrefetchConfig config;
    public final RequestPrefetchManager manager;

    public RequestPrefetchManager$3(RequestPrefetchManager requestPrefetchManager, MMPAppProp.ExternalConfig.RequestPrefetchConfig requestPrefetchConfig) {
        this.manager = requestPrefetchManager;
        this.config = requestPrefetchConfig;
    }

    @Override
    public final void run() {
        // If the prefetch has already finished, the task does nothing. A timeout of 3000 gives the
        // failure reason "timeout: 3000ms".
        if (!this.manager.isPrefetchFinished()) {
            TraceLogger.error("request prefetch timeout: " + this.config.timeout + "ms, " + RequestPrefetchManager.getRuntime(this.manager).getStatusInfo());
            RequestPrefetchManager.failPrefetch(this.manager, "timeout: " + this.config.timeout + "ms");
        }
    }
}

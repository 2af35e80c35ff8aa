/*
 * Deferred task that carries a prefetch config, the request's path, query and scene params, and a
 * start time. When it runs, it calls the manager's static executePrefetch with them.
 */
package com.meituan.mmp.lib.engine;

import com.meituan.mmp.lib.update.MMPAppProp;
import com.meituan.robust.ChangeQuickRedirect;

public final class RequestPrefetchManager$2 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MMPAppProp.ExternalConfig.RequestPrefetchConfig config;
    public final RequestPrefetchParams params;
    /**
     * Captured when the task is built, so executePrefetch gets the original start time rather than
     * the time this task happens to run.
     */
    public final long startTime;
    public final RequestPrefetchManager manager;

    public RequestPrefetchManager$2(RequestPrefetchManager requestPrefetchManager, MMPAppProp.ExternalConfig.RequestPrefetchConfig requestPrefetchConfig, RequestPrefetchParams requestPrefetchParams, long j) {
        this.manager = requestPrefetchManager;
        this.config = requestPrefetchConfig;
        this.params = requestPrefetchParams;
        this.startTime = j;
    }

    @Override
    public final void run() {
        RequestPrefetchManager.executePrefetch(this.manager, this.config, this.params, this.startTime);
    }
}

/*
 * Runnable that runs a bundle on whatever thread executes it, handing the captured run data and
 * offline source to RecceContext.runBundleOnCurrentThread.
 */
package com.meituan.android.recce.context;

import com.meituan.android.recce.offline.ResourceReadyCallback.RecceOfflineSource;
import com.meituan.robust.ChangeQuickRedirect;

public final class OfflineReadyTask implements Runnable {

    public final RecceContext context;
    public final HostRunData runData;
    public final RecceOfflineSource source;

    private OfflineReadyTask(RecceContext context,
                             HostRunData runData,
                             RecceOfflineSource source) {
        this.context = context;
        this.runData = runData;
        this.source = source;
    }

    public static Runnable create(RecceContext context,
                                  HostRunData runData,
                                  RecceOfflineSource source) {
        return new OfflineReadyTask(context, runData, source);
    }

    @Override
    public final void run() {
        context.runBundleOnCurrentThread(runData, source);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}

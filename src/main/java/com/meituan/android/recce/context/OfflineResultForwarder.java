package com.meituan.android.recce.context;

import com.meituan.android.recce.offline.OfflineResourceCallback;
import com.meituan.android.recce.result.RecceResult;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Connects OfflineResourceCallback to RecceContext.onOfflineResourceResult, carrying the run data
 * and the LoadCallback the result is meant for. Both are fixed at creation.
 */
public final class OfflineResultForwarder implements OfflineResourceCallback {

    public final HostRunData runData;
    public final RecceContext context;
    public final RecceContext.LoadCallback callback;

    private OfflineResultForwarder(RecceContext context,
                                   HostRunData runData,
                                   RecceContext.LoadCallback callback) {
        this.context = context;
        this.runData = runData;
        this.callback = callback;
    }

    public static OfflineResourceCallback create(RecceContext context,
                                                 HostRunData runData,
                                                 RecceContext.LoadCallback callback) {
        return new OfflineResultForwarder(context, runData, callback);
    }

    @Override
    public final void onResult(RecceResult result) {
        RecceContext.onOfflineResourceResult(context, runData, callback, result);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}

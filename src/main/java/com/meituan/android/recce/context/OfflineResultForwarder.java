/*
 * Lets an offline resource lookup report its Result2 back into one particular RecceContext. The
 * result arrives through ResultCallback2.onResult and is passed on with the stored context as an
 * explicit argument.
 */
package com.meituan.android.recce.context;

import com.meituan.android.recce.offline.ResultCallback2;
import com.meituan.android.recce.result.Result2;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Connects ResultCallback2 to RecceContext.onOfflineResourceResult, carrying the run data
 * and the LoadCallback the result is meant for. Both are fixed at creation.
 */
public final class OfflineResultForwarder implements ResultCallback2 {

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

    /**
     * The constructor is private, so this factory is the way to obtain an instance, and it hands
     * it back typed as the interface.
     */
    public static ResultCallback2 create(RecceContext context,
                                                 HostRunData runData,
                                                 RecceContext.LoadCallback callback) {
        return new OfflineResultForwarder(context, runData, callback);
    }

    @Override
    public final void onResult(Result2 result) {
        // The context is passed as an argument because the target method is static, so a null
        // context reaches onOfflineResourceResult as null.
        RecceContext.onOfflineResourceResult(context, runData, callback, result);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}

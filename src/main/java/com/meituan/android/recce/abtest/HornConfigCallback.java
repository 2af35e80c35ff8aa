/*
 * Receives the result of a config fetch and hands it to RecceABTestHornManager.saveHornConfig,
 * which makes it the shared in-memory config and stores its two check flags.
 */
package com.meituan.android.recce.abtest;

import android.content.Context;

import com.meituan.android.recce.offline.ResultCallback;
import com.meituan.robust.ChangeQuickRedirect;

public final class HornConfigCallback implements ResultCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context context;

    public HornConfigCallback(Context context) {
        this.context = context;
    }

    private static ResultCallback create(Context context) {
        return new HornConfigCallback(context);
    }

    @Override
    public final void onReady(Object result) {
        // The cast assumes the fetch was typed as RecceABTestHornBean.
        RecceABTestHornManager.saveHornConfig(context, (RecceABTestHornBean) result);
    }
}

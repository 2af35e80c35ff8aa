/*
 * HornConfigFetchTask uses this listener for its Horn config request. When that request finishes,
 * onResult passes the saved bundle name, context, internal callback and result flag to
 * HornConfigFetchTask.refreshHorn. refreshHorn then either loads the resource path or fails the
 * callback.
 */
package com.meituan.android.recce.offline;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

public final class HornFetchListener implements RecceOfflineHornManager.CompletionListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final String bundleName;
    public final Context context;
    public final InternalResourceReadyCallback callback;

    public HornFetchListener(String bundleName, Context context, InternalResourceReadyCallback callback) {
        this.bundleName = bundleName;
        this.context = context;
        this.callback = callback;
    }

    private static RecceOfflineHornManager.CompletionListener create(String bundleName, Context context, InternalResourceReadyCallback callback) {
        return new HornFetchListener(bundleName, context, callback);
    }

    @Override
    public final void onResult(boolean needFeedBack) {
        // The flag goes straight through as refreshHorn's last argument.
        HornConfigFetchTask.refreshHorn(
                bundleName,
                context,
                callback,
                needFeedBack
        );
    }
}

/*
 * A ResultCallback that, on onResult, passes the result flag and its six captured values to
 * RecceOfflineManager2.onFetchFinished. It carries the timeoutTask Runnable, the business id, the
 * called flag array, the caller's ResourceReadyCallback, the version list and a Context, so the
 * finishing step gets everything it needs in one call.
 */
package com.meituan.android.recce.offline;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public final class RecceLoadCompletion implements RecceOfflineManager2.ResultCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String businessId;
    /**
     * Only the array reference is kept, so changes made through it are visible to every other
     * holder of the same array.
     */
    public final boolean[] called;
    public final ResourceReadyCallback callback;
    public final Context context;
    public final Runnable timeoutTask;
    /**
     * Raw List; its element type is not checked here and the list is passed on unchanged.
     */
    public final List versions;

    @Override
    public final void onResult(boolean z) {
        RecceOfflineManager2.onFetchFinished(this.timeoutTask, this.businessId, this.called, this.callback, this.versions, this.context, z);
    }

    public RecceLoadCompletion(Runnable runnable, String str, boolean[] zArr, ResourceReadyCallback resourceReadyCallback, List list, Context context2) {
        this.timeoutTask = runnable;
        this.businessId = str;
        this.called = zArr;
        this.callback = resourceReadyCallback;
        this.versions = list;
        this.context = context2;
    }

    private static RecceOfflineManager2.ResultCallback create(Runnable runnable, String str, boolean[] zArr, ResourceReadyCallback resourceReadyCallback, List list, Context context2) {
        return new RecceLoadCompletion(runnable, str, zArr, resourceReadyCallback, list, context2);
    }
}

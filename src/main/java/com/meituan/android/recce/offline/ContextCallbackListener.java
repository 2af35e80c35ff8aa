/*
 * Binds a Context and a ResultCallback, so that each onFileReady hands the file and flag to
 * RecceOfflineManager2.verifyFile along with both captured values.
 */
package com.meituan.android.recce.offline;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

public final class ContextCallbackListener implements OfflineFileCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context context;
    public final RecceOfflineManager2.ResultCallback callback;

    @Override
    public final void onFileReady(RecceOfflineFile recceOfflineFile, boolean z) {
        // The argument order differs from onFileReady: the context and callback come first, then
        // the file and the flag.
        RecceOfflineManager2.verifyFile(this.context, this.callback, recceOfflineFile, z);
    }

    public ContextCallbackListener(Context context2, RecceOfflineManager2.ResultCallback resultCallback) {
        this.context = context2;
        this.callback = resultCallback;
    }

    private static OfflineFileCallback create(Context context2, RecceOfflineManager2.ResultCallback resultCallback) {
        return new ContextCallbackListener(context2, resultCallback);
    }
}

/*
 * Captures a context, a directory, a file name and a downstream ResultCallback, then passes all
 * four, plus the result object exactly as received, to RecceOfflineHornManager.cacheConfigResult.
 * No cast is applied, so a value of any type, including null, reaches that method unchanged.
 */
package com.meituan.android.recce.offline;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

public final class ContextStringCallback implements ResultCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Context context;
    public final String directory;
    public final String fileName;
    public final ResultCallback delegate;

    public ContextStringCallback(final Context context, final String directory, final String fileName, final ResultCallback delegate) {
        this.context = context;
        this.directory = directory;
        this.fileName = fileName;
        this.delegate = delegate;
    }

    private static ResultCallback create(final Context context, final String directory, final String fileName, final ResultCallback delegate) {

        return new ContextStringCallback(context, directory, fileName, delegate);
    }

    @Override
    public final void onReady(final Object object) {
        RecceOfflineHornManager.cacheConfigResult(this.context, this.directory, this.fileName, this.delegate, object);
    }
}

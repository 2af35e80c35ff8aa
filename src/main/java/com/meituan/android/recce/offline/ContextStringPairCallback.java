/*
 * On delivery, calls RecceOfflineHornManager.updateConfigIfChanged with the captured directory,
 * context, bundle name, version and downstream callback, followed by the uncast result object.
 * Null and any type are forwarded as they are.
 */
package com.meituan.android.recce.offline;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

public final class ContextStringPairCallback implements ResultCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final String directory;
    public final Context context;
    public final String bundleName;
    public final String version;
    public final ResultCallback delegate;

    public ContextStringPairCallback(final String directory, final Context context, final String bundleName, final String version, final ResultCallback delegate) {
        this.directory = directory;
        this.context = context;
        this.bundleName = bundleName;
        this.version = version;
        // delegate is only passed on, and this class never invokes it itself.
        this.delegate = delegate;
    }

    private static ResultCallback create(final String directory, final Context context, final String bundleName, final String version, final ResultCallback delegate) {

        return new ContextStringPairCallback(directory, context, bundleName, version, delegate);
    }

    @Override
    public final void onReady(final Object object) {
        RecceOfflineHornManager.updateConfigIfChanged(this.directory, this.context, this.bundleName, this.version, this.delegate, object);
    }
}

/*
 * RecceManager name-change listener that turns each change into an offline prefetch. onNameChanged
 * ignores the key it receives and calls RecceOfflineManager3.prefetch with the context stored at
 * construction. prefetch tries the Rust loader plugin first, and otherwise fetches Horn config
 * away from the main thread.
 */
package com.meituan.android.recce.offline;

import android.content.Context;

import com.meituan.android.recce.RecceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 将离线包预热请求转交给离线包插件处理
 */
public final class OfflinePrefetchAdapter implements RecceManager.NameChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Context context;

    /**
     * The context is kept for the listener's whole lifetime, so the parameter name asks for the
     * application context.
     */
    public OfflinePrefetchAdapter(Context applicationContext) {
        context = applicationContext;
    }

    private static RecceManager.NameChangeListener create(Context context) {
        return new OfflinePrefetchAdapter(context);
    }

    @Override
    public final void onNameChanged(String recceNameStableKey) {
        Object[] objArr = {recceNameStableKey};
        ChangeQuickRedirect changeQuickRedirect = OfflinePrefetchAdapter.changeQuickRedirect;
        // A registered Robust patch replaces the whole method, prefetch call included.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b59bb9d04c268583aab5f46a9458ae9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b59bb9d04c268583aab5f46a9458ae9b");
            return;
        }
        // A new name refetches the offline Horn config (guess: the original target class is absent).
        RecceOfflineManager3.prefetch(context);
    }
}

/*
 * Forwards foreground and background changes of the app, each given a Context, to AppStateManager.
 * Each method first offers the call to the Robust patch hook held in changeQuickRedirect. Only
 * when no patch claims the call does it reach the manager.
 */
package com.sankuai.meituan.mapfoundation.appstate;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AppStateDispatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3095277353910706746L);
    }

    private static void dispatchForeground(Context context) {
        Object[] os = {context};
        ChangeQuickRedirect changeQuickRedirect = AppStateDispatcher.changeQuickRedirect;
        // If a patch is installed and supports this method, it runs with the same arguments and
        // the forwarding below is skipped.
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "f3c2e6918e8e4541535cf86634658f5a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "f3c2e6918e8e4541535cf86634658f5a");
            return;
        }
        AppStateManager.onForeground(context);
    }

    private static void dispatchBackground(Context context) {
        Object[] os = {context};
        ChangeQuickRedirect changeQuickRedirect = AppStateDispatcher.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "6daa88b864a2b9c62e1bd3a45fd6f50a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "6daa88b864a2b9c62e1bd3a45fd6f50a");
            return;
        }
        AppStateManager.onBackground(context);
    }
}

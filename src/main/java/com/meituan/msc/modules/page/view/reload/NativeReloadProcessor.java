/*
 * Reload processor for native-rendered pages: it inherits the whole reload sequence from
 * ReloadProcessor and gives its three hooks empty bodies. A reload here notifies no services and
 * sends no reload events of its own.
 */
package com.meituan.msc.modules.page.view.reload;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.page.view.PageViewWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class NativeReloadProcessor extends ReloadProcessor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3454058896935894674L);
    }

    public NativeReloadProcessor(PageViewWrapper pageViewWrapper) {
        super(pageViewWrapper);
        // Robust hotfix dispatch
        Object[] args = {pageViewWrapper};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e6bfe622d3ab3e62d5d832dee4acf7f5",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e6bfe622d3ab3e62d5d832dee4acf7f5");
            return;
        }
    }

    /**
     * Left empty, so setReloadInfo still flags the renderer and stores the info, but no listener
     * is told about the reload.
     */
    @Override
    public final void onReload(Map<String, Object> map) {

    }

    @Override
    public final void reportReload(HashMap<String, Object> infoSnapshot) {

    }

    @Override
    public final void reportHandled() {

    }
}

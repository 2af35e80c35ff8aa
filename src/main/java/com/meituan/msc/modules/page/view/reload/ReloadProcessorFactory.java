/*
 * Picks the reload processor for a page view. Native-rendered pages get the processor with empty
 * hooks; all others get the one that notifies render-process-gone services and sends events.
 */
package com.meituan.msc.modules.page.view.reload;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.page.view.PageViewWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReloadProcessorFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4973165976028380568L);
    }

    public static ReloadProcessor create(PageViewWrapper pageViewWrapper) {
        // Robust hotfix dispatch
        Object[] args = {pageViewWrapper};
        ChangeQuickRedirect redirect = ReloadProcessorFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "6aa6c313b9e66cc5a0f62703b175b46a",
                4611686018427387904L)) {
            return (ReloadProcessor) PatchProxy.accessDispatch(args, null, redirect, true,
                    "6aa6c313b9e66cc5a0f62703b175b46a");
        }
        // A null page view yields null rather than a processor, so callers must check the result.
        if (pageViewWrapper == null) {
            return null;
        }
        // Decided by the renderer's isNativeRender flag at the time of creation.
        return pageViewWrapper.getRenderer().isNativeRender() ? new NativeReloadProcessor(pageViewWrapper) : new RenderProcessGoneProcessor(pageViewWrapper);
    }
}

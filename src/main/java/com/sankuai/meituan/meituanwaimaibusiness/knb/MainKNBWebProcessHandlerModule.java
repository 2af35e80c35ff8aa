/*
 * Registers a JavaScript bridge handler: the page method waimai.waimaieGoSettingGuide is bound to
 * IPCWaimaieGoSettingGuideHandler, so the call can reach the settings guide even when the page
 * runs in a separate process.
 */
package com.sankuai.meituan.meituanwaimaibusiness.knb;

import com.dianping.titans.js.JsHandlerFactory;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wm.webview.mtnb.IWebViewKNBMultiProHandlerModule;

public class MainKNBWebProcessHandlerModule implements IWebViewKNBMultiProHandlerModule {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("059d4a432bc7e1af0fac1a42667318f2");
    }

    @Override
    public final void registerHandlers() {
        Object[] changeQuickRedirect2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(changeQuickRedirect2, this, changeQuickRedirect3, false, "56e50ec93b3ce8a8c496ee363adfc4d3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(changeQuickRedirect2, this, changeQuickRedirect3, false, "56e50ec93b3ce8a8c496ee363adfc4d3");
        } else {
            // Binding the IPC subclass rather than its parent is what lets a call from the web
            // process be forwarded instead of run there.
            JsHandlerFactory.registerJsHandler("waimai.waimaieGoSettingGuide", IPCWaimaieGoSettingGuideHandler.class);
        }
    }

}

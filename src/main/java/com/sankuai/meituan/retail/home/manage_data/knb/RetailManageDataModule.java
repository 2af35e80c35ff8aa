/*
 * Registers RetailManageDateHandler with the JS bridge under the method name
 * waimaibiz.setTabBadge, so that web pages calling that method reach the handler. initModule has
 * to run before any page invokes the method. When PatchProxy reports support, the redirected call
 * runs in place of the registration.
 */
package com.sankuai.meituan.retail.home.manage_data.knb;

import com.dianping.titans.js.JsHandlerFactory;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wm.webview.mtnb.IWebViewKNBHandlerModule;

public class RetailManageDataModule implements IWebViewKNBHandlerModule {

    public static final String HANDLER_NAME = "retail_manager_knb_handler";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2701266576586284795L);
    }

    @Override
    public final void initModule() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fe0ad47bd366a133eed0c9c1b108f949", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fe0ad47bd366a133eed0c9c1b108f949");
            return;
        }
        JsHandlerFactory.registerJsHandler("waimaibiz.setTabBadge", "fMEKueMTx3Br7NQnjB9WSFRu+t6R1v1hXEfpt2Ep9ohivHXYI0xXZ0uMIPuIneZ7Kxz/TuO5MEzpvEp31xukog==", RetailManageDateHandler.class);
    }
}

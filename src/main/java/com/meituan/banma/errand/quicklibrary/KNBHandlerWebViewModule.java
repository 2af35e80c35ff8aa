/*
 * Registers one JavaScript bridge handler for web views when the host initializes this module. The
 * handler class is registered with JsHandlerFactory under the method name and signature that the
 * handler class itself declares.
 */
package com.meituan.banma.errand.quicklibrary;

import com.dianping.titans.js.JsHandlerFactory;
import com.meituan.android.paladin.b;
import com.meituan.banma.errand.common.log.AppLog;
import com.meituan.banma.errand.quickpublish.utility.GetQuickOrderDetailHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wm.webview.mtnb.IWebViewKNBHandlerModule;

public class KNBHandlerWebViewModule implements IWebViewKNBHandlerModule {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "KNBHandlerWebViewModule";

    static {
        b.a("2f2070e57e38a24294d1fba8de73d1ad");
    }

    @Override
    public final void initModule() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0e18d214b0ef476a93ee5f6136a9f912", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0e18d214b0ef476a93ee5f6136a9f912");
            return;
        }
        AppLog.logObject(TAG, "errand_knb_handler registerJsHandler");
        // Name and signature are read from GetQuickOrderDetailHandler, so a change to that class
        // changes the name web pages must call.
        JsHandlerFactory.registerJsHandler(GetQuickOrderDetailHandler.methodName, GetQuickOrderDetailHandler.signature, GetQuickOrderDetailHandler.class);
    }
}

/*
 * Registers the agreement-confirm JS bridge method with the Titans JsHandlerFactory when this web
 * view module is initialized. The method name is bound to WaimaiBizAgreementConfirmHandler
 * together with its signature string, so page calls to that name reach that handler.
 */
package com.sankuai.meituan.retail.knb;

import com.dianping.titans.js.JsHandlerFactory;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wm.webview.mtnb.IWebViewKNBHandlerModule;

public class KNBHandlerWebViewModule implements IWebViewKNBHandlerModule {
    public static final String MODULE_NAME = "retail_knb_handler";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2375447574562011203L);
    }

    @Override
    public final void initModule() {
        JsHandlerFactory.registerJsHandler("waimaibiz.agreementConfirm",
                "cJmMZ1gmBqvy7oOmrE0KgXOLcRhv0jL8fFFJ7JuS3f0JyXDX5HxSTWt7JvMcDlM2517rx9SOaAiWNRTD0XLb4w==",
                WaimaiBizAgreementConfirmHandler.class);
    }

}

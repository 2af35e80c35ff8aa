/*
 * Registers one JavaScript bridge command for web views: when registerModule is called, it maps
 * the command name retailagreementconfirm to RetailAgreementConfirmCommand on the given module. If
 * PatchProxy reports a replacement for this method, the call goes there and the mapping is
 * skipped.
 */
package com.sankuai.meituan.retail.mtnb;

import com.meituan.android.mtnb.JsAbstractModule;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wm.webview.mtnb.IWebViewMtnbModule;

public class MtnbWebViewModule implements IWebViewMtnbModule {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Key handed to addCommand in registerModule, so the command is registered under exactly this
     * string.
     */
    public static final String retailAgreementConfirmCommand = "retailagreementconfirm";

    static {
        PaladinResolver.register("66475e77471fb713e58c007ca9552af9");
    }

    @Override
    public final void registerModule(JsAbstractModule webViewJsAbstractModule) throws Exception {
        Object[] objArr = {webViewJsAbstractModule};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6a7a388213beacf96fdb059100d3b6c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6a7a388213beacf96fdb059100d3b6c7");
        } else {
            webViewJsAbstractModule.addCommand(retailAgreementConfirmCommand, RetailAgreementConfirmCommand.class);
        }
    }
}

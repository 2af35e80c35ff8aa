/*
 * Declares a BaseIMJsHandler subclass that reports a constant signature string through
 * getSignature.
 */
package com.sankuai.xm.integration.knb.handler;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class GetMediaFileSavePathJsHandler extends BaseIMJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("b0ee8477716ceaf180bb118ab8718b7b");
    }

    /**
     * The same literal is returned on every call, so any change here alters the reported
     * signature.
     */
    @Override
    public String getSignature() {
        return "dDwiZOonlOHEDHV/PoNjgYeTmXHkif9jQChcuK+bVA4Ocr33ApVm625NS7I4aa3zqeojiYoMAaSElipR8K4Ntg==";
    }

    @Override
    public void innerExe() {

    }
}

/*
 * Answers a scheme-open bridge call with error 30001 open exception every time, unless PatchProxy
 * has a redirect registered for exec. In that case the redirect handles the call instead. exec
 * does not call the OpenSchemeJsHandler version it overrides.
 */
package com.sankuai.ehcore.bridge.knb;

import com.dianping.titans.js.jshandler.OpenSchemeJsHandler;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EnhanceOpenJsHandler extends OpenSchemeJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.preload("7a31622b9c95f9e93d99a92fea37b11e");
    }

    @Override
    public void exec() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EnhanceOpenJsHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2787f07910d3985b930da048ae90d317", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2787f07910d3985b930da048ae90d317");
        } else {
            jsCallbackError(30001, "open exception");
        }
    }
}

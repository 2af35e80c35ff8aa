/*
 * Forwards user-agent results to the page. Each result is converted with the inherited
 * getDataString and handed to the bridge's jsResponseCallback. Unlike the other handlers here, it
 * checks neither null nor status before converting, so every unpatched call reaches getDataString.
 */
package com.meituan.android.mtnb.basicBusiness.core;

import com.meituan.android.interfaces.JsCommandResult;
import com.meituan.android.mtnb.JsAbstractResponseHandler;
import com.meituan.android.mtnb.JsBridge;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GetUAResponseHandler extends JsAbstractResponseHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("213c07485742340655f957ecbdc5c510");
    }

    public GetUAResponseHandler(JsBridge jsBridge) {
        super(jsBridge);
        Object[] objArr = {jsBridge};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Any patched constructor body runs only after super(jsBridge), so the bridge is stored in
        // either case.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "be97e0103a9372ecdfee1af1de8eb261", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "be97e0103a9372ecdfee1af1de8eb261");
        }
    }

    @Override
    public void onHanderResult(JsCommandResult result) {
        Object[] objArr = {result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "53365c7a290a04613cb37c9c174ee899", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "53365c7a290a04613cb37c9c174ee899");
        } else {
            // Runs whenever no patch is supported, and passes the result on as it arrived.
            this.jsBridge.jsResponseCallback(getDataString(result));
        }
    }
}

/*
 * Sends the result of a check-version command back to the page. The handler acts only when a
 * non-null result has status 10. It then converts the result with the inherited getDataString and
 * passes that string to the bridge's jsResponseCallback; anything else is dropped.
 */
package com.meituan.android.mtnb.basicBusiness.core;

import com.meituan.android.interfaces.JsCommandResult;
import com.meituan.android.mtnb.JsAbstractResponseHandler;
import com.meituan.android.mtnb.JsBridge;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CheckVersionResponseHandler extends JsAbstractResponseHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("6294ea363cf5b5b362100d02087e5c2e");
    }

    public CheckVersionResponseHandler(JsBridge jsBridge) {
        super(jsBridge);
        Object[] objArr = {jsBridge};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patched constructor body runs only after super(jsBridge), so the bridge field is set
        // in either case.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d4299849b3f6d1804a62d6b69dbfa0bd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d4299849b3f6d1804a62d6b69dbfa0bd");
        }
    }

    @Override
    public void onHanderResult(JsCommandResult result) {
        Object[] objArr = {result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e01203a95117889989a095902b7446c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e01203a95117889989a095902b7446c6");
        } else if (result != null && result.status == 10) {
            this.jsBridge.jsResponseCallback(getDataString(result));
        }
    }
}

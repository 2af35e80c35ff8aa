/*
 * Passes delay-command results back to the page. For any non-null result, whatever its status, the
 * string from the inherited getDataString goes to the bridge's jsResponseCallback, and a null
 * result is dropped. There is no status filter as in the check-version handler, so a result with
 * status 12 is forwarded just as one with status 10 is.
 */
package com.meituan.android.mtnb.basicBusiness.core;

import com.meituan.android.interfaces.JsCommandResult;
import com.meituan.android.mtnb.JsAbstractResponseHandler;
import com.meituan.android.mtnb.JsBridge;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DelayCommandResponseHandler extends JsAbstractResponseHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("e83f172adebda7b195d82565ae4b010e");
    }

    public DelayCommandResponseHandler(JsBridge jsBridge) {
        super(jsBridge);
        Object[] objArr = {jsBridge};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patched constructor body runs only after super(jsBridge) has stored the bridge.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4d8f274883ab8ea275b74620e9e283fa", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4d8f274883ab8ea275b74620e9e283fa");
        }
    }

    @Override
    public void onHanderResult(JsCommandResult result) {
        Object[] objArr = {result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "355a1faf829d4b2ef1e5ed3fdf0343bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "355a1faf829d4b2ef1e5ed3fdf0343bc");
        } else if (result != null) {
            this.jsBridge.jsResponseCallback(getDataString(result));
        }
    }
}

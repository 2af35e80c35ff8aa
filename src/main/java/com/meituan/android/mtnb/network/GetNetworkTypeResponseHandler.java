/*
 * Delivers a command result back to JavaScript: onHanderResult turns the JsCommandResult into a
 * string with the inherited getDataString and passes it to the bridge's jsResponseCallback, with
 * no check on the result's status.
 */
package com.meituan.android.mtnb.network;

import com.meituan.android.interfaces.JsCommandResult;
import com.meituan.android.mtnb.JsAbstractResponseHandler;
import com.meituan.android.mtnb.JsBridge;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GetNetworkTypeResponseHandler extends JsAbstractResponseHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("37222287ab1b375c5e43134e62332009");
    }

    public GetNetworkTypeResponseHandler(JsBridge jsBridge) {
        super(jsBridge);
        // The redirect check runs after super, so the base handler is constructed even when a
        // registered replacement is dispatched.
        Object[] objArr = {jsBridge};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f521cb622f7e4827afb8896f4d6e0e87", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f521cb622f7e4827afb8896f4d6e0e87");
        }
    }

    @Override
    public void onHanderResult(JsCommandResult message) {
        Object[] objArr = {message};
        // When a replacement is registered, it receives the message and nothing is sent to the
        // bridge here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e2447cd6f088b08cab192966be5ac836", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e2447cd6f088b08cab192966be5ac836");
        } else {
            this.jsBridge.jsResponseCallback(getDataString(message));
        }
    }
}

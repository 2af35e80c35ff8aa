/*
 * Forwards the outcome of a bridge command back to the page. When a JsCommandResult arrives with
 * status 10, its data string from getDataString goes to the bridge's response callback. The
 * constructor and onHanderResult both first ask PatchProxy whether a replacement is registered,
 * and if so they dispatch to it instead of running their own body.
 */
package com.meituan.android.mtnb.system;

import com.meituan.android.interfaces.JsCommandResult;
import com.meituan.android.mtnb.JsAbstractResponseHandler;
import com.meituan.android.mtnb.JsBridge;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SendSMSResponseHandler extends JsAbstractResponseHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("b5e8892533cd09e20cef8beb0325dcdf");
    }

    public SendSMSResponseHandler(JsBridge jsBridge) {
        super(jsBridge);
        Object[] args = {jsBridge};
        ChangeQuickRedirect changeQuickRedirect = SendSMSResponseHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d1938de8c3ad98ba75fb9072676361f9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d1938de8c3ad98ba75fb9072676361f9");
            return;
        }
    }

    @Override
    public void onHanderResult(JsCommandResult result) {
        Object[] args = {result};
        ChangeQuickRedirect changeQuickRedirect = SendSMSResponseHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b01021cf6223af678d9020d22660fb53", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b01021cf6223af678d9020d22660fb53");
        } else if (result != null && result.status == 10) {
            this.jsBridge.jsResponseCallback(getDataString(result));
        }
    }
}

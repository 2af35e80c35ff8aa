/*
 * Forwards pay results to JavaScript only when the result's status is not 12 and isSameWebview
 * accepts it; the string comes from getDataString and goes to the bridge's jsResponseCallback.
 */
package com.meituan.android.mtnb.pay;

import com.meituan.android.interfaces.JsCommandResult;
import com.meituan.android.mtnb.JsAbstractWebviewCodeResponseHandler;
import com.meituan.android.mtnb.JsBridge;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PayResponseHandler extends JsAbstractWebviewCodeResponseHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("f9b23dbb3c8d864f7ede12d95d110b4c");
    }

    public PayResponseHandler(JsBridge jsBridge) {
        super(jsBridge);
        Object[] objArr = {jsBridge};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "46d454414ed354218a1b1da75a20ec5e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "46d454414ed354218a1b1da75a20ec5e");
        }
    }

    @Override
    public void onHanderResult(JsCommandResult message) {
        Object[] objArr = {message};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "717a62d7c72d7da35b1ddcba69f62b76", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "717a62d7c72d7da35b1ddcba69f62b76");
        } else if (message.status != 12 && isSameWebview(message)) {
            this.jsBridge.jsResponseCallback(getDataString(message));
        }
    }
}

/*
 * Sends a finished getUserInfo result back to the page. It turns the command result into a string
 * with getDataString and passes it to jsResponseCallback on the bridge given at construction;
 * unlike the login and logout handlers, it neither skips status 12 nor compares webviews.
 */
package com.meituan.android.mtnb.account;

import com.meituan.android.interfaces.JsCommandResult;
import com.meituan.android.mtnb.JsAbstractWebviewCodeResponseHandler;
import com.meituan.android.mtnb.JsBridge;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GetUserInfoResponseHandler extends JsAbstractWebviewCodeResponseHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("3f73b6866d267ee0498a33e906931ab5");
    }

    public GetUserInfoResponseHandler(JsBridge jsBridge) {
        super(jsBridge);
        // The patch check can only follow super(jsBridge), since Java requires that call to come
        // first.
        if (PatchProxy.isSupport(new Object[]{jsBridge}, this, changeQuickRedirect, false, "e2c99449aac724723ec23f22ec037144", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{jsBridge}, this, changeQuickRedirect, false, "e2c99449aac724723ec23f22ec037144");
            return;
        }
    }

    @Override
    public void onHanderResult(JsCommandResult message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "7129546f5cc924ce56383f30d49b017c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "7129546f5cc924ce56383f30d49b017c");
            return;
        }
        jsBridge.jsResponseCallback(getDataString(message));
    }
}

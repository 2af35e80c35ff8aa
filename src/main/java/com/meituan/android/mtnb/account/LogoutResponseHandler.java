/*
 * Delivers a logout command result in the same order as login: skip the pending status 12, act on
 * a LogoutResult, then either reply or navigate. A successful logout replaces the "token" cookie
 * with an empty value, and this happens before the bridge check, so it holds even when jsBridge is
 * null. When the result belongs to another webview, a successful logout loads the request's url
 * only if that url is non-empty.
 */
package com.meituan.android.mtnb.account;

import android.text.TextUtils;

import com.meituan.android.interfaces.JsCommandResult;
import com.meituan.android.mtnb.JsAbstractWebviewCodeResponseHandler;
import com.meituan.android.mtnb.JsBridge;
import com.meituan.android.mtnb.util.CookieUtils;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.HttpCookie;

public class LogoutResponseHandler extends JsAbstractWebviewCodeResponseHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("360e8157d6dd8aa645383c18ffeea5ee");
    }

    public LogoutResponseHandler(JsBridge jsBridge) {
        super(jsBridge);
        if (PatchProxy.isSupport(new Object[]{jsBridge}, this, changeQuickRedirect, false, "d07ffb4cc87f49daea7c7c8f1b2cfb36", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{jsBridge}, this, changeQuickRedirect, false, "d07ffb4cc87f49daea7c7c8f1b2cfb36");
            return;
        }
    }

    @Override
    public void onHanderResult(JsCommandResult responseMessage) {
        if (PatchProxy.isSupport(new Object[]{responseMessage}, this, changeQuickRedirect, false, "77a96c154464235dc0dcfbde73c4696a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{responseMessage}, this, changeQuickRedirect, false, "77a96c154464235dc0dcfbde73c4696a");
            return;
        }

        // 12: still waiting for the asynchronous result
        if (responseMessage.status == 12) {
            // Status 12 is the interim update that onExecute sets after starting doLogout; the
            // final callback arrives with status 10.
            return;
        }
        AbstractLogoutCommand.LogoutResult logoutResult = null;
        if (responseMessage.data instanceof AbstractLogoutCommand.LogoutResult) {
            logoutResult = (AbstractLogoutCommand.LogoutResult) responseMessage.data;
            if (logoutResult.isLogoutOk()) {
                // Only a successful logout changes the cookie; a failed one keeps the existing
                // token.
                CookieUtils.setCookie(new HttpCookie("token", ""));
            }
        }
        if (jsBridge == null) {
            return;
        }
        // For the same webview, the whole result string goes back through jsResponseCallback,
        // whatever the outcome.
        if (isSameWebview(responseMessage)) {
            jsBridge.jsResponseCallback(getDataString(responseMessage));
        } else {
            // Without a LogoutResult there is no flag and no url, so nothing is loaded.
            if (logoutResult == null) {
                return;
            }
            if (logoutResult.isLogoutOk()) {
                // A null or empty url skips navigation, even after a successful logout.
                if (!TextUtils.isEmpty(logoutResult.getUrl())) {
                    jsBridge.loadUrl(logoutResult.getUrl());
                }
            }
        }
    }
}

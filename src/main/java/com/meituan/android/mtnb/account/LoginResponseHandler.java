/*
 * Delivers a login command result. It ignores the interim status 12, stores a non-empty token from
 * a LoginResult as a "token" cookie, and then either answers the calling page or, when the result
 * belongs to another webview, loads the result's url if login succeeded. The cookie is set before
 * the bridge check, so it is stored even when jsBridge is null.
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

public class LoginResponseHandler extends JsAbstractWebviewCodeResponseHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("321e2c05575eaa854916981971180374");
    }

    public LoginResponseHandler(JsBridge jsBridge) {
        super(jsBridge);
        if (PatchProxy.isSupport(new Object[]{jsBridge}, this, changeQuickRedirect, false, "3e4f0b6d796a59bffb50b1d7dd17b9e2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{jsBridge}, this, changeQuickRedirect, false, "3e4f0b6d796a59bffb50b1d7dd17b9e2");
            return;
        }
    }

    @Override
    public void onHanderResult(JsCommandResult responseMessage) {
        if (PatchProxy.isSupport(new Object[]{responseMessage}, this, changeQuickRedirect, false, "4942fcd50432f90e3c01e2710fe75c99", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{responseMessage}, this, changeQuickRedirect, false, "4942fcd50432f90e3c01e2710fe75c99");
            return;
        }

        // 12: still waiting for the asynchronous result
        if (responseMessage.status == 12) {
            // Status 12 is the pending state that onExecute sets after starting doLogin; the final
            // callback arrives with status 10.
            return;
        }
        AbstractLoginCommand.LoginResult loginResult = null;
        if (responseMessage.data instanceof AbstractLoginCommand.LoginResult) {
            loginResult = (AbstractLoginCommand.LoginResult) responseMessage.data;
            // For example, a callback without user data yields the token "-1", which is non-empty
            // and so is stored. A null or empty token leaves the cookie untouched.
            if (!TextUtils.isEmpty(loginResult.getToken())) {
                CookieUtils.setCookie(new HttpCookie("token", loginResult.getToken()));
            }
        }

        if (jsBridge == null) {
            return;
        }

        // isSameWebview decides whether the requesting page gets the string reply or the result
        // leads to navigation instead.
        if (isSameWebview(responseMessage)) {
            jsBridge.jsResponseCallback(getDataString(responseMessage));
        } else {
            // Without a LoginResult there is no flag and no url, so nothing happens.
            if (loginResult == null) {
                return;
            }
            if (loginResult.isOk()) {
                // This url is the one the page supplied in its login request, and it is loaded
                // only after a successful login.
                jsBridge.loadUrl(loginResult.getUrl());
            }
        }
    }

}

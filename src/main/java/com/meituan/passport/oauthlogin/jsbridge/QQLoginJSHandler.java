/*
 * Handles a JS-bridge request for QQ OAuth login. Once the base handler reports a successful
 * authorization, doOAuthSuccess builds a login request from the OAuth info and sends it through a
 * new OAuthLoginService. On success, the static handleLoginUser logs the user into UserCenter,
 * reports the user id back to the page and reports success to the monitor. On failure, the error
 * handler reports errors to the monitor. Each method first asks PatchProxy whether a replacement
 * is registered; if one is, it dispatches there and skips its own body.
 */
package com.meituan.passport.oauthlogin.jsbridge;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.UserCenter;
import com.meituan.passport.converter.ApiErrorHandler;
import com.meituan.passport.converter.SuccessCallback;
import com.meituan.passport.clickaction.ClickActions;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.skyeyemonitor.module.OauthBindedMonitor;
import com.meituan.passport.oauthlogin.model.OAuthInfo;
import com.meituan.passport.oauthlogin.service.OAuthLoginService;
import com.meituan.passport.pojo.User;
import com.meituan.passport.pojo.request.OAuthLoginRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class QQLoginJSHandler extends QQBaseJSHandler {

    /**
     * Static hook handed to every PatchProxy check in this class, including the one in
     * handleLoginUser, which passes null as its target because that method is static.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("9f56c7d1b6361e5b5d4e5772ea5dfb7e");
    }

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "129d5ab625aeb7795f4774f0acbe0356", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "129d5ab625aeb7795f4774f0acbe0356");
            return;
        }
        // All request handling is left to QQBaseJSHandler; this override adds only the PatchProxy
        // check in front of it.
        super.exec();
    }

    @Override
    public void doOAuthSuccess(FragmentActivity activity, OAuthInfo oauth) {
        if (PatchProxy.isSupport(new Object[]{activity, oauth}, this, changeQuickRedirect, false, "f818cbe88e747c1ea3232ebb4f4fbfa4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, oauth}, this, changeQuickRedirect, false, "f818cbe88e747c1ea3232ebb4f4fbfa4");
            return;
        }
        // The base handler's success work runs before the login request is built. A fresh service
        // is created on each call, so two authorizations share no service state.
        super.doOAuthSuccess(activity, oauth);
        OAuthLoginService service = new OAuthLoginService();
        service.setActivity(activity);
        // The callback passes this handler explicitly because handleLoginUser is static and needs
        // the instance to reach the JS host.
        service.setSuccessCallback((SuccessCallback<User>) user -> handleLoginUser(this, user));
        service.setErrorHandler(new ApiErrorHandler() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean handle(ApiException apiException, boolean networkUnAvailable) {
                if (PatchProxy.isSupport(new Object[]{apiException, Byte.valueOf(networkUnAvailable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "da4c93eaae6855675c18f2b14a916d37", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{apiException, Byte.valueOf(networkUnAvailable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "da4c93eaae6855675c18f2b14a916d37")).booleanValue();
                }
                // error code 101144 is not reported to the monitor
                if (apiException.code != 101144) {
                    OauthBindedMonitor.reportOtherError(apiException, null);
                }
                // Every error gets true back, whether or not it was reported to the monitor.
                return true;
            }
        });
        // All setters run before start(), so the service already has its activity, both callbacks
        // and the request built by ClickActions.fromOAuthInfo when it begins.
        service.setRequest(new OAuthLoginRequest(ClickActions.fromOAuthInfo(oauth)));
        service.start();
    }

    /**
     * Finishes a successful login for the given handler. Nothing happens if the user is null, or
     * if the handler has no host or its host has no activity, because UserCenter is looked up from
     * that activity. Otherwise the user is logged into UserCenter with the value 300. Then the
     * page gets a status callback with the user id, and success is reported to the monitor.
     */
    public static void handleLoginUser(final QQLoginJSHandler instance, final User user) {
        if (PatchProxy.isSupport(new Object[]{instance, user}, null, changeQuickRedirect, true, "ad68a8fd17d7ee00317d2fa3497d36ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{instance, user}, null, changeQuickRedirect, true, "ad68a8fd17d7ee00317d2fa3497d36ea");
            return;
        }
        if (user == null
                || instance.jsHost() == null || instance.jsHost().getActivity() == null) {
            return;
        }
        UserCenter center = UserCenter.getInstance(instance.jsHost().getActivity());
        if (user != null) {
            center.loginSuccess(user, 300);
            instance.doJsStatusCallback("succeed, userid: ", user.id);
            OauthBindedMonitor.reportSuccess(null, null);

        }
    }

    @Override
    public String getSignature() {
        return "fYv2KiJ4fB94TWbMpr7W3Nhb0kOmlZWVWG+GFC2FJI1FASaHslAl3kv9R/1ba7AaAD9Z01OSaY65OBnr8SjQ8g==";
    }
}

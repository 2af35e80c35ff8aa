/*
 * Serves a JS-bridge request that, after WeChat OAuth, fetches user info for a user who is already
 * logged in. exec rejects the request through doOAuthFail when UserCenter has no logged-in user;
 * otherwise it hands control to WechatBaseJSHandler. On OAuth success,
 * CallbackUtils.requestUserInfo runs with the access token and open id. A non-null result returns
 * to the page as a "userInfo" status callback, and a thrown error becomes an OAuth failure.
 * doOAuthFail sends each of these failures to the page as a JS error with code 0.
 */
package com.meituan.passport.oauthlogin.jsbridge;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.DebugConfig;
import com.meituan.passport.UserCenter;
import com.meituan.passport.converter.SuccessCallback;
import com.meituan.passport.handler.exception.ThrowableHandler;
import com.meituan.passport.oauthlogin.model.OAuthInfo;
import com.meituan.passport.utils.CallbackUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WechatUpdateAvatarHandler extends WechatBaseJSHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("8bb209ca1c7a86ceb3cbb4a23ff4d731");
    }

    /**
     * Prefix for debug output. It is assigned only at the end of the constructor, so it stays null
     * when PatchProxy takes over construction.
     */
    private String LOG_TAG;

    public WechatUpdateAvatarHandler() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "bd482b56d26e019f2880a4bd6d0a09c5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "bd482b56d26e019f2880a4bd6d0a09c5");
            return;
        }
        LOG_TAG = "WechatUpdateAvatar";
    }

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "31e5711eda0fdfc379588e21e91ca378", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "31e5711eda0fdfc379588e21e91ca378");
            return;
        }
        // Without a host there is no context for UserCenter, so the request ends silently and the
        // page gets no callback.
        if (jsHost() == null) {
            return;
        }
        UserCenter userCenter = UserCenter.getInstance(jsHost().getContext());
        // A missing UserCenter or a user who is not logged in fails the request before the base
        // flow starts. The reason is printed only when DebugConfig.isDebug() is true.
        if (userCenter == null || !userCenter.isLogin()) {
            if (DebugConfig.isDebug()) {
                System.out.println(LOG_TAG + "userCenter == null || !userCenter.isLogin()");
            }
            // The fixed message goes through doOAuthFail, so the page receives it as a JS error
            // with code 0.
            doOAuthFail("\u8bf7\u767b\u5f55");
            return;
        }
        // Only a logged-in user reaches the base handler's flow.
        super.exec();
    }

    @Override
    public void doOAuthSuccess(FragmentActivity activity, OAuthInfo oAuthInfo) {
        if (PatchProxy.isSupport(new Object[]{activity, oAuthInfo}, this, changeQuickRedirect, false, "140110f6f0e32c6dbb42e8ec898f0643", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, oAuthInfo}, this, changeQuickRedirect, false, "140110f6f0e32c6dbb42e8ec898f0643");
            return;
        }
        // Null activity or OAuth info ends the call without telling the page anything.
        if (activity == null || oAuthInfo == null) {
            return;
        }
        CallbackUtils.requestUserInfo(new SuccessCallback<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(Object result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "5ae8d943b8dab56e3c9687929cf6dc61", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "5ae8d943b8dab56e3c9687929cf6dc61");
                    return;
                }
                // A null result is dropped, so the page then receives neither a success nor an
                // error callback.
                if(result == null) {
                    return;
                }
                doJsStatusCallback("userInfo",result.toString());
            }
        }, new ThrowableHandler(null) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Throwable handle(Throwable throwable) {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "8043a2d933d25ce9beb6f1c3fdacf1dc", 4611686018427387904L)) {
                    return (Throwable) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "8043a2d933d25ce9beb6f1c3fdacf1dc");
                }
                // A null throwable sends nothing. Otherwise the message is preferred, and
                // toString() is used when the message is null or empty, so the page always gets
                // some text.
                if (throwable != null) {
                    if (TextUtils.isEmpty(throwable.getMessage())) {
                        doOAuthFail(throwable.toString());
                    } else {
                        doOAuthFail(throwable.getMessage());
                    }
                }
                // Returns null whether or not a failure was sent to the page.
                return null;
            }
        }, activity, oAuthInfo.accessToken, oAuthInfo.openId);
    }

    @Override
    public void doOAuthFail(String errorMsg) {
        if (PatchProxy.isSupport(new Object[]{errorMsg}, this, changeQuickRedirect, false, "f5ce74dd6c3b077621e0d83c5c6e80c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorMsg}, this, changeQuickRedirect, false, "f5ce74dd6c3b077621e0d83c5c6e80c9");
            return;
        }
        // Failures from exec and from the user-info request both end here as a JS error with code
        // 0.
        jsCallbackError(0, errorMsg);
    }

    @Override
    public String getSignature() {
        return "YPGK1c7dgTpi2c1BxV6ySiXYq41F5nyRjjVqR1xyYaJ90C3jGPwSfh0oP3g9LzcRWr8PygeOTQHNAe2BBk/dIw==";
    }

}

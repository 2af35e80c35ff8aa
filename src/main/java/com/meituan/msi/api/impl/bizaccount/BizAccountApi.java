/*
 * Exposes business-account login, session check, logout and user-info queries backed by the
 * EPassport SDK. Each operation first tests the session through isLoggedIn, which treats any
 * non-empty EPassport token as logged in. When no token exists, login registers a named login hook
 * and then starts the EPassport login activity with that hook name in a Bundle; the answer comes
 * from the hook callbacks. The hook is registered before the activity starts so that the name
 * passed in the Bundle already refers to it. Both user-info methods share buildUserInfo, which
 * reads the stored EPassport account.
 */
package com.meituan.msi.api.impl.bizaccount;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.datastore.User;
import com.meituan.epassport.base.network.ILogoutCallback;
import com.meituan.epassport.base.network.model.AccountInfo;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.plugins.EPassportSdkPlugins;
import com.meituan.epassport.base.plugins.callbacks.EPassportLoginHook;
import com.meituan.msi.annotations.MsiApiDefaultImpl;
import com.meituan.msi.api.bizaccount.IBizCheckSessionApi;
import com.meituan.msi.api.bizaccount.IBizLoginApi;
import com.meituan.msi.api.bizaccount.IBizLogoutApi;
import com.meituan.msi.api.bizaccount.IGetBizUserInfoApi;
import com.meituan.msi.api.bizaccount.model.BizCheckSessionResp;
import com.meituan.msi.api.bizaccount.model.BizLoginResp;
import com.meituan.msi.api.bizaccount.model.BizUserInfoResp;
import com.meituan.msi.api.r;
import com.meituan.msi.context.f;

public class BizAccountApi implements IBizCheckSessionApi, IBizLogoutApi, IBizLoginApi, IGetBizUserInfoApi {
    /** 未登录 */
    public static final int ERROR_CODE_NOT_LOGIN = 20001;
    /** 没有业务token */
    public static final int ERROR_CODE_NO_BIZ_ACCOUNT = 20002;
    /** 通用错误码*/
    public static final int ERROR_CODE_GENERAL = 20001;
    /**用户登录取消*/
    public static final int LOGIN_CANCEL_CODE = 10001;

    static {
        Paladin.record(-1092508840052417252L);
    }

    @Override
    @MsiApiDefaultImpl
    public void bizLogin(final f callback) {
        // When a token already exists, the response is built from the cached account and no login
        // screen is shown; the token here comes from EPassportSdkManager.getToken rather than from
        // the account object.
        if (isLoggedIn()) {
            User account = EPassportSdkManager.getAccount();
            BizLoginResp bizAccount = new BizLoginResp();
            bizAccount.userName = account.getLogin();
            bizAccount.maskMobile = account.getMaskMobile();
            bizAccount.bizLoginToken = EPassportSdkManager.getToken();
            callback.a(bizAccount);
            return;
        }
        Activity activity = callback.a().a();
        // Starting the login activity needs an Activity, so a null one ends the call early with
        // code 58999.
        if (activity == null) {
            callback.a("bizLogin failed, cause: context is null", r.a(58999));
            return;
        }
        // The hook name is "msi_" plus callback.h().o, so calls sharing that value share one hook
        // registration; the same name goes under "epassport_hook" in the Bundle below to tie the
        // login screen to this hook.
        final String hookName = "msi_" + callback.h().o;
        EPassportSdkPlugins.registerEPassportLoginHook(hookName, new EPassportLoginHook() {
            @Override
            public final boolean onLoginSuccess(FragmentActivity activity, TokenBaseModel tokenBaseModel) {
                AccountInfo account = tokenBaseModel.getBizAcct();
                // A login result without a business account gives ERROR_CODE_NO_BIZ_ACCOUNT and
                // returns false before the unregister and finish steps, so the hook stays
                // registered and the activity stays open.
                if (account == null) {
                    callback.a("bizAccount is null", r.b(ERROR_CODE_NO_BIZ_ACCOUNT));
                    return false;
                }

                BizLoginResp bizAccount = new BizLoginResp();
                bizAccount.bizLoginToken = tokenBaseModel.getAccessToken().getAccessToken();
                bizAccount.userName = account.getLogin();
                bizAccount.maskMobile = account.getMaskMobile();
                callback.a(bizAccount);
                // Unregistering after answering keeps a later login from reaching this callback,
                // and finishing the activity closes the login screen.
                EPassportSdkPlugins.unRegisterEPassportLoginHook(hookName);
                activity.finish();
                return true;
            }

            @Override
            public final boolean onLoginFailure(FragmentActivity activity, Throwable throwable) {
                return true;
            }

            @Override
            public final boolean onBackPressed(Activity activity) {
                // A back press is answered as a cancel with LOGIN_CANCEL_CODE, 10001, and also
                // unregisters the hook.
                callback.a("bizLogin cancel", r.a(LOGIN_CANCEL_CODE));
                EPassportSdkPlugins.unRegisterEPassportLoginHook(hookName);
                return true;
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("epassport_hook", hookName);
        EPassportSdkManager.startLoginActivity(activity, bundle);
    }

    @Override
    @MsiApiDefaultImpl
    public void bizCheckSession(f callback) {
        BizCheckSessionResp bizCheckSessionResp = new BizCheckSessionResp();
        // isLogin is true for any non-empty token: "abc" gives true, while null or "" gives false.
        bizCheckSessionResp.isLogin = isLoggedIn();
        callback.a(bizCheckSessionResp);
    }

    @Override
    @MsiApiDefaultImpl
    public void bizLogout(final f callback) {
        // With no token there is nothing to log out, so null goes straight to callback.a without
        // calling the SDK.
        if (!isLoggedIn()) {
            callback.a((Object) null);
            return;
        }

        EPassportSdkManager.logout(com.meituan.msi.a.i(), new ILogoutCallback() {
            @Override
            public final void onLogoutSuccess() {
                callback.a((Object) null);
            }

            @Override
            public final void onLogoutFailure(String error) {
                // The SDK's error text is appended to the message, e.g. an error of "timeout"
                // gives "bizLogout failed, cause: timeout".
                callback.a("bizLogout failed, cause: " + error, r.b(ERROR_CODE_GENERAL));
            }
        });
    }

    private boolean isLoggedIn() {
        String token = EPassportSdkManager.getToken();
        // TextUtils.isEmpty is true for both null and "", so either one counts as logged out.
        return !TextUtils.isEmpty(token);
    }

    @Override
    @MsiApiDefaultImpl
    public void getBizUserInfo(f callback) {
        if (!isLoggedIn()) {
            callback.a("bizUserInfo failed, cause: not login", r.a(ERROR_CODE_NOT_LOGIN));
            return;
        } else {
            callback.a(buildUserInfo());
        }
    }

    @Override
    @MsiApiDefaultImpl
    public BizUserInfoResp getBizUserInfoSync(f msiContext) {
        // Besides reporting the error through msiContext, the sync variant returns null, so
        // callers must check for null.
        if (!isLoggedIn()) {
            msiContext.a("bizUserInfo failed, cause: not login", r.a(ERROR_CODE_NOT_LOGIN));
            return null;
        } else {
            return buildUserInfo();
        }
    }

    private BizUserInfoResp buildUserInfo() {
        User account = EPassportSdkManager.getAccount();
        BizUserInfoResp bizAccount = new BizUserInfoResp();
        // Here the token comes from the account's own getAccessToken, not from
        // EPassportSdkManager.getToken as in bizLogin.
        bizAccount.bizLoginToken = account.getAccessToken();
        bizAccount.userName = account.getLogin();
        bizAccount.maskMobile = account.getMaskMobile();

        return bizAccount;
    }
}

/*
 * Response subscriber for a verification request made before login. A successful response whose
 * data has status 1 shows the tip dialog with the server's message. Any other outcome, including
 * an error, resumes login right away. isAccountLogin is fixed at construction and chooses the
 * account path or the other path each time login resumes.
 */
package com.sankuai.meituan.waimaib.account.passport.login;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.passport.login.request.ELogonVerifyBDResponse;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class WMECustomLoginFragment$8 extends ResponseSubscriber {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final WMECustomLoginFragment loginFragment;
    public final boolean isAccountLogin;

    public WMECustomLoginFragment$8(WMECustomLoginFragment loginFragment, boolean z) {
        this.loginFragment = loginFragment;
        this.isAccountLogin = z;
    }

    public final void onSuccess(BaseResponse baseResponse) {
        ELogonVerifyBDResponse eLogonVerifyBDResponse = (ELogonVerifyBDResponse) baseResponse;
        Object[] objArr = {eLogonVerifyBDResponse};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When the redirect hook accepts the call, the whole decision is handed to it and nothing
        // below runs.
        if (PatchProxy.isSupport(objArr, this, redirect, false, "a580e9df8bcce8b84ddf7ea77fabb871", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "a580e9df8bcce8b84ddf7ea77fabb871");
        } else if (eLogonVerifyBDResponse == null || eLogonVerifyBDResponse.data == null || eLogonVerifyBDResponse.code != 0 || eLogonVerifyBDResponse.data.status != 1) {
            if (this.isAccountLogin) {
                WMECustomLoginFragment.continueAccountLogin(this.loginFragment);
            } else {
                WMECustomLoginFragment.continueOtherLogin(this.loginFragment);
            }
        } else {
            // Login does not resume here. What follows is left to the dialog.
            WMECustomLoginFragment.showBdLoginTipDialog(this.loginFragment, this.isAccountLogin, eLogonVerifyBDResponse.data.message);
        }
    }

    /**
     * Makes the same decision as onSuccess under the same hook key, but takes the response already
     * cast.
     */
    private void handleLogonVerifyResponse(ELogonVerifyBDResponse eLogonVerifyBDResponse) {
        Object[] objArr = {eLogonVerifyBDResponse};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "a580e9df8bcce8b84ddf7ea77fabb871", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "a580e9df8bcce8b84ddf7ea77fabb871");
        } else if (eLogonVerifyBDResponse == null || eLogonVerifyBDResponse.data == null || eLogonVerifyBDResponse.code != 0 || eLogonVerifyBDResponse.data.status != 1) {
            if (this.isAccountLogin) {
                WMECustomLoginFragment.continueAccountLogin(this.loginFragment);
            } else {
                WMECustomLoginFragment.continueOtherLogin(this.loginFragment);
            }
        } else {
            WMECustomLoginFragment.showBdLoginTipDialog(this.loginFragment, this.isAccountLogin, eLogonVerifyBDResponse.data.message);
        }
    }

    public final void handleError(@NonNull ResponseWrapper responseWrapper) {
        Object[] objArr = {responseWrapper};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "71d1c10207e8e459935aea76a8abdc87", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "71d1c10207e8e459935aea76a8abdc87");
            return;
        }
        // The base class handles the error first, and login then resumes anyway, so a failed check
        // never stops the user from logging in.
        super.handleError(responseWrapper);
        if (this.isAccountLogin) {
            WMECustomLoginFragment.continueAccountLogin(this.loginFragment);
        } else {
            WMECustomLoginFragment.continueOtherLogin(this.loginFragment);
        }
    }
}

/*
 * Receives the result of the phone binding that BindPhoneConfirmListener starts, and finishes the
 * login through that listener's presenter and login info. Both outcomes first clear the
 * presenter's verifying flag. Success closes the binding activity and moves on to the POI step;
 * failure reports login failure to the waiting caller.
 */
package com.sankuai.meituan.waimaib.account.passport.login;

import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.BindPhoneCallback;

/**
 * 绑定手机验证回调
 */
final class BindPhoneVerifyCallback implements BindPhoneCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final BindPhoneConfirmListener outer;

    BindPhoneVerifyCallback(BindPhoneConfirmListener outer) {
        this.outer = outer;
    }

    @Override
    public void onPhoneBound(FragmentActivity activity, String phone) {
        // When PatchProxy reports a redirect for this method, the call is dispatched there and the
        // body below is skipped.
        if (PatchProxy.isSupport(new Object[]{activity, phone}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, phone}, this, changeQuickRedirect, false, "");
            return;
        }
        LoginPresenter.setVerifying(outer.presenter, false);
        activity.finish();
        // Skips the POI step while the login activity is finishing. A collected activity still
        // reaches onLoginSuccess, which then reports failure.
        if (LoginPresenter.activityOf(outer.presenter) == null || !LoginPresenter.activityOf(outer.presenter).isFinishing()) {
            outer.presenter.onLoginSuccess(outer.info);
        }
    }

    @Override
    public void onBindFailed(FragmentActivity activity, Throwable e) {
        // Same patch redirect check as in onPhoneBound.
        if (PatchProxy.isSupport(new Object[]{activity, e}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, e}, this, changeQuickRedirect, false, "");
            return;
        }
        LoginPresenter.setVerifying(outer.presenter, false);
        LoginPresenter.notifyLoginFailure(outer.presenter);
    }
}

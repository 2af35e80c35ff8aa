/*
 * Handles the confirm button of the bind-phone prompt. If a passport token exists, it marks the
 * presenter as verifying and starts phone binding; the outcome arrives in a
 * BindPhoneVerifyCallback that holds this listener. With no token, it shows the logout toast and
 * reports login failure, and it logs the account out only when no outside caller is waiting.
 */
package com.sankuai.meituan.waimaib.account.passport.login;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.passport.login.bean.LoginInfo;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.ToastUtils2;

/**
 * 绑定手机确认监听器
 */
final class BindPhoneConfirmListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LoginPresenter presenter;
    /**
     * Shared with the cancel and dismiss listeners of the same dialog; index 0 becomes true once
     * either button has handled it.
     */
    final boolean[] handled;
    final LoginInfo info;

    BindPhoneConfirmListener(LoginPresenter presenter, boolean[] handled, LoginInfo info) {
        this.presenter = presenter;
        this.handled = handled;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handled[0] = true;
        if (LoginPresenter.isLoggedIn(LoginPresenter.activityOf(presenter))) {
            LoginPresenter.setVerifying(presenter, true);
            AccountManager2.getInstance().bindPhone(LoginPresenter.activityOf(presenter), new BindPhoneVerifyCallback(BindPhoneConfirmListener.this));
        } else {
            // Must be read before notifyLoginFailure, which clears the presenter's callback. A
            // real caller, rather than the no-op listener, takes over the failure, so the forced
            // logout is skipped.
            boolean hasExtraListeners = LoginPresenter.callbackOf(presenter) != null && LoginPresenter.callbackOf(presenter) != LoginCallback.NO_OP_LISTENER;
            ToastUtils2.showToast(AppEnv.getAppContext().getString(R.string.logout_msg));
            LoginPresenter.notifyLoginFailure(presenter);
            if (!hasExtraListeners) {
                UserCenter2.logoutCurrentAccount(LoginPresenter.activityOf(presenter), 7);
            }
        }
    }
}

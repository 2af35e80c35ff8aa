/*
 * Handles the cancel button of the bind-phone prompt. It marks the dialog as handled so the
 * dismiss listener reports nothing, then continues the login without binding a phone.
 */
package com.sankuai.meituan.waimaib.account.passport.login;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.waimaib.account.passport.login.bean.LoginInfo;

/**
 * 绑定手机取消监听器
 */
final class BindPhoneCancelListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final LoginPresenter presenter;
    private final boolean[] handled;
    private final LoginInfo info;

    BindPhoneCancelListener(LoginPresenter presenter, boolean[] handled, LoginInfo info) {
        this.presenter = presenter;
        this.handled = handled;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Set first so that the dismiss listener sees the flag and does not also report a login
        // failure.
        handled[0] = true;
        presenter.onLoginSuccess(info);
    }
}

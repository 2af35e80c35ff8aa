/*
 * Negative button of the cross-BG block dialog. Pressing it reports login failure to the
 * presenter's caller, ending the attempt that was left pending when the dialog appeared.
 */
package com.sankuai.meituan.waimaib.account.passport.login;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 跨BG拦截弹窗按钮：通知业务登录失败
 */
final class RetryListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final LoginPresenter presenter;

    RetryListener(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LoginPresenter.notifyLoginFailure(presenter);
    }
}

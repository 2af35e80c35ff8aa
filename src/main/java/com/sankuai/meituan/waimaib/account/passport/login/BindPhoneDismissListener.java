/*
 * Reports login failure when the bind-phone dialog closes without either button having set the
 * shared flag. This keeps the caller from waiting forever when the dialog is closed some other
 * way.
 */
package com.sankuai.meituan.waimaib.account.passport.login;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 绑定手机弹窗关闭回调：未点击按钮关闭时通知登录失败
 */
final class BindPhoneDismissListener implements DialogInterface.OnDismissListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final LoginPresenter presenter;
    private final boolean[] handled;

    BindPhoneDismissListener(LoginPresenter presenter, boolean[] handled) {
        this.presenter = presenter;
        this.handled = handled;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!handled[0]) {
            LoginPresenter.notifyLoginFailure(presenter);
        }
    }
}

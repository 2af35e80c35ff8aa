/*
 * Positive button of the cross-BG block dialog. It clears stored user data, rebuilds UserParams
 * and opens the H5 login page on the presenter's activity. The presenter's callback is not
 * notified here, so it stays pending for a later result.
 */
package com.sankuai.meituan.waimaib.account.passport.login;

import android.app.Activity;
import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.meituan.waimaib.account.passport.login.h5.H5LoginManager;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.utils.AppLogger;

/**
 * 切换账号监听器
 */
final class SwitchAccountListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final LoginPresenter presenter;

    SwitchAccountListener(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Activity activity = LoginPresenter.activityOf(presenter);
        // Nothing happens if the activity has already been collected.
        if (activity == null) {
            return;
        }
        UserCenter2.clearUserData();
        UserParams.getInstance().build();
        H5LoginManager.getInstance().openLoginPage(activity);
        AppLogger.logInfo(LoginPresenter.TAG, "");
    }
}

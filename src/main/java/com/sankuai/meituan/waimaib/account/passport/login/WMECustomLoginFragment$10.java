/*
 * Positive button of the login tip dialog. It logs the consent, reports a click event with the
 * report params for the current login kind, and then resumes the login that was paused for the
 * dialog.
 */
package com.sankuai.meituan.waimaib.account.passport.login;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.utils.AppLogger;

public final class WMECustomLoginFragment$10 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final WMECustomLoginFragment loginFragment;
    public final boolean isAccountLogin;

    public WMECustomLoginFragment$10(WMECustomLoginFragment loginFragment, boolean z) {
        this.loginFragment = loginFragment;
        this.isAccountLogin = z;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        AppLogger.logInfo("WMECustomLoginFragment", "BD登录提示弹窗，已获得授权");
        OceanBuilder.forPageWithIds(this, "c_waimai_e_0kvisxp4", "b_waimai_e_6p1dt5wv_mc").withParams(WMECustomLoginFragment.buildReportParams(this.loginFragment, this.isAccountLogin)).build().send();
        // isAccountLogin is fixed when the listener is built and picks which paused path resumes:
        // account login or the other login.
        if (this.isAccountLogin) {
            WMECustomLoginFragment.continueAccountLogin(this.loginFragment);
        } else {
            WMECustomLoginFragment.continueOtherLogin(this.loginFragment);
        }
    }
}

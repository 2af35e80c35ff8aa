/*
 * Negative button of the login tip dialog. It logs the refusal and reports a click event with the
 * same report params as the positive button, under a different event id.
 */
package com.sankuai.meituan.waimaib.account.passport.login;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.utils.AppLogger;

public final class WMECustomLoginFragment$9 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final WMECustomLoginFragment loginFragment;
    public final boolean isAccountLogin;

    public WMECustomLoginFragment$9(WMECustomLoginFragment loginFragment, boolean z) {
        this.loginFragment = loginFragment;
        this.isAccountLogin = z;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        AppLogger.logInfo("WMECustomLoginFragment", "BD登录提示弹窗，暂不登录");
        // Unlike the positive button, no continue call follows, so the paused login is not resumed
        // here.
        OceanBuilder.forPageWithIds(this, "c_waimai_e_0kvisxp4", "b_waimai_e_dmqyxp8m_mc").withParams(WMECustomLoginFragment.buildReportParams(this.loginFragment, this.isAccountLogin)).build().send();
    }
}

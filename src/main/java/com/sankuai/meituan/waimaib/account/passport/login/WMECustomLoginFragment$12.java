/*
 * Click listener that ticks the privacy checkbox for the user and then hides the tips view.
 */
package com.sankuai.meituan.waimaib.account.passport.login;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class WMECustomLoginFragment$12 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final WMECustomLoginFragment loginFragment;

    public WMECustomLoginFragment$12(WMECustomLoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    public final void onClick(View view) {
        // The checkbox is assumed to be present, while a null tips view only skips the hide.
        this.loginFragment.privacyCheckBox.setChecked(true);
        if (WMECustomLoginFragment.getTipsView(this.loginFragment) != null) {
            WMECustomLoginFragment.getTipsView(this.loginFragment).setVisibility(View.GONE);
        }
    }
}

/*
 * Click listener that closes the fragment's tips view by setting it to GONE.
 */
package com.sankuai.meituan.waimaib.account.passport.login;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class WMECustomLoginFragment$11 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final WMECustomLoginFragment loginFragment;

    public WMECustomLoginFragment$11(WMECustomLoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    public final void onClick(View view) {
        // The tips view is looked up twice, and a null result skips the hide without error.
        if (WMECustomLoginFragment.getTipsView(this.loginFragment) != null) {
            WMECustomLoginFragment.getTipsView(this.loginFragment).setVisibility(View.GONE);
        }
    }
}

/*
 * Click listener that wipes stored user data, rebuilds UserParams and then opens the H5 login
 * page.
 */
package com.sankuai.meituan.waimaib.account.passport.login;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.meituan.waimaib.account.passport.login.h5.H5LoginManager;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;

public final class WMECustomLoginFragment$16 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final WMECustomLoginFragment loginFragment;

    public WMECustomLoginFragment$16(WMECustomLoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    public final void onClick(View view) {
        // With no host activity nothing happens, not even the data wipe, so the wipe and the page
        // launch always go together.
        if (this.loginFragment.hostActivity != null) {
            // User data is cleared before UserParams is rebuilt, and both steps finish before the
            // H5 page opens.
            UserCenter2.clearUserData();
            UserParams.getInstance().build();
            H5LoginManager.getInstance().openLoginPage((Context) this.loginFragment.hostActivity);
        }
    }
}

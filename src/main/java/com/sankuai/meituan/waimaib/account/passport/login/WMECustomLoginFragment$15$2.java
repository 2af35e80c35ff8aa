/*
 * Positive button of the environment-switch dialog. It asks the HostHelper singleton to start host
 * setup on the fragment's host activity, which it reaches through the parent listener.
 */
package com.sankuai.meituan.waimaib.account.passport.login;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.host.HostHelper;

public final class WMECustomLoginFragment$15$2 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final WMECustomLoginFragment$15 parent;

    public WMECustomLoginFragment$15$2(WMECustomLoginFragment$15 parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        HostHelper.getInstance().startSetHost(this.parent.loginFragment.hostActivity);
    }
}

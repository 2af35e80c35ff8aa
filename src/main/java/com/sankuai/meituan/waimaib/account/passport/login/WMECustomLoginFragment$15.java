/*
 * Click listener that opens an environment-switch dialog on the host activity and offers two ways
 * to switch.
 */
package com.sankuai.meituan.waimaib.account.passport.login;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;

public final class WMECustomLoginFragment$15 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final WMECustomLoginFragment loginFragment;

    public WMECustomLoginFragment$15(WMECustomLoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    public final void onClick(View view) {
        // The positive button maps to WMECustomLoginFragment$15$2 (startSetHost) and the negative
        // to WMECustomLoginFragment$15$1 (the scan-code switch). Each holds this listener so it
        // can reach the fragment.
        new WmAlertDialog.Builder(this.loginFragment.hostActivity).setTitle("切换环境").setPositiveButton("一键切换", new WMECustomLoginFragment$15$2(this)).setNegativeButton("扫码切换", new WMECustomLoginFragment$15$1(this)).create().show();
    }
}

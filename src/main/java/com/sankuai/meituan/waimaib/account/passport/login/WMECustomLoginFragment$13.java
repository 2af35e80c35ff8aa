/*
 * Clickable span, styled by YellowClickableSpan, that opens a rules page through
 * RouterHelper.openWebUrl.
 */
package com.sankuai.meituan.waimaib.account.passport.login;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.baseui.customview.YellowClickableSpan;
import com.sankuai.wme.router.RouterHelper;

public final class WMECustomLoginFragment$13 extends YellowClickableSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final WMECustomLoginFragment loginFragment;

    public WMECustomLoginFragment$13(WMECustomLoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    public final void onClick(View view) {
        // The click is ignored when the view has no context. The page is opened from the
        // fragment's hostActivity, not from the view's context.
        if (view.getContext() != null) {
            RouterHelper.openWebUrl(this.loginFragment.hostActivity, "https://rules.example/m/detail/guize/172?activeRule=1&commonType=6");
        }
    }
}

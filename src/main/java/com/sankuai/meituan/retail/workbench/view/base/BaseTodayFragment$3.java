/*
 * Click listener that toggles its BaseTodayFragment between states: from CLOSE it switches to
 * open, and from OPEN it switches to closed, reading the status through the fragment's static
 * accessor.
 */
package com.sankuai.meituan.retail.workbench.view.base;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BaseTodayFragment$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final BaseTodayFragment fragment;

    public BaseTodayFragment$3(BaseTodayFragment baseTodayFragment) {
        this.fragment = baseTodayFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object[] params = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "1037606e3655b1bcb10cb48f6b29fb6d", 4611686018427387906L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "1037606e3655b1bcb10cb48f6b29fb6d");
        } else if (BaseTodayFragment.getStatus(this.fragment) == BaseTodayFragment.STATUS.CLOSE) {
            // The status is read again in the else branch, but only one branch runs per click, so
            // a switch to open here is never followed by a switch back within the same click.
            BaseTodayFragment.switchToOpen(this.fragment);
        } else if (BaseTodayFragment.getStatus(this.fragment) == BaseTodayFragment.STATUS.OPEN) {
            BaseTodayFragment.switchToClose(this.fragment);
        }
    }
}

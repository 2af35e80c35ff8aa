/*
 * Click listener that only closes: when its BaseTodayFragment is OPEN it calls the fragment's
 * switch-to-close step, and a click in CLOSE or any other status is ignored.
 */
package com.sankuai.meituan.retail.workbench.view.base;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BaseTodayFragment$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final BaseTodayFragment fragment;

    public BaseTodayFragment$4(BaseTodayFragment baseTodayFragment) {
        this.fragment = baseTodayFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object[] params = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a patch for this method, the patch handles the click and the
        // status check is skipped.
        if (PatchProxy.isSupport(params, this, redirect, false, "2db6df0767c356f73a0737b808b3efb2", 4611686018427387906L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "2db6df0767c356f73a0737b808b3efb2");
        } else if (BaseTodayFragment.getStatus(this.fragment) == BaseTodayFragment.STATUS.OPEN) {
            BaseTodayFragment.switchToClose(this.fragment);
        }
    }
}

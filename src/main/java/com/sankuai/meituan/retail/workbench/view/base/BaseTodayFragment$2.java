/*
 * Click listener bound to one BaseTodayFragment that, when clicked while the fragment's status is
 * OPEN, hands off to the fragment's open-status click handler; in any other status the click does
 * nothing.
 */
package com.sankuai.meituan.retail.workbench.view.base;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BaseTodayFragment$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final BaseTodayFragment fragment;

    public BaseTodayFragment$2(BaseTodayFragment baseTodayFragment) {
        this.fragment = baseTodayFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object[] params = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If PatchProxy reports a patch for this method through changeQuickRedirect, the patch
        // handles the click and the status check below is skipped.
        if (PatchProxy.isSupport(params, this, redirect, false, "a760c93008e97587c2e0b8636acc566f", 4611686018427387906L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "a760c93008e97587c2e0b8636acc566f");
        } else if (BaseTodayFragment.getStatus(this.fragment) == BaseTodayFragment.STATUS.OPEN) {
            BaseTodayFragment.onOpenStatusClick(this.fragment);
        }
    }
}

/*
 * Click listener for an OrderTodayFragment that calls n only while the fragment's status is OPEN,
 * the same action as the OPEN branch of OrderTodayFragment$3, but with no CLOSE case.
 */
package com.sankuai.wme.order.today;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class OrderTodayFragment$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderTodayFragment fragment;

    public OrderTodayFragment$4(OrderTodayFragment orderTodayFragment) {
        this.fragment = orderTodayFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Robust hot-patch hook: hand the call to an installed patch if there is one
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6ffd8e51ed50a5b9ce351e1ccc6a4874", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6ffd8e51ed50a5b9ce351e1ccc6a4874", new Class[]{View.class}, Void.TYPE);
        } else if (OrderTodayFragment.k(this.fragment) == OrderTodayFragment.STATUS.OPEN) {
            OrderTodayFragment.n(this.fragment);
        }
    }
}

/*
 * Click listener for an OrderTodayFragment that branches on the fragment's current status: CLOSE
 * leads to m, OPEN leads to n, and any other status ignores the click.
 */
package com.sankuai.wme.order.today;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class OrderTodayFragment$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderTodayFragment fragment;

    public OrderTodayFragment$3(OrderTodayFragment orderTodayFragment) {
        this.fragment = orderTodayFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Robust hot-patch hook: hand the call to an installed patch if there is one
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4c2ce266c97967aacc90a82941d64f69", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4c2ce266c97967aacc90a82941d64f69", new Class[]{View.class}, Void.TYPE);
        } else if (OrderTodayFragment.k(this.fragment) == OrderTodayFragment.STATUS.CLOSE) {
            OrderTodayFragment.m(this.fragment);
        } else if (OrderTodayFragment.k(this.fragment) == OrderTodayFragment.STATUS.OPEN) {
            OrderTodayFragment.n(this.fragment);
        }
    }
}

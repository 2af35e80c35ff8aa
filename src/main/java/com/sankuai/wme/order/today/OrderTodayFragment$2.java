/*
 * Click listener for an OrderTodayFragment that acts only when the fragment's status is
 * STATUS.OPEN; any other status makes the click do nothing.
 */
package com.sankuai.wme.order.today;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class OrderTodayFragment$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment passed to every k and l call; it is set once in the constructor and never replaced.
     */
    public final OrderTodayFragment fragment;

    public OrderTodayFragment$2(OrderTodayFragment orderTodayFragment) {
        this.fragment = orderTodayFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Robust hot-patch hook: hand the call to an installed patch if there is one
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5d746a52a6687a715f4e96195f047271", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5d746a52a6687a715f4e96195f047271", new Class[]{View.class}, Void.TYPE);
        } else if (OrderTodayFragment.k(this.fragment) == OrderTodayFragment.STATUS.OPEN) {
            OrderTodayFragment.l(this.fragment);
        }
    }
}

/*
 * Opens a link when tapped: it first notifies the binder of the link click, then asks the binder
 * to open the link data it currently holds, passing along the extra string given at construction.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class OrderActionViewBinder$9 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderActionViewBinder binder;
    public final Context context;
    public final String extra;

    public OrderActionViewBinder$9(OrderActionViewBinder orderActionViewBinder, Context context, String str) {
        this.binder = orderActionViewBinder;
        this.context = context;
        this.extra = str;
    }

    @Override
    public final void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        // With a patch in changeQuickRedirect for this method, PatchProxy runs it and neither the
        // notification nor the link opening happens.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "15af2d29a43bac7a0674c01325b5d9b7", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "15af2d29a43bac7a0674c01325b5d9b7", new Class[]{View.class}, Void.TYPE);
            return;
        }
        OrderActionViewBinder.onLinkClick(this.binder);
        // getLinkData is read at tap time rather than at construction, so it reflects whatever the
        // binder holds when the user taps.
        OrderActionViewBinder.openLink(this.binder, this.context, OrderActionViewBinder.getLinkData(this.binder), this.extra);
    }
}

/*
 * Handles a click on a dialog button by printing the captured order through the shared print
 * service. The outcome comes back to the presenter through a RetailOrderActionViewBinder$1$1
 * callback. The context, order and presenter are fixed at construction.
 */
package com.sankuai.meituan.retail.card.footer;

import android.content.Context;
import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.BaseCardPresenter;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.print.IPrint;

public final class RetailOrderActionViewBinder$1 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final RetailOrderActionViewBinder binder;
    public final Context context;
    public final Order order;
    public final BaseCardPresenter presenter;

    public RetailOrderActionViewBinder$1(RetailOrderActionViewBinder retailOrderActionViewBinder, Context context, Order order, BaseCardPresenter baseCardPresenter) {
        this.binder = retailOrderActionViewBinder;
        this.context = context;
        this.order = order;
        this.presenter = baseCardPresenter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object[] args = {dialogInterface, new Integer(i)};
        ChangeQuickRedirect redirect = patchRedirect;
        // Patched path: the patch handles the click and nothing is printed here.
        if (PatchProxy.isSupport(args, this, redirect, false, "5386e3697ce6516f84d6c5a7af060e66", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "5386e3697ce6516f84d6c5a7af060e66");
            return;
        }
        // OrderApi.getPrint may return null; the click then does nothing, with no status update
        // and no callback.
        IPrint print = OrderApi.getPrint();
        if (print != null) {
            // Unlike the card's print button, this path sends no in-progress status 1 to the
            // presenter before printing.
            print.printOrderWithCallback(this.context, this.order, new RetailOrderActionViewBinder$1$1(this));
        }
    }
}

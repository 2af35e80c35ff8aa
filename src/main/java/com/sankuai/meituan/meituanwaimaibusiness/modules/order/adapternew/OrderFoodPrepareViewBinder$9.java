/*
 * Dialog listener that replays a click on the captured view, so pressing the dialog button runs
 * whatever click handling that view already has.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.DialogInterface;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class OrderFoodPrepareViewBinder$9 implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final OrderFoodPrepareViewBinder binder;
    public final View view;

    public OrderFoodPrepareViewBinder$9(OrderFoodPrepareViewBinder binder, View view) {
       this.binder = binder;
       this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button index is ignored; any button bound to this listener triggers the view's
        // click.
        this.view.performClick();
    }
}

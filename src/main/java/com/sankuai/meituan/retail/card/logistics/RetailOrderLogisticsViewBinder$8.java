/*
 * Shows the logistics fee detail in a closable dialog when tapped, but only when DeliverySupport
 * reports platform delivery. The dialog's body view is built fresh from the captured context and
 * order on each tap.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.retail.card.base.DeliverySupport;
import com.sankuai.wme.baseui.widget.dialog.CloseDialog;
import com.sankuai.wme.orderapi.bean.Order;

public final class RetailOrderLogisticsViewBinder$8 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailOrderLogisticsViewBinder binder;
    public final Context context;
    public final Order order;

    public RetailOrderLogisticsViewBinder$8(RetailOrderLogisticsViewBinder retailOrderLogisticsViewBinder, Context context, Order order) {
        this.binder = retailOrderLogisticsViewBinder;
        this.context = context;
        this.order = order;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patch, when present, runs instead of both the delivery check and the dialog.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e82213de5c74dc7914e12e7f6f3b7611", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e82213de5c74dc7914e12e7f6f3b7611");
        } else if (DeliverySupport.isPlatformDelivery()) {
            // The context is cast to Activity and must be one; the title comes from a string
            // resource and the last argument is passed as null.
            new CloseDialog((Activity) this.context, this.context.getString(R.string.retail_order_logistics_fee_detail), RetailOrderLogisticsDetailView.create(this.context, this.order), null).show();
        }
    }
}

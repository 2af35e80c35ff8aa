/*
 * Click handler that shows the logistics fee detail in a confirmation dialog, but only when the
 * account has the logistics-fee permission. The dialog body is a detail view built for the stored
 * order.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.view.OrderLogisticsDetailView;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.wme.baseui.widget.dialog.ConfirmDialog;
import com.sankuai.wme.order.R;
import com.sankuai.wme.orderapi.bean.Order;

import pnf.this_.object.does.not.Exist;

public final class OrderLogisticsViewBinder$7 implements View.OnClickListener {
    /**
     * Static redirect shared by every instance; a hot patch sets it to intercept onClick.
     */
    public static ChangeQuickRedirect patchRedirect;

    public final Context context;
    public final OrderLogisticsViewBinder binder;
    public final Order order;

    public OrderLogisticsViewBinder$7(OrderLogisticsViewBinder binder, Context context, Order order) {
        this.binder = binder;
        this.context = context;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "c9e745ec74bb5d3e602e0993b2ef1a04", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            // A matching patch handles the click, and because of the else-if, neither the
            // permission check nor the dialog runs.
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "c9e745ec74bb5d3e602e0993b2ef1a04", new Class[]{View.class}, Void.TYPE);
        } else if (AccountPermissions.hasLogisticsFeePermission()) {
            // Without the permission nothing is shown; with it, the context must be an Activity
            // for the cast, and the last argument is passed as null.
            new ConfirmDialog((Activity) this.context, this.context.getString(R.string.logistics_fee_detail), OrderLogisticsDetailView.create(this.context, this.order), null).show();
        }
    }
}

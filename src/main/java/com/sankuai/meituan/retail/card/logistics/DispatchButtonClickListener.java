/*
 * Handles the dispatch button on an order's logistics card. It reports one of two click events
 * based on the button's current label. It then either starts the delivery action at once or, in
 * the union-dispatch case, loads the order detail first and hands over a DispatchResultListener to
 * receive the outcome. The order, context, view holder and text captured at construction are
 * passed through unchanged.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.ClickStatistics;
import com.sankuai.meituan.retail.card.footer.UnionDeliveryHelper;
import com.sankuai.wme.orderapi.bean.Order;

public final class DispatchButtonClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    public final RetailOrderLogisticsViewBinder binder;
    public final Order order;
    public final Context context;
    public final RetailOrderLogisticsViewBinder.ViewHolder holder;
    /**
     * Label text passed on to the delivery action; the choice of click event reads the tapped
     * view's live text instead.
     */
    public final String text;

    public DispatchButtonClickListener(RetailOrderLogisticsViewBinder retailOrderLogisticsViewBinder, Order order, Context context, RetailOrderLogisticsViewBinder.ViewHolder viewHolder, String str) {
        this.binder = retailOrderLogisticsViewBinder;
        this.order = order;
        this.context = context;
        this.holder = viewHolder;
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "86dc37d1222e6f314665b0b0d84f0eed", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "86dc37d1222e6f314665b0b0d84f0eed");
            return;
        }
        // The tapped view's text, not the stored text field, decides the event: text equal to
        // "重发配送" gives one id, and any other label gives the other.
        ClickStatistics.reportClick(TextUtils.equals(((TextView) view).getText(), "重发配送") ? "b_ixvoza_online_e_392gm3nx_mc" : "b_ixvoza_online_e_wsw38028_mc");
        // Only when union dispatch is available and no push type is chosen yet (0) is the order detail loaded first;
        // every other case goes straight to the delivery action.
        if (!UnionDeliveryHelper.isUnionDispatchAvailable(this.order) || UnionDeliveryHelper.getDispatchPushType(this.order) != 0) {
            // The presenter is fetched from the binder at click time, not when the listener is
            // constructed.
            RetailOrderLogisticsViewBinder.onDeliveryClick(this.context, this.order, this.text, RetailOrderLogisticsViewBinder.getPresenter(this.binder), this.holder);
        } else {
            RetailOrderLogisticsViewBinder.loadOrderDetail(this.binder, this.context, this.order, new DispatchResultListener(this));
        }
    }
}

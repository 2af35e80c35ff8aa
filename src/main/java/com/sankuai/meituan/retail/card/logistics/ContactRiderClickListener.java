/*
 * Click handler for contacting an order's rider. It reports one of two click events, chosen by the
 * online flag set at construction, then loads the order's rider privacy information through
 * LogisticsPrivacyHelper.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.ClickStatistics;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.orderapi.bean.Order;

public final class ContactRiderClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    public final RetailOrderLogisticsViewBinder binder;
    public final boolean online;
    public final Order order;

    public ContactRiderClickListener(RetailOrderLogisticsViewBinder retailOrderLogisticsViewBinder, boolean online, Order order) {
        this.binder = retailOrderLogisticsViewBinder;
        this.online = online;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "25266d2c09fb489e4bb28318cf6e2421", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "25266d2c09fb489e4bb28318cf6e2421");
            return;
        }
        // The online flag only selects which event id is reported; the rest of the click behaves
        // the same for both values.
        ClickStatistics.reportClick(this.online ? "b_shangou_online_e_2s1c4qf0_mc" : "b_ixvoza_online_e_kps62uv7_mc");
        // The binder's context is used, not the tapped view's.
        // Rider contact goes through the rider privacy info, which needs a BaseActivity.
        if (this.binder.context instanceof BaseActivity) {
            // Reached only when the binder's context is a BaseActivity. With any other context,
            // such as an application context, the click is reported and nothing else happens.
            LogisticsPrivacyHelper.loadRiderPrivacy((BaseActivity) this.binder.context, this.order);
        }
    }
}

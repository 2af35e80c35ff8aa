/*
 * Handles a tap on the phone icon of the logistics view by showing a way to reach whoever delivers
 * the order. A union delivery with dispatcher info opens a call dialog with the dispatcher's name
 * and mobile number. Otherwise, if the order's logistics record names a dispatcher, the rider
 * privacy flow of DispatcherService runs. Both branches need the view's context to be a
 * BaseActivity.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.orderstatus;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.DispatcherService;
import com.sankuai.meituan.meituanwaimaibusiness.util.CampusDeliveryDialogHelper;
import com.sankuai.wme.baseui.activity.BaseActivity;

public final class DispatcherClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderLogisticsStatusListView listView;

    public DispatcherClickListener(final OrderLogisticsStatusListView outer) {
        this.listView = outer;
    }

    @Override
    public final void onClick(View view) {
        // The union branch is tested first, so it wins when both a union dispatcher and a
        // logistics dispatcher exist. The history is null until setOrderStatusHistory runs, hence
        // the null check.
        if (OrderLogisticsStatusListView.getStatusHistory(this.listView) != null && OrderLogisticsStatusListView.getStatusHistory(this.listView).isUnionDelivery() && (this.listView.getContext() instanceof BaseActivity) && OrderLogisticsStatusListView.getStatusHistory(this.listView).dispatcherInfo != null) {
            OrderLogisticsStatusListView outerView = this.listView;
            CampusDeliveryDialogHelper.showCallPhoneDialog(outerView.getRootView(), (BaseActivity) outerView.getContext(), OrderLogisticsStatusListView.getStatusHistory(this.listView).dispatcherInfo.unionDispatcherName, OrderLogisticsStatusListView.getStatusHistory(this.listView).dispatcherInfo.unionDispatcherMobile);
        } else if (OrderLogisticsStatusListView.getOrder(this.listView).orderLogistics != null && OrderLogisticsStatusListView.getOrder(this.listView).orderLogistics.dispatcher != null && (this.listView.getContext() instanceof BaseActivity)) {
            DispatcherService.showRiderPrivacy((BaseActivity) this.listView.getContext(), OrderLogisticsStatusListView.getOrder(this.listView));
        }
    }
}
